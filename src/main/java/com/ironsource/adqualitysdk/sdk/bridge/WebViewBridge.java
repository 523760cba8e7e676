/*
 * Connects a set of WebViews to script-side monitoring. Attaching a view stores it with a
 * WebViewTracker in a weak map, registers a new page listener on that tracker and listens for the
 * view's layout changes. Those layout changes and page events call updateView, which injects the
 * script only when logging is enabled and the tracker reports a client. Page events and messages
 * from the script, which arrive through onReceivedError as a command and query, become JSON events
 * passed to the base class handlers with the view and its wrapped session. configure has to run
 * before attaching, because it sets the flags and the injector that updateView relies on.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the per-view session object that the subclass builds in wrapView and that is passed to the
 * base class handlers with each event.
 */
public abstract class WebViewBridge<T> extends WebViewEventBase implements View.OnLayoutChangeListener{

    /**
     * Replaced on every configure call and read only by injectScript.
     */
    private ScriptInjector injector;
    /**
     * Holds the tracker of the first view attached since the last detachAll; getWebView and
     * getSessionData read from it.
     */
    private WebViewTracker webViewHolder;
    /**
     * While false, updateView returns before any injection, so no script reaches a view.
     */
    private boolean logEnabled;
    /**
     * Set from the keepRefEnabled argument of configure and passed to WebViewTracker.getInstance
     * for each new view.
     */
    private boolean debugMode;
    private String interfaceName;
    /**
     * Read by each page listener at event time, so changing it affects listeners that are already
     * registered.
     */
    boolean enabled;
    /**
     * A null or empty list lets every finished page be reported; otherwise a url must start with
     * one of the entries.
     */
    List<String> allowedPrefixes;
    /**
     * Weak keys let a view that nothing else references drop out of the map; the map is also the
     * duplicate check in attachView.
     */
    private Map<WebView, WebViewTracker> webViews = new WeakHashMap<>();
    /**
     * Holds one listener per attached view, in attach order.
     */
    private List<WebViewListener> listeners = new ArrayList<>();

    // Call counters that every method of this class advances
    static int callCounter = 1;
    static int opCounter;

    // Call counters that every method of the page listener advances
    private static int listenerCallCounter = 1;
    private static int listenerOpCounter;


    /**
     * Can be called again; each call replaces the injector and all flags, and later events read
     * the new values.
     */
    final void configure(String scriptResource, List<String> allowedPrefixes, boolean logEnabled, boolean keepRefEnabled, boolean enabled) {
        this.logEnabled = logEnabled;
        this.debugMode = keepRefEnabled;
        this.injector = new ScriptInjector(scriptResource);
        this.enabled = enabled;
        this.allowedPrefixes = allowedPrefixes;
        opCounter = (callCounter + 81) % 128;
    }

    /**
     * Removes this bridge as each view's layout listener and removes every stored listener from
     * each tracker, then clears all state, so getWebView returns null until a view is attached
     * again.
     */
    public final void detachAll() {
        opCounter = (callCounter + 33) % 128;
        for (WebView key : webViews.keySet()) {
            opCounter = (callCounter + 31) % 128;
            key.removeOnLayoutChangeListener(this);
            WebViewTracker tracker = webViews.get(key);
            for (WebViewListener listener : listeners) {
                tracker.removeListener(listener);
            }
        }
        listeners.clear();
        webViewHolder = null;
        webViews.clear();
    }

    /**
     * Returns the view of the first attached tracker, or null when nothing is attached.
     */
    public final WebView getWebView() {
        if (webViewHolder == null) return null;

        callCounter = (opCounter + 47) % 128;
        WebView result = webViewHolder.getWebView();
        opCounter = (callCounter + 95) % 128;
        return result;
    }

    /**
     * Gives the client of the first attached tracker to every event, whichever view raised it, or
     * null when nothing is attached.
     */
    final ClientHolder getSessionData() {
        callCounter = (opCounter + 59) % 128;




        if (webViewHolder == null) return null;

        ClientHolder result = webViewHolder.getClient();
        callCounter = (opCounter + 23) % 128;
        return result;
    }

