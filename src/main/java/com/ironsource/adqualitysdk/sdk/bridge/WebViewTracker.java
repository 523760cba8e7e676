/*
 * Installs a TrackingWebViewClient and a TrackingChromeClient through WebViewHelper when a tracker
 * is first created for a WebView. Those inner clients call the outer tracker's listener methods,
 * which forward each event to a copy of the listener set. URLs that begin with prefix are consumed
 * and reported through onReceivedError instead of loading. For other URLs, overrideUrls decides
 * whether the load is handed to WebViewClientHelper.openIntentUrl. Each inner client keeps its own
 * page-state flags, and the attach methods replace them with fresh instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps one tracker per WebView (held in a weak map), installs wrapping clients on it
 * and forwards its page events to the registered listeners.
 */
public class WebViewTracker implements WebViewListener {
    /**
     * Weak keys let an entry drop once its WebView is collected. The tracker reaches the WebView
     * only through WebViewHelper's weak reference, so the tracker itself does not pin the key.
     */
    private static Map<WebView,WebViewTracker> trackers = new WeakHashMap<>();
    private Set<WebViewListener> listeners = new HashSet<>();
    String prefix;
    WebViewHelper helper;
    boolean overrideUrls;

    private WebViewTracker(WebView webView, String prefix, boolean override) {
        this.prefix = prefix;
        this.helper = new WebViewHelper(webView);
        this.overrideUrls = override;
        this.helper.setWebViewClient(new TrackingWebViewClient());
        this.helper.setWebChromeClient(new TrackingChromeClient());
    }

    /**
     * Later calls for the same WebView return the existing tracker and ignore the prefix and
     * override passed then.
     */
    public static WebViewTracker getInstance(WebView webView, String prefix, boolean override) {
        WebViewTracker instance = trackers.get(webView);
        if(instance == null){
            instance = new WebViewTracker(webView, prefix, override);
            trackers.put(webView, instance);
        }
        return instance;
    }

    /**
     * Installs a fresh TrackingWebViewClient, wrapping whatever client the view holds at that
     * moment, so the page flags and the recorded original URL start over.
     */
    public final void attachWebViewClient() {
        this.helper.setWebViewClient(new TrackingWebViewClient());
    }

    /**
     * A fresh TrackingChromeClient starts with its progress flag cleared, so a later progress of
     * 100 can fire onPageReady again.
     */
    public final void attachChromeClient() {
        this.helper.setWebChromeClient(new TrackingChromeClient());
    }

    /**
     * Backed by a HashSet, so adding the same listener twice registers it only once.
     */
    public final void addListener(WebViewListener listener) {
        listeners.add(listener);
    }
    public final void removeListener(WebViewListener listener) {
        listeners.remove(listener);
    }
    public final boolean isClientSet() {
        return helper.isClientSet();
    }

    public final WebView getWebView() {
        return helper.getWebView();
    }

    public final ClientHolder getClient() {
        return helper.getClient();
    }

    @Override public final void onPageReady(WebView view) {
        // Iterating a copy lets a listener add or remove listeners during the callback without a
        // ConcurrentModificationException; null entries are skipped.
        for(WebViewListener listener : new HashSet<>(listeners)) if(listener!=null) listener.onPageReady(view);
    }
    @Override public final void onReceivedError(WebView view, String failingUrl, String description) {
        for(WebViewListener listener : new HashSet<>(listeners)) if(listener!=null) listener.onReceivedError(view, failingUrl, description);
    }
    @Override public final void onPageFinished(WebView view, String url, boolean urlChanged) {
        for(WebViewListener listener : new HashSet<>(listeners)) if(listener!=null) listener.onPageFinished(view, url, urlChanged);
    }
    @Override public final void onPageStarted(WebView view, String url) {
        for(WebViewListener listener : new HashSet<>(listeners)) if(listener!=null) listener.onPageStarted(view, url);
    }

    final class TrackingWebViewClient extends WebViewClient {

        /**
         * Set to true every time the page starts to load.
         */
        private boolean pageStarted = false;
        /**
         * Set to true once a page has finished loading or a URL load was intercepted.
         */
        private boolean pageFinished = false;
        /**
         * Stores the url that the WebView has initialized.
         */
        private String originalUrl = null;

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Resolves to the tracker's onPageReady, because WebViewClient has no method of that
            // name.
            onPageReady(view);
            pageStarted = true;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            onPageReady(view);
            pageStarted = false;
            pageFinished = true;
            // Only the first finished page records originalUrl here, and isUrlChanged compares
            // against that value.
            if (originalUrl == null){
                originalUrl = view.getOriginalUrl();
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A prefixed URL is consumed before any flag changes, and returning true stops the
            // WebView from loading it.
            if (handlePrefixedUrl(view, url)) return true;
            if(originalUrl == null) originalUrl = view.getOriginalUrl();
            // Must be qualified, since an unqualified call would search only this client's own
            // onPageFinished overloads. isUrlChanged is read before the flags are reset below.
            WebViewTracker.this.onPageFinished(view, url, isUrlChanged(view));
            pageFinished = true;
            pageStarted = false;
            // Without a custom primary client and with overrideUrls set, openIntentUrl's result
            // decides whether the load is skipped. Otherwise false lets the WebView load the URL.
            if (!hasCustomClient() && overrideUrls) return WebViewClientHelper.openIntentUrl(view, url);
            return false;
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request){
            // Converts the request's Uri to text so both overloads share one path.
            return shouldOverrideUrlLoading(view,request.getUrl().toString());
        }

        private boolean hasCustomClient() {
            ClientHolder holder = helper.getClient();
            // Any non-null primary client whose class is not exactly WebViewClient counts as
            // custom, subclasses included.
            return holder.getPrimaryClient() != null && !holder.getPrimaryClient().getClass().equals(WebViewClient.class);
        }

        /**
         * True when a load has started after an earlier finish, with both flags set, or when the
         * view's original URL differs from the recorded one. For example, recorded "a" against
         * current "b" gives true; a null on either side leaves only the flag test.
         */
        private boolean isUrlChanged(WebView view) {
            return (pageStarted && pageFinished) ||
                    (view.getOriginalUrl() != null && originalUrl != null && !view.getOriginalUrl().equals(originalUrl));
        }

        private boolean handlePrefixedUrl(WebView view, String url){
            if(url.startsWith(WebViewTracker.this.prefix)){
                originalUrl = view.getOriginalUrl();
                // Listeners receive the prefix as failingUrl and the remainder as description. For
                // example, prefix "x:" with URL "x:oops" yields ("x:", "oops").
                url = url.substring(WebViewTracker.this.prefix.length());
                WebViewTracker.this.onReceivedError(view,WebViewTracker.this.prefix,url);
                return true;
            }
            return false;
        }
    }

    final class TrackingChromeClient extends WebChromeClient {
        /**
         * Never cleared in this instance, so onPageReady fires at most once per
         * TrackingChromeClient.
         */
        private boolean progressDone = false;

        // Reports the prompt message to the listeners and leaves the prompt to the default handling.
        @Override
        public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // The prompt message travels in the url argument of the tracker's onPageStarted.
            onPageStarted(view,message);
            return false;
        }

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100 && !this.progressDone) {
                this.progressDone = true;
                onPageReady(view);
            }
        }
    }
}
