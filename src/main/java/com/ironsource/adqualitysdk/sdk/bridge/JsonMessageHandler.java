/*
 * Collects string values into seven insertion-ordered, de-duplicated lists and two optional
 * Metrics values, and turns them into a JSONObject when asked. Callers reach it through invoke,
 * which maps a call name to an action number and then runs one add or set method with the first
 * argument, or returns the result of toJson. The lists are instance state that fills up across
 * calls, and toJson never clears them, so each later call includes every value added before it.
 * Call names and the log message are produced by two decoding routines that share static scratch
 * state behind locks, and static counters are updated along many paths.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * invoke is the single public method, so every change to the collected state goes through its name
 * dispatch.
 */
public final class JsonMessageHandler extends BaseNode implements BridgeFunction {

    // Counters used by the parity checks that throw on some branches.
    private static int opCounter = 1;
    /**
     * Characters that unscrambleBytes copies slices from. initTables sets it in the static
     * initializer, before any decoding can read it.
     */
    private static char[] decodeTable;
    /**
     * Subtracted from every character unscrambleChars produces, after the per-call offset is
     * added. initTables sets it to 71.
     */
    private static int charOffset;
    /**
     * Tag for the error log written when toJson fails. It is decoded and interned once, at class
     * load.
     */
    private static String logTag;
    private static int opIndex;
    /**
     * Both Metrics fields stay null until a set call supplies a non-null value, and toJson writes
     * each one only when it is non-null.
     */
    private Metrics primaryInfo;
    private Metrics secondaryInfo;
    /**
     * Every list below is filled only through addUnique, so none of them holds an empty or null
     * string or the same value twice, and each keeps insertion order.
     */
    private List<String> items = new ArrayList();
    /**
     * tags and urls also have their first element written under its own key in toJson.
     */
    private List<String> tags = new ArrayList();
    private List<String> urls = new ArrayList();
    private List<String> ids = new ArrayList();
    private List<String> sizes = new ArrayList();
    private List<String> extras = new ArrayList();
    private List<String> events = new ArrayList();

