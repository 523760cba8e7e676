/*
 * Gives every JsonActionHandler callback an empty body, so a load, show, click, hide or touch
 * event passed here has no effect and nothing is read from the config.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Implements the raw interface type, so K and T erase to Object and every override takes Object
 * for the context and the activity.
 */
final class NoOpJsonHandler implements JsonActionHandler {
    @Override
    public void onLoad(JSONObject configData, Object context, Object activity) {
    }

    @Override
    public void onShow(JSONObject configData, Object context, Object activity) {
    }

    @Override
    public void onShowWithExtra(JSONObject configData, Object context, Object extra, Object activity) {
    }

    @Override
    public void onClick(JSONObject configData, Object context, Object activity) {
    }

    @Override
    public void onClickWithExtra(JSONObject configData, Object context, Object extra, Object activity) {
    }

    @Override
    public void onHide(JSONObject configData, Object context, Object activity) {
    }

    @Override
    public void onTouch(JSONObject configData, Object context, Object activity) {
    }

    @Override
    public void onTouchWithExtra(JSONObject configData, Object context, Object extra, Object activity) {
    }
}
