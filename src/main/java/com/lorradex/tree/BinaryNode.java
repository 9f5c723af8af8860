/*
 * Base for two-operand tree nodes: evaluate computes the left operand, then the right, and hands
 * both values to the subclass's apply. The static helpers hold the shared rules: arithmetic
 * chooses long or double math, compare orders numbers by double value or same-class Comparables,
 * and equal matches numbers by value.
 */
package com.lorradex.tree;

import com.lorradex.ast.TreeNode;

import java.util.function.DoubleBinaryOperator;
import java.util.function.LongBinaryOperator;

/**
 * An operator with a left (first) and a right (second) operand. Integral operands give a Long,
 * any other number gives a Double.
 */
public abstract class BinaryNode extends TreeNode {

    @Override
    public Object evaluate() {
        return apply(first.evaluate(), second.evaluate());
    }

    protected abstract Object apply(Object left, Object right);

    protected static Object arithmetic(Object left, Object right, LongBinaryOperator longOp, DoubleBinaryOperator doubleOp) {
        Number l = toNumber(left);
        Number r = toNumber(right);
        // Example: Integers 7 and 2 divide to Long 3, while 7 and 2.0 divide to Double 3.5; long
        // results wrap on overflow.
        if (isIntegral(l) && isIntegral(r)) {
            return longOp.applyAsLong(l.longValue(), r.longValue());
        }
        return doubleOp.applyAsDouble(l.doubleValue(), r.doubleValue());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static int compare(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            // Mixed number types compare by double value, so 2 and 2.0 compare as equal.
            return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
        }
        // The classes must match exactly, so "a" against 1, or any null operand, throws.
        if (left instanceof Comparable && right != null && left.getClass() == right.getClass()) {
            return ((Comparable) left).compareTo(right);
        }
        throw new IllegalArgumentException("cannot compare " + left + " and " + right);
    }

    protected static boolean equal(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            // Integer 1 equals Double 1.0 here, which Integer.equals would reject.
            return ((Number) left).doubleValue() == ((Number) right).doubleValue();
        }
        return left == null ? right == null : left.equals(right);
    }

    private static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        throw new IllegalArgumentException("not a number: " + value);
    }

    private static boolean isIntegral(Number n) {
        // Float, Double and every other Number subclass take the double path.
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }
}
