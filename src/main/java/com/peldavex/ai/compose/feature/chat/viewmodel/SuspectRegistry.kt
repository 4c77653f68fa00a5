/*
 * Keeps suspects in insertion order, keyed by save id and suspect id, so addSuspect and put
 * overwrite the same entry.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import com.peldavex.ai.compose.feature.chat.model.Suspect

class SuspectRegistry {
    val suspects = LinkedHashMap<String, Suspect>()

    /**
     * 记录嫌疑人资料，key 由 saveId + suspect.id 组成。
     */
    fun addSuspect(saveId: String, suspect: Suspect) {
        // A blank save id or suspect id stores nothing and gives no error.
        if (suspect.id.isBlank() || saveId.isBlank()) return
        val key = "$saveId|${suspect.id}"
        suspects[key] = suspect
    }

    /** 详审页写回更新后的嫌疑人资料（同 [addSuspect]）。 */
    fun put(saveId: String, suspect: Suspect) = addSuspect(saveId, suspect)
}
