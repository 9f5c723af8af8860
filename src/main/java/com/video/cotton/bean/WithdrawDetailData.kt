/*
 * Holds one withdrawal record as strings and epoch-second integers, each defaulting to empty or
 * zero so partially filled data still constructs. Three helpers format the stored seconds as
 * "yyyy-MM-dd HH:mm" in the device's default locale and time zone. Audit and payment times return
 * an empty string while unset.
 */
package com.video.cotton.bean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 提现记录详情数据类
 */
data class WithdrawDetailData(
    var account_name: String = "",      // 收款帐号名称
    var account_number: String = "",    // 收款帐号
    var apply_money: String = "",       // 申请提现金额
    var apply_time: Int = 0,            // 申请时间（时间戳）
    var audit_time: Int = 0,            // 审核时间（时间戳）
    var certificate: String = "",       // 付款凭证
    var certificate_remark: String = "",// 凭证备注
    var id: Int = 0,                    // ID
    var memo: String = "",              // 提现备注
    var mobile: String = "",            // 手机号
    var money: String = "",             // 提现金额
    var payment_time: Int = 0,          // 付款时间（时间戳）
    var rate: String = "",              // 提现费率
    var realname: String = "",          // 用户姓名
    var refuse_reason: String = "",     // 拒绝原因
    var service_money: String = "",     // 手续费
    var status: Int = 0,                // 状态
    var status_name: String = "",       // 状态名称
    var transfer_type: String = "",     // 转账类型
    var transfer_type_name: String = "",// 转账类型名称
    var withdraw_no: String = ""        // 提现单号
) {
    /**
     * 获取申请时间格式化
     */
    fun getApplyTimeFormatted(): String {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between calls.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // Multiplying by 1000L widens to Long before multiplying, so 1700000000 becomes
        // 1700000000000 ms without Int overflow; a zero value formats as the epoch instant, not as
        // empty.
        return sdf.format(Date(apply_time * 1000L))
    }
    
    /**
     * 获取审核时间格式化
     */
    fun getAuditTimeFormatted(): String {
        // Zero or negative counts as not yet audited.
        return if (audit_time > 0) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            sdf.format(Date(audit_time * 1000L))
        } else {
            ""
        }
    }
    
    /**
     * 获取付款时间格式化
     */
    fun getPaymentTimeFormatted(): String {
        // Same guard as the audit time: a value of zero or less yields an empty string.
        return if (payment_time > 0) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            sdf.format(Date(payment_time * 1000L))
        } else {
            ""
        }
    }
}
