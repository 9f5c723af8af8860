/*
 * Less-or-equal node; operands that compare cannot order make it throw IllegalArgumentException.
 */
package com.lorradex.tree;

/**
 * left <= right
 */
public class LtEqNode extends BinaryNode {
    @Override
    protected Object apply(Object left, Object right) {
        return compare(left, right) <= 0;
    }
}
