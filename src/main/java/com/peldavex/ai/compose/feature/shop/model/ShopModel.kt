/*
 * Supplies shop display helpers: a fixed six-item VIP privilege list, Int thousands grouping,
 * price strings normalized to two decimals, and trailing-zero stripping; the @JvmName wrappers
 * expose getter or extension forms under distinct JVM names.
 */
package com.peldavex.ai.compose.feature.shop.model

import app.resources.DrawableIds
import java.util.Locale

/**
 * VIP 特权列表（静态）
 */
val shopVipPrivileges = listOf(
    VipPrivilege(1, DrawableIds.vip_equity_1_icon_, "剧情案件无限畅玩", "全平台所有剧情案件，无限畅玩"),
    VipPrivilege(2, DrawableIds.vip_equity_2_icon_, "专属隐藏案件专区", "解锁会员专属隐藏案件专区，独享限定内容"),
    VipPrivilege(3, DrawableIds.vip_equity_3_icon_, "经验永久加速", "探索经验永久增加 20%，加速侦探等级升级"),
    VipPrivilege(4, DrawableIds.vip_equity_4_icon_, "高额签到专属金币", "会员每日签到可领 30 金币（非会员仅 10 金币）"),
    VipPrivilege(5, DrawableIds.vip_equity_5_icon_, "新功能优先内测权", "平台全新功能优先体验，抢先解锁新玩法"),
    VipPrivilege(6, DrawableIds.vip_equity_6_icon_, "AI推理高峰期专属通道", "AI 推理模型高峰时段不限速，探索流畅无卡顿")
)

/**
 * 格式化数字（千分位）
 * @param num 数字
 * @return 格式化后的字符串（如：1,234,567）
 */
fun formatNumber(num: Int): String {
    // The grouping separator follows the device default locale, so 1234567 may render as 1,234,567
    // or with another separator.
    val locale = Locale.getDefault()
    return String.format(locale, "%,d", num)
}

/**
 * 格式化价格（保两位小数）
 * @receiver 价格字符串
 * @return 格式化后的字符串（如：6.00）
 */
fun String.formatPrice(): String {
    val trimmedPrice = this.trim()
    if (trimmedPrice.isEmpty()) return "0.00"

    val dotIndex = trimmedPrice.indexOf('.')
    if (dotIndex < 0) {
        // 没有小数点，补 .00
        return "$trimmedPrice.00"
    }

    // Counts the digits after the dot: "6.5" gives 1 and is padded to "6.50", while "6.789" gives
    // 3 and is cut to "6.78" without rounding.
    val decimalDigits = trimmedPrice.length - dotIndex - 1
    if (decimalDigits >= 2) {
        // 已有 2 位或更多小数，截取前两位
        return trimmedPrice.substring(0, dotIndex + 3)
    }

    // 小数位不足 2 位，补零
    val missingZeros = 2 - decimalDigits
    return trimmedPrice + "0".repeat(missingZeros)
}

/**
 * 去除小数末尾多余的 0 以及多余的小数点
 * @param s 价格字符串
 * @return 去除末尾 0 后的字符串（如：18.00 -> 18, 18.50 -> 18.5）
 */
fun stripTrailingZeros(s: String): String {
    if (!s.contains('.')) return s

    // 去除末尾的 0 和可能的 . 号
    val result = s.trimEnd('0').trimEnd('.')
    // Only reached for strings containing a dot, so ".00" trims to empty and returns "0"; "18.50"
    // becomes "18.5" and "100.0" becomes "100".
    return if (result.isEmpty()) "0" else result
}

@JvmName("shopVipPrivilegeList")
fun getShopVipPrivileges(): List<VipPrivilege> = shopVipPrivileges

@JvmName("formatIntNumber")
fun Int.formatNumber(): String = formatNumber(this)

@JvmName("stripZeros")
fun String.stripTrailingZeros(): String = stripTrailingZeros(this)
