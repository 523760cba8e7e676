package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

public final class JsonBridge extends BaseNode {

    public static JSONObject mergeJson(ScriptContext context, List<Object> args) {
        JSONObject base = (JSONObject) getArg(args, 0, JSONObject.class);
        JSONObject overrides = (JSONObject) getArg(args, 1, JSONObject.class);
        boolean exactSync = true;
        if (args.size() > 2) {
            exactSync = ((Boolean) getArg(args, 2, Boolean.class)).booleanValue();
        }
        context.getEnvironment().applyJson(base, overrides, exactSync);
        return null;
    }


    public static JSONObject transformJson(ScriptContext context, List<Object> args) {
        JSONObject jsonObject = (JSONObject) getArg(args, 0, JSONObject.class);
        boolean caseInsensitive = true;
        if (args.size() > 1) {
            caseInsensitive = ((Boolean) getArg(args, 1, Boolean.class)).booleanValue();
        }
        return context.getEnvironment().updateJson(jsonObject, caseInsensitive);
    }


    public static JSONObject normalizeJson(ScriptContext context, List<Object> args) {
        JSONObject jsonObject = (JSONObject) getArg(args, 0, JSONObject.class);
        return context.getEnvironment().cloneJson(jsonObject);
    }



    public static boolean isValidJson(ScriptContext context, List<Object> args) {
        JSONObject json = (JSONObject) getArg(args, 0, JSONObject.class);
        return context.getEnvironment().isValidJson(json);
    }

    public static JSONObject getContextJson(ScriptContext context) {
        return context.getJson();
    }

    public static Object storeJson(ScriptContext context, List<Object> args) {
        context.setJson((JSONObject) getArg(args, 0, JSONObject.class));
        return null;
    }

}
