/*
 * Wraps two WebChromeClient instances and forwards the WebView callbacks it overrides to both, in
 * a fixed order. Each WebChromeClient override first calls the secondary client inside a try block
 * and sends any Throwable from it to ErrorReporter.report, along with two strings built by
 * decodeString. It then calls the primary client, or the inherited WebChromeClient behaviour when
 * the primary client is null. Only the primary or inherited path decides return values, and only
 * its exceptions reach the caller. invoke returns one of the wrapped clients by name, and
 * decodeString reads a static char table filled once in the static initializer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Passes each callback to the secondary client first (its failures are only reported), then to the
 * primary client, or to the default implementation when there is no primary client.
 */
public class DelegatingWebChromeClient extends WebChromeClient implements Bridges.ScriptBridge, BridgeFunction {

    /**
     * Called first in each callback, always inside a try block. If it is null, each call throws
     * NullPointerException, which the catch reports, and forwarding still goes on to the primary
     * client.
     */
    private WebChromeClient secondaryClient;

    /**
     * Decides the outcome of each callback: its return values are passed back to the WebView, and
     * its exceptions are not caught here. When null, each callback falls back to the
     * WebChromeClient superclass implementation instead.
     */
    private WebChromeClient primaryClient;

    /**
     * The first argument becomes the primary client and the second the secondary client, the
     * reverse of the field declaration order. Neither is checked for null, and this class assigns
     * both fields only here.
     */
    public DelegatingWebChromeClient(WebChromeClient first, WebChromeClient second) {
        this.primaryClient = first;
        this.secondaryClient = second;
    }


    /**
     * Used by invoke to hand the primary client out through the bridge interface.
     */
    private WebChromeClient getPrimaryClient() {
        return primaryClient;
    }

    /**
     * Typed as Object because its only caller, invoke, returns it as a plain Object result.
     */
    private Object getSecondaryClient() {
        return secondaryClient;
    }

    /**
     * Sets the pattern every later override repeats: notify the secondary client, report its
     * failure without rethrowing, then let the primary client or the superclass handle the event.
     * Because the secondary call comes first, the primary client still sees the event even when
     * the secondary throws.
     */
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        try {
            // Catching Throwable rather than Exception means even Errors from the secondary client
            // are swallowed after reporting, so they cannot block the primary path below.
            secondaryClient.onProgressChanged(webView, newProgress);
        } catch (Throwable th) {
            // Each decodeString call takes a key char, a start offset into sTable and a length;
            // the platform calls inside the arguments only feed those three numbers. Both results
            // are interned, so repeated reports reuse the pooled String instances.
            ErrorReporter.report(decodeString((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                    TextUtils.indexOf("", '0', 0) + 1, (ViewConfiguration.getJumpTapTimeout() >> 16) + 24).intern(),
                    decodeString((char) (62428 - ExpandableListView.getPackedPositionType(0L)),
                            24 - TextUtils.getCapsMode("", 0, 0),
                            38 - ((Process.getThreadPriority(0) + 20) >> 6)).intern(), th, false);
        }
        // The null check is made on each call rather than once, so a null primary client
        // consistently routes the event to the superclass.
        if (primaryClient != null) {
            primaryClient.onProgressChanged(webView, newProgress);
        } else {
            super.onProgressChanged(webView, newProgress);
        }
    }


