/*
 * Remainder node: a Long for integral operands, where a zero divisor throws ArithmeticException,
 * otherwise a Double.
 */
package com.lorradex.tree;

/**
 * left % right
 */
public class ModNode extends BinaryNode {
    @Override
    protected Object apply(Object left, Object right) {
        return arithmetic(left, right, (a, b) -> a % b, (a, b) -> a % b);
    }
}
