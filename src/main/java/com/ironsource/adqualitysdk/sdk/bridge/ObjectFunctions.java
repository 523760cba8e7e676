/*
 * Script-callable helpers that build a FunctionCall.Dispatcher, fetch field values through
 * ScriptContext, resolve a field on a target filtered by a script predicate, and hand a VideoView
 * to the context. Each reads its positional arguments with the BaseNode getters, so a mismatched
 * type throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.VideoView;

import java.util.List;

public final class ObjectFunctions extends BaseNode {
    public static FunctionCall.Dispatcher buildCounter(List<Object> parameters) {
        List calls = getArg(parameters, 0, List.class);
        int count = getArg(parameters, 1, Integer.class).intValue();
        return new FunctionCall.Dispatcher(calls, count);
    }

    public static Object invokeMethod(ScriptContext ci, List<Object> parameters) {
        FieldQuery query = null;
        Object extraParm = null;
        Class type = null;
        Object target = null;
        // Accepted layouts are [type, query], [type, query, extra], [type, target, query] and
        // [type, target, query, extra]. With fewer than two parameters, or exactly two whose
        // second is not a FieldQuery, the query and target stay null; e.g. [String.class, obj]
        // yields type String with a null query.
        if (parameters.size() > 1) {
            type = getArg(parameters, 0, Class.class);
            if (parameters.get(1) instanceof FieldQuery) {
                query = getArg(parameters, 1, FieldQuery.class);
                if (parameters.size() > 2) {
                    extraParm = getArg(parameters, 2, Object.class);
                }
            } else {
                if (parameters.size() > 2) {
                    target = getArg(parameters, 1, Object.class);
                    query = getArg(parameters, 2, FieldQuery.class);
                    if (parameters.size() > 3) {
                        extraParm = getArg(parameters, 3, Object.class);
                    }
                }
            }
        }
        return ci.getFieldValue(type, target, query, extraParm);
    }

    public final <T> FieldValue<T> createSource(Environment handle, ScriptContext ci,
                                                List<Object> parameters) {
        Object target = getArg(parameters, 0, Object.class);
        FunctionCall predCond = getArg(parameters, 1, FunctionCall.class);
        // Extra arguments are optional: a missing third parameter becomes an empty list.
        List<Object> extraArgs = getListArg(parameters, 2);
        // Without a predicate, no resolver call is made and null is returned.
        if (predCond != null) {
            return ci.getResolver().resolveField(target, predCond.build(new FieldFilter(predCond,
                    handle, ci, extraArgs)));
        }
        return null;
    }

    public final Object resolveValue(Environment handle, ScriptContext ci,
                                     List<Object> parameters) {
        // A null source from createSource, which happens when no predicate was given, yields null
        // here as well.
        FieldValue source = createSource(handle, ci, parameters);
        return (source != null) ? source.getValue() : null;
    }

    public static Object getView(ScriptContext ci, List<Object> parameters) {
        VideoView video = getArg(parameters, 0, VideoView.class);
        return ci.resolveView(video);
    }
}
