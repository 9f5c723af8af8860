package com.lorradex.tree;

/**
 * left / right (integral operands divide as integers)
 */
public class DivisionNode extends BinaryNode {
    @Override
    protected Object apply(Object left, Object right) {
        return arithmetic(left, right, (a, b) -> a / b, (a, b) -> a / b);
    }
}
