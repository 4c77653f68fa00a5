package com.peldavex.ai.compose.feature.shop.model

/**
 * VIP 套餐数据
 *
 * @param id        套餐唯一标识
 * @param title     套餐标题
 * @param price     当前售价
 * @param originalPrice 原价
 * @param dailyPrice 折算日价
 * @param tag       标签文字
 * @param categoryId 商品分类 ID
 * @param durationDays 有效天数
 */
data class VipPlan(
    val id: String,
    val categoryId: String = "",
    val title: String,          // VIP 名称
    val price: String,
    val originalPrice: String? = null,
    val dailyPrice: String,
    val tag: String?,
    val badge: String? = null,  // 角标文字
    val durationDays: Int,
) {
    /**
     * A zero or negative durationDays drops the duration suffix. Title "月卡" with 30 days gives
     * "探案VIP月卡（30天尊享权益）".
     */
    val displayName: String
        get() {
            val sb = StringBuilder("探案VIP")
            sb.append(title)
            // 追加时长信息
            if (durationDays > 0) {
                sb.append("（")
                sb.append(durationDays)
                sb.append("天尊享权益）")
            }
            return sb.toString()
        }

    /** 商城页写死的套餐表用的形式（按名字传参；不带分类 ID）。 */
    constructor(
        id: String,
        name: String,
        days: Int,
        price: String,
        dailyPrice: String,
        description: String?,
        originalPrice: String? = null,
        icon: String = "",
        badge: String? = null,
    ) : this(id, "", name, price, originalPrice, dailyPrice, description, badge, days) {
        this.icon = icon
    }

    /** 套餐图标（商城页的套餐表给出）。 */
    var icon: String = ""
        private set
    val name: String get() = title
    val description: String? get() = tag
    val days: Int get() = durationDays
}
