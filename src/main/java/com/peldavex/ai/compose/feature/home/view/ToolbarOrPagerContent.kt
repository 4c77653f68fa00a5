/*
 * Reads its four arguments differently depending on kind. For kind 0, target is a progress holder,
 * the second argument is a value provider, and the composer and changed bits come third and
 * fourth. For any other kind, target is a two-argument navigation lambda, the second argument is a
 * page index, and the third is the composer. The fourth argument is ignored in that case.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.animation.core.v1_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.l_2
import com.peldavex.ai.compose.feature.rank.model.RankTab
import com.peldavex.ai.compose.feature.rank.view.CaseRankPage
import com.peldavex.ai.compose.feature.rank.view.CreatorRankPage
import com.peldavex.ai.compose.feature.rank.view.PlayerRankPage
import com.peldavex.ai.compose.feature.rank.view.RankItemClickHandler

/**
 * kind 为 0 时：折叠工具栏内容，按当前进度更新状态并放置固定高度的占位；
 *
 * 其他 kind：排行榜 Pager 内容区，
 * 根据当前页对应的 Tab 渲染排行榜页面（案件榜 / 玩家榜 / 创作者榜），
 * 并传入各自的点击回调。
 */
class ToolbarOrPagerContent(val target: Any?, val kind: Int) :
    (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ) {
        val empty = l_2.a_2.a
        val target = this.target
        when (kind) {
            0 -> {
                val progress = target as i1_2
                val progressProvider = p2 as () -> Any?
                val composer = p3 as l_2
                var changed = p4 as Int
                // If bits 4 and 5 of changed are clear, 32 is ORed in when composer.l returns true
                // for the provider, else 16. For example, changed 0 with a false check becomes 16.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.l(progressProvider)) 32 else 16)
                }
                // composer.B gets the lowest bit and whether (changed and 0x91) differs from 144.
                // For example, changed 16 gives 16, so true is passed.
                if (composer.B(changed and 1, (changed and 0x91) != 144)) {
                    // The provider is called on every run and must return a Number. An unchanged
                    // float reuses the stored ToolbarProgressUpdater, which is then passed to
                    // composer.H.
                    val progressValue = (progressProvider() as Number).toFloat()
                    val progressChanged = composer.h(progressValue)
                    var updater = composer.g()
                    if (progressChanged || updater === empty) {
                        updater = ToolbarProgressUpdater(progressValue, progress)
                        composer.E(updater)
                    }
                    val effect = updater as () -> Unit
                    androidx.compose.runtime.p0_2.a
                    composer.H(effect)
                    val modifier = t2_2.d(androidx.compose.ui.i_2.a_2.a, 1.0f)
                    sc.d_2.a
                    // The height comes from nc.c_2.dp_222 through th.a_2.q0, applied to a
                    // full-width modifier.
                    e2_2.c(composer, t2_2.f(modifier, th.a_2.q0(composer, nc.c_2.dp_222)))
                } else {
                    composer.u()
                }
            }

            else -> {
                val onNavigate = target as (Any?, Any?) -> Any?
                val page = p2 as Int
                val tabComposer = p3 as l_2
                // page indexes RankTab.entries directly, so a page outside the entries range
                // throws IndexOutOfBoundsException.
                val tab: RankTab = RankTab.entries[page]
                when (tab) {
                    RankTab.CASE -> {
                        tabComposer.N(363741604)
                        // Unlike the kind 0 branch, no input is compared here. Each tab's handler
                        // is built once, when composer.g() returns the sentinel, and reused
                        // afterwards.
                        var onCaseClick: Any? = tabComposer.g()
                        if (onCaseClick === empty) {
                            onCaseClick = RankItemClickHandler(onNavigate, 0)
                            tabComposer.E(onCaseClick)
                        }
                        CaseRankPage(onCaseClick as (Any?) -> Unit, null, tabComposer, 6)
                        tabComposer.C()
                    }

                    RankTab.PLAYER -> {
                        tabComposer.N(363736808)
                        var onPlayerClick: Any? = tabComposer.g()
                        if (onPlayerClick === empty) {
                            onPlayerClick = RankItemClickHandler(onNavigate, 1)
                            tabComposer.E(onPlayerClick)
                        }
                        PlayerRankPage(onPlayerClick as (Any?) -> Unit, null, tabComposer, 6)
                        tabComposer.C()
                    }

                    RankTab.CREATOR -> {
                        tabComposer.N(363746378)
                        var onCreatorClick: Any? = tabComposer.g()
                        if (onCreatorClick === empty) {
                            onCreatorClick = v1_2(onNavigate, 25)
                            tabComposer.E(onCreatorClick)
                        }
                        CreatorRankPage(onCreatorClick as (Any?) -> Unit, null, tabComposer, 6)
                        tabComposer.C()
                    }

                    else -> {
                        // Any RankTab value other than CASE, PLAYER or CREATOR still opens and
                        // closes its keyed pair before throwing NoWhenBranchMatchedException.
                        tabComposer.N(363734833)
                        tabComposer.C()
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
