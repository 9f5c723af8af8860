package com.lorradex.token;

import com.lorradex.ast.Node;

/**
 * Delimiter tokens (parentheses). Each constant is its own token node.
 */
public enum Delimiter implements Node {
    LEFT_PAREN, RIGHT_PAREN;

    public static boolean isDelimiter(Object type) {
        return type instanceof Delimiter;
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
