/*
 * Runs the left operand and then the right one, reads each result as a number, and returns a
 * Result holding the subclass's combine of the two.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class NumericDecoder extends BinaryExpression {
    public abstract Number combine(Number a, Number b);

    public NumericDecoder(Node left, Node right, KeyedString keyedString) {
        super(left, right, keyedString);
    }

    @Override
    public final Result evaluate(Environment environment, ScriptContext context) {
        return new Result(combine(getLeft().run(environment, context).getNumber(), getRight().run(environment, context).getNumber()));
    }
}
