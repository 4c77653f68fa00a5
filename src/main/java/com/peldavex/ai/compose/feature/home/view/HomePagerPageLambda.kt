/*
 * Renders one HomeItem by page index: page 0 shows HomeItemContent, and every other index shows
 * HomeDetailScreen with the item's title. Each branch opens a group with N under its own key and
 * ends it with C. Every callback object is rebuilt only when its inputs report a change or nothing
 * is stored yet.
 */
package com.peldavex.ai.compose.feature.home.view

import com.peldavex.ai.compose.feature.home.model.HomeItem

/**
 * Page content of the home pager: page 0 shows the item itself, any other page its detail screen.
 */
class HomePagerPageLambda(
    val homeItem: HomeItem,
    val isActive: Boolean,
    val pagerState: androidx.compose.foundation.pager.b,
    val showBadge: Boolean,
    val onClick: fj.a_2<kotlin.f0_2>,
    val scope: kotlinx.coroutines.z_2,
    val showLoading: Boolean,
    val onItemEdit: fj.l_2<*, *>,
    val onItemDelete: fj.l_2<*, *>
) : fj.r_2<Any?, Any?, Any?, Any?, Any?> {

    /**
     * pagerScope is never read. A page that is not an Int, or a composer of another type, makes
     * the casts throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pagerScope: Any?, pageObject: Any?, composerObject: Any?, changedObject: Any?): Any? {
        val page = pageObject as Int
        val composer = composerObject as androidx.compose.runtime.l_2
        val item = homeItem
        val pager = pagerState
        val coroutineScope = scope
        val empty = androidx.compose.runtime.l_2.a_2.a
        if (page == 0) {
            composer.N(430280282)
            // isActive alone is not enough: with isActive true and pager.l() returning 2, the
            // result is false.
            val isFirstPageActive = isActive && pager.l() == 0
            val changed = composer.l(coroutineScope) or composer.M(pager)
            var clickAction = composer.g()
            // Both branches pass 0 and the pager to their click wrapper, but page 0 builds
            // HomeItemClickAction while other pages build HomeItemClickLambda.
            if (changed || clickAction === empty) {
                clickAction = HomeItemClickAction(coroutineScope, 0, pager)
                composer.E(clickAction)
            }
            val action = clickAction as fj.a_2<kotlin.f0_2>
            HomeItemContent(item, isFirstPageActive, showBadge, onClick, action, null, null, composer, 0)
            composer.C()
        } else {
            composer.N(430920339)
            val title = item.title
            val changed = composer.l(coroutineScope) or composer.M(pager)
            var clickAction = composer.g()
            if (changed || clickAction === empty) {
                clickAction = HomeItemClickLambda(coroutineScope, 0, pager)
                composer.E(clickAction)
            }
            val action = clickAction as fj.a_2<kotlin.f0_2>
            val editCallback = onItemEdit
            val editChanged = composer.M(editCallback)
            val deleteCallback = onItemDelete
            // All five checks run because Boolean `or` evaluates both sides. The detail wrapper
            // captures the two callbacks, the item, the scope and the pager, so a change in any of
            // them rebuilds it.
            val detailChanged = editChanged or composer.M(deleteCallback) or composer.l(item) or
                    composer.l(coroutineScope) or composer.M(pager)
            var detailAction = composer.g()
            if (detailChanged || detailAction === empty) {
                val newAction = HomeDetailAction(editCallback, deleteCallback, item, coroutineScope, pager)
                composer.E(newAction)
                detailAction = newAction
            }
            val action2 = detailAction as fj.a_2<kotlin.f0_2>
            HomeDetailScreen(title, showLoading, true, false, action, action2, null, null, null, composer, 384, 456)
            composer.C()
        }
        return kotlin.f0_2.a
    }
}
