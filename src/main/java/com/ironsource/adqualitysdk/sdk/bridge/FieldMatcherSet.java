/*
 * Finds a match by testing every instance, non-primitive field of one object before descending, in
 * field order, into the objects those fields hold. It returns the first match as a value linked to
 * the field that held its object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Searches an object's fields, and the fields of the objects they hold down to the given depth
 * (a negative depth has no limit), for the first field that the predicate matches.
 */
public final class FieldMatcherSet {
    public final <T> FieldValue<T> findField(Object target, FieldPredicate filter, FieldResolver resolver, List<String> names, int depth) {
        // Objects are tracked by identity, and the set lives for the whole search, so cycles end
        // and an object reachable by two paths is searched only along the first.
        return search(target, null, filter, resolver, depth, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    private <T> FieldValue<T> search(Object target, FieldValue source, FieldPredicate filter, FieldResolver resolver, int depth, Set<Object> seen) {
        if (target == null || !seen.add(target)) {
            return null;
        }
        List<ReflectiveValue<T>> held = new ArrayList<>();
        for (Field field : resolver.resolveFields(target)) {
            if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                continue;
            }
            try {
                field.setAccessible(true);
            } catch (RuntimeException e) {
                continue;
            }
            ReflectiveValue<T> value = new ReflectiveValue<>(field, target, source);
            if (filter.matches(value)) {
                return value;
            }
            held.add(value);
        }
        // Depth 1 tests the target's fields, then the fields of each held object at depth 0, which
        // stops there.
        if (depth != 0) {
            for (ReflectiveValue<T> value : held) {
                FieldValue<T> found = search(value.getValue(), value, filter, resolver, depth - 1, seen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
