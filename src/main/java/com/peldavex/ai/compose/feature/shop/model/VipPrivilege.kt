package com.peldavex.ai.compose.feature.shop.model

/**
 * VIP 特权信息
 *
 * @param id          特权 ID
 * @param iconRes     图标资源 ID（来自 DrawableIds）
 * @param title       特权标题
 * @param desc        特权描述
 */
data class VipPrivilege(
    val id: Int,
    val iconRes: Int,
    val title: String,
    val desc: String,
) {
    val icon: Int get() = iconRes
    val description: String get() = desc
}
