package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectiveValue<T> extends BaseNode implements BridgeFunction, FieldValue<T> {
    /** 
     * <p>Constructor for ReflectiveValue when wrapping a {@link Field}.</p>
     *
     * @param field the Field to access
     * @param target the target object (may be null for static fields)
     * @param source the base field value used to create this value
     */
    ReflectiveValue(Field field, Object target, FieldValue source) {
        this.field = field;
        this.target = target;
        this.source = source;
    }
/** 
     * <p>Constructor for ReflectiveValue when wrapping a {@link Collection}.</p>
     *
     * @param collection the Collection to wrap
     * @param target the target object for this value
     * @param source the base field value used to create this value
     */
    ReflectiveValue(Collection collection, Object target, FieldValue source) {
        this.collection = collection;
        this.target = target;
        this.source = source;
    }
/** 
     * <p>Constructor for ReflectiveValue when wrapping a {@link Map}.</p>
     *
     * @param map the Map to wrap
     * @param target the target object for this value
     * @param source the base field value used to create this value
     */
    ReflectiveValue(Map map, Object target, FieldValue source) {
        this.map = map;
        this.target = target;
        this.source = source;
    }
/** 
     * <p>Returns the value of the underlying field read from the target, if this node wraps a field.
     * If it wraps a collection or a map instead, the target itself is returned.</p>
     *
     * <p>If nothing is wrapped, or the field cannot be read, {@code null} is returned.</p>
     *
     * @return the value, or {@code null} if not available
     */
    @Override
    public final T getValue() {
        int i2 = stateA + 5;
        stateB = i2 % 128;
        boolean fieldBound = hasField();
        if (i2 % 2 != 0) {
            int trap = 0 / 0;
        }
        if (fieldBound) {
            Object value;
            try {
                value = this.field.get(this.target);
            } catch (Exception e) {
                return null;
            }
            i2 = stateA + 75;
            stateB = i2 % 128;
            if (i2 % 2 != 0) {
                int trap = 6 / 0;
            }
            return (T) value;
        }
        if (!hasCollection()) {
            i2 = stateA + 69;
            stateB = i2 % 128;
            boolean mapBound = hasMap();
            if (i2 % 2 != 0) {
                int trap = 5 / 0;
            }
            if (!mapBound) {
                return null;
            }
        }
        Object target = this.target;
        i2 = stateA + 27;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return (T) target;
    }

    /**
     * <p>Sets the value of the underlying field, if this node wraps a field.</p>
     *
     * @param value the new value to set on the underlying field
     */
    private void setValue(T value) {
        int i2 = stateB + 57;
        stateA = i2 % 128;
        boolean fieldBound = hasField();
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (!fieldBound) {
            return;
        }
        try {
            this.field.set(this.target, value);
        } catch (Exception e) {
            return;
        }
        i2 = stateB + 25;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            ((ReflectiveValue) null).superHashCode();
        }
    }
/** 
     * <p>Get the value of the {@code field} property.</p>
     *
     * @return the Field instance wrapped by this node (may be null)
     */
    @Override
    public final Field getField() {
        int i2 = stateA + 1;
        stateB = i2 % 128;
        Field field = this.field;
        i2 = stateA + 63;
        stateB = i2 % 128;
        return field;
    }
/** <p>Return true if a {@link Field} is bound.</p> */
private boolean hasField() {
    if (this.field == null) {
        return false;
    }
    int i2 = stateB + 31;
    stateA = i2 % 128;
    i2 = stateB + 73;
    stateA = i2 % 128;
    return true;
}

/** <p>Return true if a {@link Collection} is bound.</p> */
private boolean hasCollection() {
    int i2 = stateB + 49;
    stateA = i2 % 128;
    Collection collection = this.collection;
    if (i2 % 2 == 0) {
        int trap = 0 / 0;
    }
    if (collection == null) {
        return false;
    }
    i2 = stateA + 63;
    stateB = i2 % 128;
    return true;
}

/** <p>Return true if a {@link Map} is bound.</p> */
private boolean hasMap() {
    int i2 = stateA + 59;
    stateB = i2 % 128;
    Map map = this.map;
    if (i2 % 2 != 0) {
        ((ReflectiveValue) null).superHashCode();
    }
    if (map == null) {
        return false;
    }
    i2 = stateB + 33;
    stateA = i2 % 128;
    if (i2 % 2 == 0) {
        int length = ((Object[]) null).length;
    }
    return true;
}

/** <p>Get the value of the {@code collection} property.</p> */
private Collection getCollection() {
    int i2 = stateB + 69;
    stateA = i2 % 128;
    Collection collection = this.collection;
    i2 = stateA + 57;
    stateB = i2 % 128;
    if (i2 % 2 != 0) {
        int trap = 2 / 0;
    }
    return collection;
}

/** <p>Get the value of the {@code map} property.</p> */
private Map getMap() {
    int i2 = stateA + 49;
    stateB = i2 % 128;
    Map map = this.map;
    i2 = stateB + 125;
    stateA = i2 % 128;
    return map;
}

