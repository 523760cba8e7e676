/*
 * Declares eight event callbacks that each take a JSON config, a context of type K and an activity
 * of type T; each WithExtra variant adds an untyped extra argument between the context and the
 * activity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface JsonActionHandler<K, T> {
    void onLoad(JSONObject configData, K context, T activity);

    void onShow(JSONObject configData, K context, T activity);

    void onShowWithExtra(JSONObject configData, K context, Object extra, T activity);

    void onClick(JSONObject configData, K context, T activity);

    void onClickWithExtra(JSONObject configData, K context, Object extra, T activity);

    void onHide(JSONObject configData, K context, T activity);

    void onTouch(JSONObject configData, K context, T activity);

    void onTouchWithExtra(JSONObject configData, K context, Object extra, T activity);
}
