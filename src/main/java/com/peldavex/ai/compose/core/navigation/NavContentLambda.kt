/*
 * Renders a navigation entry's screen by switching on an integer classId fixed at construction.
 * invoke casts the key to the argument type that branch expects, then passes its fields, or null,
 * to the screen composable. A key of the wrong type for the classId throws ClassCastException. Any
 * classId outside 0 to 7 falls to the forgot-password branch.
 */
package com.peldavex.ai.compose.core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.peldavex.ai.compose.core.ui.component.web.WebPageScreen
import com.peldavex.ai.compose.feature.case_.view.HelpCenterScreen
import com.peldavex.ai.compose.feature.home.view.HomeDetailRoute
import auth.ForgotPasswordRoute
import com.peldavex.ai.compose.feature.mine.view.CaseRecordScreen
import com.peldavex.ai.compose.feature.mine.view.EditProfileRoute
import com.peldavex.ai.compose.feature.mine.view.MineRouteProvider2
import com.peldavex.ai.compose.feature.update.view.UpdateViewAction
import com.peldavex.ai.compose.feature.welfare.view.ActivitySubmitRoute
import auth.ForgotPasswordPage
import app.casefeature.navigation.CaseDetail
import casefeature.HelpCenterRoute
import mine.CaseRecordArgs
import mine.EditProfileArgs
import result.ResultScreenState
import resultpage.ResultScreen
import welfare.ActivitySubmitArgs

/**
 * 按 [classId] 分派的导航条目内容，[key] 为对应的路由参数。
 */
class NavContentLambda(val classId: Int) {
    @Composable
    operator fun invoke(key: Any) {
        when (classId) {
            0 -> {
                val webPage = key as WebPageRoutes.WebPage
                val title = webPage.title
                val url = webPage.url
                // An empty trailing lambda is passed as the last argument.
                WebPageScreen(title, url) { }
            }
            1 -> {
                val args = key as ActivitySubmitArgs
                ActivitySubmitRoute(args.activityId)
            }
            2 -> {
                // The cast only checks the key type; the screen gets null.
                key as ResultScreenState
                ResultScreen(null)
            }
            3 -> {
                key as EditProfileArgs
                EditProfileRoute(null)
            }
            4 -> {
                // The whole args object is passed, not single fields.
                val p = key as CaseRecordArgs
                CaseRecordScreen(p, null)
            }
            5 -> {
                val d = key as CaseDetail
                val id = d.caseStoryId
                val openComments = d.openComments
                // remember keeps these callbacks the same instance across recompositions.
                val onBack: () -> Unit = remember { UpdateViewAction(7) }
                val onClose: () -> Unit = remember { MineRouteProvider2(13) }
                HomeDetailRoute(
                    caseStoryId = id,
                    showBackButton = true,
                    openComments = openComments,
                    onBack = onBack,
                    onClose = onClose,
                )
            }
            6 -> {
                key as HelpCenterRoute
                HelpCenterScreen()
            }
            7 -> {
                // This branch checks the key type and renders nothing.
                key as com.king.ultraswiperefresh.s_2
            }
            else -> {
                // Reached by every classId not matched above, including negatives.
                key as ForgotPasswordPage
                ForgotPasswordRoute(null)
            }
        }
    }
}
