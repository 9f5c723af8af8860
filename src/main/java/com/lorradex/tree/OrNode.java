package com.lorradex.tree;

import com.lorradex.expression.ExpressionParser;

/**
 * left || right on ExpressionParser.isTruthy; the right side is evaluated only when needed.
 */
public class OrNode extends BinaryNode {
    @Override
    public Object evaluate() {
        return ExpressionParser.isTruthy(first.evaluate()) || ExpressionParser.isTruthy(second.evaluate());
    }

    @Override
    protected Object apply(Object left, Object right) {
        return ExpressionParser.isTruthy(left) || ExpressionParser.isTruthy(right);
    }
}
