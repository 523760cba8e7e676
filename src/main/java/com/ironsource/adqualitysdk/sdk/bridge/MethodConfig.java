package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.List;

public abstract class MethodConfig extends BaseNode implements BridgeFunction {
    protected int requiredModifiers;
    protected int excludedModifiers;
    protected boolean includeSuperclasses;
    protected int maxDepth;
    private static int lastSequence;
    private static int sequence;
    private static char separator;
    private static char[] table;

    static {
        MethodConfig.lastSequence = 0;
        MethodConfig.sequence = 1;
        MethodConfig.separator = '\u0005';
        table = new char[] {};
    }

    protected void reset() {
        MethodConfig.lastSequence = (MethodConfig.sequence + 11) % 128;
        this.requiredModifiers = 0;
        this.excludedModifiers = 0;
        this.includeSuperclasses = false;
        this.maxDepth = 0;
        MethodConfig.sequence = (MethodConfig.lastSequence + 37) % 128;
    }

    public final int getRequiredModifiers() {
        MethodConfig.lastSequence = (MethodConfig.sequence + 105) % 128;
        final int requiredModifiers = this.requiredModifiers;
        MethodConfig.sequence = (MethodConfig.lastSequence + 17) % 128;
        int n;
        if (MethodConfig.sequence % 2 == 0) {
            n = 28;
        } else {
            n = 59;
        }
        if (n != 59) {
            int length = ((Object[]) null).length;
        }
        return requiredModifiers;
    }

    public final int getExcludedModifiers() {
        MethodConfig.sequence = (MethodConfig.lastSequence + 1) % 128;
        int n;
        if (MethodConfig.sequence % 2 == 0) {
            n = 30;
        } else {
            n = 88;
        }
        final int excludedModifiers = this.excludedModifiers;
        if (n != 88) {
            int length = 88 / 0;
        }
        return excludedModifiers;
    }

    public final boolean includesSuperclasses() {
        MethodConfig.lastSequence = (MethodConfig.sequence + 51) % 128;
        int n;
        if (MethodConfig.lastSequence % 2 != 0) {
            n = 52;
        } else {
            n = 68;
        }
        final boolean includeSuperclasses = this.includeSuperclasses;
        if (n != 68) {
            int length = ((Object[]) null).length;
        }
        return includeSuperclasses;
    }

    public final int getMaxDepth() {
        MethodConfig.lastSequence = (MethodConfig.sequence + 79) % 128;
        int n;
        if (MethodConfig.lastSequence % 2 != 0) {
            n = 38;
        } else {
            n = 78;
        }
        final int maxDepth = this.maxDepth;
        if (n != 78) {
            int length = ((Object[]) null).length;
        }
        MethodConfig.lastSequence = (MethodConfig.sequence + 71) % 128;
        return maxDepth;
    }