    /**
     * Ignores null and already-attached views, so each view gets exactly one tracker, page
     * listener and layout listener.
     */
    public final void attachView(WebView webView) {
        opCounter = (callCounter + 67) % 128;
        if (webView != null && !webViews.containsKey(webView)) {
            opCounter = (callCounter + 99) % 128;
            WebViewTracker tracker = WebViewTracker.getInstance(webView, decryptString("", (byte) 23, 9).intern(), debugMode);
            if (webViewHolder == null) {
                webViewHolder = tracker;
            }
            webViews.put(webView, tracker);
            WebViewListener listener = createListener();
            listeners.add(listener);
            tracker.addListener(listener);
            // Runs before the layout listener is added, so injection is tried at once instead of
            // waiting for the first layout pass.
            updateView(webView);
            webView.addOnLayoutChangeListener(this);
        }
        
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            if (v instanceof WebView) {
                callCounter = (opCounter + 47) % 128;
                if (webViews.containsKey((WebView) v)) {
                    callCounter = (opCounter + 51) % 128;
                    updateView((WebView) v);
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", (byte) 6, 16).intern(), decryptString("", (byte) 18, 23).intern(), e, false);
        }
    }

    /**
     * A null list does nothing; each entry goes through attachView, so null and repeated entries
     * are skipped.
     */
    public final void attachViews(List<WebView> webViews) {
        if (webViews != null) {
            for (WebView webView : webViews) {
                callCounter = (opCounter + 49) % 128;
                attachView(webView);
                opCounter = (callCounter + 17) % 128;
            }
        }
    }

    /**
     * Builds a new listener for each attached view; it reads the bridge's current fields when an
     * event arrives instead of copying them.
     */
    private WebViewListener createListener() {
        WebViewListener result = new WebViewListener() {
            @Override
            public final void onPageStarted(final WebView webView, final String url) {
                // Wraps the url and the interface key in an inner object under one key and sends
                // it to onClickWithExtra; on any exception the error is reported and the event is
                // dropped.
                try {
                    JSONObject data = new JSONObject();
                    data.put(StringDecoder.decodedString56, url);
                    data.put(StringDecoder.decodedString57, BridgeKeys.JS_INTERFACE);
                    JSONObject extra = new JSONObject();
                    extra.put(StringDecoder.decodedString55, data);
                    onClickWithExtra(extra, webView, this, wrapView(webView));
                } catch (Exception e) {
                    ErrorReporter.report(decodeListenerString("", 16).intern(), decodeListenerBlocks(new int[]{}, 29).intern(), e, false);
                    return;
                }
                listenerOpCounter = (listenerCallCounter + 11) % 128;
            }

            @Override
            public final void onPageFinished(WebView webView, String url, boolean replaced) {
                listenerOpCounter = (listenerCallCounter + 53) % 128;




                // With the bridge disabled, finished pages are not reported at all.
                if (!enabled) return;
                listenerCallCounter = (listenerOpCounter + 87) % 128;



                // Report the page only if no prefix filter is set or the url starts with one of the prefixes
                if (allowedPrefixes != null) {
                    listenerOpCounter = (listenerCallCounter + 25) % 128;



                    if (allowedPrefixes.isEmpty()) {
                        sendPageInfo(webView, url, replaced);


                    } else {
                        for (String prefix : allowedPrefixes
                        ) {

                            listenerOpCounter = (listenerCallCounter + 11) % 128;
                            if (url.startsWith(prefix)) {
                                sendPageInfo(webView, url, replaced);
                                break;
                            }
                        }
                    }
                } else {
                    sendPageInfo(webView, url, replaced);
                }
                
            }

            @Override
            public final void onReceivedError(WebView webView, String description, String failingUrl) {
                // Splits the message at '?' into a command and its query
                String method = failingUrl.substring(0, failingUrl.indexOf('?'));
                // failingUrl must contain '?', or substring(0, -1) throws; for "cmd?q" the command
                // is "cmd" and the query is "q".
                final String query = failingUrl.substring(failingUrl.indexOf('?') + 1);
                //CHECKSTYLE:OFF
                if (method.equals(decodeListenerString("", 6).intern())) {
                    listenerOpCounter = (listenerCallCounter + 31) % 128;
                    // Branches are checked in order and only the first match runs.
                    updateView(webView);
                } else if (method.equals(decodeListenerBlocks(new int[]{}, 6).intern())) {
                    JSONObject data = parseJson(query);
                    addViewState(data, webView, wrapView(webView));
                } else if (method.equals(decodeListenerString("", 6).intern())) {
                    listenerOpCounter = (listenerCallCounter + 91) % 128;
                    JSONObject data = parseJson(query);
                    onTouchWithExtra(data, webView, getSessionData(), wrapView(webView));
                    listenerCallCounter = (listenerOpCounter + 69) % 128;
                } else if (method.equals(decodeListenerString("", 6).intern())) {
                    JSONObject data = parseJson(query);
                    // Removes the same key that removeInternalFlag strips before onShow, then
                    // passes the rest to onHide.
                    data.remove(StringDecoder.decodedString44);
                    onHide(data, webView, wrapView(webView));
                    listenerOpCounter = (listenerCallCounter + 105) % 128;
                } else if (method.equals(decodeListenerBlocks(new int[]{}, 6).intern())) {
                    JSONObject data = parseJson(query);
                    // optString means a missing field does not throw, so a partial error report is
                    // still forwarded.
                    String molName = data.optString(decodeListenerString("", 6).intern());
                    String operation = data.optString(decodeListenerString("", 6).intern());
                    String errorLog = data.optString(decodeListenerString("", 6).intern());
                    String mess = data.optString(decodeListenerBlocks(new int[]{}, 6).intern());
                    ErrorReporter.reportScriptError(molName, operation, errorLog, mess);


                }

                //CHECKSTYLE:ON
            }

            @Override
            public final void onPageReady(WebView webView) {
                listenerOpCounter = (listenerCallCounter + 49) % 128;
                updateView(webView);
                listenerCallCounter = (listenerOpCounter + 107) % 128;
            }

            // Sends the url, a fixed value, the view's original url and, only when replaced is
            // true, a replaced flag; if a put fails the error is logged and the partly filled
            // object is still sent.
            private void sendPageInfo(WebView webView, String url, boolean replaced) {
                JSONObject data = new JSONObject();
                try {
                    //CHECKSTYLE:OFF
                    data.put(StringDecoder.decodedString24, url);
                    data.put(StringDecoder.decodedString45, decodeListenerBlocks(new int[]{816470685, -234122099}, 3).intern());
                    data.put(StringDecoder.decodedString46, webView.getOriginalUrl());
                    if (replaced) {
                        listenerOpCounter = (listenerCallCounter + 115) % 128;
                        data.put(StringDecoder.decodedString47, true);
                        listenerCallCounter = (listenerOpCounter + 75) % 128;
                    }
                    //CHECKSTYLE:ON
                } catch (JSONException e) {
                    Logger.log(decodeListenerString("", 16).intern(), decodeListenerString("", 27).intern() + e.getLocalizedMessage());
                }

                onShowWithExtra(data, webView, getSessionData(), wrapView(webView));
            }

        };
        callCounter = (opCounter + 53) % 128;




        return result;
    }

    /**
     * Callers pass only views that are in the map, since wvt is null for any other view and
     * isClientSet would then throw.
     */
    private void updateView(WebView webView) {
        opCounter = (callCounter + 15) % 128;
        WebViewTracker wvt = webViews.get(webView);
        if (!logEnabled) return;



        if (wvt.isClientSet()) {
            callCounter = (opCounter + 99) % 128;
            injectScript(webView);
        }
    }

    /**
     * Reached only after configure set logEnabled to true, so the injector has already been
     * created.
     */
    private void injectScript(WebView webView) {
        opCounter = (callCounter + 39) % 128;



        injector.inject(webView);
    }

    /**
     * The query must start with a one-character marker; the rest is URL-decoded and parsed, e.g.
     * marker plus "%7B%7D" decodes to "{}". No marker, an empty result or any failure yields a new
     * empty object, so callers never receive null.
     */
    private static JSONObject parseJson(String query) {
        callCounter = (opCounter + 101) % 128;
        try {
            if (query.startsWith(decryptString("", (byte) 105, 1).intern())) {
                opCounter = (callCounter + 111) % 128;
                String json = URLDecoder.decode(query.substring(1), decryptString("", (byte) 122, 5).intern());
                if (!TextUtils.isEmpty(json))
                    return new JSONObject(json);
            }

        } catch (Exception e) {
            Logger.error(decryptString("", (byte) 6, 16).intern(), decryptString("", (byte) 46, 18).intern(), e);
        }
        
        return new JSONObject();
    }

    /**
     * Stored for getInterfaceName; it stays null until this is called.
     */
    public final void setInterfaceName(String interfaceName) {
        opCounter = (callCounter + 37) % 128;



        this.interfaceName = interfaceName;
        callCounter = (opCounter + 71) % 128;
    }

    @Override
    public final String getInterfaceName(Object object) {
        opCounter = (callCounter + 29) % 128;
        String result = interfaceName;
        callCounter = (opCounter + 61) % 128;
        return result;


    }

    /**
     * Sets the flag to true while the view has a window token, that is while it is attached to a
     * window; a null view adds nothing, and a failed put is ignored.
     */
    private static void putAttachedFlag(JSONObject data, WebView webView) {
        callCounter = (opCounter + 9) % 128;
        if (webView != null) {
            try {
                boolean attached = webView.getWindowToken() != null;

                data.put(StringDecoder.decodedString65, attached);
                callCounter = (opCounter + 21) % 128;
                return;
            } catch (JSONException ignored) {
            }
        }
        opCounter = (callCounter + 41) % 128;
    }

    /**
     * Adds the attached flag before the base onClick, so every click event carries the view's
     * current attachment state.
     */
    public final void addViewState(JSONObject data, WebView view, T session) {
        callCounter = (opCounter + 63) % 128;





        WebViewBridge.this.putAttachedFlag(data, view);
        super.onClick(data, view, session);
    }


    /**
     * Supplies the session object that goes with each event for a view.
     */
    abstract T wrapView(WebView webView);

    /**
     * Strips one internal key so the base onShow never sees it.
     */
    private void removeInternalFlag(JSONObject data, WebView webView, T session) {
        callCounter = (opCounter + 111) % 128;
        data.remove(StringDecoder.decodedString44);
        super.onShow(data, webView, session);
    }

    @Override
    public final void onShow(JSONObject data, Object webView, Object session) {


        opCounter = (callCounter + 91) % 128;
        WebViewBridge.this.removeInternalFlag(data, (WebView) webView, (T) session);
        callCounter = (opCounter + 73) % 128;



    }

    @Override
    public final void onClick(JSONObject jsonObject, Object webView, Object session) {


        callCounter = (opCounter + 7) % 128;
        WebViewBridge.this.addViewState(jsonObject, (WebView) webView, (T) session);
        callCounter = (opCounter + 47) % 128;



    }

    
    /**
     * Width of the character grid: a table index is row * 6 + column.
     */
    private static char modulus = 6;
    private static char[] cipherTable = {
    };

    // Decodes an obfuscated string by substituting character pairs through cipherTable
    private static String decryptString(final String data, byte lineShift, int length) {
        char[] input = data != null ? data.toCharArray() : null;
        synchronized (CryptoState.LOCK){
            char[] map = cipherTable, r = new char[length];

            if (length % 2 != 0)
                r[--length] = (char)(input[length] - lineShift);

            if (length > 1) {


                CryptoState.loopIndex = 0;
                while (CryptoState.loopIndex < length) {
                    CryptoState.charA = input[CryptoState.loopIndex];
                    CryptoState.charB = input[CryptoState.loopIndex + 1];

                    
                    if (CryptoState.charA == CryptoState.charB) {
                        
                        r[CryptoState.loopIndex] = (char) (CryptoState.charA - lineShift);
                        r[CryptoState.loopIndex + 1] = (char) (CryptoState.charB - lineShift);
                    } else {




                        CryptoState.segmentLength = CryptoState.charA / modulus;
                        CryptoState.indexA = CryptoState.charA % modulus;
                        CryptoState.indexC = CryptoState.charB / modulus;
                        CryptoState.indexB = CryptoState.charB % modulus;



                        if (CryptoState.indexA == CryptoState.indexB) {
                            
                            CryptoState.segmentLength = (CryptoState.segmentLength + modulus - 1) % modulus;
                            CryptoState.indexC = (CryptoState.indexC + modulus - 1) % modulus;





                            int first = CryptoState.segmentLength * modulus + CryptoState.indexA;
                            int second = CryptoState.indexC * modulus + CryptoState.indexB;
                            r[CryptoState.loopIndex] = map[first];
                            r[CryptoState.loopIndex + 1] = map[second];
                        }
                        else if (CryptoState.segmentLength == CryptoState.indexC) {
                            
                            CryptoState.indexA = (CryptoState.indexA + modulus - 1) % modulus;
                            CryptoState.indexB = (CryptoState.indexB + modulus - 1) % modulus;
                            int first = CryptoState.segmentLength * modulus + CryptoState.indexA;
                            int second = CryptoState.indexC * modulus + CryptoState.indexB;

                            r[CryptoState.loopIndex] = map[first];
                            r[CryptoState.loopIndex + 1] = map[second];
                        }










                        else {










                            int first = CryptoState.segmentLength * modulus + CryptoState.indexB;
                            int second = CryptoState.indexC * modulus + CryptoState.indexA;





                            r[CryptoState.loopIndex] = map[first];



                            r[CryptoState.loopIndex + 1] = map[second];
                        }
                    }

                    CryptoState.loopIndex += 2;
                }
            }
            return new String(r);
        }
    }

    /**
     * The four 16-bit keys mixed into each round of decodeListenerString.
     */
    private static char listenerKey3 = '\u0c5b';
    private static char listenerKey2 = '\u5773';
    private static char listenerKey0 = '\u93a1';
    private static char listenerKey1 = '\u6e2a';
    private static int[] listenerBlockKeys = {};

    // Decodes an obfuscated string of the page listener, two characters at a time
    private static String decodeListenerString(String data, int length) {
        char[] input = data != null ? data.toCharArray() : null;
        synchronized (CharPairCipher.LOCK) {
            char[] output = new char[input.length];
            CharPairCipher.index = 0;
            char[] pair = new char[2];
            while (CharPairCipher.index < input.length) {
                pair[0] = input[CharPairCipher.index];
                pair[1] = input[CharPairCipher.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + listenerKey2 ^ (pair[0] >>> 5) + listenerKey3;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + listenerKey0 ^ (pair[1] >>> 5) + listenerKey1;
                    sum -= 40503;
                }
                output[CharPairCipher.index] = pair[0];
                output[CharPairCipher.index + 1] = pair[1];
                CharPairCipher.index += 2;
            }
            return new String(output, 0, length);
        }
    }

    // Decodes an obfuscated string of the page listener stored as pairs of ints
    private static String decodeListenerBlocks(int[] data, int length) {
        synchronized (CipherState.LOCK) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            int[] keys = listenerBlockKeys.clone();
            CipherState.index = 0;
            while (CipherState.index < data.length) {
                block[0] = (char) (data[CipherState.index] >> 16);
                block[1] = (char) data[CipherState.index];
                block[2] = (char) (data[CipherState.index + 1] >> 16);
                block[3] = (char) data[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.reverse(keys);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.mixColumn(CipherState.left ^= keys[round]) ^ CipherState.right;
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                }
                int swapped = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swapped;
                CipherState.right = swapped ^ keys[16];
                CipherState.left ^= keys[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reverse(keys);
                output[CipherState.index << 1] = block[0];
                output[(CipherState.index << 1) + 1] = block[1];
                output[(CipherState.index << 1) + 2] = block[2];
                output[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            return new String(output, 0, length);
        }
    }
}
