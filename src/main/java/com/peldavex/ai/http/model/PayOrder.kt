/*
 * Payment order reply whose fields map to the JSON keys named in the SerializedName annotations.
 * Only the order number and pay URL are readable from outside. Two checks report whether the URL
 * is present and whether the pay type is "1".
 */
package com.peldavex.ai.http.model

import com.google.gson.annotations.SerializedName as b

/**
 * 支付订单数据；`pay_url` 可能为空。
 */
data class PayOrder(
    @b("pay_type") private val  payType: String? = "",
    @b("pay_url") private val payUrl: String? = "",
    @b("pay_time") private val payTime: Long? = 0,
    @b("order_sn") private val orderSn: String? = "",
    @b("appId") private val appId: String? = "",
    @b("partnerId") private val partnerId: String? = "",
    @b("prepayId") private val prepayId: String? = "",
    @b("nonceStr") private val nonceStr: String? = "",
    @b("package") private val wxPackage: String? = "",
    @b("sign") private val sign: String? = "",
    @b("alipay_order_str") private val alipayOrderStr: String? = "",
    @b("google_play_product_id") private val googlePlayProductId: String? = "",

    ) {


    fun getOrderSn(): String? {
        return orderSn
    }

    fun getPayUrl(): String? {
        return payUrl
    }

    /**
     * Blank or whitespace-only URLs count as missing, so "  " gives false.
     */
    fun hasPayUrl(): Boolean = !payUrl.isNullOrBlank()

    /** [payType] 去除首尾空白后是否为 `"1"` */
    fun isPaymentTypeOne(): Boolean = (payType ?: "").trim() == "1"
}
