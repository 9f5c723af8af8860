package com.lorradex.tree;

import com.lorradex.ast.TreeNode;
import com.lorradex.expression.ExpressionParser;

/**
 * condition (first) ? second : third; only the chosen branch is evaluated.
 */
public class TernaryNode extends TreeNode {
    @Override
    public Object evaluate() {
        return ExpressionParser.isTruthy(first.evaluate()) ? second.evaluate() : third.evaluate();
    }
}
