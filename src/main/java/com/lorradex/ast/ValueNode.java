package com.lorradex.ast;

/**
 * An operand: a literal value (number, string, boolean or null). Its type is the value's class.
 */
public class ValueNode implements Node {
    private final Object value;

    public ValueNode(Object value) {
        this.value = value;
    }

    @Override
    public Object getType() {
        return value == null ? Void.class : value.getClass();
    }

    @Override
    public Object evaluate() {
        return value;
    }
}
