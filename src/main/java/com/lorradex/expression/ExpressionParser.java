/*
 * Builds one expression tree from a flat list of operand and operator nodes. It rejects delimiter
 * tokens, then reduceOperators runs one left-to-right pass per priority level from 5 down to 1,
 * folding each "operand operator operand" run into a binary node from createNode. resolveTernary
 * then folds the remaining "condition ? a : b" runs. Bad token order raises
 * IllegalArgumentException with the text before curIndex, or IllegalStateException when reduction
 * does not end in one node.
 */
package com.lorradex.expression;

import com.lorradex.he.ClassId;
import com.lorradex.ast.Node;
import com.lorradex.ast.TreeNode;
import com.lorradex.token.Delimiter;
import com.lorradex.token.Operator;
import com.lorradex.tree.AndNode;
import com.lorradex.tree.BinaryNode;
import com.lorradex.tree.DivisionNode;
import com.lorradex.tree.EqNode;
import com.lorradex.tree.GtEqNode;
import com.lorradex.tree.GtNode;
import com.lorradex.tree.LtEqNode;
import com.lorradex.tree.LtNode;
import com.lorradex.tree.MinusNode;
import com.lorradex.tree.ModNode;
import com.lorradex.tree.MultiNode;
import com.lorradex.tree.NotEqNode;
import com.lorradex.tree.OrNode;
import com.lorradex.tree.PlusNode;
import com.lorradex.tree.TernaryNode;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 表达式解析：把 token 列表按操作符优先级组装为语法树。
 */
@ClassId({0, 1, 829 ,26})
public class ExpressionParser {

  /**
   * 根据操作符优先级，组装形成一个二叉树
   *
   * @param tokens     表达式Token列表
   * @param expression 输入表达式原文
   * @param curIndex   当前指针，出错时用于截取之前的表达式
   * @return 返回二叉树的根节点
   */
  public static Node parse(List<Node> tokens, String expression, int curIndex) {
    // 出现 Delimiter 类型的 token，校验异常
    validateTokens(tokens, expression, curIndex);

    // 先按优先级归并二元运算符，再处理 ?: 三目运算符
    Deque<Node> expressTree = resolveTernary(reduceOperators(tokens, expression, curIndex));

    //最后的根节点，也只有一个
    if (expressTree.size() != 1) {
      // An empty token list leaves zero nodes here, and two adjacent operands such as "1 2" leave
      // two.
      throw new IllegalStateException();
    }

    return expressTree.getFirst();
  }

  /**
   * 三目运算的节点，处理左结合
   * @param tokens  已归并二元运算符的节点
   * @return 处理三目运算后的节点
   */
  private static Deque<Node> resolveTernary(Deque<Node> tokens) {
    // 提升左结合，符号优先级一样，从左向右
    Deque<Node> expressTree = new LinkedList<>();
    for (Node token : tokens) {
      // A ternary is closed only when the node after ":" arrives. For "c1 ? a : c2 ? b : d", c2
      // gives Ternary(c1, a, c2), then d gives Ternary(Ternary(c1, a, c2), b, d), which is the
      // left association.
      if (!expressTree.isEmpty() && expressTree.peekLast().getType() == Operator.COLON) {
        // 弹出 :
        expressTree.pollLast();
        Node right = expressTree.pollLast();

        // 再前面是 ?, 再向前的就是条件
        if (expressTree.pollLast().getType() != Operator.QUESTION) {
          throw new IllegalStateException();
        }

        Node left = expressTree.pollLast();

        // 三目运算符
        TreeNode ternaryTree = new TernaryNode();

        // left is the condition, right is the branch between "?" and ":", and token is the branch
        // after ":".
        ternaryTree.setFirst(left);
        ternaryTree.setSecond(right);
        ternaryTree.setThird(token);

        expressTree.addLast(ternaryTree);
      } else {
        expressTree.addLast(token);
      }
    }

    return expressTree;
  }

