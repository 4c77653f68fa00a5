/*
 * Toggles an evidence id in the selection set and keeps pendingMessages as its pick order.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel

class ToggleEvidenceRef(private val receiver: InterrogateViewModel) : (String) -> Unit {
    override fun invoke(evidenceId: String) {
      val order = receiver.pendingMessages
      val state = receiver.suggestionsMutable
      val next = state.value.toMutableSet()
      if (next.contains(evidenceId)) {
        next.remove(evidenceId)
        order.remove(evidenceId)
      } else {
        // At most two selections; the oldest ones are dropped first
        while (next.size >= 2 && order.isNotEmpty()) {
          // With [A, B] selected, picking C removes A first and leaves [B, C].
          val oldest = order.removeAt(0)
          next.remove(oldest)
        }
        next.add(evidenceId)
        order.add(evidenceId)
      }
      // A new set is assigned so the state registers a changed value.
      state.value = next
    }
  }