/** <p>Get the value of the {@code source} property.</p> */
private FieldValue getSource() {
    int i2 = stateB + 11;
    stateA = i2 % 128;
    FieldValue fieldValue = this.source;
    i2 = stateB + 51;
    stateA = i2 % 128;
    return fieldValue;
}
/** 
     * <p>Invokes a named function on this value with the supplied arguments.</p>
     *
     * @param name the name of the function to invoke
     * @param args list of arguments for the function
     * @param callContext call context
     * @param env runtime environment
     * @return the result of invoking the function (may be {@code null})
     */
    @Override
    public final Object invoke(String name, List<Object> args, ScriptContext callContext, Environment env) {
        int i2 = stateA + 7;
        stateB = i2 % 128;
        int hashCode = name.hashCode();
        if (i2 % 2 != 0) {
            ((ReflectiveValue) null).superHashCode();
        }
        i2 = -1;
        switch (hashCode) {
            case -2039060844:
                if (name.equals(decodeString(new int[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 13).intern())) {
                    i2 = 5;
                    break;
                }
                break;
            case -1249356250:
                if (!name.equals(decodeString(new int[]{},
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6).intern())) {
                    break;
                }
                int i5 = stateA + 7;
                stateB = i5 % 128;
                i2 = 7;
                break;
            case 100472786:
                if (!name.equals(decodeString(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 5).intern())) {
                    break;
                }
                i2 = 6;
                break;
            case 429960040:
                if (name.equals(decodeString(new int[]{}, 12 - (android.os.Process.myPid() >> 22)).intern())) {
                    i2 = 4;
                    break;
                }
                break;
            case 700591008:
                if (name.equals(decodeString(new int[]{},
                        Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 9).intern())) {
                    int i6 = stateB + 63;
                    stateA = i6 % 128;
                    i2 = 8;
                    break;
                }
                break;
            case 1406685743:
                if (!name.equals(decodeString(new int[]{}, 8 - KeyEvent.keyCodeFromString("")).intern())) {
                    break;
                }
                i2 = 1;
                break;
            case 1953253188:
                if (!name.equals(decodeString(new int[]{},
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 8).intern())) {
                    break;
                }
                int i7 = stateA + 105;
                stateB = i7 % 128;
                i2 = 3;
                break;
            case 1967798203:
                if (name.equals(decodeString(new int[]{}, Color.blue(0) + 8).intern())) {
                    i2 = 0;
                    break;
                }
                break;
            case 2058833392:
                if (name.equals(decodeString(new int[]{}, 7 - TextUtils.indexOf("", "")).intern())) {
                    i2 = 2;
                    break;
                }
                break;
            default:
                break;
        }
        switch (i2) {
            case 0:
                return getValue();
            case 1:
                setValue((T) getArg(args, 0, Object.class));
                return null;
            case 2:
                return Boolean.valueOf(hasField());
            case 3:
                return getField();
            case 4:
                return Boolean.valueOf(hasCollection());
            case 5:
                return getCollection();
            case 6:
                return Boolean.valueOf(hasMap());
            case 7:
                return getMap();
            case 8:
                return getSource();
            default:
                return null;
        }
    }

    private static String decodeString(int[] key, int size) {
        String string;
        synchronized (CipherState.lock) {
            char[] charArray = new char[4];
            char[] array = new char[(key.length << 1)];
            int[] iArr = keyTable.clone();
            CipherState.totalCount = 0;
            while (CipherState.totalCount < key.length) {
                charArray[0] = (char) (key[CipherState.totalCount] >> 16);
                charArray[1] = (char) key[CipherState.totalCount];
                charArray[2] = (char) (key[CipherState.totalCount + 1] >> 16);
                charArray[3] = (char) key[CipherState.totalCount + 1];
                CipherState.leftCount = (charArray[0] << 16) + charArray[1];
                CipherState.rightCount = (charArray[2] << 16) + charArray[3];
                CipherState.reverse(iArr);
                for (int i2 = 0; i2 < 16; i2++) {
                    CipherState.leftCount ^= iArr[i2];
                    CipherState.rightCount = CipherState.mixColumn(CipherState.leftCount) ^ CipherState.rightCount;
                    int i3 = CipherState.leftCount;
                    CipherState.leftCount = CipherState.rightCount;
                    CipherState.rightCount = i3;
                }
                int i3 = CipherState.leftCount;
                CipherState.leftCount = CipherState.rightCount;
                CipherState.rightCount = i3;
                CipherState.rightCount ^= iArr[16];
                CipherState.leftCount ^= iArr[17];
                charArray[0] = (char) (CipherState.leftCount >>> 16);
                charArray[1] = (char) CipherState.leftCount;
                charArray[2] = (char) (CipherState.rightCount >>> 16);
                charArray[3] = (char) CipherState.rightCount;
                CipherState.reverse(iArr);
                array[CipherState.totalCount << 1] = charArray[0];
                array[(CipherState.totalCount << 1) + 1] = charArray[1];
                array[(CipherState.totalCount << 1) + 2] = charArray[2];
                array[(CipherState.totalCount << 1) + 3] = charArray[3];
                CipherState.totalCount += 2;
            }
            string = new String(array, 0, size);
        }
        return string;
    }

    private int superHashCode() {
        return super.hashCode();
    }
/** 
     * <p>The underlying field wrapped by this node, if any.</p>
     */
    private Field field;

    /** 
     * <p>The target object used when reading/writing the field via reflection.</p>
     */
    private Object target;

    /** 
     * <p>An optional {@link Collection} wrapped by this node.</p>
     */
    private Collection collection;

    /** 
     * <p>An optional {@link Map} wrapped by this node.</p>
     */
    private Map map;

    /** 
     * <p>The base {@link FieldValue} that was used to construct this value.</p>
     */
    private FieldValue source;

    private static int[] keyTable = {};
    // Obfuscation counters: stateA stays odd and stateB even, so the trap branches never run.
    private static int stateA = 1;
    private static int stateB;
}
