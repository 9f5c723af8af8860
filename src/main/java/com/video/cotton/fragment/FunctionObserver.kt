package com.video.cotton.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数包装为 [Observer]，并通过 [FunctionAdapter] 以被包装的函数判断相等性。
 *
 * @param function 实际执行回调的函数对象。
 */
internal class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    /**
     * 数据变化回调，将接收到的数据转发给内部函数。
     *
     * @param value 最新数据。
     */
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * 暴露内部函数对象供相等性判断使用。
     */
    override fun getFunctionDelegate(): Function1<T, Unit> =
        function

    /**
     * 基于内部函数比较相等性。
     *
     * 仅当对方同样是 [Observer] 且是 [FunctionAdapter] 并携带相同的函数时，才视为相等。
     *
     * @param other 待比较对象。
     * @return 是否表示同一回调。
     */
    override fun equals(other: Any?): Boolean {
        // Equality goes by the wrapped function alone, so two wrappers around the same function
        // object count as the same observer.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * 基于内部函数的哈希值计算哈希码，与 [equals] 保持一致。
     */
    override fun hashCode(): Int {
        // Hashing the same function keeps equal wrappers giving equal hash codes.
        return getFunctionDelegate().hashCode()
    }
}
