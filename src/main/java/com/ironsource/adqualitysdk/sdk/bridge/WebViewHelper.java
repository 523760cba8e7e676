/*
 * Installs wrapping clients on a WebView while holding only weak references to the WebView and to
 * the installed WebViewClient wrapper. setWebViewClient asks WebViewClientHelper for the client
 * already on the view and wraps it together with the new one. It stores that wrapper as the
 * ClientHolder that getClient returns, and records success in clientSet. setWebChromeClient wraps
 * the chrome client the same way but records no result. Failures on either path go to
 * ErrorReporter with texts built by a table-driven decodeString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

public final class WebViewHelper {
    /**
     * getClient returns null before any successful setWebViewClient and after the wrapper has been
     * collected.
     */
    private WeakReference<ClientHolder> clientRef;
    /**
     * The helper never keeps the WebView alive, so each method rereads it and treats null as gone.
     */
    private WeakReference<WebView> webViewRef;
    /**
     * True only when the latest setWebViewClient call installed its wrapper. A collected WebView
     * or an exception resets it to false.
     */
    private boolean clientSet;

    public WebViewHelper(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    public final WebView getWebView() {
        return webViewRef.get();
    }

    public final ClientHolder getClient() {
        return clientRef == null ? null : clientRef.get();
    }

    private void setClient(ClientHolder client) {
        clientRef = new WeakReference<>(client);
    }

    private static void referenceChromeClient(Bridges.ScriptBridge client) {
        new WeakReference<>(client);
    }

    public final void setWebViewClient(WebViewClient client) {
        WebView webView = getWebView();
        if (webView == null) {
            clientSet = false;
            return;
        }
        try {
            // The existing client is resolved first so the wrapper carries it beside the new
            // client instead of discarding it. The wrapper is stored before it is installed, and
            // clientSet turns true only after the view accepts it.
            WebViewClient origClient = WebViewClientHelper.resolveWebViewClient(webView);
            WebViewClientWrapper wrapper = new WebViewClientWrapper(origClient, client);
            setClient(wrapper);
            webView.setWebViewClient(wrapper);
            clientSet = true;
        } catch (Exception e) {
            // Both strings passed to ErrorReporter come from decodeString with computed arguments;
            // the final false is forwarded unchanged.
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(decodeString(-504021948 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2020974006,
                    (byte) (TextUtils.indexOf("", "") - 28),
                    (short) (-79 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                    -69 - TextUtils.indexOf("", '0', 0)).intern(),
                    decodeString((ViewConfiguration.getTouchSlop() >> 8) - 504021933,
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 2020973988,
                    (byte) (-107 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                    (short) (28 - ExpandableListView.getPackedPositionChild(0L)),
                    View.resolveSizeAndState(0, 0, 0) - 57).intern(), e, false);
            clientSet = false;
        }
    }

    public final void setWebChromeClient(WebChromeClient client) {
        WebView webView = getWebView();
        // A collected WebView is skipped silently, and no flag tracks whether the chrome client
        // was installed.
        if (webView == null) return;
        try {
            WebChromeClient origClient = WebViewClientHelper.resolveWebChromeClient(webView);
            DelegatingWebChromeClient wrapper = new DelegatingWebChromeClient(origClient, client);
            referenceChromeClient(wrapper);
            webView.setWebChromeClient(wrapper);
        } catch (Exception e) {
            int index = -504021948 - (android.os.Process.myTid() >> 22);
            int prefix = 2020974006 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            byte xorKey = (byte) (-27 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            short lenMask = (short) (View.combineMeasuredStates(0, 0) - 79);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(decodeString(index, prefix, xorKey, lenMask,
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 69).intern(),
                    decodeString(-504021907 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                    2020973987 - TextUtils.indexOf("", '0', 0), (byte) (-16 - Color.alpha(0)),
                    (short) (52 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), -55 - Color.red(0)).intern(), e,
                    false);
        }
    }

    public final boolean isClientSet() {
        return clientSet;
    }

    // Start Decode Block
    // <editor-fold defaultstate="collapsed">
    private static byte[] byteTable = {};
    private static short[] shortTable;
    /**
     * Added to index to turn it into a table position.
     */
    private static int salt = 504021948;
    /**
     * Added both to len and to a length read from the table.
     */
    private static int offset = 84;
    /**
     * Added to prefix to form the first character.
     */
    private static int seedKey = -2020973919;

    /**
     * Produces len + offset characters. When that sum is exactly -1, the length instead comes from
     * the table entry at salt + index plus offset. The first character is prefix + seedKey. Each
     * later character adds ((table entry + lenMask) XOR key) to the previous one, reading the
     * table backwards. For example, a len of -80 gives 4 characters, -85 switches to a stored
     * length, and -90 gives an empty string.
     */
    private static String decodeString(int index, int prefix, byte xorKey, short lenMask, int len) {
        // Position, key, counter and both characters are shared statics in DecodeBuffer, so the
        // whole decode must run under its lock.
        synchronized(DecodeBuffer.lock) {
            StringBuilder sb = new StringBuilder();
            len += offset;
            boolean useBytes = (len == -1);
            // byteTable is used whenever it is non-null; shortTable is read only when byteTable is
            // null.
            if (useBytes) len = byteTable != null ? (byte) (byteTable[salt + index] + offset) : (short) (shortTable[salt + index] + offset);
            if (len > 0) {
                // With a stored length, the start moves one place further, so the backward reads
                // stop just after the length entry instead of reading it as data.
                DecodeBuffer.position = index + len - 2 + salt + (useBytes ? 1 : 0);
                DecodeBuffer.key = xorKey;
                // The int sum is cast to char, keeping only its low 16 bits.
                DecodeBuffer.currentChar = (char) (prefix + seedKey);
                sb.append(DecodeBuffer.currentChar);
                DecodeBuffer.previousChar = DecodeBuffer.currentChar;
                for(DecodeBuffer.counter=1; DecodeBuffer.counter < len; DecodeBuffer.counter++) {
                    if (byteTable != null) {
                        // Each character builds on the previous one, so a single wrong table entry
                        // shifts every character after it.
                        DecodeBuffer.currentChar = (char) (DecodeBuffer.previousChar + ((byte) (byteTable[DecodeBuffer.position--] + lenMask) ^ DecodeBuffer.key));
                    } else {
                        DecodeBuffer.currentChar = (char) (DecodeBuffer.previousChar + ((short) (shortTable[DecodeBuffer.position--] + lenMask) ^ DecodeBuffer.key));
                    }
                    sb.append(DecodeBuffer.currentChar);
                    DecodeBuffer.previousChar = DecodeBuffer.currentChar;
                }
            }

            return sb.toString();
        }
    }
    // </editor-fold>
    // End Decode Block
}
