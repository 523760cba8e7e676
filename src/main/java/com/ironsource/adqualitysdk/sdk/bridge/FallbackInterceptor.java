/*
 * Runs a success chain and, if it throws, runs a failure chain instead, the way a try/catch would
 * for script nodes. The success chain gets a new Environment wrapping the caller's handle. The
 * failure chain gets one built from a map holding the caught throwable under the error key, plus
 * that handle. Equality and hashing cover all three parts, with null parts matching only null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class FallbackInterceptor extends Node2 {

    private ChainNode chainGlobalSuccess;
    private ChainNode chainGlobalFailured;
    private ErrorKeyHolder chainGlobalErrorKey;

    public FallbackInterceptor(ChainNode chainGlobalSuccess,
                               ChainNode chainGlobalFailured,
                               ErrorKeyHolder chainGlobalErrorKey) {
        this.chainGlobalSuccess = chainGlobalSuccess;
        this.chainGlobalFailured = chainGlobalFailured;
        this.chainGlobalErrorKey = chainGlobalErrorKey;
    }

    @Override
    public final Result evaluate(Environment handle, ScriptContext context) {
        // Any Throwable is caught here, including Errors. A null success chain skips straight to
        // the empty result.
        try {
            if (this.chainGlobalSuccess != null) {
                return this.chainGlobalSuccess.evaluate(new Environment(handle), context);
            }
        } catch (Throwable th) {
            if (this.chainGlobalFailured != null) {
                // The map is created fresh on each failure, so one evaluation's error never leaks
                // into another.
                Map<String, Object> hashMap = new HashMap<>();
                // Without an error key the failure chain still runs, but the throwable is not
                // bound to any name.
                if (this.chainGlobalErrorKey != null) {
                    hashMap.put(JsonValueParser.intern(this.chainGlobalErrorKey.getKey()), th);
                }
                return this.chainGlobalFailured.evaluate(new Environment(hashMap, handle), context);
            }
        }
        // Reached when the success chain is null, or when it threw and no failure chain is set. In
        // the second case the error is swallowed and a Result holding null is returned.
        return new Result(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FallbackInterceptor other = (FallbackInterceptor) obj;
        if (this.chainGlobalSuccess != null ? !this.chainGlobalSuccess.equals(other.chainGlobalSuccess) : other.chainGlobalSuccess != null) {
            return false;
        }
        if (this.chainGlobalFailured != null ? !this.chainGlobalFailured.equals(other.chainGlobalFailured) : other.chainGlobalFailured != null) {
            return false;
        }
        if (this.chainGlobalErrorKey != null) {
            return this.chainGlobalErrorKey.equals(other.chainGlobalErrorKey);
        }
        if (other.chainGlobalErrorKey != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Uses the usual 31-multiplier combination, with null parts counting as 0. For example,
        // part hashes 2, 3 and 5 give (2*31+3)*31+5 = 2020.
        int hashCode = ((this.chainGlobalSuccess != null ? this.chainGlobalSuccess.hashCode() : 0) * 31) + (this.chainGlobalFailured != null ? this.chainGlobalFailured.hashCode() : 0);
        if (this.chainGlobalErrorKey != null) {
            i = this.chainGlobalErrorKey.hashCode();
        }
        return (hashCode * 31) + i;
    }
}
