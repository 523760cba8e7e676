/*
 * Adapts JsonActionHandler callbacks for a WebView context and a View as the second argument,
 * forwarding each callback to a public method with an empty body that a subclass can override. The
 * routing does not follow the names: onLoad reaches hideWebView, onShow touchWebView, onClick
 * showWebView, onHide loadWebView and onTouch clickWebView. ViewTrackerRegistry.registerClick
 * binds instances of this type to click entries.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewActionHandler implements JsonActionHandler<WebView, View> {
    @Override
    public void onLoad(JSONObject configData, WebView context, View activity) {
        // A subclass that wants load events overrides hideWebView.
        this.hideWebView(configData, context, activity);
    }

    @Override
    public void onShow(JSONObject configData, WebView context, View activity) {
        this.touchWebView(configData, context, activity);
    }

    @Override
    public void onShowWithExtra(JSONObject configData, WebView context, Object extra, View activity) {
        // Show-with-extra events arrive in clickWebViewWithExtra.
        this.clickWebViewWithExtra(configData, context, extra, activity);
    }

    @Override
    public void onClick(JSONObject configData, WebView context, View activity) {
        this.showWebView(configData, context, activity);
    }

    @Override
    public void onClickWithExtra(JSONObject configData, WebView context, Object extra, View activity) {
        // Click-with-extra events arrive in hideWebViewWithExtra.
        this.hideWebViewWithExtra(configData, context, extra, activity);
    }

    @Override
    public void onHide(JSONObject configData, WebView context, View activity) {
        this.loadWebView(configData, context, activity);
    }

    @Override
    public void onTouch(JSONObject configData, WebView context, View activity) {
        this.clickWebView(configData, context, activity);
    }

    @Override
    public void onTouchWithExtra(JSONObject configData, WebView context, Object extra, View activity) {
        // Touch-with-extra events arrive in loadWebViewWithExtra.
        this.loadWebViewWithExtra(configData, context, extra, activity);
    }

    /**
     * Empty here, so hide events do nothing unless a subclass overrides this.
     */
    public void loadWebView(JSONObject configData, WebView context, View activity) {
    }

    public void loadWebViewWithExtra(JSONObject configData, WebView context, Object extra, View activity) {
    }

    public void showWebView(JSONObject configData, WebView context, View activity) {
    }

    public void clickWebView(JSONObject configData, WebView context, View activity) {
    }

    public void clickWebViewWithExtra(JSONObject configData, WebView context, Object extra, View activity) {
    }

    public void hideWebView(JSONObject configData, WebView context, View activity) {
    }

    public void hideWebViewWithExtra(JSONObject configData, WebView context, Object extra, View activity) {
    }

    public void touchWebView(JSONObject configData, WebView context, View activity) {
    }
}
