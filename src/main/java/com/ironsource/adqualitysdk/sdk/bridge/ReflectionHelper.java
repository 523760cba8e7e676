package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Reflection helpers that the field and method searches share. */
public final class ReflectionHelper {
    /** The members of both arrays, each once, in the order they first appear. */
    public static <T> T[] merge(T[] first, T[] second) {
        Set<T> merged = new LinkedHashSet<>(Arrays.asList(first));
        merged.addAll(Arrays.asList(second));
        return merged.toArray(Arrays.copyOf(first, 0));
    }

    // True when the search may start at this class: no list is given or the list doesn't name it.
    public static boolean isNotExcluded(Class<?> type, List<String> excludedClassNames) {
        return excludedClassNames == null || !excludedClassNames.contains(type.getName());
    }
}
