package com.peldavex.ai.compose.feature.shop.model

/**
 * 金币充值套餐
 *
 * @param id           套餐唯一标识
 * @param categoryId   商品分类 ID
 * @param coins        标价金币数
 * @param bonusCoins   赠送金币标签（形如 "送 x 金币"），null 表示无赠送
 * @param price        售价
 * @param unitPrice    单价
 * @param tag          标签
 * @param isFirst      是否为首充档位
 * @param totalCoins   总金币数
 */
data class GoldCoinPlan(
    val id: String,
    val isFirst: Boolean = false,
    val categoryId: String,
    val coins: String,
    val bonusCoins: String?,
    val price: String,
    val unitPrice: String,
    val tag: String?,
    val totalCoins: String,
) {
    /** The form the shop view model builds from a recharge category. */
    constructor(
        productId: String, categoryId: String, coins: String, bonus: String?, price: String,
        unitPrice: String, tag: String?, actualCoins: String, isFirstBonus: Boolean,
    ) : this(productId, isFirstBonus, categoryId, coins, bonus, price, unitPrice, tag, actualCoins)

    val bonus: String? get() = bonusCoins

    val rewardText: String
        get() {
            val sb = StringBuilder("获得")
            sb.append(coins.replace(",", ""))
            sb.append("金币")
            if (bonusCoins != null) {
                // Reduces a label like "送 1,000 金币" to "1000". A label without that prefix or
                // suffix only loses its commas.
                val num = bonusCoins.removePrefix("送 ").removeSuffix(" 金币").replace(",", "").trim()
                // A blank remainder adds no bonus clause.
                if (num.isNotEmpty()) {
                    sb.append("，含首充赠送")
                    sb.append(num)
                }
            }
            return sb.toString()
        }

    val isFirstCharge: Boolean get() = isFirst
    val firstChargeTag: String? get() = tag
    /** 商城页套餐表的第三项：图标编号（"1"~"4"，其余用第五张图）。 */
    val icon: String get() = categoryId
}