    /**
     * Same secondary-then-primary order for page title updates; the title string is passed
     * unchanged to both clients.
     */
    @Override
    public void onReceivedTitle(WebView webView, String title) {
        try {
            secondaryClient.onReceivedTitle(webView, title);
        } catch (Throwable th) {
            ErrorReporter.report(decodeString((char) KeyEvent.normalizeMetaState(0),
                    ViewConfiguration.getPressedStateDuration() >> 16,
                    24 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(),
                    decodeString((char) TextUtils.indexOf("", "", 0),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 62,
                            TextUtils.getTrimmedLength("") + 36).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedTitle(webView, title);
        } else {
            super.onReceivedTitle(webView, title);
        }
    }


    /**
     * Favicon updates follow the same forwarding order, and the bitmap is handed to both clients
     * as the same reference.
     */
    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        try {
            secondaryClient.onReceivedIcon(webView, bitmap);
        } catch (Throwable th) {
            // These locals exist only to compute the decodeString arguments in the report call
            // below; none of them is used afterwards.
            int threadPriority = (Process.getThreadPriority(0) + 20) >> 6;
            int myTid = Process.myTid() >> 22;
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(decodeString((char) threadPriority, myTid,
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 24).intern(),
                    decodeString((char) Gravity.getAbsoluteGravity(0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 99,
                            36 - Long.signum(SystemClock.uptimeMillis())).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedIcon(webView, bitmap);
        } else {
            super.onReceivedIcon(webView, bitmap);
        }
    }


    /**
     * Touch icon URL updates are forwarded with the precomposed flag unchanged to both clients.
     */
    @Override
    public void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
        try {
            secondaryClient.onReceivedTouchIconUrl(webView, url, precomposed);
        } catch (Throwable th) {
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            int mirror = 48 - AndroidCharacter.getMirror('0');
            ErrorReporter.report(decodeString((char) offsetAfter, mirror,
                    25 - Long.signum(Process.getElapsedCpuTime())).intern(),
                    decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16),
                            Gravity.getAbsoluteGravity(0, 0) + 133,
                            42 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedTouchIconUrl(webView, url, precomposed);
        } else {
            super.onReceivedTouchIconUrl(webView, url, precomposed);
        }
    }


    /**
     * When the page asks to show a full-screen custom view, both clients receive the same
     * CustomViewCallback, so either one could call it to end the custom view.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        try {
            secondaryClient.onShowCustomView(view, customViewCallback);
        } catch (Throwable th) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int tapTimeout = ViewConfiguration.getTapTimeout() >> 16;
            ErrorReporter.report(decodeString(
                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), tapTimeout,
                    TextUtils.lastIndexOf("", '0', 0) + 25).intern(),
                    decodeString((char) (Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 17233),
                            View.resolveSizeAndState(0, 0, 0) + 176,
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 37).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.onShowCustomView(view, customViewCallback);
        } else {
            super.onShowCustomView(view, customViewCallback);
        }
    }


    /**
     * Deprecated overload carrying a requested orientation; it follows the same forwarding order
     * as the two-argument version above, which it does not call.
     */
    @Override
    @Deprecated
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback customViewCallback) {
        try {
            secondaryClient.onShowCustomView(view, requestedOrientation, customViewCallback);
        } catch (Throwable th) {
            int rgb = -16777216 - Color.rgb(0, 0, 0);
            int indexOf = -1 - TextUtils.indexOf("", '0', 0);
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(decodeString((char) rgb, indexOf,
                    25 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(),
                    decodeString((char) (TextUtils.indexOf("", "", 0, 0) + 17234),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 176,
                            36 - ExpandableListView.getPackedPositionChild(0L)).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.onShowCustomView(view, requestedOrientation, customViewCallback);
        } else {
            super.onShowCustomView(view, requestedOrientation, customViewCallback);
        }
    }


    /**
     * Takes no arguments, so both clients are only told that the custom view should be hidden.
     */
    @Override
    public void onHideCustomView() {
        try {
            secondaryClient.onHideCustomView();
        } catch (Throwable th) {
            int tapTimeout = ViewConfiguration.getTapTimeout() >> 16;
            int actionKeyTimeout = 1 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout());
            int drawingCacheSize = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24;
            ErrorReporter.report(decodeString((char) tapTimeout, actionKeyTimeout, drawingCacheSize).intern(),
                    decodeString((char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 16967),
                            KeyEvent.keyCodeFromString("") + 213,
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 37).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }


    /**
     * Per the WebChromeClient contract, returning true means the client will create the new window
     * and send the Message with the new WebView. Only the primary client's answer, or the
     * superclass's, is returned.
     */
    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        try {
            // The secondary client's boolean result is ignored; only whether it throws affects
            // this method.
            secondaryClient.onCreateWindow(webView, isDialog, isUserGesture, message);
        } catch (Throwable th) {
            int drawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength() >> 16;
            ErrorReporter.report(decodeString((char) drawingCacheSize, fadingEdgeLength,
                    25 - Long.signum(Process.getElapsedCpuTime())).intern(),
                    decodeString((char) (52842 - TextUtils.indexOf("", "")),
                            250 - (ViewConfiguration.getEdgeSlop() >> 16),
                            35 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), th, false);
        }
        if (primaryClient != null) {
            // The early return replaces the else branch used by the void callbacks; the superclass
            // line below runs only when the primary client is null.
            return primaryClient.onCreateWindow(webView, isDialog, isUserGesture, message);
        }
        return super.onCreateWindow(webView, isDialog, isUserGesture, message);
    }


    /**
     * Focus requests for the WebView are forwarded with no return value, so only exceptions from
     * the secondary client are handled here.
     */
    @Override
    public void onRequestFocus(WebView webView) {
        try {
            secondaryClient.onRequestFocus(webView);
        } catch (Throwable th) {
            ErrorReporter.report(decodeString((char) View.MeasureSpec.getSize(0),
                    View.MeasureSpec.makeMeasureSpec(0, 0),
                    24 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(),
                    decodeString((char) TextUtils.getOffsetAfter("", 0),
                            284 - TextUtils.lastIndexOf("", '0', 0),
                            ExpandableListView.getPackedPositionChild(0L) + 36).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.onRequestFocus(webView);
        } else {
            super.onRequestFocus(webView);
        }
    }


    /**
     * Window close notifications reach the secondary client first, then the primary client or the
     * superclass.
     */
    @Override
    public void onCloseWindow(WebView webView) {
        try {
            secondaryClient.onCloseWindow(webView);
        } catch (Throwable th) {
            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout() >> 16;
            int touchSlop = ViewConfiguration.getTouchSlop() >> 8;
            int axisFromString = MotionEvent.axisFromString("") + 25;
            ErrorReporter.report(decodeString((char) doubleTapTimeout, touchSlop, axisFromString).intern(),
                    decodeString((char) TextUtils.getOffsetAfter("", 0),
                            Color.alpha(0) + 320,
                            34 - ExpandableListView.getPackedPositionType(0L)).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.onCloseWindow(webView);
        } else {
            super.onCloseWindow(webView);
        }
    }


    /**
     * For JavaScript alerts, returning true tells the WebView that the client handles the dialog
     * and will confirm or cancel the JsResult. Both clients receive the same JsResult, but only
     * the primary or superclass result decides whether the WebView shows its own dialog.
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        try {
            secondaryClient.onJsAlert(webView, url, message, jsResult);
        } catch (Throwable th) {
            int resolveSize = View.resolveSize(0, 0);
            int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 1;
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(decodeString((char) resolveSize, bitsPerPixel,
                    24 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(),
                    decodeString((char) View.resolveSize(0, 0), 354 - TextUtils.indexOf("", ""),
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 30).intern(), th, false);
        }
        if (primaryClient != null) {
            // Any exception the primary client throws here propagates to the WebView caller,
            // unlike the secondary client's.
            return primaryClient.onJsAlert(webView, url, message, jsResult);
        }
        return super.onJsAlert(webView, url, message, jsResult);
    }


    /**
     * Confirm dialogs use the same rule as alerts: the secondary's return value is discarded, and
     * the returned boolean comes only from the primary client or the superclass.
     */
    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        try {
            secondaryClient.onJsConfirm(webView, url, message, jsResult);
        } catch (Throwable th) {
            int red = Color.red(0);
            int cpuTime = Long.signum(Process.getElapsedCpuTime()) - 1;
            int minimumFlingVelocity = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24;
            ErrorReporter.report(decodeString((char) red, cpuTime, minimumFlingVelocity).intern(),
                    decodeString((char) Color.red(0), Color.red(0) + 384,
                            32 - Color.blue(0)).intern(), th, false);
        }
        if (primaryClient != null) {
            return primaryClient.onJsConfirm(webView, url, message, jsResult);
        }
        return super.onJsConfirm(webView, url, message, jsResult);
    }


    /**
     * Prompt dialogs pass the same JsPromptResult to both clients; defaultValue is forwarded
     * untouched, and only the primary or superclass result is returned.
     */
    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        try {
            secondaryClient.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        } catch (Throwable th) {
            int cpuTime = 1 - Long.signum(Process.getElapsedCpuTime());
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            int longPressTimeout = 24 - (ViewConfiguration.getLongPressTimeout() >> 16);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorReporter.report(decodeString((char) cpuTime, packedPositionGroup, longPressTimeout).intern(),
                    decodeString((char) (Color.rgb(0, 0, 0) + 16777216), 416 - TextUtils.getTrimmedLength(""),
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 31).intern(),
                    th, false);
        }
        if (primaryClient != null) {
            return primaryClient.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }
        return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
    }


    /**
     * Before-unload dialogs follow the alert rule, with the returned boolean taken only from the
     * primary client or the superclass.
     */
    @Override
    public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
        try {
            secondaryClient.onJsBeforeUnload(webView, url, message, jsResult);
        } catch (Throwable th) {
            int myPid = Process.myPid() >> 22;
            int gidForName = -1 - Process.getGidForName("");
            int scrollBarSize = 24 - (ViewConfiguration.getScrollBarSize() >> 8);
            ErrorReporter.report(decodeString((char) myPid, gidForName, scrollBarSize).intern(),
                    decodeString((char) (64812 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                            447 - KeyEvent.normalizeMetaState(0), Color.red(0) + 37).intern(), th, false);
        }
        if (primaryClient != null) {
            return primaryClient.onJsBeforeUnload(webView, url, message, jsResult);
        }
        return super.onJsBeforeUnload(webView, url, message, jsResult);
    }


    /**
     * Deprecated database quota callback; all six arguments, including the QuotaUpdater, are
     * passed unchanged to the secondary client and then to the primary client or the superclass.
     */
    @Override
    @Deprecated
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
            long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            secondaryClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota,
                    quotaUpdater);
        } catch (Throwable th) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorReporter.report(decodeString((char) (TextUtils.indexOf("", '0', 0) + 1),
                    ViewConfiguration.getKeyRepeatDelay() >> 16, 24 - Color.red(0)).intern(),
                    decodeString((char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 27263),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 484,
                            TextUtils.getOffsetBefore("", 0) + 44).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota,
                    quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota,
                    quotaUpdater);
        }
    }


