/*
 * Script-callable wrappers over the environment's field lookups. Each reads a class or object plus
 * a selector from the argument list and delegates to an Environment method, choosing that method
 * from the runtime types of the arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldBridge extends BaseNode {
    public static Field getDeclaredField(ScriptContext context, List<Object> args) {
        Class cls = getArg(args, 0, Class.class);
        ReportConfig reportConfig = getArg(args, 1, ReportConfig.class);
        return context.getEnvironment().findField(cls, reportConfig);
    }

    /**
     * A Class at 0 with a ReportConfig at 1 returns the fields matched by the config. Any other
     * object at 0 returns its fields, passing on an optional Boolean at 1 that defaults to false.
     * A Class with no second argument, or a null array from getFields, yields an empty list. A
     * non-empty result is a fixed-size view of the array, while the empty one is a mutable
     * ArrayList.
     */
    public static List<Field> listFields(ScriptContext context, List<Object> args) {
        if (args.get(0) instanceof Class) {
            if (args.size() > 1) {
                Class cls = getArg(args, 0, Class.class);
                ReportConfig reportConfig = getArg(args, 1, ReportConfig.class);
                return context.getEnvironment().findFields(cls, reportConfig);
            }
        } else {
            Object target = getArg(args, 0, Object.class);
            boolean flag = false;
            if (args.size() > 1) {
                flag = getArg(args, 1, Boolean.class).booleanValue();
            }
            Field[] allFields = context.getEnvironment().getFields(target, flag);
            if (allFields != null) {
                return Arrays.asList(allFields);
            }
        }
        return new ArrayList();
    }

    /**
     * Dispatches on argument types: (Class, Class) goes to findDeclaredField, (Class,
     * ReportConfig) to findField, and (object, Class) to findFieldOfObject. At least two arguments
     * are needed, since args.get(1) is always read.
     */
    public static Field findField(ScriptContext context, List<Object> args) {
        if (args.get(0) instanceof Class) {
            Class cls = getArg(args, 0, Class.class);
            if (args.get(1) instanceof Class) {
                Class cls2 = getArg(args, 1, Class.class);
                return context.getEnvironment().findDeclaredField(cls, cls2);
            }
            ReportConfig reportConfig = getArg(args, 1, ReportConfig.class);
            return context.getEnvironment().findField(cls, reportConfig);
        }
        Object target = getArg(args, 0, Object.class);
        Class cls3 = getArg(args, 1, Class.class);
        return context.getEnvironment().findFieldOfObject(target, cls3);
    }

    public static Field getNamedField(ScriptContext context, List<Object> args) {
        Class cls = getArg(args, 0, Class.class);
        String name = getArg(args, 1, String.class);
        return context.getEnvironment().getField(cls, name);
    }

    /**
     * Returns the environment's session state builder; nothing is read from the arguments.
     */
    public static ReportConfig.Builder getFieldCache(ScriptContext context) {
        return context.getEnvironment().getSessionState();
    }
}
