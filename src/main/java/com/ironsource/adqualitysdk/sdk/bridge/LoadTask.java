/*
 * Creates a TrackingRunner for the URL and bridge. It then passes that tracker, together with the
 * name, token and name provider, to the manager's loadAdapter, with true as the boolean argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class LoadTask extends BaseTask {
    private MediationBridge bridge;
    private Context context;
    private AdQualityManager manager;
    private String name;
    private NameProvider nameProvider;
    private String token;
    private String url;

    LoadTask(AdQualityManager manager, Context context, String url, MediationBridge bridge, String name, String token, NameProvider nameProvider) {
        this.manager = manager;
        this.context = context;
        this.url = url;
        this.bridge = bridge;
        this.name = name;
        this.token = token;
        this.nameProvider = nameProvider;
    }

    @Override
    public final void execute() {
        // The tracker has to be created first because loadAdapter takes it as an argument.
        TrackingRunner tracker = AdQualityManager.createTracker(this.manager, this.context, this.url, this.bridge);
        AdQualityManager.loadAdapter(this.manager, this.context, this.name, this.token, this.nameProvider, tracker, true, this.bridge);
    }
}
