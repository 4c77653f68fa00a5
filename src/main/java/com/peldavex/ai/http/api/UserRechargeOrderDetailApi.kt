/*
 * Fetches the detail of one recharge order by order_sn.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 充值订单详情。user_recharge/orderDetail
 * 通过 order_sn 查询订单详情。
 */
class UserRechargeOrderDetailApi : Keyed {

    var order_sn: String? = null

    override fun getCacheKey(): String = "user_recharge/orderDetail"

    data class Data(
        val order_sn: String? = "",
        val pay_price: String? = "",
        /** "1"=已支付 */
        val pay_status: String? = "",
    ) {
        /**
         * A null status becomes empty and whitespace is trimmed, so " 1 " counts as paid while
         * null or "2" do not.
         */
        val isPaid: Boolean get() = (pay_status ?: "").trim() == "1"
    }
}