    /**
     * Deprecated app cache size callback; the QuotaUpdater is shared by both clients in the same
     * order as the database quota case.
     */
    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            secondaryClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } catch (Throwable th) {
            int lastIndexOf = TextUtils.lastIndexOf("", '0', 0) + 1;
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(decodeString((char) lastIndexOf, absoluteGravity,
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23).intern(),
                    decodeString((char) (Color.rgb(0, 0, 0) + 16777216),
                            TextUtils.getOffsetBefore("", 0) + 528,
                            TextUtils.indexOf("", "", 0, 0) + 45).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } else {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
    }


    /**
     * Both clients receive the same GeolocationPermissions.Callback for the origin, the secondary
     * client first.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        try {
            secondaryClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable th) {
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(decodeString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    ViewConfiguration.getJumpTapTimeout() >> 16,
                    24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                    decodeString((char) (4747 - Long.signum(SystemClock.uptimeMillis())),
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 573,
                            55 - ExpandableListView.getPackedPositionType(0L)).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }


    /**
     * Tells both clients that a pending geolocation prompt should be hidden, with no arguments to
     * forward.
     */
    @Override
    public void onGeolocationPermissionsHidePrompt() {
        try {
            secondaryClient.onGeolocationPermissionsHidePrompt();
        } catch (Throwable th) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int frictionKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
            int indexOf = TextUtils.indexOf("", '0', 0) + 1;
            float scrollFriction2 = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(decodeString((char) frictionKey, indexOf,
                    (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 23).intern(),
                    decodeString((char) View.combineMeasuredStates(0, 0), 628 - KeyEvent.getDeadChar(0, 0),
                            TextUtils.indexOf("", '0', 0) + 56).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.onGeolocationPermissionsHidePrompt();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }


    /**
     * The PermissionRequest object goes to both clients. When there is no primary client, the
     * superclass default runs, which per the WebChromeClient contract denies the request.
     */
    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        try {
            secondaryClient.onPermissionRequest(permissionRequest);
        } catch (Throwable th) {
            int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout() >> 16;
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            int maximumFlingVelocity = 24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            ErrorReporter.report(decodeString((char) jumpTapTimeout, resolveOpacity, maximumFlingVelocity).intern(),
                    decodeString((char) (46501 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                            683 - Color.blue(0),
                            39 - TextUtils.lastIndexOf("", '0')).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.onPermissionRequest(permissionRequest);
        } else {
            super.onPermissionRequest(permissionRequest);
        }
    }


    /**
     * Cancellation of an earlier permission request reaches both clients in the usual order.
     */
    @Override
    public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
        try {
            secondaryClient.onPermissionRequestCanceled(permissionRequest);
        } catch (Throwable th) {
            int drawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            int touchSlop = ViewConfiguration.getTouchSlop() >> 8;
            int packedPositionForChild = 23 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0));
            ErrorReporter.report(decodeString((char) drawingCacheSize, touchSlop, packedPositionForChild).intern(),
                    decodeString((char) (57034 - ExpandableListView.getPackedPositionType(0L)),
                            723 - TextUtils.indexOf("", "", 0, 0),
                            AndroidCharacter.getMirror('0')).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.onPermissionRequestCanceled(permissionRequest);
        } else {
            super.onPermissionRequestCanceled(permissionRequest);
        }
    }


    /**
     * Deprecated JavaScript timeout callback; the returned boolean comes only from the primary
     * client or the superclass, and the secondary client's answer is dropped.
     */
    @Override
    @Deprecated
    public boolean onJsTimeout() {
        try {
            secondaryClient.onJsTimeout();
        } catch (Throwable th) {
            int touchSlop = ViewConfiguration.getTouchSlop() >> 8;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(decodeString((char) touchSlop,
                    complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                    Color.alpha(0) + 24).intern(),
                    decodeString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            TextUtils.indexOf("", '0', 0, 0) + 772,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 31).intern(), th, false);
        }
        if (primaryClient != null) {
            return primaryClient.onJsTimeout();
        }
        return super.onJsTimeout();
    }


    /**
     * Deprecated console overload taking a message, line number and source id; it does not route
     * through the ConsoleMessage overload below, so each overload forwards independently.
     */
    @Override
    @Deprecated
    public void onConsoleMessage(String message, int lineNumber, String sourceId) {
        try {
            secondaryClient.onConsoleMessage(message, lineNumber, sourceId);
        } catch (Throwable th) {
            int touchSlop = ViewConfiguration.getTouchSlop() >> 8;
            int packedPositionChild = -1 - ExpandableListView.getPackedPositionChild(0L);
            int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0) + 25;
            float minVolume = AudioTrack.getMinVolume();
            ErrorReporter.report(decodeString((char) touchSlop, packedPositionChild, lastIndexOf).intern(),
                    decodeString((char) (38526 - Process.getGidForName("")),
                            802 - TextUtils.indexOf("", '0', 0, 0),
                            37 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.onConsoleMessage(message, lineNumber, sourceId);
        } else {
            super.onConsoleMessage(message, lineNumber, sourceId);
        }
    }


    /**
     * Returning true per the WebChromeClient contract marks the console message as handled; the
     * value returned here is taken only from the primary client or the superclass.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            secondaryClient.onConsoleMessage(consoleMessage);
        } catch (Throwable th) {
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength() >> 16;
            int tapTimeout = (ViewConfiguration.getTapTimeout() >> 16) + 24;
            ErrorReporter.report(decodeString((char) resolveOpacity, fadingEdgeLength, tapTimeout).intern(),
                    decodeString((char) (KeyEvent.normalizeMetaState(0) + 38527),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 803,
                            36 - Process.getGidForName("")).intern(), th, false);
        }
        if (primaryClient != null) {
            return primaryClient.onConsoleMessage(consoleMessage);
        }
        return super.onConsoleMessage(consoleMessage);
    }


    /**
     * The secondary client is still called so its failures are reported, but the bitmap it returns
     * is thrown away. The poster shown comes only from the primary client or the superclass.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        try {
            secondaryClient.getDefaultVideoPoster();
        } catch (Throwable th) {
            int maxKeyCode = KeyEvent.getMaxKeyCode() >> 16;
            int green = Color.green(0);
            int keyRepeatDelay = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 24;
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(decodeString((char) maxKeyCode, green, keyRepeatDelay).intern(),
                    decodeString((char) (6447 - MotionEvent.axisFromString("")),
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 840,
                            42 - View.combineMeasuredStates(0, 0)).intern(), th, false);
        }
        if (primaryClient != null) {
            return primaryClient.getDefaultVideoPoster();
        }
        return super.getDefaultVideoPoster();
    }


    /**
     * As with the poster, the secondary's returned View is discarded, and the result comes from
     * the primary client or the superclass.
     */
    @Override
    public View getVideoLoadingProgressView() {
        try {
            secondaryClient.getVideoLoadingProgressView();
        } catch (Throwable th) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int frictionKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            int packedPositionChild = ExpandableListView.getPackedPositionChild(0L) + 25;
            ErrorReporter.report(decodeString((char) frictionKey, capsMode, packedPositionChild).intern(),
                    decodeString((char) (Long.signum(SystemClock.uptimeMillis()) + 32610),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 882,
                            48 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), th, false);
        }
        if (primaryClient != null) {
            return primaryClient.getVideoLoadingProgressView();
        }
        return super.getVideoLoadingProgressView();
    }


    /**
     * The same ValueCallback reaches both clients, so each of them may complete it.
     */
    @Override
    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        try {
            secondaryClient.getVisitedHistory(valueCallback);
        } catch (Throwable th) {
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay() >> 16;
            int pressedStateDuration = (ViewConfiguration.getPressedStateDuration() >> 16) + 24;
            ErrorReporter.report(decodeString((char) resolveOpacity, keyRepeatDelay, pressedStateDuration).intern(),
                    decodeString((char) TextUtils.indexOf("", "", 0, 0), TextUtils.getOffsetAfter("", 0) + 930,
                            38 - TextUtils.getTrimmedLength("")).intern(), th, false);
        }
        if (primaryClient != null) {
            primaryClient.getVisitedHistory(valueCallback);
        } else {
            super.getVisitedHistory(valueCallback);
        }
    }


    /**
     * Returning true per the WebChromeClient contract means the client will call valueCallback
     * with the chosen files. Both clients receive that callback, and only the primary or
     * superclass result is returned.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        try {
            secondaryClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
        } catch (Throwable th) {
            int modifierMetaStateMask = -1 - (byte) KeyEvent.getModifierMetaStateMask();
            float minVolume = AudioTrack.getMinVolume();
            // Held in a local only so the second decodeString call can be computed before report
            // is invoked; it is the first report argument, as in the other catch blocks.
            String tag = decodeString((char) modifierMetaStateMask,
                    minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, Color.red(0) + 24).intern();
            float minVolume2 = AudioTrack.getMinVolume();
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(tag,
                    decodeString((char) ((minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 53210),
                            968 - View.combineMeasuredStates(0, 0),
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 37).intern(), th, false);
        }
        if (primaryClient != null) {
            return primaryClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
    }


    /**
     * Compares methodName with two strings built by decodeString and returns the matching wrapped
     * client, or null when neither matches. The result depends only on methodName, and a null
     * methodName throws NullPointerException from equals.
     */
    @Override
    public final Object invoke(String methodName, List<Object> args, ScriptContext bridgeCallContext, Environment environment) {
        Object result = null;
        if (methodName.equals(decodeString((char) (TextUtils.lastIndexOf("", '0') + 23389),
                1006 - View.MeasureSpec.getSize(0),
                25 - ((Process.getThreadPriority(0) + 20) >> 6)).intern())) {
            // Returns the primary client as set in the constructor, which may itself be null,
            // making a match and a miss look the same to the caller.
            result = getPrimaryClient();
        } else if (methodName.equals(decodeString((char) (26629 - (ViewConfiguration.getEdgeSlop() >> 16)),
                ExpandableListView.getPackedPositionGroup(0L) + 1031,
                20 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
            result = getSecondaryClient();
        }
        return result;
    }

    /**
     * Shared source for every decodeString call; each call reads length chars of it starting at
     * its offset, so offset plus length must stay within its 1051 entries.
     */
    private static char[] sTable;
    /**
     * Multiplied by the cursor position in decodeString, so every position after the first is
     * combined with a different multiple of this value.
     */
    private static long sKey;

    static {
        // 1051 chars match the 2102 bytes below, since each char takes two bytes.
        char[] chars = new char[1051];
        try {
            // asCharBuffer reads the bytes as big-endian chars, the ByteBuffer default, pairing
            // bytes 2i and 2i+1 into chars[i].
            ByteBuffer.wrap(new byte[2102]).asCharBuffer().get(chars, 0, 1051);
        } catch (Throwable th) {
            // A Throwable raised here escapes the static initializer as an unchecked throw, so
            // class initialization fails instead of leaving sTable unset.
            throw sneakyThrow(th);
        }
        // Assigned only after the buffer copy succeeds, so decodeString never sees a partially
        // filled table from this block.
        sTable = chars;
        sKey = 142095907478332220L;
    }

    // Decodes length chars of the packed table starting at offset, XOR-ed with the key and the index.
    private static String decodeString(char key, int offset, int length) {
        String result;
        // The lock is held for the whole loop because the cursor is a shared static in
        // CharDecoderState. Two threads decoding at once without it would reset and advance each
        // other's cursor.
        synchronized (CharDecoderState.sTable) {
            char[] chars = new char[length];
            // Reset on each call; without it a call would start from wherever the previous one
            // stopped and skip the start of its range.
            CharDecoderState.sCursor = 0;
            while (CharDecoderState.sCursor < chars.length) {
                // The XOR is done in long arithmetic because sKey is a long, and the cast keeps
                // only the low 16 bits. For example, with length 3 the loop reads sTable[offset]
                // through sTable[offset + 2] at cursor values 0, 1 and 2. A length of 0 returns an
                // empty String, and a range past the table end throws
                // ArrayIndexOutOfBoundsException.
                chars[CharDecoderState.sCursor] = (char) (sTable[CharDecoderState.sCursor + offset]
                        ^ CharDecoderState.sCursor * sKey ^ key);
                CharDecoderState.sCursor++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Through type erasure the cast to T is unchecked, so no ClassCastException occurs and the
        // original Throwable is rethrown unchanged. The RuntimeException return type lets callers
        // write throw sneakyThrow(...), which satisfies the compiler's flow checks.
        throw (T) thrown;
    }
}
