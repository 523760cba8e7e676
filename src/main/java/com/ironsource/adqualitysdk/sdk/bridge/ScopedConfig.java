/*
 * Links ConfigNode objects into a chain that runs from a child scope up through its parents.
 * collectTags and collectItems recurse upward, listing the node's own entries before each
 * ancestor's and keeping duplicates. findSection and findRule walk the chain and return the first
 * match, so a nearer scope overrides its ancestors, and null means no scope in the chain has that
 * name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ScopedConfig {

    private ConfigNode config;
    private ScopedConfig parent;

    /**
     * This constructor leaves config null, so getName and every collect or find call that reaches
     * this instance throws NullPointerException.
     */
    public ScopedConfig() {
    }

    public ScopedConfig(ConfigNode config, ScopedConfig parent) {
        this.config = config;
        this.parent = parent;
    }

    public final String getName() {
        return config.getName();
    }

    public final ScopedConfig getParent() {
        return parent;
    }

    public final List<String> collectTags() {
        List<String> items = new ArrayList<>(config.getTags());

        // The parent's collection already includes its own ancestors.
        ScopedConfig current = parent;
        while (current != null) {
            items.addAll(current.collectTags());
            // Setting current to null makes the loop run at most once; the recursive call climbs
            // further up the chain, not the loop.
            current = null;
        }

        return items;
    }

    public final List<ConfigItem> collectItems() {
        List<ConfigItem> items = new ArrayList<>(config.getItems());

        ScopedConfig current = parent;
        while (current != null) {
            items.addAll(current.collectItems());
            current = null;
        }

        return items;
    }

    public final ScriptConfig findSection(String name) {
        ScriptConfig section;
        ScopedConfig current = this;

        do {
            section = current.config.getSections().get(name);
            if (section != null) {
                return section;
            }
            current = current.parent;
        } while (current != null);

        return section;
    }

    public final EventBridge findRule(String name) {
        EventBridge rule;

        ScopedConfig current = this;

        do {
            rule = current.config.getRules().get(name);
            if (rule != null) {
                return rule;
            }
            current = current.parent;
        } while (current != null);

        return rule;
    }
}
