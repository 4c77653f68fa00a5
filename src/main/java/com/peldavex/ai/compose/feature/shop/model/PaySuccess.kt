/*
 * Holds a payment success result; title returns subtitle unchanged, and hashCode and toString put
 * isVip before subtitle.
 */
package com.peldavex.ai.compose.feature.shop.model

data class PaySuccess(
    val subtitle: String,
    val isVip: Boolean,
) {
    // isVip 排在最前参与哈希与输出
    override fun hashCode(): Int = isVip.hashCode() * 31 + subtitle.hashCode()

    override fun toString(): String = "PaySuccess(isVip=$isVip, subtitle=$subtitle)"

    /** 成功弹窗的副标题（商城页读这个名字）。 */
    val title: String get() = subtitle
}
