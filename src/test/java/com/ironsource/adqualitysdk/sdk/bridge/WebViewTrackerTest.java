/*
 * Checks WebViewTracker. The host's WebViewClient and WebChromeClient are set first, and then
 * getInstance with the prefix "sdk:" is called and an SDK listener added. After that, the clients
 * read back from the view still pass each page event on to the host's clients, with the SDK
 * hearing a page-ready signal first. A URL that starts with the prefix is taken by the SDK as a
 * message and reported as handled. Other URLs are reported to the SDK as a finished page.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewTrackerTest {
    private final List<String> seen = new ArrayList<>();

    /**
     * The host clients are set before the tracker is created, so the clients read back afterwards
     * are the ones the tracker put in front of them.
     */
    private WebView trackedWebView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                seen.add("host started " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                seen.add("host finished " + url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                seen.add("host progress " + newProgress);
            }
        });
        WebViewTracker.getInstance(webView, "sdk:", false).addListener(new WebViewListener() {
            @Override
            public void onPageFinished(WebView view, String url, boolean urlChanged) {
                seen.add("sdk finished " + url);
            }

            @Override
            public void onPageReady(WebView view) {
                seen.add("sdk ready");
            }

            @Override
            public void onPageStarted(WebView view, String message) {
                seen.add("sdk prompt " + message);
            }

            @Override
            public void onReceivedError(WebView view, String prefix, String message) {
                seen.add("sdk message " + message);
            }
        });
        return webView;
    }

    @Test
    public void theHostsClientsStillGetThePageEventsThatTheSdkHears() {
        WebView webView = trackedWebView();
        webView.getWebViewClient().onPageStarted(webView, "https://ad.test/", null);
        webView.getWebViewClient().onPageFinished(webView, "https://ad.test/");
        webView.getWebChromeClient().onProgressChanged(webView, 100);

        // Started, finished and progress each give "sdk ready" right before the host's entry; the
        // SDK's own finished callback is not among these entries.
        assertEquals(List.of("sdk ready", "host started https://ad.test/", "sdk ready", "host finished https://ad.test/",
                "sdk ready", "host progress 100"), seen);
    }

    @Test
    public void aUrlWithTheSdksPrefixIsAMessageForTheSdkAndNotLoaded() {
        WebView webView = trackedWebView();
        // The prefixed URL answers true and reaches the SDK as the message "clicked", with the
        // prefix removed.
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "sdk:clicked"));
        webView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://ad.test/next");

        // The plain URL reaches the SDK as a finished page with its full address.
        assertEquals(List.of("sdk message clicked", "sdk finished https://ad.test/next"), seen);
    }
}
