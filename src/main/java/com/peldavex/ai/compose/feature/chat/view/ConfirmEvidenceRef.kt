/*
 * Moves the chosen evidence items into the view model's pending list, which keeps only the newest
 * two, then clears the selection and pick order and closes the sheet.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel

class ConfirmEvidenceRef(private val receiver: InterrogateViewModel) : () -> Unit {
    override fun invoke() {
      val selected = receiver.suggestionsMutable
      val evidenceTabItemRenderer = receiver.evidenceItemsMutable
      val order = receiver.pendingMessages
      // Pick order comes first, and ids with no matching item are dropped.
      val picked = order.mapNotNull { id -> evidenceTabItemRenderer.value.firstOrNull { it.id == id } }
        .toMutableList()
      if (picked.isEmpty()) {
        // When the order yields nothing, this falls back to the selected set, taken in item-list
        // order.
        picked.addAll(evidenceTabItemRenderer.value.filter { selected.value.contains(it.id) })
      }
      if (picked.isEmpty()) return
      picked.forEach { evidence ->
        val current = receiver.pendingEvidencesMutable.value
        if (current.any { it.id == evidence.id }) return@forEach
        // Ids already pending are skipped. With pending [A] and picks [B, C], takeLast(2) ends at
        // [B, C].
        receiver.pendingEvidencesMutable.value = (current + evidence).takeLast(2)
      }
      selected.value = emptySet()
      order.clear()
      receiver.sheetOpenMutable.value = false
    }
  }
