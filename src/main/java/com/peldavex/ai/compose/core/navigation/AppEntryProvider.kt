package com.peldavex.ai.compose.core.navigation

import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import com.peldavex.ai.compose.feature.shop.view.AssetDetailRoute
import com.peldavex.ai.compose.feature.shop.view.ShopRoute
import app.screens.HomeDestination
import com.peldavex.ai.compose.core.state.AppState
import com.peldavex.ai.compose.core.ui.component.web.WebPageScreen
import app.casefeature.navigation.BgmTrackNavType
import caseroutes.BgmRoute
import com.peldavex.ai.compose.feature.case.model.BgmTrack
import com.peldavex.ai.compose.feature.case_.view.BgmSelectScreen
import com.peldavex.ai.compose.feature.login.ForgotPasswordRoute
import com.peldavex.ai.compose.feature.login.LoginRoute
import com.peldavex.ai.compose.feature.login.RegisterRoute
import com.peldavex.ai.compose.feature.feedback.view.FeedbackRoute
import com.peldavex.ai.compose.feature.home.view.CaseDetailRoute
import com.peldavex.ai.compose.feature.case_.view.CasePlayRoute
import com.peldavex.ai.compose.feature.case_.view.CaseResultScreen
import com.peldavex.ai.compose.feature.case_.view.CaseReportScreen
import com.peldavex.ai.compose.feature.chat.view.InvestigateScreen
import com.peldavex.ai.compose.feature.feedback.view.ReportRoute
import com.peldavex.ai.compose.feature.main.view.MainRoute
import com.peldavex.ai.compose.feature.teen.view.TeenModeRoute
import app.mine.RealNameAuthRoute
import mine.RepositoryResult
import mineroutes.SettingNavEntry
import com.peldavex.ai.compose.feature.mine.view.SettingRoute
import com.peldavex.ai.compose.feature.mine.view.ChangePasswordRoute
import com.peldavex.ai.compose.feature.mine.view.EditProfileRoute
import mine.EditProfileArgs
import mine.FollowListDestination
import com.peldavex.ai.compose.feature.mine.view.FollowListScreen
import com.peldavex.ai.compose.feature.mine.view.MessageCenterRoute
import com.peldavex.ai.compose.feature.mine.view.BanListRoute
import com.peldavex.ai.compose.feature.mine.view.InviteFriendScreen
import com.peldavex.ai.compose.feature.mine.view.CaseRecordScreen
import com.peldavex.ai.compose.feature.mine.view.CaseRecordScreen as MessageDetailScreen
import com.peldavex.ai.compose.feature.mine.view.RealNameAuthRoute as RealNameAuthScreen
import com.peldavex.ai.compose.feature.search.navigation.SearchRoutes
import com.peldavex.ai.compose.feature.search.view.SearchRoute
import com.peldavex.ai.compose.feature.welfare.view.ActivitySubmitRoute
import com.peldavex.ai.compose.feature.welfare.view.DailyBenefitRoute
import com.peldavex.ai.compose.feature.case_.view.DraftsRoute
import com.peldavex.ai.compose.feature.chat.view.InterrogateScreen
import com.peldavex.ai.compose.feature.case_.view.CloseCaseScreen
import com.peldavex.ai.compose.feature.case_.view.CaseDraftScreen
import com.peldavex.ai.compose.feature.creator.view.CreatorRoute
import com.peldavex.ai.compose.feature.case_.view.HelpCenterScreen
import com.peldavex.ai.compose.feature.case_.view.IdentitySelectRoute
import com.peldavex.ai.compose.feature.case_.view.CaseCreateFlowRoute
import com.peldavex.ai.compose.feature.case_.view.SoundSelectRoute
import com.peldavex.ai.compose.feature.case_.view.CaseRoute
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * 路由 -> 页面。每个 [NavKey] 类型在这里登记一个 entry；尚未登记的路由落到 fallback，显示空页面。
 */
