/*
 * Evaluates both operands and lets subclasses decide the boolean result, numerically when both
 * values parse as decimals and from the raw values otherwise.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class ComparisonExpression extends BinaryExpression {
    public ComparisonExpression(Node left, Node right, KeyedString keyedString) {
        super(left, right, keyedString);
    }

    @Override
    public final Result evaluate(Environment callbackHandle, ScriptContext scriptContext) {
        Object leftValue = getLeft().run(callbackHandle, scriptContext).getValue();
        Object rightValue = getRight().run(callbackHandle, scriptContext).getValue();
        try {
            // Both values go through toString into BigDecimal, so "2" against "10.0" compares as 2
            // < 10 and passes -1; a non-numeric or null value throws, and the catch falls back to
            // acceptsValues.
            return new Result(acceptsComparison(new BigDecimal(leftValue.toString()).compareTo(new BigDecimal(rightValue.toString()))));
        } catch (Exception unused) {
            return new Result(acceptsValues(leftValue, rightValue));
        }
    }

    abstract boolean acceptsComparison(int i);

    abstract boolean acceptsValues(Object left, Object right);
}
