package com.lorradex.tree;

/**
 * left == right (numbers by value)
 */
public class EqNode extends BinaryNode {
    @Override
    protected Object apply(Object left, Object right) {
        return equal(left, right);
    }
}