fun appEntryProvider(
    navigator: BackStackNavigator,
    appState: AppState.Snapshot,
): (NavKey) -> NavEntry<NavKey> = entryProvider(
    fallback = { key -> NavEntry(key) { } },
) {
    entry<HomeDestination> { MainRoute() }
    entry<auth.LoginRoute> { LoginRoute() }
    entry<auth.RegisterRoute> { RegisterRoute() }
    entry<auth.ForgotPasswordRoute> { ForgotPasswordRoute() }
    entry<teen.PasswordKeyItem> { TeenModeRoute(it.value) }
    entry<SearchRoutes.Search> { SearchRoute() }
    entry<welfare.DailyBenefitRoute> { DailyBenefitRoute() }
    entry<activity.ActivityRoute> { ActivitySubmitRoute(it.activityId) }
    entry<feedbackroutes.Feedback> { FeedbackRoute() }
    entry<feedback.navigation.Report> { ReportRoute(it.caseId, it.coverUrl, it.workTitle, it.authorName, onBack = { navigator.pop() }) }
    entry<WebPageRoutes.WebPage> { WebPageScreen(it.title, it.url, onBack = { navigator.pop() }) }
    entry<RealNameAuthRoute> { RealNameAuthScreen() }
    entry<RepositoryResult> { ChangePasswordRoute() }
    entry<SettingNavEntry> { SettingRoute() }
    entry<caseroutes.Drafts> { DraftsRoute() }
    // 案件列表：与主页的案件 tab 同一页面（CaseComposables.CaseRoute）。
    entry<casefeature.CaseList> { CaseRoute(koinViewModel(), koinInject(), koinInject()) }
    // 帮助中心：从创建页的帮助入口打开；"开始你的第一个悬疑案件"回到创建页。
    entry<help.HelpRoute> { HelpCenterScreen(onBackClick = { navigator.pop() }, onStartCreateClick = { navigator.pop() }) }
    entry<app.casefeature.navigation.CaseEditorDestination> { CaseCreateFlowRoute() }
    entry<app.casefeature.navigation.SoundSelect> { SoundSelectRoute(it.roleId, onBackClick = { navigator.pop() }, onConfirm = { navigator.pop() }) }
    entry<app.casefeature.navigation.CaseDetail> { CaseDetailRoute(it.caseStoryId) }
    entry<app.casefeature.navigation.CasePlay> {
        CasePlayRoute(
            caseId = it.caseId, coverVideoUrl = it.coverVideoUrl, coverImageUrl = it.coverUrl,
            hint = it.title, title = it.title, tag = it.musicUrl, intro = it.intro, navController = navigator,
        )
    }
    entry<app.misc.Investigate> { InvestigateScreen() }
    // 探案身份：案件介绍页"下一步"进入，开局成功后进入调查页。
    entry<app.casefeature.navigation.CurrentRoute> { IdentitySelectRoute() }
    entry<app.casefeature.navigation.CaseResult> { CaseResultScreen(it) }
    entry<app.casefeature.navigation.CaseReport> { CaseReportScreen(it) }
    // 结案：调查页把存档与证物写入 CloseCaseInfo 后打开（见 s_2 的结案分支）。
    entry<app.casefeature.navigation.CloseCaseRoute> { CloseCaseScreen() }
    // 发布成功：档案卡片与审核印章，星级按返回的难度（CaseCardKt.CaseDraftScreen）。
    entry<app.casefeature.navigation.CaseSubmitted> { CaseDraftScreen(it.difficulty) }
    // 背景音乐：保存时把所选曲目作为 BgmTrack 交回上一页（BgmTrackNavType）。
    entry<BgmRoute> {
        BgmSelectScreen(onBack = { navigator.pop() }, onSelectBgm = { data ->
            val track = BgmTrack(
                id = data.id ?: 0,
                title = data.name.orEmpty(),
                tag = data.tag.orEmpty(),
                category = data.tag.orEmpty(),
                durationText = common.AppDatabaseHolder.formatDuration(data.duration),
                audioUrl = data.url.orEmpty(),
                path = data.path.orEmpty(),
            )
            AppNavigator.requireNavigator().dispatch(NavCommand.PopBackStackWithResult(BgmTrackNavType, track))
        })
    }
    entry<EditProfileArgs> { EditProfileRoute() }
    entry<FollowListDestination> { FollowListScreen(it.type) }
    entry<message.MessageListRoute> { MessageCenterRoute() }
    entry<navigation.MessageDetailRoute> { MessageDetailScreen(it) }
    entry<mineroutes.BanListNavEntry> { BanListRoute() }
    entry<mineroutes.InviteNavEntry> { InviteFriendScreen() }
    // 青少年模式下底部「我的」单独打开的我的页面（MainTabs）；返回出栈。
    entry<he.MineRoute> { com.peldavex.ai.compose.feature.mine.view.MineStateContainer(onPageRetry = { navigator.pop() }) }
    // 等级规则：侦探等级列表（user/caseStoryLevelRule）与经验规则说明。
    entry<mineroutes.RuleNavEntry> { com.peldavex.ai.compose.feature.mine.view.RuleScreen() }
    entry<mine.CaseRecordArgs> { CaseRecordScreen() }
    entry<userroutes.UserIdRoute> { CreatorRoute(it.userId) }
    entry<model.asset.Shop> { ShopRoute(it.showBack, it.initialTab) }
    entry<model.asset.AssetDetail> { AssetDetailRoute() }
    // 排行榜：initialTab 为起始榜单（RankTab 页序）。
    entry<app.rank.Rank> { com.peldavex.ai.compose.feature.rank.view.RankScreenHost(it.initialTab) }
    // 问询嫌疑人（嫌疑人列表的 SuspectChatRoute 即此路由）：参数按路由字段的顺序交给 InterrogateScreen。
    entry<app.misc.InterrogateRoute> {
        InterrogateScreen(
            it.suspectId, it.saveId, it.autoVoice, it.detectiveAvatar,
            it.maxRoleRound, it.readOnly, it.caseStoryId, it.assessmentReady,
        )
    }
}
