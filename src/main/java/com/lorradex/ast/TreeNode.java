package com.lorradex.ast;

/**
 * A node with up to three children. Its type is its own class (PlusNode, TernaryNode ...).
 */
public abstract class TreeNode implements Node {
    protected Node first;
    protected Node second;
    protected Node third;

    public void setFirst(Node first) {
        this.first = first;
    }

    public void setSecond(Node second) {
        this.second = second;
    }

    public void setThird(Node third) {
        this.third = third;
    }

    @Override
    public Object getType() {
        return getClass();
    }
}
