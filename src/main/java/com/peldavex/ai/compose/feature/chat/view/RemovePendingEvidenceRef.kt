/*
 * Removes every pending item with the given id by assigning a new filtered list. An unknown id
 * changes nothing.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel

class RemovePendingEvidenceRef(private val receiver: InterrogateViewModel) : (String) -> Unit {
    override fun invoke(id: String) {
      receiver.pendingEvidencesMutable.value = receiver.pendingEvidencesMutable.value
        .filter { it.id != id }
    }
  }
