/*
 * Checks the reflection helpers on small nested classes. ValueStore finds fields by declared type
 * and modifiers, by type name, and by string value against a pattern, and lists all fields.
 * MethodFinder finds a method whose return type fits a MethodSpec's target class, and
 * MethodSpec.Builder answers null for a member name it does not know.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Modifier;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueStoreTest {
    /**
     * Base gives Sample an inherited private CharSequence field, so searches can be told apart
     * from those limited to Sample's own fields.
     */
    static class Base {
        private CharSequence label = "base";
    }

    static class Sample extends Base {
        public String title = "title";
        private String token = "ab-12";
        private Object other = "ab-34";

        String label() {
            return title;
        }
    }

    @Test
    public void fieldsAreFoundByTypeModifiersAndValue() {
        ValueStore store = new ValueStore();
        // Both String fields differ only by modifier, so the modifier argument alone picks token
        // (private) or title (public).
        assertEquals("token", store.findFieldByClass(Sample.class, String.class, false, Modifier.PRIVATE, 0).getName());
        assertEquals("title", store.findFieldByClass(Sample.class, String.class, false, Modifier.PUBLIC, 0).getName());
        assertNull(store.findFieldByClass(Sample.class, Integer.class, false, 0, 0));
        // The Object-typed field is found from the partial, lower-case name "java.lang.obj", so
        // the type-name match is neither exact nor case-sensitive.
        assertEquals("other", store.findFieldByTypeName(Sample.class, "java.lang.obj").getName());
        // token ("ab-12") is returned although other ("ab-34") also fits the pattern, and a
        // pattern matching no field gives null.
        assertEquals("ab-12", ValueStore.findStringFieldOf(new Sample(), "ab-\\d+"));
        assertNull(ValueStore.findStringFieldOf(new Sample(), "cd-\\d+"));
        // Four is Sample's three fields plus Base's label, so this call also lists the
        // superclass's fields.
        assertEquals(4, ValueStore.getAllFields(Sample.class, true, 1, null).length);
    }

    @Test
    public void methodsAreFoundByAssignableReturnTypeAndUnknownBuilderMembersAnswerNull() throws Exception {
        MethodSpec spec = new MethodSpec();
        MethodSpec.storeTargetClass(spec, CharSequence.class);
        // label() returns String, which is assignable to the target CharSequence, so it is the
        // first method found.
        assertEquals("label", new MethodFinder().findFirstMethod(Sample.class, spec).getName());

        // Preset to a non-null value so that a call that never returns leaves the assertion below
        // failing rather than passing.
        Object[] answer = {"no answer"};
        Thread call = new Thread(() -> answer[0] = new MethodSpec.Builder().invoke("unknown", new ArrayList<>(), null, null));
        // A daemon thread with a 10-second join keeps a hanging invoke from holding up the test
        // run.
        call.setDaemon(true);
        call.start();
        call.join(10000);
        assertNull(answer[0]);
    }
}
