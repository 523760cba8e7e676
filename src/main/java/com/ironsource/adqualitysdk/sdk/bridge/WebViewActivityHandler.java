/*
 * Turns the generic handler events into typed calls: each event casts its owner to WebView and its
 * origin to Activity, then forwards to one of eight overridable methods. All eight are empty here,
 * so a subclass overrides only those it needs. A cast fails with ClassCastException when the owner
 * or origin has another type; nulls pass through.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewActivityHandler implements JsonActionHandler {

    public void showView(JSONObject json, WebView pageView, Activity activity) {

    }

    public void hideView(JSONObject json, WebView pageView, Activity activity) {

    }

    public void loadView(JSONObject json, WebView pageView, Activity activity) {

    }

    public void loadViewWithArg(JSONObject json, WebView pageView, Object other, Activity activity) {

    }


    public void closeView(JSONObject json, WebView pageView, Activity activity) {

    }

    public void closeViewWithArg(JSONObject json, WebView pageView, Object other, Activity activity) {

    }

    public void errorView(JSONObject json, WebView pageView, Activity activity) {

    }

    public void errorViewWithArg(JSONObject json, WebView pageView, Object other, Activity activity) {

    }

    @Override
    public void onLoad(JSONObject json, Object owner, Object origin) {
        // The pairing doesn't follow the names: load goes to hideView, click to errorView, hide to
        // closeView and touch to loadView.
        hideView(json, (WebView) owner,(Activity)origin);
    }

    @Override
    public void onShow(JSONObject json, Object owner, Object origin) {
        showView(json, (WebView) owner,(Activity)origin);
    }

    @Override
    public void onShowWithExtra(JSONObject json, Object owner, Object target, Object origin) {
        // The extra object reaches the method unchanged as its third argument.
        errorViewWithArg(json, (WebView) owner, target,(Activity)origin);
    }

    @Override
    public void onClick(JSONObject json, Object owner, Object origin) {
        errorView(json, (WebView) owner,(Activity)origin);
    }

    @Override
    public void onClickWithExtra(JSONObject json, Object owner, Object target, Object origin) {
        // Clicks with an extra go to closeViewWithArg, not errorViewWithArg.
        closeViewWithArg(json, (WebView) owner, target,(Activity)origin);
    }

    @Override
    public void onHide(JSONObject json, Object owner, Object origin) {
        closeView(json, (WebView) owner,(Activity)origin);
    }

    @Override
    public void onTouch(JSONObject json, Object owner, Object origin) {
        loadView(json, (WebView) owner,(Activity)origin);
    }

    @Override
    public void onTouchWithExtra(JSONObject json, Object owner, Object target, Object origin) {
        loadViewWithArg(json, (WebView) owner, target,(Activity)origin);
    }

}
