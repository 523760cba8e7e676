/*
 * Static bridge functions. Each pulls typed arguments from the script's list with getArg and
 * passes them to the host returned by context.getHost(), returning the host's result unchanged.
 * Some functions accept a path given either as a List, which is wrapped in a new JSONArray, or as
 * a JSONArray. Nothing is caught, so a missing or wrongly typed argument raises its exception to
 * the caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StorageFunctions extends BaseNode {
    /**
     * The read is chosen by argument types. A Class in args[0] means a static read by the name in
     * args[1]. Otherwise args[1] may be a path as a List or JSONArray, or a name. For example,
     * [obj, ["a", "b"]] calls readWithArray with the JSONArray ["a","b"].
     */
    public static String getValue(ScriptContext context, List<Object> args) {
        if (args.get(0) instanceof Class) {
            Class type = getArg(args, 0, Class.class);
            String name = getArg(args, 1, String.class);
            return context.getHost().readStatic(type, name);
        } else {
            Object target = getArg(args, 0, Object.class);
            if (args.get(1) instanceof List) {
                JSONArray path = new JSONArray(getArg(args, 1, List.class));
                return context.getHost().readWithArray(target, path);
            } else if (args.get(1) instanceof JSONArray) {
                JSONArray path = getArg(args, 1, JSONArray.class);
                return context.getHost().readWithArray(target, path);
            } else {
                String name = getArg(args, 1, String.class);
                return context.getHost().readValue(target, name);
            }
        }
    }

    /**
     * Removes the entry keyed by args[0] through the host and returns the host's string result.
     */
    public static String clearStorage(ScriptContext context, List<Object> args) {
        String key = getArg(args, 0, String.class);
        return context.getHost().removeValue(key);
    }

    /**
     * The next three functions share the same two-string argument shape and differ only in the
     * host method and return type.
     */
    public static String getStringProperty(ScriptContext context, List<Object> args) {
        String first = getArg(args, 0, String.class);
        String second = getArg(args, 1, String.class);
        return context.getHost().getString(first, second);
    }

    public static List<String> getListProperty(ScriptContext context, List<Object> args) {
        String first = getArg(args, 0, String.class);
        String second = getArg(args, 1, String.class);
        return context.getHost().getStringList(first, second);
    }

    public static int getIntProperty(ScriptContext context, List<Object> args) {
        String first = getArg(args, 0, String.class);
        String second = getArg(args, 1, String.class);
        return context.getHost().getIntValue(first, second);
    }

    public static List<String> findAll(ScriptContext context, List<Object> args) {
        Object target = getArg(args, 0, Object.class);
        List values = getArg(args, 1, List.class);
        // Unboxing the Integer fails with a NullPointerException when args[2] is null.
        int limit = getArg(args, 2, Integer.class);
        return context.getHost().findAllValues(target, values, limit);
    }

    public static List<String> getDecodedValue(ScriptContext context, List<Object> args) {
        String first = getArg(args, 0, String.class);
        // A String second argument selects the name-based lookup. Any other value must be a List,
        // which is wrapped as a path.
        if (args.get(1) instanceof String) {
            String second = getArg(args, 1, String.class);
            return context.getHost().getDecodedList(first, second);
        } else {
            JSONArray path = new JSONArray(getArg(args, 1, List.class));
            return context.getHost().getDecodedListByPath(first, path);
        }
    }

    /**
     * getJoinedValue, hasValue, getObjectValue and getArrayValue accept the path only as a List,
     * which is copied into a new JSONArray before reaching the host.
     */
    public static String getJoinedValue(ScriptContext context, List<Object> args) {
        String first = getArg(args, 0, String.class);
        JSONArray path = new JSONArray(getArg(args, 1, List.class));
        return context.getHost().joinValues(first, path);
    }

    public static boolean hasValue(ScriptContext context, List<Object> args) {
        String first = getArg(args, 0, String.class);
        JSONArray path = new JSONArray(getArg(args, 1, List.class));
        return context.getHost().hasValue(first, path);
    }

    public static String getObjectValue(ScriptContext context, List<Object> args) {
        JSONObject object = getArg(args, 0, JSONObject.class);
        JSONArray path = new JSONArray(getArg(args, 1, List.class));
        return context.getHost().readObject(object, path);
    }

    public static String getArrayValue(ScriptContext context, List<Object> args) {
        String first = getArg(args, 0, String.class);
        JSONArray path = new JSONArray(getArg(args, 1, List.class));
        return context.getHost().readArray(first, path);
    }
}
