package com.peldavex.ai.compose.feature.shop.model

/**
 * 支付渠道
 *
 * @param name      渠道名称
 * @param payType   支付类型
 * @param icon      渠道图标
 */
data class PayChannel(
    val name: String,
    val payType: Int,
    val icon: String,
) {
    // payType 排在最前参与哈希与输出
    override fun hashCode(): Int = (payType.hashCode() * 31 + name.hashCode()) * 31 + icon.hashCode()

    /**
     * Covers the same fields as the generated equals, so equal channels still hash equally.
     */
    override fun toString(): String = "PayChannel(payType=$payType, name=$name, icon=$icon)"
}
