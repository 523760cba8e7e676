package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * What a script node evaluates to: its value and whether a return, break or continue ended the
 * statements that produced it.
 */
public final class Result {
    private Object value;
    private boolean returned;
    private boolean broken;
    private boolean continued;

    public Result(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public final Number getNumber() {
        return (Number) value;
    }

    public final boolean isTrue() {
        return Boolean.TRUE.equals(value);
    }

    /** Marks the result as a break out of the loop around it. */
    public final void finish() {
        broken = true;
    }

    public final boolean isDone() {
        return returned;
    }

    public final boolean isBreak() {
        return broken;
    }

    public final boolean isContinue() {
        return continued;
    }
}
