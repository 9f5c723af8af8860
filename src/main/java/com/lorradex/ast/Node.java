package com.lorradex.ast;

/**
 * A node of an expression: an operand, an operator or delimiter token, or a tree built from them.
 * getType tells the parser which of these it is.
 */
public interface Node {
    Object getType();

    /**
     * The value of this node: a literal's value, or the result of the tree under it.
     */
    Object evaluate();
}
