package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    // The keys that ConfigNode reads, in its order: title, enabled, tags, items, sections, rules.
    private static List<String> configKeys() {
        final List<String> keys = new ArrayList<>();
        new ConfigNode("provider", "probe", new JSONObject() {
            @Override
            public String optString(String name) {
                keys.add(name);
                return "";
            }

            @Override
            public boolean optBoolean(String name) {
                keys.add(name);
                return false;
            }

            @Override
            public JSONArray optJSONArray(String name) {
                keys.add(name);
                return null;
            }

            @Override
            public JSONObject optJSONObject(String name) {
                keys.add(name);
                return null;
            }
        });
        return keys;
    }

    private static ConfigNode node(String name, String parent, String tag, String rule) throws Exception {
        List<String> keys = configKeys();
        JSONObject json = new JSONObject()
                .put(keys.get(0), parent)
                .put(keys.get(1), true)
                .put(keys.get(2), new JSONArray().put(tag))
                .put(keys.get(5), new JSONObject().put(rule, new JSONObject()));
        return new ConfigNode("provider", name, json);
    }

    @Test
    public void aConfigIsReadFromItsJsonAndSearchedThroughItsParents() throws Exception {
        assertEquals(6, new java.util.HashSet<>(configKeys()).size());
        ConfigNode base = node("base", "", "t1", "shared");
        ConfigNode child = node("child", "base", "t2", "own");
        assertEquals("base", child.getTitle());
        assertTrue(child.getEnabled());
        assertTrue(child.getItems().isEmpty());
        assertTrue(child.getSections().isEmpty());

        ScopedConfig scoped = new ScopedConfig(child, new ScopedConfig(base, null));
        assertEquals("child", scoped.getName());
        assertEquals(Arrays.asList("t2", "t1"), scoped.collectTags());
        assertSame(child.getRules().get("own"), scoped.findRule("own"));
        assertSame(base.getRules().get("shared"), scoped.findRule("shared"));
        assertNull(scoped.findRule("missing"));
        assertFalse(new ConfigNode("provider", "empty", new JSONObject()).getEnabled());
    }
}
