/*
 * Callbacks for a WebView's page start, finish with a success flag, readiness, and load errors.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public interface WebViewListener {
    void onPageFinished(WebView webView, String url, boolean success);

    void onPageReady(WebView webView);

    void onPageStarted(WebView webView, String url);

    void onReceivedError(WebView webView, String url, String error);
}
