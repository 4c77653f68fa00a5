/*
 * Turns a HomeDetail into a HomeDetailScreen call, passing the held flags, view models and back
 * callback. Around the current detail it builds up to three no-argument actions: expand
 * (CaseViewCallback), post comment (j0_2) and item click (HomeDetailCallback). Each is cached
 * through the composer and rebuilt only when its inputs are reported changed or nothing is stored
 * yet. The item-click action is null when onItemClick is null.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.j0_2
import androidx.compose.runtime.l_2
import com.peldavex.ai.compose.feature.case_.view.CaseViewCallback
import com.peldavex.ai.compose.feature.home.model.HomeDetail
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel
import com.peldavex.ai.compose.feature.home.viewmodel.CaseDetailViewModel
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem

/**
 * 详情页主体内容槽位
 */
class HomeDetailContent(
    val expanded: Boolean,
    val viewModel: CaseCommentViewModel,
    val showComments: Boolean,
    val showLoading: Boolean,
    val onClickBack: () -> Unit,
    val uiState: CaseDetailViewModel,
    val onItemClick: ((MineCreationItem) -> Unit)?
) : (HomeDetail, l_2, Int) -> Unit {
    override fun invoke(
        detail: HomeDetail,
        composer: l_2,
        p3: Int
    ) {
        var p3 = p3
        // When bits 1 and 2 of p3 are both clear, the detail's state is ORed in: 4 if the composer
        // check returns true, else 2. Bit 3 picks composer.l over composer.M for that check. For
        // example, p3 = 0 with a true check becomes 4.
        if ((p3 and 6) == 0) {
            p3 = p3 or (if (if ((p3 and 8) == 0) composer.M(
                    detail
                ) else composer.l(detail)
            ) 4 else 2)
        }
        if (composer.B(p3 and 1, (p3 and 0x13) != 18)) {
            val uiState = this.uiState
            // detailBits equal to 4 alone forces each action to be rebuilt without asking the
            // composer about the detail again.
            val detailBits = p3 and 0xe
            val expandChanged =
                composer.l(uiState) or (detailBits == 4 || (p3 and 8) != 0 && composer.l(detail))
            var expandAction = composer.g()
            val empty = l_2.a_2.a
            if (expandChanged || expandAction === empty) {
                expandAction = CaseViewCallback(uiState, 5, detail)
                composer.E(expandAction)
            }
            val onExpand = expandAction as () -> Unit
            val postChanged =
                composer.l(uiState) or (detailBits == 4 || (p3 and 8) != 0 && composer.l(detail))
            var postAction = composer.g()
            if (postChanged || postAction === empty) {
                postAction = j0_2(uiState, 18, detail)
                composer.E(postAction)
            }
            val onPostComment = postAction as () -> Unit
            val onItemClick = this.onItemClick
            val onItemAction: (() -> Unit)?
            if (onItemClick == null) {
                composer.N(713531504)
                composer.C()
                onItemAction = null
            } else {
                composer.N(713531505)
                val itemChanged =
                    composer.M(onItemClick) or (detailBits == 4 || (p3 and 8) != 0 && composer.l(detail))
                var itemAction = composer.g()
                if (itemChanged || itemAction === empty) {
                    itemAction = HomeDetailCallback(onItemClick, 1, detail)
                    composer.E(itemAction)
                }
                onItemAction = itemAction as () -> Unit
                composer.C()
            }
            HomeDetailScreen(
                detail,
                expanded,
                viewModel,
                null,
                showComments,
                showLoading,
                onClickBack,
                onExpand,
                onPostComment,
                onItemAction,
                composer,
                HomeDetail.`$stable` or detailBits or 0x200
            )
        } else {
            composer.u()
        }
    }
}
