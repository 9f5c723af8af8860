package com.lorradex.token;

import com.lorradex.ast.Node;

/**
 * Operator tokens. Each constant is its own token node. Priority 5 binds tightest; the ternary
 * marks have priority 0, so the binary passes leave them for the ternary step.
 */
public enum Operator implements Node {
    MULTI(5), DIVISION(5), MOD(5),
    PLUS(4), MINUS(4),
    GT(3), LT(3), GT_EQ(3), LT_EQ(3), EQ(3), NOT_EQ(3),
    DOUBLE_AMP(2),
    DOUBLE_BAR(1),
    QUESTION(0), COLON(0);

    private final int priority;

    Operator(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public static boolean isOperator(Object type) {
        return type instanceof Operator;
    }

    @Override
    public Object getType() {
        return this;
    }

    @Override
    public Object evaluate() {
        throw new IllegalStateException(name() + " has no value");
    }
}
