/*
 * Holds per-session state: the pipeline configuration, a FieldScopeStack, two hash sets created
 * empty, and a started flag. Callers fill the sets through add or the getters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class TrackingSession<T> {

    private RequestPipeline config;
    private FieldScopeStack tracker;
    private Set<Object> objects;
    private Set<T> items;
    private boolean started;

    public TrackingSession(final RequestPipeline config) {
        this.config = config;
        this.tracker = new FieldScopeStack();
        this.objects = new HashSet<>();
        this.items = new HashSet<>();
    }

    public final RequestPipeline getConfig() {
        return config;
    }

    public final FieldScopeStack getTracker() {
        return tracker;
    }

    public final Set<Object> getObjects() {
        return objects;
    }

    public final boolean isStarted() {
        return started;
    }

    /**
     * started is set only here and never cleared, so repeated calls change nothing.
     */
    public final TrackingSession start() {
        started = true;
        return this;
    }

    /**
     * Duplicate items under equals are stored once.
     */
    public final void add(T item) {
        items.add(item);
    }

    public final Set<T> getItems() {
        return items;
    }
}
