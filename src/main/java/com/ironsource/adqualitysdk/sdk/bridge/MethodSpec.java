/*
 * Holds the criteria for picking a method by reflection: a target class, a skip count, an
 * exact-return-type flag, excluded return types, and parameter types and count, plus modifier
 * masks and superclass-search settings kept in MethodConfig. Script calls reach MethodSpec through
 * invoke, which maps a method name to initialize or to one of the getters, and passes unknown
 * names on to MethodConfig.invoke. Builder owns a single MethodSpec. It edits it in place through
 * the package-level store helpers at the end of the class, and build hands that same object back.
 * The static counters cursor and lastIndex are shared by every instance and are advanced by almost
 * every method here. The two string decoders lock the shared cipher-state objects they use.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

// Method configuration exposed to the bridge; members are dispatched by name through invoke.
public class MethodSpec extends MethodConfig {
    /**
     * Shared static counter. Most methods add a constant to it and reduce modulo 128, so it stays
     * in 0..127; the parity of the intermediate sum picks between branches.
     */
    private static int cursor = 0;
    /**
     * Second shared counter, updated in the same way and often written from cursor's value.
     */
    private static int lastIndex = 1;
    /**
     * Key given to CharPermuter.permute and also mixed into every decoded character in decode.
     */
    private static long cipherKey = -2681804911005452732L;
    /**
     * Set by initialize or Builder.setSkipCount and read through getSkipCount; reset returns it to
     * 0.
     */
    private int skipCount;
    private boolean exactReturnType;
    /**
     * Reset to -1, which cannot be a real parameter count, so the getter reports -1 until a count
     * is set.
     */
    private int parameterCount;
    private Class targetClass;
    /**
     * Holds the caller's list by reference, never a copy; reset sets it back to null.
     */
    private List<Class> parameterTypes;
    /**
     * Starts as this instance's own list, but initialize replaces it with the caller's list. After
     * that, reset clears the caller's list in place, and Builder.addExcludedReturnType appends to
     * it.
     */
    private List<Class> excludedReturnTypes = new ArrayList<>();

    /**
     * Runs reset so both the base-class state and these fields start from their default values.
     */
    public MethodSpec() {
        reset();
    }

    @Override
    protected final void reset() {
        int i = cursor + 53;
        lastIndex = i % 128;
        int i2 = i % 2;
        super.reset();
        this.targetClass = null;
        this.skipCount = 0;
        if (!(i2 != 0)) {
            this.exactReturnType = false;
            this.excludedReturnTypes.clear();
            this.parameterTypes = null;
            this.parameterCount = -1;
            return;
        }
        this.exactReturnType = false;
        this.excludedReturnTypes.clear();
        this.parameterTypes = null;
        this.parameterCount = -1;
    }

    /**
     * Calls reset before storing anything. This empties the previous excluded list and clears the
     * base state, so no stale criteria survive. The four trailing arguments go to
     * MethodConfig.setState. The parameter order matches the argument positions that invoke reads
     * for this call.
     */
    private void initialize(Class targetClass, int skipCount, boolean exactReturnType, List<Class> excludedReturnTypes, List<Class> parameterTypes, int parameterCount, int requiredModifiers, int excludedModifiers, boolean includeSuperclasses, int maxDepth) {
        int i6 = cursor + 71;
        lastIndex = i6 % 128;
        if (i6 % 2 != 0) {
            reset();
            this.targetClass = targetClass;
            this.skipCount = skipCount;
            this.exactReturnType = exactReturnType;
            this.excludedReturnTypes = excludedReturnTypes;
            this.parameterTypes = parameterTypes;
            this.parameterCount = parameterCount;
            super.setState(requiredModifiers, excludedModifiers, includeSuperclasses, maxDepth);
        } else {
            reset();
            this.targetClass = targetClass;
            this.skipCount = skipCount;
            this.exactReturnType = exactReturnType;
            this.excludedReturnTypes = excludedReturnTypes;
            this.parameterTypes = parameterTypes;
            this.parameterCount = parameterCount;
            super.setState(requiredModifiers, excludedModifiers, includeSuperclasses, maxDepth);
            int i7 = 98 / 0;
        }
        int i8 = cursor + 43;
        lastIndex = i8 % 128;
        if (!(i8 % 2 != 0)) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * This getter and the ones after it return the stored field as is: a null class, a null list
     * or a -1 count means the value was never set or was reset.
     */
    public final Class getTargetClass() {
        int i = lastIndex + 75;
        cursor = i % 128;
        int i2 = i % 2;
        Class cls = this.targetClass;
        int i3 = cursor + 113;
        lastIndex = i3 % 128;
        int i4 = i3 % 2;
        return cls;
    }

    public final int getSkipCount() {
        int i = lastIndex + 109;
        cursor = i % 128;
        if (i % 2 != 0) {
            int i2 = this.skipCount;
            Object obj = null;
            obj.hashCode();
            return i2;
        }
        return this.skipCount;
    }

    public final boolean isExactReturnType() {
        int i = lastIndex + 59;
        cursor = i % 128;
        int i2 = i % 2;
        boolean z = this.exactReturnType;
        if ((i2 != 0 ? '%' : 'R') == '%') {
            int i4 = 34 / 0;
        }
        int i3 = lastIndex + 7;
        cursor = i3 % 128;
        if (!(i3 % 2 != 0)) {
            return z;
        }
        Object obj2 = null;
        obj2.hashCode();
        return z;
    }

    public final List<Class> getExcludedReturnTypes() {
        int i = cursor + 49;
        lastIndex = i % 128;
        int i2 = i % 2;
        // Returns the live list, so a caller who changes it also changes this spec.
        List<Class> list = this.excludedReturnTypes;
        int i3 = lastIndex + 11;
        cursor = i3 % 128;
        if (!(i3 % 2 != 0)) {
            return list;
        }
        Object obj = null;
        obj.hashCode();
        return list;
    }

    public final List<Class> getParameterTypes() {
        int i = cursor + 53;
        lastIndex = i % 128;
        int i2 = i % 2;
        List<Class> list = this.parameterTypes;
        int i3 = cursor + 53;
        lastIndex = i3 % 128;
        int i4 = i3 % 2;
        return list;
    }

    public final int getParameterCount() {
        int i = lastIndex + 65;
        cursor = i % 128;
        if (!(i % 2 != 0)) {
            return this.parameterCount;
        }
        int i2 = this.parameterCount;
        Object obj = null;
        obj.hashCode();
        return i2;
    }

    @Override
    public final Object invoke(String methodName, List<Object> list, ScriptContext bridgeCallContext, Environment environment) {
        int hashCode = methodName.hashCode();
        int i = -1;
        switch (hashCode) {
            case -1459300997:
                if (methodName.equals(decode("", ViewConfiguration.getJumpTapTimeout() >> 16).intern())) {
                    int i1 = cursor + 103;
                    lastIndex = i1 % 128;
                    int i2 = i1 % 2;
                    int i3 = lastIndex + 125;
                    cursor = i3 % 128;
                    int i4 = i3 % 2;
                    i = 3;
                }
                break;
            case -1241061379:
                if (methodName.equals(decode("", MotionEvent.axisFromString("") + 1).intern())) {
                    i = 2;
                }
                break;
            case -1088102080:
                if (methodName.equals(decode("", ViewConfiguration.getWindowTouchSlop() >> 8).intern())) {
                    i = 4;
                }
                break;
            case 206689723:
                if (methodName.equals(decode("", TextUtils.getTrimmedLength("")).intern())) {
                    int i1 = lastIndex + 93;
                    cursor = i1 % 128;
                    int i2 = i1 % 2;
                    i = 0;
                }
                break;
            case 853613177: {
                long elapsedCpuTime = Process.getElapsedCpuTime();
                if (methodName.equals(decode("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1).intern())) {
                    i = 5;
                }
                break;
            }
            case 1891399424:
                if (methodName.equals(decode("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern())) {
                    int i1 = lastIndex + 47;
                    cursor = i1 % 128;
                    // When the counter sum is odd, i becomes 73, which matches no case below and
                    // sends the call to MethodConfig.invoke. When it is even, 6 selects
                    // getParameterCount.
                    i = i1 % 2 != 0 ? 73 : 6;
                }
                break;
            case 1937715060:
                if (methodName.equals(decode("", AndroidCharacter.getMirror('0') - 48).intern())) {
                    i = 1;
                }
                break;
            default:
                break;
        }
        switch (i) {
            case 0:
                // Reads ten positional arguments: 0 class, 1 skip count, 2 exact flag, 3 excluded
                // types, 4 parameter types, 5 parameter count, 6 required modifiers, 7 excluded
                // modifiers, 8 superclass flag, 9 maximum depth. The Integer and Boolean results
                // are unboxed before the call.
                initialize(getArg(list, 0, Class.class), getArg(list, 1, Integer.class).intValue(), getArg(list, 2, Boolean.class).booleanValue(), getArg(list, 3, List.class), getArg(list, 4, List.class), getArg(list, 5, Integer.class).intValue(), getArg(list, 6, Integer.class).intValue(), getArg(list, 7, Integer.class).intValue(), getArg(list, 8, Boolean.class).booleanValue(), getArg(list, 9, Integer.class).intValue());
                return null;
            case 1:
                return getTargetClass();
            case 2:
                // The int and boolean getters are autoboxed here, because invoke returns Object.
                return getSkipCount();
            case 3:
                return isExactReturnType();
            case 4:
                return getExcludedReturnTypes();
            case 5:
                return getParameterTypes();
            case 6:
                return getParameterCount();
            default: {
                // Names this class does not recognise fall through to the base class, so
                // MethodConfig members stay reachable through the same entry point.
                Object invoke = super.invoke(methodName, list, bridgeCallContext, environment);
                int i5 = lastIndex + 113;
                cursor = i5 % 128;
                if (i5 % 2 != 0) {
                    int i6 = 17 / 0;
                }
                return invoke;
            }
        }
    }

    // Decodes an obfuscated member name with a position-dependent XOR key.
    private static String decode(String str, int i) {
        // A null input passes a null array to CharPermuter.permute.
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // CharPermuter.index and offset are static, so the whole decode holds CharPermuter.LOCK to
        // keep concurrent callers from overwriting each other's loop position.
        synchronized (CharPermuter.LOCK) {
            char[] decoded = CharPermuter.permute(cipherKey, chars, i);
            // The first four permuted characters act as a key and are not part of the output. Each
            // later character is XORed with one of them, chosen by index % 4, and with (index - 4)
            // * cipherKey cut to 16 bits. For index 6, that means decoded[2] and 2 * cipherKey.
            CharPermuter.index = 4;
            while (CharPermuter.index < decoded.length) {
                CharPermuter.offset = CharPermuter.index - 4;
                decoded[CharPermuter.index] = (char) (int) (decoded[CharPermuter.index] ^ decoded[CharPermuter.index % 4] ^ CharPermuter.offset * cipherKey);
                CharPermuter.index++;
            }
            // Skips the four key characters, so the result is four characters shorter than the
            // permuted array.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Script-facing builder that changes one MethodSpec in place. Each setter returns the builder
     * so calls can be chained, and build returns that same live instance rather than a copy.
     */
    public static final class Builder extends MethodConfig.ScriptBase implements BridgeFunction {
        /**
         * Builder's own pair of static counters, used the same way as cursor and lastIndex.
         */
        private static int index = 0;
        private static int sequence = 1;
        /**
         * Subkeys that decodeBlocks reads from a clone on each call, so the table itself is never
         * reordered.
         */
        private static int[] keyTable = {};
        /**
         * Source characters that decodeChars slices by start and length.
         */
        private static char[] charTable = {};
        /**
         * Created once with the builder and never reassigned here, so every build from this
         * builder returns this object.
         */
        private MethodSpec config = new MethodSpec();

        private Builder setTargetClass(Class cls) {
            int i = sequence + 15;
            index = i % 128;
            int i2 = i % 2;
            MethodSpec.storeTargetClass(this.config, cls);
            int i3 = index + 61;
            sequence = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 68 / 0;
            }
            return this;
        }

        private Builder setSkipCount(int skipCount) {
            int i2 = sequence + 1;
            index = i2 % 128;
            int i3 = i2 % 2;
            MethodSpec.storeSkipCount(this.config, skipCount);
            int i4 = index + 31;
            sequence = i4 % 128;
            int i5 = i4 % 2;
            return this;
        }

        private Builder setExactReturnType(boolean exactReturnType) {
            int i = sequence + 5;
            index = i % 128;
            if (i % 2 != 0) {
                MethodSpec.storeExactReturnType(this.config, exactReturnType);
                Object obj = null;
                obj.hashCode();
            } else {
                MethodSpec.storeExactReturnType(this.config, exactReturnType);
            }
            return this;
        }

        /**
         * ORs the bits into requiredModifiers, so repeated calls add up: passing 1 and then 8
         * leaves 9. Bits can only be added by this method, never removed.
         */
        private Builder setFlags(int flags) {
            int i2 = index + 13;
            sequence = i2 % 128;
            if (!(i2 % 2 == 0)) {
                MethodConfig methodConfig = this.config;
                methodConfig.requiredModifiers = flags | methodConfig.requiredModifiers;
            } else {
                MethodConfig methodConfig2 = this.config;
                methodConfig2.requiredModifiers = flags | methodConfig2.requiredModifiers;
            }
            return this;
        }

        /**
         * Accumulates into excludedModifiers the same way setFlags does for requiredModifiers, for
         * example 2 and then 4 gives 6.
         */
        private Builder addFlags(int flags) {
            int i2 = sequence + 67;
            index = i2 % 128;
            int i3 = i2 % 2;
            MethodConfig methodConfig = this.config;
            methodConfig.excludedModifiers = flags | methodConfig.excludedModifiers;
            int i4 = sequence + 113;
            index = i4 % 128;
            int i5 = i4 % 2;
            return this;
        }

        /**
         * Writes both MethodConfig fields directly. invoke supplies -1 as the depth when the
         * script passes only the flag.
         */
        private Builder setSuperclassSearch(boolean includeSuperclasses, int maxDepth) {
            int i2 = index + 23;
            sequence = i2 % 128;
            if (i2 % 2 != 0) {
                this.config.includeSuperclasses = includeSuperclasses;
                this.config.maxDepth = maxDepth;
            } else {
                this.config.includeSuperclasses = includeSuperclasses;
                this.config.maxDepth = maxDepth;
                Object obj = null;
                obj.hashCode();
            }
            int i3 = sequence + 125;
            index = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 7 / 0;
            }
            return this;
        }

        /**
         * Appends to whichever list the spec currently holds, without checking for duplicates.
         */
        private Builder addExcludedReturnType(Class cls) {
            int i = sequence + 65;
            index = i % 128;
            if (i % 2 != 0) {
                MethodSpec.excludedReturnTypesOf(this.config).add(cls);
                Object obj = null;
                obj.hashCode();
            } else {
                MethodSpec.excludedReturnTypesOf(this.config).add(cls);
            }
            int i2 = index + 5;
            sequence = i2 % 128;
            int i3 = i2 % 2;
            return this;
        }

        /**
         * Stores the list reference, so later changes to it by the caller show up in the spec.
         */
        private Builder setParameterTypes(List<Class> list) {
            int i = index + 43;
            sequence = i % 128;
            if (i % 2 == 0) {
                MethodSpec.storeParameterTypes(this.config, list);
                Object obj = null;
                obj.hashCode();
            } else {
                MethodSpec.storeParameterTypes(this.config, list);
            }
            return this;
        }

        private Builder setParameterCount(int parameterCount) {
            int i2 = sequence + 71;
            index = i2 % 128;
            if (i2 % 2 != 0) {
                MethodSpec.storeParameterCount(this.config, parameterCount);
                Object obj = null;
                obj.hashCode();
            } else {
                MethodSpec.storeParameterCount(this.config, parameterCount);
            }
            int i3 = sequence + 85;
            index = i3 % 128;
            if (i3 % 2 == 0) {
                return this;
            }
            int i4 = 97 / 0;
            return this;
        }

        /**
         * Resets the shared config in place, so any MethodSpec already returned by build is
         * cleared as well.
         */
        private Builder reset() {
            int i = index + 87;
            sequence = i % 128;
            if (!(i % 2 == 0)) {
                this.config.reset();
            } else {
                this.config.reset();
                Object obj = null;
                obj.hashCode();
            }
            return this;
        }

        /**
         * Returns the live config, so builder calls made after build still change the returned
         * spec.
         */
        private MethodSpec build() {
            int i = index + 39;
            sequence = i % 128;
            int i2 = i % 2;
            MethodSpec methodSpec = this.config;
            if (i2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            int i3 = index + 121;
            sequence = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 64 / 0;
            }
            return methodSpec;
        }

        @Override
        public final Object invoke(String methodName, List<Object> list, ScriptContext bridgeCallContext, Environment environment) {
            while (true) {
                int hashCode = methodName.hashCode();
                int i = 3;
                switch (hashCode) {
                    case -2020212392:
                        if (methodName.equals(decodeChars("", new int[]{}, true).intern())) {
                            int i2 = sequence + 49;
                            index = i2 % 128;
                            // An odd counter sum yields 18, which falls to the default case and
                            // returns null; an even sum yields 8, which selects
                            // addExcludedReturnType.
                            i = i2 % 2 != 0 ? 18 : 8;
                            break;
                        }
                        i = -1;
                        break;
                    case -600792781:
                        if (methodName.equals(decodeBlocks(new int[]{}, (Process.myTid() >> 22) + 11).intern())) {
                            int i2 = sequence + 109;
                            index = i2 % 128;
                            int i3 = i2 % 2;
                            break;
                        }
                        i = -1;
                        break;
                    case 94094958:
                        if (methodName.equals(decodeBlocks(new int[]{}, 5 - KeyEvent.keyCodeFromString("")).intern())) {
                            i = 10;
                            break;
                        }
                        i = -1;
                        break;
                    case 108404047:
                        if (methodName.equals(decodeBlocks(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 6).intern())) {
                            i = 9;
                            break;
                        }
                        i = -1;
                        break;
                    case 132643084:
                        if (methodName.equals(decodeChars("", new int[]{}, true).intern())) {
                            i = 2;
                            break;
                        }
                        i = -1;
                        break;
                    case 200590504:
                        if (methodName.equals(decodeChars("", new int[]{}, true).intern())) {
                            i = 4;
                            break;
                        }
                        i = -1;
                        break;
                    case 387034026:
                        if (methodName.equals(decodeBlocks(new int[]{}, 18 - View.getDefaultSize(0, 0)).intern())) {
                            int i2 = index + 17;
                            sequence = i2 % 128;
                            // An even counter sum yields 102, which returns null; an odd sum
                            // yields 7, which selects setSuperclassSearch.
                            i = i2 % 2 == 0 ? 102 : 7;
                            break;
                        }
                        i = -1;
                        break;
                    case 391966482:
                        if (methodName.equals(decodeBlocks(new int[]{}, 21 - Color.green(0)).intern())) {
                            int i2 = sequence + 115;
                            index = i2 % 128;
                            int i3 = i2 % 2;
                            i = 5;
                            break;
                        }
                        i = -1;
                        break;
                    case 393987200:
                        if (methodName.equals(decodeBlocks(new int[]{}, 19 - Color.alpha(0)).intern())) {
                            i = 0;
                            break;
                        }
                        i = -1;
                        break;
                    case 1423210564:
                        if (methodName.equals(decodeChars("", new int[]{}, false).intern())) {
                            i = 6;
                            break;
                        }
                        i = -1;
                        break;
                    case 1773646829:
                        if (methodName.equals(decodeChars("", new int[]{}, true).intern())) {
                            i = 1;
                            break;
                        }
                        i = -1;
                        break;
                    default:
                        i = -1;
                        break;
                }
                switch (i) {
                    case 0:
                        return setTargetClass(getArg(list, 0, Class.class));
                    case 1:
                        return setParameterTypes(getArg(list, 0, List.class));
                    case 2:
                        return setParameterCount(getArg(list, 0, Integer.class).intValue());
                    case 3:
                        return setSkipCount(getArg(list, 0, Integer.class).intValue());
                    case 4:
                        return setExactReturnType(getArg(list, 0, Boolean.class).booleanValue());
                    case 5:
                        return setFlags(getArg(list, 0, Integer.class).intValue());
                    case 6:
                        return addFlags(getArg(list, 0, Integer.class).intValue());
                    case 7:
                        // The depth argument is optional: with a single argument the depth passed
                        // on is -1.
                        return setSuperclassSearch(getArg(list, 0, Boolean.class).booleanValue(), list.size() > 1 ? getArg(list, 1, Integer.class).intValue() : -1);
                    case 8:
                        return addExcludedReturnType(getArg(list, 0, Class.class));
                    case 9:
                        return reset();
                    case 10:
                        return build();
                    default:
                        return null;
                }
            }
        }

        // Decodes an obfuscated member name stored as 32-bit blocks run through a 16-round Feistel network.
        private static String decodeBlocks(int[] blocks, int length) {
            String result;
            // Holds CipherState.LOCK because the loop index and the left and right halves are
            // shared static fields.
            synchronized (CipherState.LOCK) {
                char[] block = new char[4];
                // Every two input ints become four output chars, so the output has twice as many
                // slots as there are ints. blocks.length has to be even, because each step reads
                // blocks[index + 1].
                char[] out = new char[blocks.length << 1];
                // The key is cloned because reverse reorders it, and the static table has to stay
                // in its original order for later calls.
                int[] key = keyTable.clone();
                CipherState.index = 0;
                while (CipherState.index < blocks.length) {
                    block[0] = (char) (blocks[CipherState.index] >> 16);
                    block[1] = (char) blocks[CipherState.index];
                    block[2] = (char) (blocks[CipherState.index + 1] >> 16);
                    block[3] = (char) blocks[CipherState.index + 1];
                    // Each half is rebuilt from two 16-bit chars: high char shifted left 16 plus
                    // the low char.
                    CipherState.left = (block[0] << 16) + block[1];
                    CipherState.right = (block[2] << 16) + block[3];
                    // The working key is reversed before the rounds and reversed back after them,
                    // so each block starts from the same key order.
                    CipherState.reverse(key);
                    // In each of the 16 rounds, left is XORed with key[round], right is XORed with
                    // mixColumn(left), and the halves swap places. The key therefore needs at
                    // least 18 entries, counting the two used after the loop.
                    for (int round = 0; round < 16; round++) {
                        CipherState.right = CipherState.mixColumn(CipherState.left ^= key[round]) ^ CipherState.right;
                        int swap = CipherState.left;
                        CipherState.left = CipherState.right;
                        CipherState.right = swap;
                    }
                    // Undoes the swap from the final round, then XORs right with key[16] and left
                    // with key[17].
                    int lastLeft = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = lastLeft;
                    CipherState.right = lastLeft ^ key[16];
                    CipherState.left ^= key[17];
                    int finalLeft = CipherState.left;
                    int finalRight = CipherState.right;
                    block[0] = (char) (CipherState.left >>> 16);
                    block[1] = (char) CipherState.left;
                    block[2] = (char) (CipherState.right >>> 16);
                    block[3] = (char) CipherState.right;
                    CipherState.reverse(key);
                    // The block for index 2 fills out[4..7], because the output position is always
                    // twice the input position.
                    out[CipherState.index << 1] = block[0];
                    out[(CipherState.index << 1) + 1] = block[1];
                    out[(CipherState.index << 1) + 2] = block[2];
                    out[(CipherState.index << 1) + 3] = block[3];
                    CipherState.index += 2;
                }
                // Only the first length characters are kept, so length may not exceed twice
                // blocks.length.
                result = new String(out, 0, length);
            }
            return result;
        }

        // Decodes an obfuscated member name from the shared char table: bit-expansion, rotation, optional reversal and shift.
        private static String decodeChars(String str, int[] params, boolean reverse) {
            try {
                byte[] bits = str != null ? str.getBytes("") : null;
                String result;
                synchronized (CharStringCipher.LOCK) {
                    // params holds, in order, the start in charTable, the character count, the
                    // amount to subtract and the rotation. charTable must have at least start +
                    // length entries.
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] table = charTable;
                    char[] chars = new char[length];
                    System.arraycopy(table, start, chars, 0, length);
                    // When bit flags are given, each output char is 2 * c + bit - previous output.
                    // For example, c = 5 with bit 1 after a previous output of 3 gives 10 + 1 - 3
                    // = 8. bits must be at least length long.
                    if (bits != null) {
                        char[] expanded = new char[length];
                        CharStringCipher.index = 0;
                        char previous = '\0';
                        while (CharStringCipher.index < length) {
                            if (bits[CharStringCipher.index] == 1) {
                                expanded[CharStringCipher.index] = (char) ((chars[CharStringCipher.index] << 1) + 1 - previous);
                            } else {
                                expanded[CharStringCipher.index] = (char) ((chars[CharStringCipher.index] << 1) - previous);
                            }
                            previous = expanded[CharStringCipher.index];
                            CharStringCipher.index++;
                        }
                        chars = expanded;
                    }
                    // Rotates left by rotation positions. With length 5 and rotation 2, "abcde"
                    // becomes "cdeab": the first two chars move to the end.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    // Reversal runs after rotation, so the order of these steps decides the
                    // result.
                    if (reverse) {
                        char[] reversed = new char[length];
                        CharStringCipher.index = 0;
                        while (CharStringCipher.index < length) {
                            reversed[CharStringCipher.index] = chars[length - CharStringCipher.index - 1];
                            CharStringCipher.index++;
                        }
                        chars = reversed;
                    }
                    // Subtracts the shift from every char, but only when the shift is positive;
                    // zero or negative values leave the chars unchanged.
                    if (shift > 0) {
                        CharStringCipher.index = 0;
                        while (CharStringCipher.index < length) {
                            chars[CharStringCipher.index] = (char) (chars[CharStringCipher.index] - params[2]);
                            CharStringCipher.index++;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            } catch (Throwable thrown) {
                // Any failure, including the checked exception from getBytes, is rethrown as is
                // without wrapping.
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable unchanged without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast to T lets a checked throwable escape without a throws clause.
            // Callers write "throw rethrow(t)" so that the compiler sees the path end, and the
            // return value is never actually produced.
            throw (T) thrown;
        }
    }

    /**
     * Writes targetClass on the given spec for Builder and returns the value written; the store
     * helpers below follow the same pattern for their own fields.
     */
    static Class storeTargetClass(MethodSpec methodSpec, Class cls) {
        int i = cursor + 97;
        lastIndex = i % 128;
        int i2 = i % 2;
        methodSpec.targetClass = cls;
        int i3 = lastIndex + 73;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return cls;
    }

    /**
     * Returns the spec's live excluded list, not a copy, which lets Builder append to it in place.
     */
    static List excludedReturnTypesOf(MethodSpec methodSpec) {
        int i = lastIndex + 59;
        cursor = i % 128;
        int i3 = i % 2;
        List<Class> list = methodSpec.excludedReturnTypes;
        if (i3 == 0) {
            return list;
        }
        int i4 = 94 / 0;
        return list;
    }

    static int storeSkipCount(MethodSpec methodSpec, int skipCount) {
        int i2 = cursor + 23;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
        methodSpec.skipCount = skipCount;
        int i4 = cursor + 77;
        lastIndex = i4 % 128;
        if (i4 % 2 != 0) {
            return skipCount;
        }
        Object obj = null;
        obj.hashCode();
        return skipCount;
    }

    static boolean storeExactReturnType(MethodSpec methodSpec, boolean exactReturnType) {
        int i = lastIndex + 121;
        cursor = i % 128;
        int i2 = i % 2;
        methodSpec.exactReturnType = exactReturnType;
        int i3 = cursor + 95;
        lastIndex = i3 % 128;
        int i4 = i3 % 2;
        return exactReturnType;
    }

    static int storeParameterCount(MethodSpec methodSpec, int parameterCount) {
        int i2 = cursor + 85;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
        methodSpec.parameterCount = parameterCount;
        int i4 = cursor + 11;
        lastIndex = i4 % 128;
        int i5 = i4 % 2;
        return parameterCount;
    }

    /**
     * The list is stored by reference, the same way initialize stores it.
     */
    static List storeParameterTypes(MethodSpec methodSpec, List list) {
        int i = lastIndex + 25;
        cursor = i % 128;
        int i2 = i % 2;
        methodSpec.parameterTypes = list;
        int i3 = cursor + 21;
        lastIndex = i3 % 128;
        int i4 = i3 % 2;
        return list;
    }
}
