package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

/**
 * The SDK's manager: it holds what the host handed in at init, starts the init tasks and
 * tells the host's listeners what they lead to.
 */
public final class AdQualityManager {
    private static final AdQualityManager instance = new AdQualityManager();

    private final CallbackManager callbackManager = new CallbackManager();
    private Context context;
    private String sessionId;
    private ISAdQualityInitListener hostListener;
    private ISAdQualityAdListener adListener;
    private ISAdQualityInitListener listener;
    private boolean enabled;
    private JsBridge jsBridge;

    public static AdQualityManager getInstance() {
        return instance;
    }

    public final void init(Context context, String appKey, ISAdQualityInitListener initListener, ISAdQualityAdListener adListener) {
        this.context = context.getApplicationContext();
        this.hostListener = initListener;
        this.adListener = adListener;
        this.jsBridge = new JsBridge(this.context);
        new EventReporter(this.jsBridge);
        InitTask task = new InitTask(this);
        this.listener = new InitListenerAdapter(task);
        setSessionId(this, AppSettings.getInstance().getSessionId());
        AppSettings.getInstance().load(this.context, appKey, new InitErrorReporter(task));
        AppSettings.getInstance().addListener(() -> onInitDone(this));
    }

    public final Context getContext() {
        return this.context;
    }

    // The listener that the init tasks report to; it hands their result on to the host.
    final ISAdQualityInitListener getListener() {
        return this.listener;
    }

    final ISAdQualityAdListener getAdListener() {
        return this.adListener;
    }

    // Whether the network receiver last saw the network up.
    public final boolean isConnected() {
        return this.jsBridge != null && this.jsBridge.getWebHost().isConnected();
    }

    // True once the init has succeeded; script nodes keep their source positions from then on.
    public final boolean isEnabled() {
        return this.enabled;
    }

    final void onInitSuccess() {
        this.enabled = true;
        TaskRunner.runOnMainThread(() -> {
            if (this.hostListener != null) {
                this.hostListener.adQualitySdkInitSuccess();
            }
        });
    }

    final void onInitFailed(ISAdQualityInitError error, String message) {
        TaskRunner.runOnMainThread(() -> {
            if (this.hostListener != null) {
                this.hostListener.adQualitySdkInitFailed(error, message);
            }
        });
    }

    static void setSessionId(AdQualityManager manager, String sessionId) {
        manager.sessionId = sessionId;
    }

    static void onInitDone(AdQualityManager manager) {
        TaskRunner.postToBackgroundThread(new InitTask(manager));
    }

    static CallbackManager getCallbackManager(AdQualityManager manager) {
        return manager.callbackManager;
    }
}
