/*
 * Lays out the Scaffold body as one full-size layout node emitted by hand through the composer.
 * Inside it, GradientBackgroundDrawer is passed with fillMaxSize to
 * androidx.compose.ui.draw.l_2.a. After that comes a lazy list driven by listState, whose items
 * come from CaseDetailContent. The corner radius is nc.c_2.dp_16 converted with the local density.
 * The list's bottom padding adds nc.c_2.dp_12, pageIndex converted through density, and
 * extraTopInset. The drawer and the content lambda are cached in the composer and rebuilt only
 * when their checked inputs change or the slot is empty.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.j1_2
import androidx.compose.runtime.l1_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.node.g_2
import com.peldavex.ai.compose.feature.home.model.HomeDetail
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel

/**
 * Scaffold 内容区：顶部渐变背景 + CaseDetailContent
 */
class HomeScaffoldContent(
    val listState: LazyListState,
    val extraTopInset: Float,
    val detail: HomeDetail,
    val isExpanded: l1_2,
    val isFollowing: l1_2,
    val selectedTab: l1_2,
    val commentViewModel: CaseCommentViewModel,
    val commentText: l1_2,
    val headerAlpha: l1_2,
    val scrollOffset: l1_2,
    val replyTarget: l1_2,
    val progress: i1_2,
    val pageIndex: j1_2,
    val showHeader: l1_2,
    val showTabs: l1_2,
    val showComments: l1_2,
    val showInput: l1_2,
    val showSheet: l1_2,
    val showBanner: l1_2,
    val showFab: l1_2
) : (a0_2, l_2, Int) -> Unit {
    override fun invoke(
        innerPadding: a0_2,
        composer: l_2,
        p2: Int
    ) {

        if (composer.B(p2 and 1, (p2 and 0x11) != 16)) {
            // cornerRadius is computed in its own composer.N/composer.C pair, before the layout
            // node starts, from the density read through localDensity.
            composer.N(858874576)
            val localDensity = androidx.compose.ui.platform.i1_2.h_3
            val density = composer.O(localDensity) as t1.c_2
            sc.d_2.a
            val cornerRadius: Float = density.j1(th.a_2.q0(composer, nc.c_2.dp_16))
            composer.C()
            val fillMaxSize = t2_2.c
            val measurePolicy =
                androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false)
            val hashCode: Int =
                java.lang.Long.hashCode(composer.v())
            val localMap = composer.y()
            val modifier = androidx.compose.ui.h.c(composer, fillMaxSize)
            val nodeConstructor = g_2.a_2.b_3
            // The node is emitted only when composer.t() is non-null. Otherwise e3_2.f() runs and
            // a NullPointerException is thrown, so nothing below executes.
            if (composer.t() === null) {
                e3_2.f()
                throw NullPointerException()
            } else {
                composer.r()
                if (composer.m()) {
                    composer.D(nodeConstructor)
                } else {
                    composer.z()
                }
                // measurePolicy, localMap, hashCode and the modifier are written into the node's
                // g_2.a_2 slots in this order, before the background and list children are added.
                ai.b.E0(composer, g_2.a_2.f_4, measurePolicy)
                ai.b.E0(composer, g_2.a_2.e_4, localMap)
                ai.b.q0(composer, hashCode, g_2.a_2.g_4)
                ai.b.C0(composer, g_2.a_2.h_3)
                ai.b.E0(composer, g_2.a_2.d_4, modifier)
                // Only cornerRadius is compared here, not progress. The drawer reads progress.q()
                // each time it runs, so the same instance follows progress changes.
                val radiusChanged = composer.h(cornerRadius)
                var background: Any? = composer.g()
                val empty = l_2.a_2.a
                if (radiusChanged || background === empty) {
                    background = GradientBackgroundDrawer(cornerRadius, progress)
                    composer.E(background)
                }
                androidx.compose.foundation.layout.l_2.a(
                    androidx.compose.ui.draw.l_2.a(
                        fillMaxSize,
                        background as (Any?) -> Unit
                    ), composer, 0
                )
                val topPadding: Float = th.a_2.q0(composer, nc.c_2.dp_20)
                // bottomInset adds extraTopInset to pageIndex.u() converted by the density's Q0.
                // For example, if that conversion yields 24 and extraTopInset is 8, the bottom
                // padding is the dp_12 value plus 32.
                val bottomInset: Float =
                    (composer.O(localDensity) as t1.c_2).Q0(pageIndex.u()) + extraTopInset
                val contentPadding =
                    e2_2.b(
                        0.0f,
                        topPadding,
                        0.0f,
                        th.a_2.q0(composer, nc.c_2.dp_12) + bottomInset, 5
                    )
                // The show* values are not among these checks, so a change to them alone does not
                // rebuild the cached CaseDetailContent.
                val changedInstance: Boolean =
                    composer.l(detail) or composer.M(isExpanded) or composer.M(isFollowing) or composer.M(
                        selectedTab
                    ) or composer.l(commentViewModel) or composer.M(commentText) or composer.M(
                        headerAlpha
                    ) or composer.M(scrollOffset) or composer.M(replyTarget)
                var content: Any? = composer.g()
                if (changedInstance || content === empty) {
                    val caseDetailContent = CaseDetailContent(
                        detail,
                        isExpanded,
                        showHeader,
                        isFollowing,
                        showTabs,
                        showComments,
                        showInput,
                        showSheet,
                        selectedTab,
                        commentViewModel,
                        commentText,
                        headerAlpha,
                        showBanner,
                        showFab,
                        scrollOffset,
                        replyTarget
                    )
                    composer.E(caseDetailContent)
                    content = caseDetailContent
                }
                androidx.compose.foundation.lazy.d_2.a(
                    fillMaxSize, listState, contentPadding, null, null, null, false, null,
                    content as (Any?) -> Unit, composer, 6, 504
                )
                // composer.K() pairs with composer.r() at the start of this branch and runs only
                // after the list has been placed.
                composer.K()
            }
        } else {
            composer.u()
        }
    }
}
