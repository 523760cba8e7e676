/*
 * Script-callable JSON helpers. Most read JSONObjects from the argument list and delegate merging,
 * updating, copying and checking to the environment. storeJson and getContextJson store and read a
 * single JSON object on the script context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

public final class JsonBridge extends BaseNode {

    /**
     * The optional Boolean at index 2 defaults to true. The method returns null, so any change
     * made by applyJson is visible only through the objects passed in.
     */
    public static JSONObject mergeJson(ScriptContext context, List<Object> args) {
        JSONObject base = getArg(args, 0, JSONObject.class);
        JSONObject overrides = getArg(args, 1, JSONObject.class);
        boolean exactSync = true;
        if (args.size() > 2) {
            exactSync = getArg(args, 2, Boolean.class).booleanValue();
        }
        context.getEnvironment().applyJson(base, overrides, exactSync);
        return null;
    }


    /**
     * The optional Boolean at index 1 defaults to true; the result is whatever updateJson returns.
     */
    public static JSONObject transformJson(ScriptContext context, List<Object> args) {
        JSONObject jsonObject = getArg(args, 0, JSONObject.class);
        boolean caseInsensitive = true;
        if (args.size() > 1) {
            caseInsensitive = getArg(args, 1, Boolean.class).booleanValue();
        }
        return context.getEnvironment().updateJson(jsonObject, caseInsensitive);
    }


    public static JSONObject normalizeJson(ScriptContext context, List<Object> args) {
        JSONObject jsonObject = getArg(args, 0, JSONObject.class);
        return context.getEnvironment().cloneJson(jsonObject);
    }



    public static boolean isValidJson(ScriptContext context, List<Object> args) {
        JSONObject json = getArg(args, 0, JSONObject.class);
        return context.getEnvironment().isValidJson(json);
    }

    /**
     * Reads the object last set by storeJson on this context, because both methods share the
     * context's single JSON slot.
     */
    public static JSONObject getContextJson(ScriptContext context) {
        return context.getJson();
    }

    public static Object storeJson(ScriptContext context, List<Object> args) {
        context.setJson(getArg(args, 0, JSONObject.class));
        return null;
    }

}
