/*
 * Adapts JsonActionHandler callbacks for a View context and an Activity by forwarding each one to
 * a public method whose body is empty, so a subclass reacts to an event by overriding the target
 * method. The routing does not follow the names: onLoad reaches touchView, onShow loadView,
 * onClick hideView, onHide showView and onTouch clickView, with each WithExtra variant routed
 * alongside.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ViewActionHandler implements JsonActionHandler<View, Activity> {
    @Override
    public void onLoad(JSONObject configData, View context, Activity activity) {
        // A subclass that wants load events overrides touchView, not loadView.
        this.touchView(configData, context, activity);
    }

    @Override
    public void onShow(JSONObject configData, View context, Activity activity) {
        this.loadView(configData, context, activity);
    }

    @Override
    public void onShowWithExtra(JSONObject configData, View context, Object extra, Activity activity) {
        this.loadViewWithExtra(configData, context, extra, activity);
    }

    @Override
    public void onClick(JSONObject configData, View context, Activity activity) {
        // Click events arrive in hideView, while the click-with-extra variant goes to
        // showViewWithExtra.
        this.hideView(configData, context, activity);
    }

    @Override
    public void onClickWithExtra(JSONObject configData, View context, Object extra, Activity activity) {
        this.showViewWithExtra(configData, context, extra, activity);
    }

    @Override
    public void onHide(JSONObject configData, View context, Activity activity) {
        // Hide events arrive in showView.
        this.showView(configData, context, activity);
    }

    @Override
    public void onTouch(JSONObject configData, View context, Activity activity) {
        this.clickView(configData, context, activity);
    }

    @Override
    public void onTouchWithExtra(JSONObject configData, View context, Object extra, Activity activity) {
        this.clickViewWithExtra(configData, context, extra, activity);
    }

    /**
     * Empty here, so show events do nothing unless a subclass overrides this.
     */
    public void loadView(JSONObject configData, View context, Activity activity) {
    }

    public void loadViewWithExtra(JSONObject configData, View context, Object extra, Activity activity) {
    }

    public void showView(JSONObject configData, View context, Activity activity) {
    }

    public void showViewWithExtra(JSONObject configData, View context, Object extra, Activity activity) {
    }

    public void clickView(JSONObject configData, View context, Activity activity) {
    }

    public void clickViewWithExtra(JSONObject configData, View context, Object extra, Activity activity) {
    }

    public void hideView(JSONObject configData, View context, Activity activity) {
    }

    public void touchView(JSONObject configData, View context, Activity activity) {
    }
}
