/*
 * Checks the script interpreter's nodes one at a time by evaluating small trees in one Environment
 * whose parent is null. Expression nodes (Node) are run through value, which returns the Result's
 * value. Statement nodes (Node2) are evaluated directly, and InterceptorWrapper turns an
 * expression into a statement so that ChainNode, ConditionalNode and the loop nodes can hold it.
 * Variables are read and written through ErrorKeyHolder, so assignments made in one step are seen
 * by later steps of the same test.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptNodesTest {
    /**
     * JUnit builds a new test instance for each test method, so each test starts with an empty
     * scope and names set in one test never leak into another.
     */
    private final Environment scope = new Environment(null);

    private Object value(Node node) {
        // The second argument to run is always null in these tests.
        return node.run(scope, null).getValue();
    }

    private static Node num(int value) {
        return new IntegerRequest(value, null);
    }

    private static ErrorKeyHolder var(String name) {
        return new ErrorKeyHolder(name, null);
    }

    private static Node2 statement(Node node) {
        return new InterceptorWrapper(node);
    }

    @Test
    public void literalsAndArithmetic() {
        assertEquals("text", value(new StringRequest("text", null)));
        assertEquals(true, value(new BooleanLiteral(true, null)));
        // Add widens to the wider operand: two ints give the Integer 5, an int with a long gives
        // the Long 5L, an int with a double gives 3.5, and a string operand turns the sum into
        // concatenation ("a" + 1 is "a1").
        assertEquals(5, value(new Add(num(2), num(3), null)));
        assertEquals(5L, value(new Add(num(2), new LongRequest(3L, null), null)));
        assertEquals(3.5, value(new Add(num(1), new DoubleLiteral(2.5, null), null)));
        assertEquals("a1", value(new Add(new StringRequest("a", null), num(1), null)));
        assertEquals(-1, value(new Subtract(num(2), num(3), null)));
        assertEquals(6, value(new MultiplyDecoder(num(2), num(3), null)));
        assertEquals(1, value(new Modulo(num(7), num(3), null)));
    }

    @Test
    public void comparisonsAndEquality() {
        // XorDecoder is true for 3 and 3 and throws on a string, so it orders numbers with
        // equality included, while MaskedXorDecoder is false for 3 and 3, which makes it strict.
        assertEquals(true, value(new XorDecoder(num(3), num(3), null)));
        assertEquals(false, value(new MaskedXorDecoder(num(3), num(3), null)));
        assertEquals(true, value(new SeededCipherDecoder(num(4), num(3), null)));
        assertEquals(false, value(new TableDecoder(num(4), num(3), null)));
        // FlaggedDecoder compares numbers by value across types, so 2 and 2.0 match.
        assertEquals(true, value(new FlaggedDecoder(num(2), new DoubleLiteral(2.0, null), null)));
        // Equals answers true for 2 and 3 and false for one object on both sides, so it acts as an
        // inequality test.
        assertEquals(true, value(new Equals(num(2), num(3), null)));
        // values that are not numbers are equal only when they are the same object
        Object same = new Object();
        assertEquals(false, value(new Equals(new Literal<>(same, null), new Literal<>(same, null), null)));
        assertEquals(false, value(new FlaggedDecoder(new Literal<>(new Object(), null), new Literal<>(same, null), null)));
        try {
            value(new XorDecoder(new StringRequest("a", null), num(1), null));
            fail("ordering a value that is not a number");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void logicStopsAtTheFirstOperandThatDecides() {
        // Assigns true to "touched" only if it is evaluated, so the lookups below show whether the
        // second operand ran.
        Node setsFlag = new AssignNode(var("touched"), new BooleanLiteral(true, null), null);
        // Or stops after a true first operand and PairTableDecoder stops after a false one, so
        // neither reaches setsFlag and touched is still unset.
        assertEquals(true, value(new Or(new BooleanLiteral(true, null), setsFlag, null)));
        assertEquals(false, value(new PairTableDecoder(new BooleanLiteral(false, null), setsFlag, null)));
        assertNull(scope.lookup("touched"));
        // A false first operand makes Or evaluate the second, which sets touched to true and also
        // gives the result true.
        assertEquals(true, value(new Or(new BooleanLiteral(false, null), setsFlag, null)));
        assertEquals(true, scope.lookup("touched"));
    }

    @Test
    public void assignmentWritesTheScopeThatHoldsTheName() {
        // An assignment's value is the value assigned, here 1, and it creates x in the top scope.
        assertEquals(1, value(new AssignNode(var("x"), num(1), null)));
        // Inside the chain, x is found in the outer scope and overwritten with 2, while the new
        // name local stays in the chain's own scope and is gone afterwards.
        new ChainNode(Arrays.asList(
                statement(new AssignNode(var("x"), num(2), null)),
                statement(new AssignNode(var("local"), num(3), null)))).evaluate(scope, null);
        assertEquals(2, value(var("x")));
        // Reading a name that no scope holds gives null rather than failing.
        assertNull(value(var("local")));
    }

    @Test
    public void conditionalsTakeTheirBranch() {
        Node2 yes = statement(new StringRequest("yes", null));
        Node2 no = statement(new StringRequest("no", null));
        assertEquals("yes", new ConditionalNode(new BooleanLiteral(true, null), yes, no).evaluate(scope, null).getValue());
        // A condition that is not a boolean, here the number 1, takes the else branch.
        assertEquals("no", new ConditionalNode(num(1), yes, no).evaluate(scope, null).getValue());
        // With no else branch and a false condition, the result's value is false.
        assertEquals(false, new ConditionalNode(new BooleanLiteral(false, null), yes, null).evaluate(scope, null).getValue());
    }

    @Test
    public void loopsRunUntilTheirConditionFailsOrABreak() {
        value(new AssignNode(var("i"), num(0), null));
        Node2 increment = statement(new AssignNode(var("i"), new Add(var("i"), num(1), null), null));
        // MaskedXorDecoder as the loop test keeps going while i is below 3: i goes 0, 1, 2, 3 and
        // the loop ends with i equal to 3.
        new LoopNode(new MaskedXorDecoder(var("i"), num(3), null), new ChainNode(Collections.singletonList(increment)))
                .evaluate(scope, null);
        assertEquals(3, value(var("i")));

        // ShortCipherNode acts as a break: the always-true loop goes on from 3 and stops once
        // FlaggedDecoder sees i equal to 5.
        Node2 breakAtFive = new ConditionalNode(new FlaggedDecoder(var("i"), num(5), null), new ShortCipherNode(), null);
        Result loop = new LoopNode(new BooleanLiteral(true, null), new ChainNode(Arrays.asList(increment, breakAtFive)))
                .evaluate(scope, null);
        assertEquals(5, value(var("i")));
        // The break ends the loop but is not passed on in the loop's own Result.
        assertFalse(loop.isBreak());

        // for (n = 0; n < 4; n = n + 1) { sum = sum + n }
        value(new AssignNode(var("sum"), num(0), null));
        // AlternativeNode takes init, condition, update and body in that order; the body adds n
        // for n = 0, 1, 2, 3, so sum = 0 + 1 + 2 + 3 = 6.
        new AlternativeNode(new AssignNode(var("n"), num(0), null), new MaskedXorDecoder(var("n"), num(4), null),
                new AssignNode(var("n"), new Add(var("n"), num(1), null), null),
                statement(new AssignNode(var("sum"), new Add(var("sum"), var("n"), null), null))).evaluate(scope, null);
        assertEquals(6, value(var("sum")));
    }

    @Test
    public void listsAndMapsHoldTheirElementsValues() {
        value(new AssignNode(var("x"), num(7), null));
        // Each element is evaluated in the scope, so the variable x yields 7 in the list, and
        // order follows the input list.
        assertEquals(Arrays.asList(1, 7, "s"), value(new ListNode(Arrays.asList(num(1), var("x"), new StringRequest("s", null)), null)));
        // A map node yields a JSONObject whose entries hold the evaluated values, not the nodes.
        JSONObject map = (JSONObject) value(new JsonMapExpression(Collections.singletonMap("k", (Node) var("x")), null));
        assertEquals(7, map.opt("k"));
    }

    @Test
    public void aFailureRunsTheFallbackWithTheErrorUnderItsKey() {
        // 1 % 0 on ints throws ArithmeticException, which is the failure the fallback has to
        // catch.
        Node failing = new Modulo(num(1), num(0), null);
        // The fallback chain runs with the caught exception stored under the key error, and
        // reading error there makes the exception the result's value.
        Result result = new FallbackInterceptor(new ChainNode(Collections.singletonList(statement(failing))),
                new ChainNode(Collections.singletonList(statement(var("error")))), var("error")).evaluate(scope, null);
        assertTrue(result.getValue() instanceof ArithmeticException);
        // Without a failure the body's value is returned, and a null fallback and key are then
        // allowed.
        assertEquals("ok", new FallbackInterceptor(new ChainNode(Collections.singletonList(statement(new StringRequest("ok", null)))),
                null, null).evaluate(scope, null).getValue());
    }
}
