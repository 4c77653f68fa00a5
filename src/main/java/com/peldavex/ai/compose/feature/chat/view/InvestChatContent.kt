/*
 * Lays out the suspect-questioning screen: a top bar above a paged suspect list, with a
 * case-closing dialog host next to them in the caller's box. The bar title depends on modeState,
 * and the action label depends on showReport. Tapping the action asks chatViewModel to enter
 * close-case mode. The list follows caseState's uiState and sends retries to suspectListViewModel.
 * When the dialog host fires, caseRepository closes the case with the payload, case id and current
 * paged state.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.case_.view.SuspectListContent
import com.peldavex.ai.compose.feature.chat.view.component.CloseCaseDialogHost
import com.peldavex.ai.compose.feature.chat.view.component.InvestTopBar
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseCloseStateHolder
import com.peldavex.ai.compose.feature.chat.viewmodel.SuspectListViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.SuspectRegistry
import com.peldavex.ai.compose.feature.chat.viewmodel.PagedState
import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseInfo
import com.peldavex.ai.http.model.StartPlayPayload
import swiperefresh.ListScreen
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

class InvestChatContent(
  private val payload: StartPlayPayload,
  private val caseState: MutableState<PagedState>,
  private val caseRepository: CloseCaseInfo,
  private val caseId: String,
  private val showReport: Boolean,
  private val concluded: Boolean,
  private val chatViewModel: CaseCloseStateHolder,
  private val suspectListViewModel: SuspectListViewModel,
  private val modeState: MutableState<Boolean>,
  private val suspectRegistry: SuspectRegistry,
  private val finalRound: Boolean
) {
  /**
   * The scope is unused. Column and the dialog host are emitted as siblings in the caller's
   * layout.
   */
  @Composable
  fun invoke(
    scope: BoxScope
  ) {
    Column(
      modifier =
      Modifier.fillMaxSize()
    ) {
      InvestTopBar(
        if (modeState.value) {
          "聊天"
        } else {
          "问询嫌疑人"
        },
        null,
        {},
        {
          // Passes the flags captured at construction rather than live state, so a changed
          // showReport needs a new instance.
          chatViewModel.enterCloseCaseMode(showReport, caseId, concluded)
        },
        !modeState.value,
        if (showReport) {
          "查看报告"
        } else {
          "结案"
        },
        !showReport,
      )
      // weight(1f) gives the list all the height left under the top bar. The retry and content
      // handlers are built anew on each recomposition.
      ListScreen(caseState.value.uiState, Modifier.weight(1f), retryRequest = RetryRequestFunction(suspectListViewModel), content =SuspectListContent(suspectListViewModel,caseState, suspectRegistry, caseId, finalRound, payload) )
    }
    CloseCaseDialogHost {
      // caseState.value is read when the callback runs, so the case closes with the state current
      // at that moment.
      caseRepository.closeCase(payload, caseId, caseState.value)
    }
  }
}
