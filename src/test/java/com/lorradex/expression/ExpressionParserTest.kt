package com.lorradex.expression

import com.lorradex.ast.Node
import com.lorradex.ast.ValueNode
import com.lorradex.token.Operator.COLON
import com.lorradex.token.Operator.GT
import com.lorradex.token.Operator.MULTI
import com.lorradex.token.Operator.PLUS
import com.lorradex.token.Operator.QUESTION
import org.junit.Assert.assertEquals
import org.junit.Test

class ExpressionParserTest {
    private fun v(value: Any) = ValueNode(value)

    @Test
    fun multiplicationBindsTighterThenComparisonThenTernary() {
        val sum = "1 + 2 * 3"
        assertEquals(7L, ExpressionParser.parse(listOf<Node>(v(1), PLUS, v(2), MULTI, v(3)), sum, sum.length).evaluate())

        val expr = "1 + 2 * 3 > 6 ? 1 : 0"
        val tokens = listOf<Node>(v(1), PLUS, v(2), MULTI, v(3), GT, v(6), QUESTION, v(1), COLON, v(0))
        assertEquals(1, ExpressionParser.parse(tokens, expr, expr.length).evaluate())
    }
}
