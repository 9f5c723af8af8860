package com.lorradex.tree;

/**
 * left + right: a sum of numbers, or a concatenation when either side is a string.
 */
public class PlusNode extends BinaryNode {
    @Override
    protected Object apply(Object left, Object right) {
        if (left instanceof String || right instanceof String) {
            return String.valueOf(left) + right;
        }
        return arithmetic(left, right, (a, b) -> a + b, (a, b) -> a + b);
    }
}
