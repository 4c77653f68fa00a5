package com.peldavex.ai.compose.feature.rank.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.casefeature.navigation.CaseDetail
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.rank.model.RankEntry
import com.peldavex.ai.compose.feature.rank.model.RankTab
import userroutes.UserIdRoute

/**
 * 排行榜 Pager 的一页：按页序取 Tab，渲染对应榜单并传入条目点击（案件榜打开案件详情，玩家榜与
 * 创作者榜打开该用户主页）。[scrollToIndex] 是页面传入的回调，这里不用。
 */
@Composable
fun ToolbarOrPagerContent(scrollToIndex: (Int, Float) -> Unit, page: Int) {
    val onNavigate: (RankTab, RankEntry) -> Unit = remember { ::openRankEntry }
    when (RankTab.entries[page]) {
        RankTab.CASE -> CaseRankTab(onIntent = remember { RankTabClickAction(onNavigate, 0) })
        RankTab.PLAYER -> PlayerRankTab(onIntent = remember { RankTabClickAction(onNavigate, 1) })
        RankTab.CREATOR -> CreatorRankTab(onIntent = remember { { entry: RankEntry -> onNavigate(RankTab.CREATOR, entry) } })
    }
}

/** 空 id 或 "0" 不打开任何页面。 */
fun openRankEntry(tab: RankTab, entry: RankEntry) {
    val id = entry.id.trim()
    if (id.isNotEmpty() && id != "0") {
        when (tab) {
            RankTab.CASE -> AppNavigator.navigate(CaseDetail(id))
            RankTab.PLAYER, RankTab.CREATOR -> AppNavigator.navigate(UserIdRoute(id))
        }
    }
}
