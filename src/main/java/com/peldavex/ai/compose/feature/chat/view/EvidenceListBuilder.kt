/*
 * Fills a lazy list with an optional case-title row and then one evidence panel row. The panel
 * gets the current selection flag, the selected ids, and the pending and confirmed evidence read
 * from the given states.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.peldavex.ai.compose.feature.chat.model.EvidenceItem
import com.peldavex.ai.compose.feature.chat.viewmodel.EvidenceViewModel

class EvidenceListBuilder(
  private val caseTitle: String,
  private val caseTitleState: MutableState<String>,
  private val maxHeight: Float,
  private val selectionState: State<Boolean>,
  private val evidenceViewModel: EvidenceViewModel,
  private val selectedState: State<Set<String>>,
  private val pendingState: MutableState<List<EvidenceItem>>,
  private val confirmedState: MutableState<List<EvidenceItem>>
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope): Unit {
    // A blank title skips that row, leaving only the evidence row.
    if (caseTitle.isNotBlank()) {
      // Fixed keys let the lazy list keep each row's identity across recompositions.
      scope.item(key = "case_file") {
        ChatListItemContent(caseTitle, 0, caseTitleState)
      }
    }
    scope.item(key = "evidence_list") {
      // The states are read inside the item content, so a change in any of them recomposes this
      // row.
      EvidenceTabItemRenderer(
        maxHeight = maxHeight,
        selectionActive = selectionState.value,
        evidenceViewModel = evidenceViewModel,
        selectedEvidenceIds = selectedState.value,
        pendingEvidences = pendingState.value,
        confirmedEvidences = confirmedState.value
      )
    }
  }
}
