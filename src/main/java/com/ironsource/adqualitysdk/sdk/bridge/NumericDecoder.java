package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class NumericDecoder extends BinaryExpression {
    public abstract Number combine(Number number, Number number2);

    public NumericDecoder(Node node, Node node2, KeyedString keyedString) {
        super(node, node2, keyedString);
    }

    @Override
    public final Result evaluate(Environment environment, ScriptContext context2) {
        return new Result(combine(getLeft().run(environment, context2).getNumber(), getRight().run(environment, context2).getNumber()));
    }
}
