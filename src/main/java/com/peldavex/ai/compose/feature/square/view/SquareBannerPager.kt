/*
 * Renders one banner page by taking the item at the page index, using a fixed fallback title when
 * the title is blank, and passing image and title to SquareBannerCard.
 */
package com.peldavex.ai.compose.feature.square.view

import androidx.compose.foundation.pager.g0_2

/** Banner 按页码取项；标题为空白时显示默认文案。 */
class SquareBannerPager(val items: List<com.peldavex.ai.compose.feature.square.viewModel.SquareBannerItem>) :
    (g0_2, Int, androidx.compose.runtime.l_2, Int) -> Unit {
    override fun invoke(pagerScope: g0_2, page: Int, composer: androidx.compose.runtime.l_2, changed: Int) {
        // page must lie in 0 until items.size; any other index throws IndexOutOfBoundsException.
        val b = items[page]
        val t = b.title
        val displayTitle = if (t.isBlank()) "\u5e7f\u573aBanner" else t
        SquareBannerCard(
            b.image,
            displayTitle,
            composer,
            0,
        )
    }
}
