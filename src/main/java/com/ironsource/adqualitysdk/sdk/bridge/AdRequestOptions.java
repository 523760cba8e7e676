package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/** The filter that a page request carries: which of the views found are kept. */
public interface AdRequestOptions {
    boolean test(View view);
}
