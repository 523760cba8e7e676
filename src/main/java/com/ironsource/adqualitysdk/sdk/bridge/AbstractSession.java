/*
 * Keeps the application context, an AdConfig, a list of AbstractBridge listeners and a session
 * name shared by every method here. loadConfig sets the name in up to three steps: the given name,
 * then the value returned by buildMessage, then the value the callback later delivers. The
 * callback also calls onHide on every listener. start tears the listeners down: each is
 * unregistered and stopped at once, and the list is cleared later on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class AbstractSession implements SdkConnector {

    private Context context;
    private AdConfig config;
    private List<AbstractBridge> listeners;
    private String sessionName;

    public AbstractSession(Context context, AdConfig adConfig) {
        // Only the application context taken from the argument is kept, so the argument itself
        // must be non-null.
        this.context = context.getApplicationContext();
        this.config = adConfig;
        this.listeners = new ArrayList<>();
        new JSONObject();
    }

    public final Context getContext() {
        return this.context;
    }

    public final AdConfig getConfig() {
        return this.config;
    }

    public final void addListener(AbstractBridge abstractBridge) {
        this.listeners.add(abstractBridge);
    }

    public final void updateSessionName(String name) {
        setSessionName(name);
    }

    /**
     * Example: loadConfig("a", x, y) where buildMessage returns "" keeps "a", because empty values
     * are ignored. A later callback with "b" makes the name "b" and hides every listener
     * registered at that moment.
     */
    public final void loadConfig(String name, String first, String second) {
        setSessionName(name);
        final AbstractSession session = this;
        setSessionName(this.config.buildMessage(first, second, new StringCallback() {

            @Override
            public final void onResult(String value) {
                session.setSessionName(value);
                for (AbstractBridge bridge : session.listeners) {
                    bridge.onHide();
                }
            }
        }));
    }

    protected final synchronized String getSessionName() {
        return this.sessionName;
    }

    @Override
    public final void start() {
        // Unregister comes before stop for each listener. The list is not emptied here, so
        // listeners stay reachable until the posted task runs.
        for (AbstractBridge adQHelper : this.listeners) {
            adQHelper.unregister();
            adQHelper.stop();
        }
        final AbstractSession session = this;
        TaskRunner.runOnMainThread(new BaseTask() {
            @Override
            public final void run() {
                // Runs on the main thread, so it also drops any listener added between start and
                // this task.
                session.listeners.clear();
            }
        });
    }

    public String getPlacementName() {
        return getPlacement();
    }

    /**
     * Null or empty input leaves the current name unchanged, so once set the name can never go
     * back to null.
     */
    private synchronized void setSessionName(String value) {
        if (!TextUtils.isEmpty(value)) {
            this.sessionName = value;
        }
    }

    /**
     * Returns a new list so callers can iterate while listeners are added or cleared. It is empty
     * rather than null when there is no list.
     */
    protected final synchronized List<AbstractBridge> getListenersCopy() {
        if (this.listeners != null) {
            return new ArrayList(this.listeners);
        }
        return new ArrayList();
    }
}