  /**
   * 按优先级归并操作数：把连续两个操作数 + 操作符归并成一个新节点，优先级从 5 到 1 依次处理。
   *
   * @param tokens     '100 + 100'
   * @param expression 输入表达式原文
   * @param curIndex   当前指针，出错时用于截取之前的表达式
   * @return 归并后的节点
   */
  private static Deque<Node> reduceOperators(List<Node> tokens, String expression, int curIndex) {
    Deque<Node> expressTree = new LinkedList<>(tokens);

    // A higher priority number is folded in an earlier pass, so its nodes already stand as single
    // operands in later, lower passes.
    for (int precedence = 5; precedence > 0; precedence--) {
      Deque<Node> newDeque = new LinkedList<>();
      Iterator<Node> iterator = expressTree.iterator();
      // 按优先级归并
      while (iterator.hasNext()) {
        // An operator is folded only when the token after it is read, so one level groups from the
        // left: "a - b - c" gives MinusNode(MinusNode(a, b), c).
        Node right = iterator.next();

        // 优先级正好对应
        if (!newDeque.isEmpty()
                && Operator.isOperator(newDeque.peekLast().getType())
                && ((Operator) newDeque.peekLast().getType()).getPriority() == precedence) {
          Node opNode = newDeque.pollLast();
          Node left = newDeque.pollLast();

          // 连续的操作符 ++--
          if (left == null || Operator.isOperator(left.getType()) || Operator.isOperator(right.getType())) {
            // Raised when the operator has nothing before it (left is null, as with a leading
            // operator) or has an operator on either side, as in "1 + + 2".
            throw new IllegalArgumentException(expression.substring(0, curIndex));
          }

          // 弹出 op/left, 与 right组合后, 继续塞回
          newDeque.addLast(createNode(left, opNode, right));

        } else {
          // 直接塞进去
          newDeque.addLast(right);
        }
      }

      expressTree = newDeque;
    }

    return expressTree;
  }

  // Throws on the first delimiter token found, reporting the expression up to curIndex.
  private static void validateTokens(List<Node> tokens, String expression, int curIndex) {
    for (Node token : tokens) {
      if (Delimiter.isDelimiter(token.getType())) {
        throw new IllegalArgumentException(expression.substring(0, curIndex));
      }
    }
  }

  /**
   * 创建操作符左右节点
   *
   * @param left   左操作数
   * @param op     操作符
   * @param right  右操作数
   * @return 操作符节点，left 站左， right 站右
   */
  private static Node createNode(Node left, Node op, Node right) {
    BinaryNode tree;
    switch ((Operator) op.getType()) {
      case MINUS:
        tree = new MinusNode();
        break;
      case PLUS:
        tree = new PlusNode();
        break;
      case DIVISION:
        tree = new DivisionNode();
        break;
      case MULTI:
        tree = new MultiNode();
        break;
      case MOD:
        tree = new ModNode();
        break;
      case EQ:
        tree = new EqNode();
        break;
      case NOT_EQ:
        tree = new NotEqNode();
        break;
      case GT:
        tree = new GtNode();
        break;
      case LT:
        tree = new LtNode();
        break;
      case GT_EQ:
        tree = new GtEqNode();
        break;
      case LT_EQ:
        tree = new LtEqNode();
        break;
      case DOUBLE_AMP:
        tree = new AndNode();
        break;
      case DOUBLE_BAR:
        tree = new OrNode();
        break;
      default:
        // Any operator type without a case above that reaches a reduction ends here.
        throw new UnsupportedOperationException(op.getType().toString());
    }

    tree.setFirst(left);
    tree.setSecond(right);
    return tree;
  }

  /**
   * isTruthy 将任意表达式求值结果转换为真假值：null、false 和负数为假。
   */
  public static boolean isTruthy(Object obj) {
    // Only null, Boolean false and numbers whose float value is below zero are false. Zero and
    // every other object, such as any string, are true, so isTruthy(0) is true and isTruthy(-0.5)
    // is false.
    if (obj == null) {
      return false;
    } else if (obj instanceof Boolean && !(boolean) obj) {
      return false;
    } else if (obj instanceof Number && ((Number) obj).floatValue() < 0) {
      return false;
    }
    return true;
  }
}
