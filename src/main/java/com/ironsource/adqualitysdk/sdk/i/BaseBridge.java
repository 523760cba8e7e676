package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ironsource.adqualitysdk.sdk.bridge.ActivityLifecycleCallbacksAdapter;
import com.ironsource.adqualitysdk.sdk.bridge.ActivityRegistry;
import com.ironsource.adqualitysdk.sdk.bridge.AdRequestOptions;
import com.ironsource.adqualitysdk.sdk.bridge.BaseTask;
import com.ironsource.adqualitysdk.sdk.bridge.DecoderState;
import com.ironsource.adqualitysdk.sdk.bridge.Logger;
import com.ironsource.adqualitysdk.sdk.bridge.MethodSpec;
import com.ironsource.adqualitysdk.sdk.bridge.TaskRunner;
import com.ironsource.adqualitysdk.sdk.bridge.ViewActionHandler;
import com.ironsource.adqualitysdk.sdk.bridge.ViewTrackerRegistry;
import com.ironsource.adqualitysdk.sdk.bridge.WebViewActionHandler;
import com.ironsource.adqualitysdk.sdk.bridge.WebViewActivityHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base bridge. Routes incoming events to the event handler, sends requests
 * through the request dispatcher and receives activity lifecycle events.
 */
public abstract class BaseBridge implements Bridge, AppLifecycleCallbacks {

    private static char[] encodedChars = {};
    private SessionController controller;
    private BridgeEventHandler eventHandler;
    private Map<String, ActivityEventListener> activityListeners;
    private ViewTrackerRegistry dispatcher;
    private JSONObject stateJson;

    public BaseBridge(SessionController sessionController) {
        controller = sessionController;
        eventHandler = sessionController.getSessionData().getEventHandler();
        activityListeners = new HashMap<>();
        dispatcher = new ViewTrackerRegistry();
        ActivityRegistry.getInstance().register(this);
        initialize();
    }

    /**
     * Returns the session controller this bridge was created with.
     *
     * @return session controller
     */
    public final SessionController getController() {
        return controller;
    }

    /**
     * Returns the context held by the session controller.
     *
     * @return context
     */
    public final Context getContext() {
        return getController().getContext();
    }

    /**
     * Returns the {@link SessionData} of the session controller.
     *
     * @return {@link SessionData} instance
     */
    public final SessionData getSessionData() {
        return getController().getSessionData();
    }

    /**
     * Adds a listener to the event handler of the session data.
     *
     * @param listener listener to be added
     */
    public final void addEventListener(BridgeEventListener listener) {
        getSessionData().getEventHandler().addListener(listener);
    }

    /**
     * Sends a request through the dispatcher, wrapping the given callbacks.
     *
     * @param request json representation of the request
     * @param callback callback whose calls are forwarded on the main thread
     * @param trackedCallback callback that is invoked directly
     */
    public final void sendWithWebViewCallbacks(JSONObject request, WebViewActivityHandler callback, WebViewActivityHandler trackedCallback) {
        dispatcher.registerView(request, wrapWebViewCallbacks(callback, trackedCallback), createLifecycleCallbacks());
    }

    /**
     * Resets the dispatcher.
     */
    public final void resetDispatcher() {
        dispatcher.flushViews();
    }

    /**
     * Sends a request through the dispatcher, wrapping the given callbacks.
     *
     * @param request json representation of the request
     * @param callback callback whose calls are forwarded on the main thread
     * @param trackedCallback callback that is invoked directly
     */
    public final void sendWithViewCallbacks(JSONObject request, WebViewActionHandler callback, WebViewActionHandler trackedCallback) {
        dispatcher.registerClick(request, wrapViewCallbacks(callback, trackedCallback));
    }

    /**
     * Flushes the dispatcher.
     */
    public final void flushDispatcher() {
        dispatcher.flushClicks();
    }

    /**
     * Sends a request through the dispatcher, wrapping the given callbacks.
     *
     * @param request json representation of the request
     * @param callback callback whose calls are forwarded on the main thread
     * @param trackedCallback callback that is invoked directly
     */
    public final void sendWithActivityCallbacks(JSONObject request, ViewActionHandler callback, ViewActionHandler trackedCallback) {
        dispatcher.registerPageWithoutExtra(request, wrapActivityCallbacks(callback, trackedCallback));
    }

