package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class FieldQuery extends MethodConfig {
    private Class targetClass;
    private int skipCount;
    private boolean exactType;
    private List<Class> excludedTypes = new ArrayList<>();
    // Flow counters: flowState stays even and flowToggle odd, so the guarded failure paths are never taken.
    private static int flowState = 0;
    private static int flowToggle = 1;
    private static char teaKey0 = '\u6239';
    private static char teaKey1 = '\u8655';
    private static char teaKey3 = '\u9341';
    private static char teaKey2 = '\u0d96';

    static Class assignTargetClass(FieldQuery query, Class targetClass) {
        int step = flowState + 125;
        flowToggle = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        query.targetClass = targetClass;
        if (branch == 1) {
            int length = ((Object[]) null).length;
        }
        return targetClass;
    }

    static boolean assignExactType(FieldQuery query, boolean exactType) {
        int step = flowToggle + 51;
        flowState = step % 128;
        int branch = step % 2 != 0 ? 0 : 65;
        query.exactType = exactType;
        if (branch != 65) {
            ((FieldQuery) null).superHashCode();
        }
        return exactType;
    }

    static List excludedTypesOf(FieldQuery query) {
        int step = flowState + 25;
        flowToggle = step % 128;
        int branch = step % 2 == 0 ? 36 : 95;
        List<Class> list = query.excludedTypes;
        if (branch != 95) {
            ((FieldQuery) null).superHashCode();
        }
        return list;
    }

    static int assignSkipCount(FieldQuery query, int skipCount) {
        int step = flowState + 119;
        flowToggle = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        query.skipCount = skipCount;
        if (branch == 0) {
            int length = ((Object[]) null).length;
        }
        return skipCount;
    }

    public FieldQuery() {
        reset();
    }

    @Override
    protected final void reset() {
        int step = flowState + 111;
        flowToggle = step % 128;
        int parity = step % 2;
        super.reset();
        this.targetClass = null;
        this.skipCount = 0;
        this.exactType = true;
        this.excludedTypes.clear();
        int after = flowState + 117;
        flowToggle = after % 128;
        int afterParity = after % 2;
    }

    public final void configure(Class targetClass, int skipCount, boolean exactType, int requiredModifiers, int excludedModifiers, boolean includeSuperclasses, int maxDepth) {
        int step = flowState + 45;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            reset();
            super.setState(requiredModifiers, excludedModifiers, includeSuperclasses, maxDepth);
            this.targetClass = targetClass;
            this.skipCount = skipCount;
            this.exactType = exactType;
            ((FieldQuery) null).superHashCode();
        } else {
            reset();
            super.setState(requiredModifiers, excludedModifiers, includeSuperclasses, maxDepth);
            this.targetClass = targetClass;
            this.skipCount = skipCount;
            this.exactType = exactType;
        }
        int after = flowToggle + 95;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    public final Class getTargetClass() {
        int step = flowToggle + 41;
        flowState = step % 128;
        int branch = step % 2 != 0 ? 37 : 66;
        Class cls = this.targetClass;
        if (branch == 37) {
            int failure = 62 / 0;
        }
        int after = flowToggle + 105;
        flowState = after % 128;
        if (after % 2 == 0) {
            return cls;
        }
        int length = ((Object[]) null).length;
        return cls;
    }

    public final int getSkipCount() {
        int step = flowState + 9;
        flowToggle = step % 128;
        int parity = step % 2;
        int value = this.skipCount;
        int after = flowState + 85;
        flowToggle = after % 128;
        if (after % 2 == 0) {
            int failure = 65 / 0;
            return value;
        }
        return value;
    }

    public final boolean isExactType() {
        int step = flowToggle + 3;
        flowState = step % 128;
        int parity = step % 2;
        boolean value = this.exactType;
        int after = flowToggle + 103;
        flowState = after % 128;
        if (after % 2 != 0) {
            int failure = 13 / 0;
            return value;
        }
        return value;
    }

    public final List<Class> getExcludedTypes() {
        int step = flowToggle + 117;
        flowState = step % 128;
        int parity = step % 2;
        List<Class> list = this.excludedTypes;
        int after = flowToggle + 117;
        flowState = after % 128;
        if (after % 2 != 0) {
            ((FieldQuery) null).superHashCode();
            return list;
        }
        return list;
    }

    @Override
    public final Object invoke(String methodName, List<Object> list, ScriptContext bridgeCallContext, Environment environment) {
        int step = flowToggle + 31;
        flowState = step % 128;
        int branch = step % 2 != 0 ? 6 : 44;
        int index = -1;
        int hashCode = methodName.hashCode();
        if (branch != 44) {
            ((FieldQuery) null).superHashCode();
        }
        switch (hashCode) {
            case -1697766748:
                if (methodName.equals(decrypt("", 13 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    int next = flowState + 103;
                    flowToggle = next % 128;
                    int parity = next % 2;
                    index = 1;
                }
                break;
            case -1694235413:
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (methodName.equals(decrypt("", 24 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                    int next = flowToggle + 95;
                    flowState = next % 128;
                    int parity = next % 2;
                    index = 3;
                }
                break;
            case -514282226:
                if (methodName.equals(decrypt("", 13 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    index = 2;
                }
                break;
            case 206689723:
                if (methodName.equals(decrypt("", Color.blue(0) + 9).intern())) {
                    int next = flowToggle + 53;
                    flowState = next % 128;
                    if (next % 2 != 0) {
                        index = 1;
                    } else {
                        index = 0;
                    }
                }
                break;
            case 463659024:
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (methodName.equals(decrypt("", 17 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1)).intern())) {
                    int next = flowState + 89;
                    flowToggle = next % 128;
                    int parity = next % 2;
                    index = 4;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                configure(getArg(list, 0, Class.class), getArg(list, 1, Integer.class).intValue(),
                        getArg(list, 2, Boolean.class).booleanValue(), getArg(list, 3, Integer.class).intValue(),
                        getArg(list, 4, Integer.class).intValue(), getArg(list, 5, Boolean.class).booleanValue(),
                        getArg(list, 6, Integer.class).intValue());
                return null;
            case 1:
                return getTargetClass();
            case 2:
                return Integer.valueOf(getSkipCount());
            case 3:
                return Boolean.valueOf(isExactType());
            case 4:
                return getExcludedTypes();
            default:
                return super.invoke(methodName, list, bridgeCallContext, environment);
        }
    }

    // Decrypts an embedded name with a 16-round block cipher and keeps the first length chars.
    private static String decrypt(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecryptState.lock) {
            char[] output = new char[chars.length];
            DecryptState.index = 0;
            char[] block = new char[2];
            while (DecryptState.index < chars.length) {
                block[0] = chars[DecryptState.index];
                block[1] = chars[DecryptState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + teaKey0 ^ (block[0] >>> 5) + teaKey1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + teaKey2 ^ (block[1] >>> 5) + teaKey3;
                    sum -= 40503;
                }
                output[DecryptState.index] = block[0];
                output[DecryptState.index + 1] = block[1];
                DecryptState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    public static final class Builder extends MethodConfig.ScriptBase implements BridgeFunction {
        private static int flowState = 0;
        private static int flowToggle = 1;
        private static char gridSize = '\u0006';
        private static char[] grid = {};
        private FieldQuery config = new FieldQuery();

        public final Builder withTargetClass(Class cls) {
            int step = flowState + 9;
            flowToggle = step % 128;
            if (step % 2 != 0) {
                FieldQuery.assignTargetClass(this.config, cls);
            } else {
                FieldQuery.assignTargetClass(this.config, cls);
                int length = ((Object[]) null).length;
            }
            return this;
        }

        private Builder withSkipCount(int skipCount) {
            int step = flowToggle + 49;
            flowState = step % 128;
            int parity = step % 2;
            FieldQuery.assignSkipCount(this.config, skipCount);
            int after = flowToggle + 47;
            flowState = after % 128;
            int afterParity = after % 2;
            return this;
        }

        private Builder withExactType(boolean exactType) {
            int step = flowState + 81;
            flowToggle = step % 128;
            int parity = step % 2;
            FieldQuery.assignExactType(this.config, exactType);
            int after = flowState + 35;
            flowToggle = after % 128;
            int afterParity = after % 2;
            return this;
        }

        public final Builder withFlags(int flags) {
            int step = flowState + 49;
            flowToggle = step % 128;
            MethodConfig methodConfig;
            int value;
            if (step % 2 == 0) {
                methodConfig = this.config;
                value = flags | methodConfig.requiredModifiers;
            } else {
                methodConfig = this.config;
                value = flags | methodConfig.requiredModifiers;
            }
            methodConfig.requiredModifiers = value;
            int after = flowState + 121;
            flowToggle = after % 128;
            if (after % 2 == 0) {
                int failure = 57 / 0;
                return this;
            }
            return this;
        }

        public final Builder withMask(int mask) {
            int step = flowToggle + 37;
            flowState = step % 128;
            int parity = step % 2;
            MethodConfig methodConfig = this.config;
            methodConfig.excludedModifiers = mask | methodConfig.excludedModifiers;
            int after = flowToggle + 1;
            flowState = after % 128;
            int afterParity = after % 2;
            return this;
        }

        private Builder withSuperclassSearch(boolean includeSuperclasses, int maxDepth) {
            int step = flowToggle + 93;
            flowState = step % 128;
            int parity = step % 2;
            this.config.includeSuperclasses = includeSuperclasses;
            this.config.maxDepth = maxDepth;
            int after = flowState + 111;
            flowToggle = after % 128;
            int afterParity = after % 2;
            return this;
        }

        private Builder addExcludedType(Class cls) {
            int step = flowToggle + 29;
            flowState = step % 128;
            int parity = step % 2;
            FieldQuery.excludedTypesOf(this.config).add(cls);
            int after = flowToggle + 27;
            flowState = after % 128;
            int afterParity = after % 2;
            return this;
        }

        private Builder reset() {
            int step = flowState + 117;
            flowToggle = step % 128;
            int parity = step % 2;
            this.config.reset();
            int after = flowState + 99;
            flowToggle = after % 128;
            if (after % 2 == 0) {
                int length = ((Object[]) null).length;
                return this;
            }
            return this;
        }

        public final FieldQuery build() {
            int step = flowState + 29;
            flowToggle = step % 128;
            int parity = step % 2;
            FieldQuery fieldQuery = this.config;
            int after = flowToggle + 11;
            flowState = after % 128;
            if (after % 2 == 0) {
                return fieldQuery;
            }
            int length = ((Object[]) null).length;
            return fieldQuery;
        }

        @Override
        public final Object invoke(String methodName, List<Object> list, ScriptContext bridgeCallContext, Environment environment) {
            int hashCode = methodName.hashCode();
            int index = 8;
            int defaultPosition = -1;
            switch (hashCode) {
                case -1347544616:
                    if (methodName.equals(unscramble(View.resolveSize(0, 0) + 18,
                            "",
                            (byte) (30 - TextUtils.indexOf("", ""))).intern())) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                case -923635536:
                    if (methodName.equals(unscramble(TextUtils.lastIndexOf("", '0', 0) + 14,
                            "",
                            (byte) (ExpandableListView.getPackedPositionType(0L) + 85)).intern())) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                case -216533736: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (!methodName.equals(unscramble(10 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1),
                            "",
                            (byte) (View.MeasureSpec.getMode(0) + 27)).intern())) {
                        index = -1;
                        break;
                    }
                    index = 1;
                    break;
                }
                case 94094958:
                    if (!methodName.equals(unscramble(5 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            "", (byte) (82 - (ViewConfiguration.getScrollBarSize() >> 8))).intern())) {
                        index = -1;
                    }
                    break;
                case 108404047:
                    if (methodName.equals(unscramble(5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            "", (byte) (TextUtils.getCapsMode("", 0, 0) + 57)).intern())) {
                        int step = flowState + 35;
                        flowToggle = step % 128;
                        int parity = step % 2;
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                case 387034026:
                    if (methodName.equals(unscramble(ExpandableListView.getPackedPositionChild(0L) + 19,
                            "",
                            (byte) (66 - TextUtils.lastIndexOf("", '0', 0, 0))).intern())) {
                        int step = flowState + 113;
                        flowToggle = step % 128;
                        if (step % 2 == 0) {
                            index = 2;
                            break;
                        }
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                case 391966482:
                    if (methodName.equals(unscramble((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21,
                            "",
                            (byte) (Color.argb(0, 0, 0, 0) + 81)).intern())) {
                        int step = flowState + 1;
                        flowToggle = step % 128;
                        int parity = step % 2;
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                case 1067445448:
                    if (methodName.equals(unscramble(View.MeasureSpec.getSize(0) + 15,
                            "",
                            (byte) (89 - KeyEvent.keyCodeFromString(""))).intern())) {
                        index = 6;
                        int step = flowToggle + 99;
                        flowState = step % 128;
                        int parity = step % 2;
                        break;
                    }
                    index = -1;
                    break;
                case 1423210564:
                    if (methodName.equals(unscramble(20 - TextUtils.indexOf("", '0', 0, 0),
                            "",
                            (byte) (63 - View.getDefaultSize(0, 0))).intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            switch (index) {
                case 0:
                    return withTargetClass(getArg(list, 0, Class.class));
                case 1:
                    return withSkipCount(getArg(list, 0, Integer.class).intValue());
                case 2:
                    return withExactType(getArg(list, 0, Boolean.class).booleanValue());
                case 3:
                    return withFlags(getArg(list, 0, Integer.class).intValue());
                case 4:
                    return withMask(getArg(list, 0, Integer.class).intValue());
                case 5:
                    return withSuperclassSearch(getArg(list, 0, Boolean.class).booleanValue(),
                            list.size() > 1 ? getArg(list, 1, Integer.class).intValue() : defaultPosition);
                case 6:
                    return addExcludedType(getArg(list, 0, Class.class));
                case 7:
                    return reset();
                case 8:
                    return build();
                default:
                    return null;
            }
        }

        // Decodes an embedded name pair by pair through a square substitution table; equal pairs are only shifted.
        private static String unscramble(int length, String encoded, byte shift) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (Building.lock) {
                char[] table = grid;
                char size = gridSize;
                char[] output = new char[length];
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (chars[length] - shift);
                }
                if (length > 1) {
                    Building.index = 0;
                    while (Building.index < length) {
                        Building.first = chars[Building.index];
                        Building.second = chars[Building.index + 1];
                        if (Building.first == Building.second) {
                            output[Building.index] = (char) (Building.first - shift);
                            output[Building.index + 1] = (char) (Building.second - shift);
                        } else {
                            Building.firstRow = Building.first / size;
                            Building.firstColumn = Building.first % size;
                            Building.secondRow = Building.second / size;
                            Building.secondColumn = Building.second % size;
                            if (Building.firstColumn == Building.secondColumn) {
                                Building.firstRow = (Building.firstRow + size - 1) % size;
                                Building.secondRow = (Building.secondRow + size - 1) % size;
                                int firstIndex = Building.firstRow * size + Building.firstColumn;
                                int secondIndex = Building.secondRow * size + Building.secondColumn;
                                output[Building.index] = table[firstIndex];
                                output[Building.index + 1] = table[secondIndex];
                            } else if (Building.firstRow == Building.secondRow) {
                                Building.firstColumn = (Building.firstColumn + size - 1) % size;
                                Building.secondColumn = (Building.secondColumn + size - 1) % size;
                                int firstIndex = Building.firstRow * size + Building.firstColumn;
                                int secondIndex = Building.secondRow * size + Building.secondColumn;
                                output[Building.index] = table[firstIndex];
                                output[Building.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = Building.firstRow * size + Building.secondColumn;
                                int secondIndex = Building.secondRow * size + Building.firstColumn;
                                output[Building.index] = table[firstIndex];
                                output[Building.index + 1] = table[secondIndex];
                            }
                        }
                        Building.index += 2;
                    }
                }
                result = new String(output);
            }
            return result;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
