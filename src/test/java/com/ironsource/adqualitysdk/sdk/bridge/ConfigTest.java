/*
 * Learns the JSON keys the config classes read by handing their constructors a recording
 * JSONObject. It then builds real configs with those keys by position. It checks the parsed values
 * and how a child config chained to its parent merges tags, items and rules.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    // The keys that a JSONObject is asked for, in order.
    private static JSONObject recorder(final List<String> keys) {
        // Only these four getters record a key, and each returns an empty result so the
        // constructor runs to its end. A read through any other getter would go unrecorded and
        // shift every later index used below.
        return new JSONObject() {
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
        };
    }

    // ConfigNode reads title, enabled, tags, items, sections, rules; ConfigItem url, extra, values, kind.
    private static List<String> configKeys() {
        List<String> keys = new ArrayList<>();
        new ConfigNode("provider", "probe", recorder(keys));
        return keys;
    }

    private static List<String> itemKeys() {
        List<String> keys = new ArrayList<>();
        new ConfigItem(recorder(keys));
        return keys;
    }

    private static ConfigNode node(String name, String parent, String tag, String rule) throws Exception {
        List<String> keys = configKeys();
        // Index 0 takes the parent's name, 1 the enabled flag, 2 the tags, 3 the items and 5 the
        // rules. Index 4 is left unset, which is why the sections come back empty.
        JSONObject json = new JSONObject()
                .put(keys.get(0), parent)
                .put(keys.get(1), true)
                .put(keys.get(2), new JSONArray().put(tag))
                .put(keys.get(3), new JSONArray().put(item(name)))
                .put(keys.get(5), new JSONObject().put(rule, new JSONObject()));
        return new ConfigNode("provider", name, json);
    }

    private static JSONObject item(String name) throws Exception {
        List<String> keys = itemKeys();
        // Item keys by index: the URL, an extra object, a values array mixing a string and a
        // number, and a kind.
        return new JSONObject().put(keys.get(0), "https://" + name).put(keys.get(1), new JSONObject().put("n", 1))
                .put(keys.get(2), new JSONArray().put(name).put(2)).put(keys.get(3), "kind");
    }

    @Test
    public void aConfigIsReadFromItsJsonAndSearchedThroughItsParents() throws Exception {
        // Six distinct keys confirm that the recorder saw every read the indexes rely on.
        assertEquals(6, new HashSet<>(configKeys()).size());
        ConfigNode base = node("base", "", "t1", "shared");
        ConfigNode child = node("child", "base", "t2", "own");
        assertEquals("base", child.getTitle());
        assertTrue(child.getEnabled());
        assertEquals(4, new HashSet<>(itemKeys()).size());
        ConfigItem item = child.getItems().get(0);
        assertEquals("https://child", item.getUrl());
        assertEquals(1, item.getExtra().optInt("n"));
        // Values come back as strings, so the number 2 reads as "2".
        assertEquals(Arrays.asList("child", "2"), item.getValues());
        assertEquals("kind", item.getKind());
        assertTrue(child.getSections().isEmpty());

        // The chain ends in null. Collected tags and items list the child's before the parent's.
        // Rule lookup tries the child first, then the parent, and gives null when neither has the
        // rule.
        ScopedConfig scoped = new ScopedConfig(child, new ScopedConfig(base, null));
        assertEquals("child", scoped.getName());
        assertEquals(Arrays.asList("t2", "t1"), scoped.collectTags());
        assertEquals(Arrays.asList("https://child", "https://base"), Arrays.asList(scoped.collectItems().get(0).getUrl(), scoped.collectItems().get(1).getUrl()));
        assertSame(child.getRules().get("own"), scoped.findRule("own"));
        assertSame(base.getRules().get("shared"), scoped.findRule("shared"));
        assertNull(scoped.findRule("missing"));
        // A config without the enabled key reads as disabled.
        assertFalse(new ConfigNode("provider", "empty", new JSONObject()).getEnabled());
    }
}
