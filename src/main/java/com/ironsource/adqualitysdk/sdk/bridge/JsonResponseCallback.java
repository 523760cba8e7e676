/*
 * Adapts an AdListener result request into a call of a script function. onResult packs the
 * endpoint and body into an argument list and returns what the stored handler produces when it
 * runs with the stored environment and context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class JsonResponseCallback implements AdListener {
    private EventBridge handler;
    private ScriptContext context;
    private Environment target;

    JsonResponseCallback(EventBridge handler, Environment target, ScriptContext context) {
        this.handler = handler;
        this.target = target;
        this.context = context;
    }

    @Override
    public final JSONObject onResult(String endpointUrl, JSONObject postBody) {
        EventBridge scriptFunctionBody = this.handler;
        Environment environment = this.target;
        ScriptContext context2 = this.context;
        // Argument order is fixed: the script sees the endpoint at index 0 and the body at index
        // 1.
        List<Object> arguments = Arrays.asList(new Object[]{endpointUrl, postBody});
        return scriptFunctionBody.invoke(environment, context2, arguments).getResult();
    }
}