    /**
     * Sends a request through the dispatcher with the given options, wrapping
     * the given callbacks.
     *
     * @param request json representation of the request
     * @param callback callback whose calls are forwarded on the main thread
     * @param trackedCallback callback that is invoked directly
     * @param options request options
     */
    public final void sendWithActivityCallbacksAndOptions(JSONObject request, ViewActionHandler callback, ViewActionHandler trackedCallback, AdRequestOptions options) {
        dispatcher.registerPage(request, wrapActivityCallbacks(callback, trackedCallback), options);
    }

    /**
     * Stops the dispatcher.
     */
    public final void stopDispatcher() {
        dispatcher.flushPages();
    }

    /**
     * Returns a copy of the stored state json.
     *
     * @see #setStateJson(JSONObject)
     * @return state json
     */
    public final JSONObject getStateJson() {
        return getSessionData().copyJson(stateJson);
    }

    /**
     * Stores the given json as state json.
     *
     * @see #getStateJson()
     * @param json json object to be stored
     */
    public final void setStateJson(JSONObject json) {
        stateJson = getSessionData().filterJson(json, true);
    }

    /**
     * Routes an event to the matching method of the event handler.
     *
     * @param eventName name of the event
     * @param properties properties of the event
     */
    public final void handleEvent(String eventName, JSONObject properties) {
        JSONObject payload = getSessionData().copyJson(addDeviceInfo(properties));

        if (eventName.equals(BridgeConstants.EVENT_WITHOUT_PAYLOAD)) {
            eventHandler.onEventWithoutPayload();
        } else if (eventName.equals(BridgeConstants.EVENT_ALPHA)) {
            eventHandler.onAlphaEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_BETA)) {
            eventHandler.onBetaEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_GAMMA)) {
            eventHandler.onGammaEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_DELTA)) {
            eventHandler.onDeltaEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_EPSILON)) {
            eventHandler.onEpsilonEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_ZETA)) {
            eventHandler.onZetaEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_ETA)) {
            eventHandler.onEtaEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_THETA)) {
            eventHandler.onThetaEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_IOTA)) {
            eventHandler.onIotaEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_KAPPA)) {
            eventHandler.onKappaEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_LAMBDA)) {
            eventHandler.onLambdaEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_MU)) {
            eventHandler.onMuEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_NU)) {
            eventHandler.onNuEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_XI)) {
            eventHandler.onXiEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_OMICRON)) {
            eventHandler.onOmicronEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_PI)) {
            eventHandler.onPiEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_RHO)) {
            eventHandler.onRhoEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_SIGMA)) {
            eventHandler.onSigmaEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_TAU)) {
            eventHandler.onTauEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_UPSILON)) {
            eventHandler.onUpsilonEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_PHI)) {
            eventHandler.onPhiEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_CHI)) {
            eventHandler.onChiEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_PSI)) {
            eventHandler.onPsiEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_OMEGA)) {
            eventHandler.onOmegaEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_ACTIVITY_RESUMED)) {
            eventHandler.onActivityResumedEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_ACTIVITY_PAUSED)) {
            eventHandler.onActivityPausedEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_DIGAMMA)) {
            eventHandler.onDigammaEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_KOPPA)) {
            eventHandler.onKoppaEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_SAMPI)) {
            eventHandler.onSampiEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_STIGMA)) {
            eventHandler.onStigmaEvent(payload);
        } else if (eventName.equals(BridgeConstants.EVENT_WITH_IDS)) {
            eventHandler.onEventWithIds(payload, getController().getId(), ((AndroidBridge) this).getTarget().getIdentifier());
        }
    }

    /**
     * Passes an event with its arguments on to the listeners.
     *
     * @param eventName name of the event
     * @param arguments arguments of the event
     */
    public abstract void dispatchToListeners(String eventName, List<Object> arguments);

    /**
     * Builds a json object with the controller's id, name and type and merges
     * the given event properties into it.
     *
     * @param properties properties of the event
     * @return merged json object
     */
    public JSONObject addDeviceInfo(JSONObject properties) {
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put(BridgeConstants.KEY_ID, getController().getId());
            eventProperties.put(BridgeConstants.KEY_NAME, getController().getName());
            eventProperties.put(BridgeConstants.KEY_TYPE, getController().getType());
        } catch (JSONException e) {
            Logger.error(decode("", new int[]{}, false).intern(), decode("", new int[]{}, false).intern() + e.getLocalizedMessage());
        }
        getSessionData().mergeJson(eventProperties, properties);
        return eventProperties;
    }

    /**
     * Clears the stored activity listeners and unregisters this bridge from
     * the lifecycle registry.
     */
    public final synchronized void unregister() {
        activityListeners.clear();
        ActivityRegistry.getInstance().unregister(this);
    }

    /**
     * Posts the task to the main thread, either directly or from a task posted
     * to the background thread. Failures while posting are ignored.
     *
     * @param task task to be run on the main thread
     * @param viaBackground whether to post through the background thread
     */
    public final void dispatchRequest(final BaseTask task, boolean viaBackground) {
        try {
            if (viaBackground) {
                final BaseBridge bridge = this;
                postTaskNow(new BaseTask() {
                    @Override
                    public final void execute() {
                        bridge.postToMainThread(task);
                    }
                });
            } else {
                postToMainThread(task);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Posts a task to the background thread.
     *
     * @param task task to be posted
     */
    public static void postTask(BaseTask task) {
        TaskRunner.postToBackgroundThread(task);
    }

    /**
     * Posts a task to the background thread to be run as soon as possible.
     *
     * @param task task to be posted
     */
    public static void postTaskNow(BaseTask task) {
        TaskRunner.getBackgroundHandler().postAtFrontOfQueue(task);
    }

    /**
     * Posts a task to the background thread with a delay.
     *
     * @param task task to be posted
     * @param delay delay before the task runs
     */
    public static void postTaskDelayed(BaseTask task, long delay) {
        TaskRunner.postToBackgroundThreadDelayed(task, delay);
    }

    /**
     * Runs the task directly when called on the main handler's thread,
     * otherwise posts it there.
     *
     * @param task task to be run on the main thread
     */
    public final void runOnMainThread(BaseTask task) {
        if (Looper.myLooper() == getSessionData().getMainHandler().getLooper()) {
            task.run();
        } else {
            postToMainThread(task);
        }
    }

    /**
     * Posts a task to the main handler.
     *
     * @param task main thread task
     */
    public final void postToMainThread(BaseTask task) {
        getSessionData().getMainHandler().post(task);
    }

    /**
     * Posts a task to the main handler with a delay.
     *
     * @param task main thread task
     * @param delay delay before the task runs
     */
    public final void postToMainThreadDelayed(final BaseTask task, long delay) {
        getSessionData().getMainHandler().postDelayed(task, delay);
    }

    /**
     * Returns the session id of the controller.
     *
     * @return session id
     */
    public final String getSessionId() {
        return getController().getSessionId();
    }

    /**
     * Returns the media player of the given video view.
     *
     * @param videoView video container
     * @return media player instance
     */
    public final MediaPlayer createPlayer(VideoView videoView) {
        return getSessionData().getMediaPlayer(videoView);
    }

    /**
     * Invokes a method through the session data and returns its result, or
     * logs the failure and returns the fallback value.
     *
     * @param type class that declares the method
     * @param target object the method is invoked on
     * @param method description of the method
     * @param fallback value returned if the call fails
     * @param <T> result type
     * @return method result or fallback value
     */
    public final <T> T invokeOrDefault(Class type, Object target, MethodSpec method, T fallback) {
        Object result;
        try {
            result = getSessionData().invokeMethod(type, target, method, fallback);
        } catch (Exception e) {
            getSessionData().logError(decode("", new int[]{}, false).intern(), decode("", new int[]{}, true).intern() + method.getName() + decode("", new int[]{}, false).intern() + type + decode(null, new int[]{}, true).intern(), getController().getReportingMode(), e);
            return fallback;
        }
        return (T) result;
    }

    /**
     * Replaces missing callbacks with defaults and returns a callback that
     * invokes the tracked callback directly and forwards each call to the
     * other callback on the main thread.
     *
     * @param callback callback whose calls are forwarded on the main thread
     * @param trackedCallback callback that is invoked directly
     * @return wrapping callback
     */
    private WebViewActivityHandler wrapWebViewCallbacks(WebViewActivityHandler callback, WebViewActivityHandler trackedCallback) {
        if (callback == null) {
            callback = new WebViewActivityHandler();
        }

        if (trackedCallback == null) {
            trackedCallback = new WebViewActivityHandler();
        }

        final WebViewActivityHandler tracked = trackedCallback;
        final WebViewActivityHandler forwarded = callback;
        WebViewActivityHandler wrapper = new WebViewActivityHandler() {
            @Override
            public final void onLoad(JSONObject json, Object webView, Object activity) {
                hideView(json, (WebView) webView, (Activity) activity);
            }

            @Override
            public final void onShow(JSONObject json, Object webView, Object activity) {
                showView(json, (WebView) webView, (Activity) activity);
            }

            @Override
            public final void onShowWithExtra(JSONObject json, Object webView, Object argument, Object activity) {
                errorViewWithArg(json, (WebView) webView, argument, (Activity) activity);
            }

            @Override
            public final void onClick(JSONObject json, Object webView, Object activity) {
                errorView(json, (WebView) webView, (Activity) activity);
            }

            @Override
            public final void onClickWithExtra(JSONObject json, Object webView, Object argument, Object activity) {
                closeViewWithArg(json, (WebView) webView, argument, (Activity) activity);
            }

            @Override
            public final void onTouch(JSONObject json, Object webView, Object activity) {
                loadView(json, (WebView) webView, (Activity) activity);
            }

            @Override
            public final void onTouchWithExtra(JSONObject json, Object webView, Object argument, Object activity) {
                loadViewWithArg(json, (WebView) webView, argument, (Activity) activity);
            }

            @Override
            public final void errorView(final JSONObject json, final WebView webView, final Activity activity) {
                tracked.errorView(json, webView, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onClick(json, webView, activity);
                    }
                });
            }

            @Override
            public final void showView(final JSONObject json, final WebView webView, final Activity activity) {
                tracked.showView(json, webView, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onShow(json, webView, activity);
                    }
                });
            }

            @Override
            public final void errorViewWithArg(final JSONObject json, final WebView webView, final Object argument, final Activity activity) {
                tracked.errorViewWithArg(json, webView, argument, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onShowWithExtra(json, webView, argument, activity);
                    }
                });
            }

            @Override
            public final void loadViewWithArg(final JSONObject json, final WebView webView, final Object argument, final Activity activity) {
                tracked.loadViewWithArg(json, webView, argument, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onTouchWithExtra(json, webView, argument, activity);
                    }
                });
            }

            @Override
            public final void loadView(final JSONObject json, final WebView webView, final Activity activity) {
                tracked.loadView(json, webView, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onTouch(json, webView, activity);
                    }
                });
            }

            @Override
            public final void closeViewWithArg(final JSONObject json, final WebView webView, final Object argument, final Activity activity) {
                tracked.closeViewWithArg(json, webView, argument, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onClickWithExtra(json, webView, argument, activity);
                    }
                });
            }

            @Override
            public final void hideView(final JSONObject json, final WebView webView, final Activity activity) {
                tracked.hideView(json, webView, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onLoad(json, webView, activity);
                    }
                });
            }

            @Override
            public final void closeView(final JSONObject json, final WebView webView, final Activity activity) {
                tracked.closeView(json, webView, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onHide(json, webView, activity);
                    }
                });
            }
        };
        return wrapper;
    }

    /**
     * Replaces missing callbacks with defaults and returns a callback that
     * invokes the tracked callback directly and forwards each call to the
     * other callback on the main thread.
     *
     * @param callback callback whose calls are forwarded on the main thread
     * @param trackedCallback callback that is invoked directly
     * @return wrapping callback
     */
    private WebViewActionHandler wrapViewCallbacks(WebViewActionHandler callback, WebViewActionHandler trackedCallback) {
        if (callback == null) {
            callback = new WebViewActionHandler();
        }

        if (trackedCallback == null) {
            trackedCallback = new WebViewActionHandler();
        }

        final WebViewActionHandler tracked = trackedCallback;
        final WebViewActionHandler forwarded = callback;
        WebViewActionHandler wrapper = new WebViewActionHandler() {

            @Override
            public final void onLoad(final JSONObject json, final WebView webView, final View view) {
                hideWebView(json, webView, view);
            }

            @Override
            public final void onShow(final JSONObject json, final WebView webView, final View view) {
                touchWebView(json, webView, view);
            }

            @Override
            public final void onShowWithExtra(final JSONObject json, final WebView webView, final Object argument, final View view) {
                clickWebViewWithExtra(json, webView, argument, view);
            }

            @Override
            public final void onClick(final JSONObject json, final WebView webView, final View view) {
                showWebView(json, webView, view);
            }

            @Override
            public final void onClickWithExtra(final JSONObject json, final WebView webView, final Object argument, final View view) {
                hideWebViewWithExtra(json, webView, argument, view);
            }

            @Override
            public final void onHide(final JSONObject json, final WebView webView, final View view) {
                loadWebView(json, webView, view);
            }

            @Override
            public final void onTouch(final JSONObject json, final WebView webView, final View view) {
                clickWebView(json, webView, view);
            }

            @Override
            public final void onTouchWithExtra(final JSONObject json, final WebView webView, final Object argument, final View view) {
                loadWebViewWithExtra(json, webView, argument, view);
            }

            @Override
            public final void hideWebView(final JSONObject json, final WebView webView, final View view) {
                tracked.hideWebView(json, webView, view);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onLoad(json, webView, view);
                    }
                });
            }

            @Override
            public final void touchWebView(final JSONObject json, final WebView webView, final View view) {
                tracked.touchWebView(json, webView, view);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onShow(json, webView, view);
                    }
                });
            }

            @Override
            public final void clickWebViewWithExtra(final JSONObject json, final WebView webView, final Object argument, final View view) {
                tracked.clickWebViewWithExtra(json, webView, argument, view);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onShowWithExtra(json, webView, argument, view);
                    }
                });
            }

            @Override
            public final void loadWebViewWithExtra(final JSONObject json, final WebView webView, final Object argument, final View view) {
                tracked.loadWebViewWithExtra(json, webView, argument, view);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onTouchWithExtra(json, webView, argument, view);
                    }
                });
            }

            @Override
            public final void clickWebView(final JSONObject json, final WebView webView, final View view) {
                tracked.clickWebView(json, webView, view);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onTouch(json, webView, view);
                    }
                });
            }

            @Override
            public final void loadWebView(final JSONObject json, final WebView webView, final View view) {
                tracked.loadWebView(json, webView, view);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onHide(json, webView, view);
                    }
                });
            }

            @Override
            public final void showWebView(final JSONObject json, final WebView webView, final View view) {
                tracked.showWebView(json, webView, view);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onClick(json, webView, view);
                    }
                });
            }

            @Override
            public final void hideWebViewWithExtra(final JSONObject json, final WebView webView, final Object argument, final View view) {
                tracked.hideWebViewWithExtra(json, webView, argument, view);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onClickWithExtra(json, webView, argument, view);
                    }
                });
            }
        };
        return wrapper;
    }

    /**
     * Replaces missing callbacks with defaults and returns a callback that
     * invokes the tracked callback directly and forwards each call to the
     * other callback on the main thread.
     *
     * @param callback callback whose calls are forwarded on the main thread
     * @param trackedCallback callback that is invoked directly
     * @return wrapping callback
     */
    private ViewActionHandler wrapActivityCallbacks(ViewActionHandler callback, ViewActionHandler trackedCallback) {
        if (callback == null) {
            callback = new ViewActionHandler();
        }
        if (trackedCallback == null) {
            trackedCallback = new ViewActionHandler();
        }

        final ViewActionHandler tracked = trackedCallback;
        final ViewActionHandler forwarded = callback;
        ViewActionHandler wrapper = new ViewActionHandler() {

            @Override
            public final void onLoad(final JSONObject json, final View view, final Activity activity) {
                touchView(json, view, activity);
            }

            @Override
            public final void onShow(final JSONObject json, final View view, final Activity activity) {
                loadView(json, view, activity);
            }

            @Override
            public final void onShowWithExtra(final JSONObject json, final View view, final Object argument, final Activity activity) {
                loadViewWithExtra(json, view, argument, activity);
            }

            @Override
            public final void onClick(final JSONObject json, final View view, final Activity activity) {
                hideView(json, view, activity);
            }

            @Override
            public final void onClickWithExtra(final JSONObject json, final View view, final Object argument, final Activity activity) {
                showViewWithExtra(json, view, argument, activity);
            }

            @Override
            public final void onHide(final JSONObject json, final View view, final Activity activity) {
                showView(json, view, activity);
            }

            @Override
            public final void onTouch(final JSONObject json, final View view, final Activity activity) {
                clickView(json, view, activity);
            }

            @Override
            public final void onTouchWithExtra(final JSONObject json, final View view, final Object argument, final Activity activity) {
                clickViewWithExtra(json, view, argument, activity);
            }

            @Override
            public final void hideView(final JSONObject json, final View view, final Activity activity) {
                tracked.hideView(json, view, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onClick(json, view, activity);
                    }
                });
            }

            @Override
            public final void loadView(final JSONObject json, final View view, final Activity activity) {
                tracked.loadView(json, view, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onShow(json, view, activity);
                    }
                });
            }

            @Override
            public final void loadViewWithExtra(final JSONObject json, final View view, final Object argument, final Activity activity) {
                tracked.loadViewWithExtra(json, view, argument, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onShowWithExtra(json, view, argument, activity);
                    }
                });
            }

            @Override
            public final void showViewWithExtra(final JSONObject json, final View view, final Object argument, final Activity activity) {
                tracked.showViewWithExtra(json, view, argument, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onClickWithExtra(json, view, argument, activity);
                    }
                });
            }

            @Override
            public final void clickView(final JSONObject json, final View view, final Activity activity) {
                tracked.clickView(json, view, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onTouch(json, view, activity);
                    }
                });
            }

            @Override
            public final void touchView(final JSONObject json, final View view, final Activity activity) {
                tracked.touchView(json, view, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onLoad(json, view, activity);
                    }
                });
            }

            @Override
            public final void clickViewWithExtra(final JSONObject json, final View view, final Object argument, final Activity activity) {
                tracked.clickViewWithExtra(json, view, argument, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onTouchWithExtra(json, view, argument, activity);
                    }
                });
            }

            @Override
            public final void showView(final JSONObject json, final View view, final Activity activity) {
                tracked.showView(json, view, activity);
                runOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        forwarded.onHide(json, view, activity);
                    }
                });
            }
        };
        return wrapper;
    }

    /**
     * Looks up the listener stored for the given lifecycle event; nothing
     * further is done with it.
     *
     * @param eventName lifecycle event name
     * @param activity activity the event occurred for
     * @param bundle bundle argument for the event, may be null
     */
    private void notifyActivityEvent(String eventName, Activity activity, Bundle bundle) {
        ActivityEventListener listener = activityListeners.get(eventName);
        if (listener != null) {
            new JSONObject();
        }
    }

    /**
     * Creates lifecycle callbacks that pass activity resume and pause on to
     * {@link #handleEvent(String, JSONObject)}.
     *
     * @return activity lifecycle callbacks instance
     */
    private ActivityLifecycleCallbacksAdapter createLifecycleCallbacks() {
        final BaseBridge bridge = this;
        ActivityLifecycleCallbacksAdapter callbacks = new ActivityLifecycleCallbacksAdapter() {
            @Override
            public final void onActivityResumed(Activity activity) {
                bridge.handleEvent(BridgeConstants.EVENT_ACTIVITY_RESUMED, bridge.buildActivityJson(activity, null));
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                bridge.handleEvent(BridgeConstants.EVENT_ACTIVITY_PAUSED, bridge.buildActivityJson(activity, null));
            }
        };
        return callbacks;
    }

    /**
     * Called when the application comes to the foreground.
     *
     * @param activity the activity in the foreground
     */
    @Override
    public final void onAppForegrounded(Activity activity) {
        notifyActivityEvent(BridgeConstants.LIFECYCLE_APP_FOREGROUNDED, activity, null);
    }

    /**
     * Called when the application goes to the background.
     *
     * @param activity the activity which leaves the foreground
     */
    @Override
    public final void onAppBackgrounded(Activity activity) {
        notifyActivityEvent(BridgeConstants.LIFECYCLE_APP_BACKGROUNDED, activity, null);
    }

    /**
     * Called when an activity is created.
     *
     * @param activity the created activity
     * @param bundle saved state bundle, may be null
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        notifyActivityEvent(BridgeConstants.LIFECYCLE_ACTIVITY_CREATED, activity, bundle);
    }

    /**
     * Called when an activity starts.
     *
     * @param activity the started activity
     */
    @Override
    public void onActivityStarted(Activity activity) {
        notifyActivityEvent(BridgeConstants.LIFECYCLE_ACTIVITY_STARTED, activity, null);
    }

    /**
     * Called when an activity resumes.
     *
     * @param activity the resumed activity
     */
    @Override
    public void onActivityResumed(Activity activity) {
        notifyActivityEvent(BridgeConstants.LIFECYCLE_ACTIVITY_RESUMED, activity, null);
    }

    /**
     * Called when an activity pauses.
     *
     * @param activity the paused activity
     */
    @Override
    public void onActivityPaused(Activity activity) {
        notifyActivityEvent(BridgeConstants.LIFECYCLE_ACTIVITY_PAUSED, activity, null);
    }

    /**
     * Called when an activity stops.
     *
     * @param activity the stopped activity
     */
    @Override
    public void onActivityStopped(Activity activity) {
        notifyActivityEvent(BridgeConstants.LIFECYCLE_ACTIVITY_STOPPED, activity, null);
    }

    /**
     * Called when an activity saves its instance state.
     *
     * @param activity the activity which saves its state
     * @param bundle {@link android.os.Bundle} the state is saved to
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        notifyActivityEvent(BridgeConstants.LIFECYCLE_ACTIVITY_SAVE_STATE, activity, bundle);
    }

    /**
     * Called when an activity is destroyed.
     *
     * @param activity the destroyed activity
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        notifyActivityEvent(BridgeConstants.LIFECYCLE_ACTIVITY_DESTROYED, activity, null);
    }

    /**
     * Builds a json object with the controller's id, name and type and the
     * activity's class name; when a bundle is given, a flag is added too.
     *
     * @param activity activity the json is built for
     * @param bundle bundle of the event, may be null
     * @return activity json
     */
    private JSONObject buildActivityJson(Activity activity, Bundle bundle) {
        JSONObject activityJson = new JSONObject();
        try {
            activityJson.put(BridgeConstants.KEY_ID, getController().getId());
            activityJson.put(BridgeConstants.KEY_NAME, getController().getName());
            activityJson.put(BridgeConstants.KEY_TYPE, getController().getType());
            activityJson.put(decode("", new int[]{}, true).intern(), activity.getClass().getName());
            if (bundle != null) {
                activityJson.put(decode("", new int[]{}, true).intern(), true);
            }
        } catch (JSONException e) {
            Logger.error(decode("", new int[]{}, false).intern(), decode("", new int[]{}, false).intern());
        }
        return activityJson;
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decode(String encoded, int[] params, boolean reverse) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            String result;
            synchronized (DecoderState.LOCK) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    DecoderState.index = 0;
                    char previous = '\0';
                    while (DecoderState.index < length) {
                        if (bytes[DecoderState.index] == 1) {
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
                        }
                        previous = decoded[DecoderState.index];
                        DecoderState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
                        DecoderState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        chars[DecoderState.index] = (char) (chars[DecoderState.index] - params[2]);
                        DecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
