/*
 * Relays ad display and close events to the ad listener held by the owning task's manager, and
 * drops the event when no listener is set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdListenerForwarder implements ISAdQualityAdListener {
    private InitTask owner;

    AdListenerForwarder(InitTask task) {
        this.owner = task;
    }

    @Override
    public final void adDisplayed(String adNetwork, ISAdQualityAdType adType) {
        // The listener is looked up again on every event, so a listener set or cleared later takes
        // effect on the next call.
        if (this.owner.manager.getAdListener() != null) {
            this.owner.manager.getAdListener().adDisplayed(adNetwork, adType);
        }
    }

    @Override
    public final void adClosed(String adNetwork, ISAdQualityAdType adType) {
        if (this.owner.manager.getAdListener() != null) {
            this.owner.manager.getAdListener().adClosed(adNetwork, adType);
        }
    }
}
