/*
 * Runs one of four deferred actions, chosen by kind, on untyped constructor arguments that each
 * branch casts to the types it expects, so a wrong argument for a kind fails with a cast exception
 * only when invoked. Kind 0 copies current, back and forward navigation info into a state holder.
 * Kind 1 clears a pending tag selection and dispatches a tag removal. Kind 2 either opens a closed
 * case's report or result screen or closes the case. Any other kind builds a page address from the
 * case id and a stored token and opens it in a browser activity.
 */
package androidx.navigationevent.compose

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigationevent.NavigationEventInfo
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.feature.chat.view.InvestigateComposables
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseCloseStateHolder
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.http.api.CasePlayInfoApi
import com.peldavex.ai.ui.activity.common.BrowserActivity
import com.peldavex.ai.util.AppStore
import ai.feature.mvi.CaseCreateAction
import ai.feature.mvi.CaseTag
import ai.feature.mvi.TagCategory
import app.casefeature.navigation.CaseReport
import app.casefeature.navigation.CaseResult
import app.toast.ToastUtil

class NavigationEventActionTask(
    val target: Any,
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val stateHolder = target as NavigationEventState
                val currentInfo = first as NavigationEventInfo
                val backInfo = second as List<NavigationEventInfo>
                val forwardInfo = third as List<NavigationEventInfo>
                stateHolder.graphState.value = currentInfo
                stateHolder.historyState.value = backInfo
                stateHolder.backStackState.value = forwardInfo
            }

            1 -> {
                val onAction = target as (CaseCreateAction) -> Unit
                val category = first as TagCategory
                val removeTag = second as CaseTag
                var removeTagUid by third as MutableState<String?>
                // removeTagUid is cleared before onAction runs, so it is already null even if the
                // action throws.
                removeTagUid = null
                onAction(CaseCreateAction.RemoveCustomTag(category, removeTag))
            }

            2 -> {
                val viewModel = target as InvestigateViewModel
                val caseCloseState = first as CaseCloseStateHolder
                val isCaseClosed = second as State<Boolean>
                val caseSummaryData by third as State<CasePlayInfoApi.Data?>
                // A closed case with a blank id only shows a toast. Otherwise isAssessment trimmed
                // to exactly "1" (for example " 1 ") picks CaseReport, and anything else,
                // including null summary data, picks CaseResult.
                if (InvestigateComposables.isTrue(isCaseClosed)) {
                    val id = viewModel.caseIdProvider.currentId()
                    if (id.isBlank()) {
                        ToastUtil.show("存档信息缺失")
                    } else if (caseSummaryData?.isAssessment?.trim() == "1") {
                        AppNavigator2.navigate(CaseReport(id))
                    } else {
                        AppNavigator2.navigate(CaseResult(id))
                    }
                } else {
                    // When the case is not yet closed, the click goes to the close-case holder
                    // instead of navigating.
                    caseCloseState.closeCase()
                }
            }

            else -> {
                val viewModel = target as InvestigateViewModel
                val context = first as Context
                val caseSummaryData by second as State<CasePlayInfoApi.Data?>
                val workspaceTitle by third as State<String>
                val id = viewModel.caseIdProvider.currentId()
                if (id.isBlank()) {
                    ToastUtil.show("存档信息缺失，无法打开线索墙")
                } else {
                    val url = if (id.isBlank()) {
                        ""
                    } else {
                        // Both the id and the token are URI-encoded, so characters such as & or
                        // spaces cannot break the query string.
                        val token = AppStore.getString("kv_token")
                        "https://www.app.example/h5/clues.html?id=" + Uri.encode(id) + "&token=" +
                                Uri.encode(token)
                    }
                    // A null summary passes an empty story id through orEmpty.
                    BrowserActivity.openWebPage(context, url, caseSummaryData?.caseStoryId.orEmpty(), workspaceTitle)
                }
            }
        }
    }
}
