/*
 * Composes one page of a review pager. It registers a suspend block that reports the page index to
 * onPageChanged, picks that page's review state, and binds the item, like and comment handlers to
 * the index. It hands these, with onRetry, to CaseRecordTabContent.pageContent. Each bound object
 * is rebuilt only when its handler or the page is flagged as changed, or when composer.g() yields
 * the empty marker.
 */
package com.peldavex.ai.compose.feature.mine.view

import actions.IndexCallback
import androidx.compose.runtime.l_2

class HorizontalPagerContent(
    private val onPageChanged: Function1<Int, Unit>,
    private val reviews: List<CaseRecordPageState>,
    private val onItemClick: Function1<Int, Unit>,
    private val onLikeClick: Function1<Int, Unit>,
    private val onCommentClick: Function1<Int, Unit>,
    private val onRetry: Function1<Int, Unit>,
) : Function4<androidx.compose.foundation.pager.g0_2, Int, l_2, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.pager.g0_2,
        page: Int,
        composer: l_2,
        changed: Int
    ) {
        val pageChanged = onPageChanged
        // Bits of the page argument in the changed flags
        val pageBits = (changed and 0x70) xor 0x30
        // Since or does not short-circuit, composer.M runs on every pass, while composer.i(page)
        // runs only when pageBits is above 32.
        val effectChanged = composer.M(pageChanged) or
            (pageBits > 32 && composer.i(page) || (changed and 0x30) == 32)
        var effect = composer.g()
        val empty = l_2.a_2.a
        if (effectChanged || effect === empty) {
            val block: suspend kotlinx.coroutines.z_2.() -> Unit = { pageChanged(page) }
            effect = block
            composer.E(effect)
        }
        androidx.compose.runtime.p0_2.d(composer, effect as suspend kotlinx.coroutines.z_2.() -> Unit, page)
        // A page past the end of reviews, or a negative one, shows CaseRecordPageState(0) instead
        // of failing.
        val reviewItem = reviews.getOrNull(page) ?: CaseRecordPageState(0)
        val itemClick = onItemClick
        val itemChanged = composer.M(itemClick) or
            (pageBits > 32 && composer.i(page) || (changed and 0x30) == 32)
        var itemAction = composer.g()
        if (itemChanged || itemAction === empty) {
            itemAction = PageItemCallback(itemClick, page, 0)
            composer.E(itemAction)
        }
        val likeClick = onLikeClick
        val likeChanged = composer.M(likeClick) or
            (pageBits > 32 && composer.i(page) || (changed and 0x30) == 32)
        var likeAction = composer.g()
        if (likeChanged || likeAction === empty) {
            likeAction = IndexCallback(page, 1, likeClick)
            composer.E(likeAction)
        }
        val commentClick = onCommentClick
        val commentChanged = composer.M(commentClick) or
            (pageBits > 32 && composer.i(page) || (changed and 0x30) == 32)
        var commentAction = composer.g()
        if (commentChanged || commentAction === empty) {
            commentAction = PageIndexCallback(commentClick, page, 0)
            composer.E(commentAction)
        }
        CaseRecordTabContent.pageContent(
            reviewItem,
            itemAction as Function0<*>,
            likeAction as Function0<*>,
            commentAction as Function0<*>,
            onRetry,
            composer,
            0
        )
    }

}
