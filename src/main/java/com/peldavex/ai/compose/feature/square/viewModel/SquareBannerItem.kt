package com.peldavex.ai.compose.feature.square.viewModel

/** 广场顶部轮播的一项：id、标题与图片地址。 */
data class SquareBannerItem(
    val id: Int,
    val title: String,
    val image: String,
)
