/*
 * A session that, when released, applies provider metadata and then starts one script task per
 * qualifying config node, each with a context chained to its parent nodes. Identity queries pass
 * through to the data source or the reporter, getToken resolves the placement through the data
 * source, and send fans events out to the listeners. decodeString splits each pair of chars into
 * two 16-bit halves and reverses sixteen mixing rounds keyed by the four teaKey fields, under a
 * shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Session that builds a script context for every config node of its data source
 * and forwards events to its listeners.
 */
public final class TrackingRunner extends AbstractSession {
    // keys of the string decoding rounds
    private static char teaKey2 = '\u5ec8';
    private static char teaKey3 = '\ud840';
    private static char teaKey1 = '\uee1a';
    private static char teaKey0 = '\u7dc1';
    /**
     * Supplies the provider info, config nodes, environment and identity values used by this
     * session.
     */
    private SessionDataSource dataSource;
    /**
     * Supplies the placement and the second name, and is handed to every script context this
     * session builds.
     */
    private Adapter reporter;
    private ScriptExecutor executor;


    public TrackingRunner(Context context, SessionDataSource dataSource, AdConfig environment, ScriptExecutor executor, Adapter reporter) {
        super(context, environment);
        this.dataSource = dataSource;
        this.executor = executor;
        this.reporter = reporter;
    }


    /**
     * A non-empty tertiary value renames the session and skips loadConfig; otherwise the primary
     * and secondary values go to loadConfig. A null provider info skips both. Then each node whose
     * getEnabled() returns false gets a ScriptContext built from its chain, which is started with
     * runTask.
     */
    @Override
    public final void release() {
        // get metadata from provider
        ProviderInfo providerData = dataSource.getProviderInfo();

        if (providerData != null) {
            if (!TextUtils.isEmpty(providerData.getTertiaryValue())) {
                updateSessionName(providerData.getTertiaryValue());
            } else {
                loadConfig(null, providerData.getPrimaryValue(), providerData.getSecondaryValue());
            }
        }

        for (String s : dataSource.getConfigNodes().keySet()) {
            ConfigNode configNode = dataSource.getConfigNodes().get(s);
            if (!configNode.getEnabled()) {
                ScopedConfig scopedConfig = buildChain(configNode);
                runTask(new ScriptContext(this, executor, reporter, scopedConfig, dataSource.getEnvironment()));
            }
        }
    }

    // Links the node with the chain of its parent, looked up by its title.
    private ScopedConfig buildChain(ConfigNode configNode) {
        // Recursion stops when a title lookup returns null. For example, node A titled B, and B
        // titled a key that is absent, gives the chain A, then B, then null.
        if (configNode != null) {
            ConfigNode parentConfig = dataSource.getConfigNodes().get(configNode.getTitle());
            return new ScopedConfig(configNode, buildChain(parentConfig));
        }
        return null;
    }

    @Override
    public final String getUrl() {
        return dataSource.getUrl();
    }

    @Override
    public final String getVersion() {
        return dataSource.getVersion();
    }

    @Override
    public final String getName() {
        return dataSource.getName();
    }

    @Override
    public final String getPlacement() {
        return reporter.getPlacement();
    }

    @Override
    public final String getName2() {
        return reporter.getName2();
    }

    // Resolves the placement through the data source unless it is empty or one of two reserved values.
    @Override
    public final String getToken() {
        // getPlacement is called again below, so the reporter is queried twice.
        String placement = getPlacement();
        if (!TextUtils.isEmpty(placement)
                && !decodeString("", View.MeasureSpec.getMode(0) + 7).intern().equals(placement)
                && !decodeString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 8).intern().equals(placement)) {
            return dataSource.resolveToken(getPlacement());
        }
        return null;
    }

    @Override
    public final String getDeviceId() {
        return dataSource.getDeviceId();
    }

    @Override
    public final String getAppId() {
        return dataSource.getAppId();
    }

    @Override
    public final void send(String eventName, List<Object> params) {
        // Every listener returned by getListenersCopy gets the same event name and parameter list,
        // in the order returned.
        for (AbstractBridge abstractBridge : getListenersCopy()) {
            abstractBridge.dispatchToListeners(eventName, params);
        }
    }

    /**
     * Each pair of chars is decrypted in sixteen rounds. The second char is reduced by a mix of
     * the first with sum, teaKey2 and teaKey3, then the first char by a mix of the second with
     * sum, teaKey0 and teaKey1. sum starts at 58224 and drops by 40503 each round, and char
     * arithmetic wraps modulo 65536. length limits how many decoded chars are returned.
     */
    private static String decodeString(String encoded, int length) {
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // PairCipherState.index is shared across calls, so the lock serialises callers.
        synchronized (PairCipherState.lock) {
            char[] decoded = new char[encodedChars.length];
            PairCipherState.index = 0;
            char[] pair = new char[2];
            // Two chars are read per step, so the input length must be even.
            while (PairCipherState.index < encodedChars.length) {
                pair[0] = encodedChars[PairCipherState.index];
                pair[1] = encodedChars[PairCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= (pair[0] + sum) ^ ((pair[0] << 4) + teaKey2) ^ ((pair[0] >>> 5) + teaKey3);
                    pair[0] -= (pair[1] + sum) ^ ((pair[1] << 4) + teaKey0) ^ ((pair[1] >>> 5) + teaKey1);
                    sum -= 40503;
                }
                decoded[PairCipherState.index] = pair[0];
                decoded[PairCipherState.index + 1] = pair[1];
                PairCipherState.index += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