    static {
        // Must run before the next line, because unscrambleBytes reads decodeTable and charOffset.
        initTables();
        logTag = unscrambleBytes("", new int[]{}, true).intern();
        // With the initial counter value 1, the sum is 106, which is even, so class loading does
        // not reach the throw.
        int next = opCounter + 105;
        opIndex = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Adds one value through addUnique, so a null, empty or already-present value leaves items
     * unchanged.
     */
    private void addItem(final String value) {
        int next = opCounter + 23;
        opIndex = next % 128;
        boolean odd = next % 2 != 0;
        addUnique(value, items);
        if (odd) {
            throw new NullPointerException();
        }
        int next1 = opIndex + 41;
        opCounter = next1 % 128;
        if (next1 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * A null list is ignored, and each element is filtered the same way addItem filters a single
     * value.
     */
    private void addItems(final List<String> values) {
        int next = opIndex + 105;
        opCounter = next % 128;
        addAllUnique(values, items);
        int next1 = opCounter + 113;
        opIndex = next1 % 128;
        if (next1 % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Single-value form for tags. The first distinct tag added is the one toJson later writes as a
     * scalar.
     */
    private void addTag(final String value) {
        int next = opIndex + 87;
        opCounter = next % 128;
        boolean even = next % 2 == 0;
        addUnique(value, tags);
        if (even) {
            throw new ArithmeticException();
        }
    }

    /**
     * Merges a list into tags in source order, so when tags is empty the first non-empty element
     * becomes the scalar tag.
     */
    private void addTags(final List<String> values) {
        int next = opIndex + 71;
        opCounter = next % 128;
        addAllUnique(values, tags);
        int next1 = opIndex + 71;
        opCounter = next1 % 128;
    }

    /**
     * The first URL accepted here or through addUrls is the one toJson writes under the single-URL
     * key.
     */
    private void addUrl(final String value) {
        int next = opCounter + 7;
        opIndex = next % 128;
        addUnique(value, urls);
        int next1 = opIndex + 3;
        opCounter = next1 % 128;
    }

    /**
     * A null list adds nothing. Duplicates inside the list collapse to their first occurrence.
     */
    private void addUrls(final List<String> values) {
        int next = opCounter + 45;
        opIndex = next % 128;
        boolean odd = next % 2 != 0;
        addAllUnique(values, urls);
        if (odd) {
            throw new NullPointerException();
        }
    }

    /**
     * Same filtering as the other single adds, applied to ids.
     */
    private void addId(final String value) {
        int next = opIndex + 111;
        opCounter = next % 128;
        boolean even = next % 2 == 0;
        addUnique(value, ids);
        if (even) {
            throw new NullPointerException();
        }
    }

    private void addIds(final List<String> values) {
        int next = opIndex + 125;
        opCounter = next % 128;
        addAllUnique(values, ids);
        int next1 = opIndex + 49;
        opCounter = next1 % 128;
        if (next1 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Adds one size string. The list is serialized only as an array.
     */
    private void addSize(final String value) {
        int next = opCounter + 99;
        opIndex = next % 128;
        boolean odd = next % 2 != 0;
        addUnique(value, sizes);
        if (odd) {
            throw new NullPointerException();
        }
        int next1 = opCounter + 81;
        opIndex = next1 % 128;
    }

    private void addSizes(final List<String> values) {
        int next = opCounter + 9;
        opIndex = next % 128;
        boolean odd = next % 2 != 0;
        addAllUnique(values, sizes);
        if (odd) {
            throw new NullPointerException();
        }
    }

    /**
     * Adds one extra value, with the same empty and duplicate filtering.
     */
    private void addExtra(final String value) {
        int next = opIndex + 91;
        opCounter = next % 128;
        boolean even = next % 2 == 0;
        addUnique(value, extras);
        if (even) {
            throw new NullPointerException();
        }
    }

    private void addExtras(final List<String> values) {
        int next = opIndex + 21;
        opCounter = next % 128;
        boolean even = next % 2 == 0;
        addAllUnique(values, extras);
        if (even) {
            throw new NullPointerException();
        }
        int next1 = opIndex + 1;
        opCounter = next1 % 128;
        if (next1 % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Adds one event string to events.
     */
    private void addEvent(final String value) {
        int next = opCounter + 39;
        opIndex = next % 128;
        addUnique(value, events);
        int next1 = opCounter + 73;
        opIndex = next1 % 128;
        if (next1 % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Merges a list into events. A null list changes nothing.
     */
    private void addEvents(final List<String> values) {
        int next = opIndex + 73;
        opCounter = next % 128;
        boolean even = next % 2 == 0;
        addAllUnique(values, events);
        if (even) {
            throw new NullPointerException();
        }
        int next1 = opIndex + 29;
        opCounter = next1 % 128;
    }

    /**
     * A null argument leaves any earlier secondaryInfo in place, so the setter can replace the
     * value but cannot clear it.
     */
    private void setSecondaryInfo(final Metrics info) {
        if (info != null) {
            int next = opIndex + 17;
            opCounter = next % 128;
            boolean even = next % 2 == 0;
            secondaryInfo = info;
            if (even) {
                throw new ArithmeticException();
            }
        }
        int next = opCounter + 53;
        opIndex = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * The null check runs after the counter check, so the field changes only if that check passes
     * and the argument is non-null.
     */
    private void setPrimaryInfo(final Metrics info) {
        int next = opCounter + 119;
        opIndex = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        if (info != null) {
            primaryInfo = info;
        }
        int next1 = opCounter + 79;
        opIndex = next1 % 128;
    }

    // Adds the value to the list if it is non-empty and not already present.
    private static void addUnique(final String value, final List<String> list) {
        // A null target list makes the call a no-op apart from the counter updates.
        if (list != null) {
            int next = opIndex + 47;
            opCounter = next % 128;
            // TextUtils.isEmpty is true for both null and "", so neither value is ever stored.
            boolean empty = TextUtils.isEmpty(value);
            if (next % 2 == 0) {
                throw new NullPointerException();
            }
            if (!empty) {
                int next1 = opCounter + 39;
                opIndex = next1 % 128;
                // contains compares with equals in a linear scan, so each add costs time
                // proportional to the list size and keeps matching is case-sensitive.
                if (!list.contains(value)) {
                    int next2 = opCounter + 37;
                    opIndex = next2 % 128;
                    list.add(value);
                    if (next2 % 2 != 0) {
                        throw new NullPointerException();
                    }
                }
            }
        }
        int next = opIndex + 119;
        opCounter = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Delegates each element to addUnique, so the result is the same as adding the elements one by
     * one in iteration order.
     */
    private static void addAllUnique(final List<String> source, final List<String> target) {
        int next = opCounter + 81;
        opIndex = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        // A null source returns early without touching the target.
        if (source == null) {
            int next1 = opIndex + 15;
            opCounter = next1 % 128;
            return;
        }
        Iterator<String> iterator = source.iterator();
        while (iterator.hasNext()) {
            int next1 = opIndex + 41;
            opCounter = next1 % 128;
            addUnique(iterator.next(), target);
            if (next1 % 2 == 0) {
                throw new NullPointerException();
            }
        }
        int next1 = opIndex + 15;
        opCounter = next1 % 128;
    }

    /**
     * Builds a new object on each call from the current fields. Empty lists are left out entirely
     * rather than written as empty arrays.
     */
    private JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            if (secondaryInfo != null) {
                int next = opCounter + 45;
                opIndex = next % 128;
                // Stores the numeric value from getValue, not the Metrics object itself.
                object.put(StringDecoder.secondaryInfoKey, secondaryInfo.getValue());
                if (next % 2 != 0) {
                    throw new NullPointerException();
                }
            }
            if (primaryInfo != null) {
                object.put(StringDecoder.primaryInfoKey, primaryInfo.getValue());
            }
            if (items.size() > 0) {
                object.put(StringDecoder.itemsKey, new JSONArray(items));
            }
            // The first tag is always written as a scalar, and the full array only when there are
            // at least two. For ["a"] only the scalar key appears. For ["a","b"] the scalar holds
            // "a" and the array holds both.
            if (tags.size() > 0) {
                object.put(StringDecoder.firstTagKey, tags.get(0));
                if (tags.size() > 1) {
                    object.put(StringDecoder.tagsKey, new JSONArray(tags));
                }
            }
            // Same rule as tags. A single URL gives only the scalar key, and two or more give both
            // the scalar and the full array.
            if (urls.size() > 0) {
                int next = opIndex + 97;
                opCounter = next % 128;
                object.put(StringDecoder.firstUrlKey, urls.get(0));
                if (urls.size() > 1) {
                    object.put(StringDecoder.urlsKey, new JSONArray(urls));
                }
            }
            if (ids.size() > 0) {
                object.put(StringDecoder.idsKey, new JSONArray(ids));
            }
            if (sizes.size() > 0) {
                object.put(StringDecoder.sizesKey, new JSONArray(sizes));
            }
            if (extras.size() > 0) {
                object.put(StringDecoder.extrasKey, new JSONArray(extras));
            }
            if (events.size() > 0) {
                object.put(StringDecoder.eventsKey, new JSONArray(events));
            }
            return object;
        } catch (JSONException e) {
            // A JSONException is logged, and the partly filled object is still returned, so keys
            // put before the failure stay in the result.
            Logger.error(logTag,
                    unscrambleChars("",
                    false, ExpandableListView.getPackedPositionType(0L) + 8, (android.os.Process.myPid() >> 22) + 32,
                    164 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), e);
            return object;
        }
    }

    /**
     * The hash switch only narrows the candidates. The equals check in each case confirms the
     * name, because different strings can share a hash code. An unmatched name gives action -1 and
     * a null return.
     */
    @Override
    public final Object invoke(final String name, final List<Object> args, ScriptContext bridgeCallContext, Environment environment) {
        // A null name throws NullPointerException here, before any dispatch.
        int hashCode = name.hashCode();
        int action;
        switch (hashCode) {
            case -1836320845:
                if (name.equals(unscrambleChars("", true,
                        TextUtils.indexOf("", '0', 0, 0) + 3, View.combineMeasuredStates(0, 0) + 12,
                        TextUtils.getCapsMode("", 0, 0) + 173).intern())) {
                    int next = opIndex + 97;
                    opCounter = next % 128;
                    action = 0;
                    break;
                }
                action = -1;
                break;
            case -1833890347:
                if (name.equals(unscrambleBytes(null, new int[]{}, true).intern())) {
                    int next = opIndex + 99;
                    opCounter = next % 128;
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case -1790951405: {
                int rotation = ExpandableListView.getPackedPositionChild(0L) + 9;
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(unscrambleChars("",
                        true, rotation, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15,
                        170 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            }
            case -1655555110: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(unscrambleChars("", false,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9,
                        11 - TextUtils.indexOf("", "", 0), ExpandableListView.getPackedPositionChild(0L) + 171)
                        .intern())) {
                    int next = opIndex + 23;
                    opCounter = next % 128;
                    action = 4;
                    break;
                }
                action = -1;
                break;
            }
            case -1255404982: {
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(unscrambleChars("",
                        true, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 11,
                        TextUtils.indexOf("", "", 0, 0) + 14, 172 - Drawable.resolveOpacity(0, 0)).intern())) {
                    action = 3;
                    break;
                }
                action = -1;
                break;
            }
            case -1071125348:
                if (name.equals(unscrambleBytes("",
                        new int[]{}, true).intern())) {
                    action = 9;
                    break;
                }
                action = -1;
                break;
            case -829387892:
                if (name.equals(unscrambleBytes(null, new int[]{}, true).intern())) {
                    action = 2;
                    break;
                }
                action = -1;
                break;
            case -747967915:
                if (name.equals(unscrambleBytes("", new int[]{}, true).intern())) {
                    action = 10;
                    break;
                }
                action = -1;
                break;
            case -270474344:
                if (name.equals(unscrambleBytes("",
                        new int[]{}, false).intern())) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            case -189277037:
                if (name.equals(unscrambleBytes("",
                        new int[]{}, false).intern())) {
                    action = 11;
                    break;
                }
                action = -1;
                break;
            case -138999055:
                if (name.equals(unscrambleBytes("",
                        new int[]{}, false).intern())) {
                    int next = opCounter + 121;
                    opIndex = next % 128;
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case 20418827:
                if (name.equals(unscrambleChars("", true,
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2,
                        15 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 175 - TextUtils.getCapsMode("", 0, 0))
                        .intern())) {
                    action = 14;
                    break;
                }
                action = -1;
                break;
            case 177098421: {
                int rotation = TextUtils.lastIndexOf("", '0', 0, 0) + 12;
                int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 11;
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(unscrambleChars("", false, rotation, length,
                        171 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    int next = opIndex + 11;
                    opCounter = next % 128;
                    action = next % 2 != 0 ? 12 : 68;
                    break;
                }
                action = -1;
                break;
            }
            case 213978610:
                if (name.equals(unscrambleChars("",
                        false, 9 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22, 172 - Drawable.resolveOpacity(0, 0))
                        .intern())) {
                    int next = opCounter + 59;
                    opIndex = next % 128;
                    action = 15;
                    break;
                }
                action = -1;
                break;
            case 1758597363:
                if (!name.equals(unscrambleBytes("",
                        new int[]{}, false).intern())) {
                    action = -1;
                    break;
                }
                action = 13;
                break;
            case 1947965186:
                if (!name.equals(unscrambleBytes("",
                        new int[]{}, true).intern())) {
                    action = -1;
                    break;
                }
                action = 16;
                break;
            case 2104387294: {
                int rotation = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(unscrambleChars("",
                        true, rotation, 18 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        166 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    int next = opCounter + 27;
                    opIndex = next % 128;
                    action = 8;
                    break;
                }
                action = -1;
                break;
            }
            default:
                action = -1;
                break;
        }
        // Each action reads only the first argument, requested as a String, a List or an Integer
        // depending on the target method. Any further arguments are ignored.
        switch (action) {
            case 0:
                addItem(getArg(args, 0, String.class));
                break;
            case 1:
                addItems(getArg(args, 0, List.class));
                break;
            case 2:
                addTag(getArg(args, 0, String.class));
                break;
            case 3:
                addTags(getArg(args, 0, List.class));
                break;
            case 4:
                addUrl(getArg(args, 0, String.class));
                break;
            case 5:
                addUrls(getArg(args, 0, List.class));
                break;
            case 6:
                addId(getArg(args, 0, String.class));
                break;
            case 7:
                addIds(getArg(args, 0, List.class));
                break;
            case 8:
                addSize(getArg(args, 0, String.class));
                break;
            case 9:
                addSizes(getArg(args, 0, List.class));
                break;
            case 10:
                addExtra(getArg(args, 0, String.class));
                break;
            case 11:
                addExtras(getArg(args, 0, List.class));
                break;
            case 12:
                addEvent(getArg(args, 0, String.class));
                break;
            case 13:
                addEvents(getArg(args, 0, List.class));
                break;
            case 14:
                // Metrics.fromValue receives the unboxed int. If getArg yields null, intValue
                // throws NullPointerException.
                setSecondaryInfo(Metrics.fromValue(getArg(args, 0, Integer.class).intValue()));
                break;
            case 15:
                setPrimaryInfo(Metrics.fromValue(getArg(args, 0, Integer.class).intValue()));
                break;
            case 16:
                // Action 16 is the only one that returns a value. Every other action, including no
                // match, falls through to return null.
                return toJson();
            default:
                break;
        }
        return null;
    }

    // Decodes text by offsetting each char, rotating by the given amount and optionally reversing.
    private static String unscrambleChars(String text, boolean reverse, int rotation, int length, int offset) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        // The index and the current character live in static fields of CharDecodeState. The lock
        // stops concurrent calls from overwriting each other's loop position.
        synchronized (CharDecodeState.lock) {
            char[] buff = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                CharDecodeState.current = chars[CharDecodeState.index];
                buff[CharDecodeState.index] = (char) (CharDecodeState.current + offset);
                buff[CharDecodeState.index] -= charOffset;
                CharDecodeState.index++;
            }
            // Left-rotates the buffer. With length 5 and rotation 2, "abcde" becomes "cdeab": the
            // first two characters move to the end and the rest shift to the front.
            if (rotation > 0) {
                CharDecodeState.shift = rotation;
                char[] buffStart = new char[length];
                System.arraycopy(buff, 0, buffStart, 0, length);
                System.arraycopy(buffStart, 0, buff, length - CharDecodeState.shift, CharDecodeState.shift);
                System.arraycopy(buffStart, CharDecodeState.shift, buff, 0, length - CharDecodeState.shift);
            }
            // Reversal happens after rotation, so with the same example "cdeab" becomes "baedc".
            if (reverse) {
                char[] buffCopy = new char[length];
                CharDecodeState.index = 0;
                while (CharDecodeState.index < length) {
                    buffCopy[CharDecodeState.index] = buff[length - CharDecodeState.index - 1];
                    CharDecodeState.index++;
                }
                buff = buffCopy;
            }
            result = new String(buff);
        }
        return result;
    }

    // Decodes a slice of the decode table using the bit pattern in str, then rotates, reverses and shifts it.
    private static String unscrambleBytes(String str, int[] type, boolean reverse) {
        try {
            byte[] byteBuff = str != null ? str.getBytes("") : null;
            String result;
            // Like the char routine, this keeps its loop index in shared static state, so the
            // whole transformation runs under one lock.
            synchronized (ByteCipherState.lock) {
                int start = type[0];
                int length = type[1];
                int delta = type[2];
                int rotation = type[3];
                char[] table = decodeTable;
                char[] buff = new char[length];
                // start plus length must lie within decodeTable, or arraycopy throws.
                System.arraycopy(table, start, buff, 0, length);
                // When str is given, each output character is twice the table character, plus one
                // if the matching byte is 1, minus the previous output character. For table
                // characters 3 and 5 with bytes 1 and 0, this gives 6+1-0=7, then 10-7=3.
                if (byteBuff != null) {
                    char[] buffCopy = new char[length];
                    ByteCipherState.index = 0;
                    char previous = '\0';
                    while (ByteCipherState.index < length) {
                        if (byteBuff[ByteCipherState.index] == 1) {
                            buffCopy[ByteCipherState.index] = (char) ((buff[ByteCipherState.index] << 1) + 1 - previous);
                        } else {
                            buffCopy[ByteCipherState.index] = (char) ((buff[ByteCipherState.index] << 1) - previous);
                        }
                        previous = buffCopy[ByteCipherState.index];
                        ByteCipherState.index++;
                    }
                    buff = buffCopy;
                }
                // Same left rotation as in unscrambleChars, applied after the optional bit step.
                if (rotation > 0) {
                    char[] buffStart = new char[length];
                    System.arraycopy(buff, 0, buffStart, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(buffStart, 0, buff, remaining, rotation);
                    System.arraycopy(buffStart, rotation, buff, 0, remaining);
                }
                if (reverse) {
                    char[] buffCopy = new char[length];
                    ByteCipherState.index = 0;
                    while (ByteCipherState.index < length) {
                        buffCopy[ByteCipherState.index] = buff[length - ByteCipherState.index - 1];
                        ByteCipherState.index++;
                    }
                    buff = buffCopy;
                }
                // The delta is subtracted last, after rotation and reversal, and only when it is
                // positive.
                if (delta > 0) {
                    ByteCipherState.index = 0;
                    while (ByteCipherState.index < length) {
                        buff[ByteCipherState.index] = (char) (buff[ByteCipherState.index] - type[2]);
                        ByteCipherState.index++;
                    }
                }
                result = new String(buff);
            }
            return result;
        } catch (Throwable t) {
            throw throwException(t);
        }
    }

    /**
     * Sets the two tables the decoding methods read. It runs from the static initializer, before
     * logTag is decoded.
     */
    static void initTables() {
        charOffset = 71;
        decodeTable = new char[]{};
    }

    /**
     * The unchecked cast to the type parameter lets a checked Throwable be thrown without a throws
     * clause. The RuntimeException return type exists only so callers can write throw
     * throwException(t) and the compiler treats that branch as ending.
     */
    private static <T extends Throwable> RuntimeException throwException(java.lang.Throwable ex) throws T {
        throw (T) ex;
    }
}
