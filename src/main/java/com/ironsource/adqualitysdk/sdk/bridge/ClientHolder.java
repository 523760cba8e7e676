package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebViewClient;

/** A wrapping client that keeps the client the web view had before it. */
public interface ClientHolder {
    WebViewClient getPrimaryClient();
}