    protected final void setState(final int requiredModifiers, final int excludedModifiers, final boolean includeSuperclasses, final int maxDepth) {
        MethodConfig.sequence = (MethodConfig.lastSequence + 121) % 128;
        this.requiredModifiers = requiredModifiers;
        this.excludedModifiers = excludedModifiers;
        this.includeSuperclasses = includeSuperclasses;
        this.maxDepth = maxDepth;
        MethodConfig.sequence = (MethodConfig.lastSequence + 27) % 128;
        final boolean b = MethodConfig.sequence % 2 == 0;
        if (b) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public Object invoke(String methodName, List<Object> args, ScriptContext context, Environment callbackHandle) {
        MethodConfig.sequence = (MethodConfig.lastSequence + 73) % 128;
        int n = -1;
        final int hashCode = methodName.hashCode();
        if (MethodConfig.sequence % 2 == 0) {
            ((MethodConfig) null).superHashCode();
        }
        switch (hashCode) {
            case 1655843769: {
                final float complexToFloat = TypedValue.complexToFloat(0);
                if (methodName.equals(unpackString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21, "", (byte) (65 - TextUtils.indexOf("", '0', 0))).intern())) {
                    n = 1;
                }
                break;
            }
            case 624599687: {
                if (methodName.equals(unpackString(22 + TextUtils.lastIndexOf("", '0'), "", (byte) (99 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern())) {
                    n = 0;
                    MethodConfig.sequence = (MethodConfig.lastSequence + 35) % 128;
                }
                break;
            }
            case 40343229: {
                final int length = 24 + TextUtils.indexOf("", "", 0, 0);
                final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (methodName.equals(unpackString(length, "", (byte) (45 + (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)))).intern())) {
                    n = 2;
                }
                break;
            }
            case -1364618692: {
                if (methodName.equals(unpackString(18 - KeyEvent.getDeadChar(0, 0), "", (byte) (1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern())) {
                    n = 3;
                    MethodConfig.sequence = (MethodConfig.lastSequence + 85) % 128;
                }
                break;
            }
            default:
                break;
        }
        switch (n) {
            default: {
                return null;
            }
            case 0: {
                return this.getRequiredModifiers();
            }
            case 1: {
                return this.getExcludedModifiers();
            }
            case 2: {
                return this.includesSuperclasses();
            }
            case 3: {
                return this.getMaxDepth();
            }
        }
    }

    // Decodes a string using digraph substitution over the character table.
    private static String unpackString(int length, String str, final byte b) {
        final char[] array2 = str != null ? str.toCharArray() : null;
        synchronized (CharState.LOCK) {
            final char[] table = MethodConfig.table;
            final char separator = MethodConfig.separator;
            final char[] array3 = new char[length];
            if (length % 2 != 0) {
                --length;
                array3[length] = (char)(array2[length] - b);
            }
            if (length > 1) {
                for (CharState.loopIndex = 0; CharState.loopIndex < length; CharState.loopIndex += 2) {
                    CharState.charA = array2[CharState.loopIndex];
                    CharState.charB = array2[CharState.loopIndex + 1];
                    if (CharState.charA == CharState.charB) {
                        array3[CharState.loopIndex] = (char)(CharState.charA - b);
                        array3[CharState.loopIndex + 1] = (char)(CharState.charB - b);
                    }
                    else {
                        CharState.segmentLength = CharState.charA / separator;
                        CharState.indexA = CharState.charA % separator;
                        CharState.indexC = CharState.charB / separator;
                        CharState.indexB = CharState.charB % separator;
                        if (CharState.indexA == CharState.indexB) {
                            CharState.segmentLength = (CharState.segmentLength + separator - 1) % separator;
                            CharState.indexC = (CharState.indexC + separator - 1) % separator;
                            final int indexA = CharState.segmentLength * separator + CharState.indexA;
                            final int indexB = CharState.indexC * separator + CharState.indexB;
                            array3[CharState.loopIndex] = table[indexA];
                            array3[CharState.loopIndex + 1] = table[indexB];
                        }
                        else if (CharState.segmentLength == CharState.indexC) {
                            CharState.indexA = (CharState.indexA + separator - 1) % separator;
                            CharState.indexB = (CharState.indexB + separator - 1) % separator;
                            final int indexA = CharState.segmentLength * separator + CharState.indexA;
                            final int indexB = CharState.indexC * separator + CharState.indexB;
                            array3[CharState.loopIndex] = table[indexA];
                            array3[CharState.loopIndex + 1] = table[indexB];
                        }
                        else {
                            final int indexA = CharState.segmentLength * separator + CharState.indexB;
                            final int indexB = CharState.indexC * separator + CharState.indexA;
                            array3[CharState.loopIndex] = table[indexA];
                            array3[CharState.loopIndex + 1] = table[indexB];
                        }
                    }
                }
            }
            return new String(array3);
        }
    }

    public abstract static class ScriptBase extends BaseNode
    {
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
