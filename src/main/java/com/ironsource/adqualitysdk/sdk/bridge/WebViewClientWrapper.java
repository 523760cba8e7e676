/*
 * Sits between a WebView and two WebViewClient instances, so that each callback it overrides goes
 * first to the secondary client and then to the primary client. The secondary call runs inside a
 * try block, and any Throwable it raises is handed to ErrorReporter.report. The primary client
 * then handles the event and supplies any return value; when the primary is null, the base
 * WebViewClient default does this instead. For URL-override decisions the secondary can claim a
 * load outright, and that claim is passed down through a primary that is itself a wrapper. The
 * invoke method hands either client to a bridge caller by method name, and two static decoders
 * build the report and method-name strings under locks on shared state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

public class WebViewClientWrapper extends WebViewClient implements BridgeFunction, ClientHolder {

    /**
     * Handles each event after the secondary client and supplies the return values. When this is
     * null, the inherited WebViewClient implementation runs in its place.
     */
    private WebViewClient primaryClient;
    /**
     * Called first in every callback without a null check. Any exception it raises, including one
     * caused by a null value here, is caught and reported, so the primary path still runs.
     */
    private WebViewClient secondaryClient;

    /**
     * Stores both clients as given, with no checks. A WebViewClientWrapper may be passed as the
     * primary, which forms the chain walked by the two dispatch methods.
     */
    public WebViewClientWrapper(WebViewClient primaryClient, WebViewClient secondaryClient) {
        this.primaryClient = primaryClient;
        this.secondaryClient = secondaryClient;
    }

    @Override
    public final WebViewClient getPrimaryClient() {
        return primaryClient;
    }

    /**
     * Reachable only through invoke, which returns Object, so the declared type needs nothing more
     * specific.
     */
    private Object getSecondaryClient() {
        return secondaryClient;
    }

    /**
     * Answers true for any subclass instance, including another WebViewClientWrapper. It answers
     * false for null or for an exact WebViewClient, whose string-URL override runs the same
     * inherited code the super call at the end of dispatchOverrideUrl would run.
     */
    private boolean hasCustomPrimaryClient() {
        if (primaryClient != null && !primaryClient.getClass().equals(WebViewClient.class)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Starts the chain with report false, so the secondary's own answer decides whether the
        // load is claimed.
        return dispatchOverrideUrl(view, url, false);
    }

    // When report is set, the load counts as overridden and is passed on to a nested wrapper.
    private boolean dispatchOverrideUrl(WebView view, String url, boolean report) {
        try {
            // The secondary is always asked, even when report is true. Its answer only matters
            // when report is false, because report alone forces the claiming branch.
            if (secondaryClient.shouldOverrideUrlLoading(view, url) || report) {
                if (primaryClient instanceof WebViewClientWrapper) {
                    WebViewClientWrapper clientWrapper = (WebViewClientWrapper) primaryClient;
                    // The nested wrapper's return value is ignored. Calling it with report true
                    // makes its secondary see the URL too, and the call repeats through every
                    // wrapper nested as a primary.
                    clientWrapper.dispatchOverrideUrl(view, url, true);
                }
                // Once claimed, the primary's own shouldOverrideUrlLoading is never asked for its
                // decision, so the app client cannot veto the override.
                return true;
            }
        } catch (Throwable t) {
            // A throwable from the secondary is reported here and not rethrown. Control then
            // continues to the primary exactly as if the secondary had declined.
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorReporter.report(decrypt("", "",
                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern(),
                    decryptShortText("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 50).intern(), t, false);
        }

        // Trace: wrapper A wraps wrapper B, which wraps an app client. If A's secondary answers
        // false, B counts as custom, so B.shouldOverrideUrlLoading runs B's full dispatch with
        // report false and its result becomes A's answer.
        if (hasCustomPrimaryClient()) {
            try {
                return primaryClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable t) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                ErrorReporter.report(decrypt("", "",
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                        (char) (TextUtils.indexOf("", '0', 0) + 1), "").intern(),
                        decryptShortText("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 52).intern(), t, false);
            }
        }

        // Reached when the primary is null, is an exact WebViewClient, or threw.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return dispatchOverrideRequest(view, request, false);
    }

    // When report is set, the request counts as overridden and is passed on to a nested wrapper.
    private boolean dispatchOverrideRequest(WebView view, WebResourceRequest request, boolean report) {
        try {
            // Follows the same claim-and-propagate rule as the string-URL variant, with report
            // forcing the claiming branch.
            if (secondaryClient.shouldOverrideUrlLoading(view, request) || report) {
                if (primaryClient instanceof WebViewClientWrapper) {
                    WebViewClientWrapper clientWrapper = (WebViewClientWrapper) primaryClient;
                    clientWrapper.dispatchOverrideRequest(view, request, true);
                }
                return true;
            }
        } catch (Throwable t) {
            int offset = -16777216 - Color.rgb(0, 0, 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            String tag = decrypt("", "", offset,
                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), "").intern();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            float minVolume = AudioTrack.getMinVolume();
            ErrorReporter.report(tag, decrypt("", "",
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 18022), "").intern(), t, false);
        }

        // Unlike the string-URL variant, this checks only for null, so an exact WebViewClient
        // primary is also called here.
        if (primaryClient != null) {
            try {
                return primaryClient.shouldOverrideUrlLoading(view, request);
            } catch (Throwable t) {
                String tag = decrypt("", "", TextUtils.lastIndexOf("", '0', 0) + 1, (char) Color.blue(0), "").intern();
                int indexOf = TextUtils.indexOf("", "");
                float minVolume = AudioTrack.getMinVolume();
                ErrorReporter.report(tag, decrypt("", "", indexOf,
                        (char) (52511 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), "").intern(), t, false);
            }
        }

        // Reached only when the primary is null or its call threw.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            // The secondary sees the page start before the primary does. Its failure is isolated
            // and reported.
            secondaryClient.onPageStarted(view, url, favicon);
        } catch (Throwable t) {
            String tag = decrypt("", "", -1 - TextUtils.lastIndexOf("", '0', 0),
                    (char) (48 - AndroidCharacter.getMirror('0')), "").intern();
            int offset = ViewConfiguration.getScrollBarSize() >> 8;
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(tag, decrypt("", "", offset,
                    (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), "").intern(), t, false);
        }

        // The primary call is not wrapped in try, so an exception from the app's client propagates
        // to the WebView as it would without this wrapper.
        if (primaryClient != null) {
            primaryClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            // The secondary is notified first, and the primary or base default then runs. This is
            // the same order every void callback in this class follows.
            secondaryClient.onPageFinished(view, url);
        } catch (Throwable t) {
            ErrorReporter.report(decrypt("", "", ViewConfiguration.getMinimumFlingVelocity() >> 16,
                    (char) Drawable.resolveOpacity(0, 0), "").intern(),
                    decryptShortText("", 35 - ExpandableListView.getPackedPositionType(0L)).intern(), t, false);
        }

        if (primaryClient != null) {
            primaryClient.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        try {
            // Runs for every resource load, so a secondary that throws is reported once per
            // resource.
            secondaryClient.onLoadResource(view, url);
        } catch (Throwable t) {
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(decrypt("", "", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                    (char) (-1 - TextUtils.lastIndexOf("", '0')), "").intern(),
                    decryptShortText("", 35 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), t, false);
        }

        if (primaryClient != null) {
            primaryClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            // The secondary's returned response is discarded. Only the primary's response, or the
            // base default's, ever reaches the WebView, so the secondary can observe requests but
            // not substitute content.
            secondaryClient.shouldInterceptRequest(view, url);
        } catch (Throwable t) {
            String tag = decrypt("", "", TextUtils.indexOf("", '0', 0, 0) + 1,
                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(tag, decrypt("", "",
                    -732628864 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                    (char) (18662 - View.MeasureSpec.getMode(0)), "").intern(), t, false);
        }

        if (primaryClient != null) {
            return primaryClient.shouldInterceptRequest(view, url);
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            // As in the string-URL overload, the secondary's response is dropped and the primary
            // or base default decides what is returned.
            secondaryClient.shouldInterceptRequest(view, request);
        } catch (Throwable t) {
            ErrorReporter.report(decrypt("", "", -1 - TextUtils.lastIndexOf("", '0'),
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16), "").intern(),
                    decrypt("", "", -732628863 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    (char) (TextUtils.indexOf("", "", 0) + 18662), "").intern(), t, false);
        }

        if (primaryClient != null) {
            return primaryClient.shouldInterceptRequest(view, request);
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            // Both clients receive the same cancel and continue Message objects.
            secondaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable t) {
            ErrorReporter.report(decrypt("", "", View.resolveSizeAndState(0, 0, 0), (char) Color.alpha(0), "").intern(),
                    decryptShortText("", 39 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), t, false);
        }

        if (primaryClient != null) {
            primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            // Legacy error-code form. The wrapper forwards it independently of the request-based
            // overload below, without translating one into the other.
            secondaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable t) {
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(decrypt("", "", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                    (char) View.getDefaultSize(0, 0), "").intern(),
                    decryptShortText("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 36).intern(), t, false);
        }

        if (primaryClient != null) {
            primaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            // Receives the request and error objects unchanged, the same instances the primary
            // gets afterward.
            secondaryClient.onReceivedError(view, request, error);
        } catch (Throwable t) {
            ErrorReporter.report(decrypt("", "", KeyEvent.keyCodeFromString(""),
                    (char) KeyEvent.keyCodeFromString(""), "").intern(),
                    decryptShortText("", 36 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), t, false);
        }

        if (primaryClient != null) {
            primaryClient.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            // The secondary sees HTTP error responses before the primary. A failure here does not
            // stop the primary from being notified.
            secondaryClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable t) {
            ErrorReporter.report(decrypt("", "", TextUtils.getCapsMode("", 0, 0),
                    (char) TextUtils.getCapsMode("", 0, 0), "").intern(),
                    decrypt("", "", ViewConfiguration.getLongPressTimeout() >> 16,
                    (char) (58534 - (ViewConfiguration.getEdgeSlop() >> 16)), "").intern(), t, false);
        }

        if (primaryClient != null) {
            primaryClient.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        try {
            // Both clients receive the same dontResend and resend messages.
            secondaryClient.onFormResubmission(view, dontResend, resend);
        } catch (Throwable t) {
            ErrorReporter.report(decrypt("", "", -16777216 - Color.rgb(0, 0, 0),
                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), "").intern(),
                    decrypt("", "", MotionEvent.axisFromString("") + 707916084,
                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 16969), "").intern(), t, false);
        }

        if (primaryClient != null) {
            primaryClient.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            // The secondary is notified of history updates first. The primary call follows whether
            // or not the secondary threw.
            secondaryClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable t) {
            ErrorReporter.report(decrypt("", "", android.os.Process.myTid() >> 22,
                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), "").intern(),
                    decrypt("", "", (KeyEvent.getMaxKeyCode() >> 16) - 439706755,
                    (char) (40380 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "").intern(), t, false);
        }

        if (primaryClient != null) {
            primaryClient.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // The same SslErrorHandler goes to both clients. When the primary is null, the
            // inherited default receives that handler.
            secondaryClient.onReceivedSslError(view, handler, error);
        } catch (Throwable t) {
            ErrorReporter.report(decrypt("", "", View.resolveSizeAndState(0, 0, 0),
                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), "").intern(),
                    decryptShortText("", (ViewConfiguration.getTouchSlop() >> 8) + 39).intern(), t, false);
        }

        if (primaryClient != null) {
            primaryClient.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            // The ClientCertRequest is passed to the secondary and then to the primary or base
            // default.
            secondaryClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable t) {
            String tag = decrypt("", "", android.os.Process.myTid() >> 22,
                    (char) (-1 - TextUtils.indexOf("", '0')), "").intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(tag, decryptShortText("",
                    49 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), t, false);
        }

        if (primaryClient != null) {
            primaryClient.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        try {
            // Both clients get the same HttpAuthHandler, host and realm. The secondary's outcome
            // does not stop the primary from being called.
            secondaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable t) {
            long uptimeMillis = SystemClock.uptimeMillis();
            String tag = decrypt("", "", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                    (char) TextUtils.indexOf("", ""), "").intern();
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(tag, decryptShortText("",
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 46).intern(), t, false);
        }

        if (primaryClient != null) {
            primaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            // The secondary's boolean is ignored, so it cannot consume key events. Only the
            // primary or the base default decides.
            secondaryClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable t) {
            ErrorReporter.report(decrypt("", "", KeyEvent.keyCodeFromString(""),
                    (char) (android.os.Process.myPid() >> 22), "").intern(),
                    decrypt("", "", TextUtils.indexOf("", '0') + 2090605290,
                    (char) (16599 - (ViewConfiguration.getLongPressTimeout() >> 16)), "").intern(), t, false);
        }

        if (primaryClient != null) {
            return primaryClient.shouldOverrideKeyEvent(view, event);
        } else {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            // Failures of the secondary are reported, and the key event still reaches the primary.
            secondaryClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable t) {
            ErrorReporter.report(decrypt("", "", TextUtils.indexOf("", "", 0),
                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16), "").intern(),
                    decryptShortText("", 40 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), t, false);
        }

        if (primaryClient != null) {
            primaryClient.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            // Both clients get the old and new scale values unchanged.
            secondaryClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable t) {
            ErrorReporter.report(decrypt("", "", View.combineMeasuredStates(0, 0),
                    (char) View.MeasureSpec.getMode(0), "").intern(),
                    decrypt("", "", -2116859810 - MotionEvent.axisFromString(""), (char) Color.green(0),
                    "").intern(), t, false);
        }

        if (primaryClient != null) {
            primaryClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            // The realm, account and args strings reach the secondary first and then the primary
            // or base default.
            secondaryClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable t) {
            ErrorReporter.report(decrypt("", "", TextUtils.indexOf("", '0', 0) + 1,
                    (char) Color.argb(0, 0, 0, 0), "").intern(),
                    decrypt("", "", -511497559 - Gravity.getAbsoluteGravity(0, 0),
                    (char) (AndroidCharacter.getMirror('0') + 56714), "").intern(), t, false);
        }

        if (primaryClient != null) {
            primaryClient.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        try {
            // Last forwarding callback. It follows the same secondary-then-primary order with
            // error isolation on the secondary only.
            secondaryClient.onPageCommitVisible(view, url);
        } catch (Throwable t) {
            String tag = decrypt("", "", Color.red(0),
                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), "").intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(tag, decrypt("", "",
                    1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (char) Color.blue(0), "").intern(), t, false);
        }

        if (primaryClient != null) {
            primaryClient.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }

    @Override
    public final Object invoke(String method, List<Object> params, ScriptContext callContext, Environment environment) {
        Object result = null;

        // The int hash comparison is a cheap filter, and equals confirms the decoded name. Both
        // must match, so a hash collision alone never selects a branch.
        int hashCode = method.hashCode();
        if (hashCode == 381550901
                && method.equals(decryptShortText("", View.MeasureSpec.getSize(0) + 23).intern())) {
            result = getPrimaryClient();
        } else if (hashCode == 368095040
                && method.equals(decryptShortText("", 18 - Color.red(0)).intern())) {
            result = getSecondaryClient();
        }

        return result;
    }

    /**
     * Four key words read only by decryptShortText, in the order keyPart0 to keyPart3 across each
     * round's two update lines.
     */
    private static char keyPart3 = '\u92fc';
    private static char keyPart1 = '\u1aa0';
    private static char keyPart2 = '\u0c28';
    private static char keyPart0 = '\u02e5';
    /**
     * xorChar and xorInt keep their default of zero here, so they add nothing to the XOR in
     * decrypt.
     */
    private static char xorChar;
    private static int xorInt;
    /**
     * In decrypt the XOR result is cast to int and then to char, so only the low 16 bits of this
     * long affect the output.
     */
    private static long xorMask = 5334151138248137649L;

    // Decodes an obfuscated string with a multiply-with-carry keystream.
    private static String decrypt(String data, String seed, int offset, char mask, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        // index and value live in the static CharCipherState, so concurrent calls must be
        // serialized on its lock or they would overwrite each other's position.
        synchronized (CharCipherState.lock) {
            // Both working arrays are read at indexes 0 to 3, so key and seed must each hold at
            // least four chars, or an ArrayIndexOutOfBoundsException is thrown.
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            // The mask perturbs the first state word and the offset is added to carry word 2, so
            // one key and seed can yield different keystreams.
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) offset;
            int length = dataChars.length;
            char[] output = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                // The four state and four carry words are used round-robin. Step i reads
                // state[i%4] and carry[(i+2)%4] and writes slot (i+3)%4.
                int next = (CharCipherState.index + 2) % 4;
                int target = (CharCipherState.index + 3) % 4;
                // Worked step with i=0: if state[0]=1 and carry[2]=3, value is (1*32718+3)%65535 =
                // 32721, which is then stored into state[3].
                CharCipherState.value = (char) ((state[CharCipherState.index % 4] * 32718 + carry[next]) % 65535);
                carry[target] = (char) ((state[target] * 32718 + carry[next]) / 65535);
                state[target] = CharCipherState.value;
                int position = CharCipherState.index;
                char input = dataChars[CharCipherState.index];
                output[position] = (char) (int) (state[target] ^ input ^ xorMask ^ xorInt ^ xorChar);
                CharCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    // Decodes an obfuscated string two chars at a time with 16 rounds of a TEA-style cipher.
    private static String decryptShortText(String data, int length) {
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        // CipherState.index is shared static state, hence the lock around the whole loop.
        synchronized (CipherState.lock) {
            char[] output = new char[input.length];
            CipherState.index = 0;
            char[] block = new char[2];
            // Input is consumed two chars at a time, and index+1 is read unchecked, so the input
            // length must be even.
            while (CipherState.index < input.length) {
                block[0] = input[CipherState.index];
                block[1] = input[CipherState.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, for example
                // 58224 then 17721 then -22782. It is an int, so it is not wrapped to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Because + binds tighter than ^, this is (b0+sum) ^ ((b0<<4)+keyPart0) ^
                    // ((b0>>>5)+keyPart1). Subtracting it from the 16-bit char wraps modulo 65536.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyPart0 ^ (block[0] >>> 5) + keyPart1;
                    // Uses the block[1] value just updated on the line above, so the two lines
                    // must keep this order.
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyPart2 ^ (block[1] >>> 5) + keyPart3;
                    sum -= 40503;
                }
                output[CipherState.index] = block[0];
                output[CipherState.index + 1] = block[1];
                CipherState.index += 2;
            }
            // Only the first length chars are kept, which drops any padding. length must not
            // exceed the input size, or the String constructor throws.
            result = new String(output, 0, length);
        }
        return result;
    }

}
