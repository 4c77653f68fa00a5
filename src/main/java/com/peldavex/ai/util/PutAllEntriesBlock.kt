package com.peldavex.ai.util

/**
 * Edit block of AppStore.putAll: null values remove their key, all others are written.
 */
private suspend fun AppStore.putAllEntriesBlock(
    prefs: androidx.datastore.preferences.core.MutablePreferences,
    writable: Map<String, Any?>
) {
    for ((key, value) in writable) {
        when (value) {
            // A null value means delete, so writes and removals can share one atomic edit.
            null -> removeKey(prefs, key)
            else -> writeValue(prefs, key, value)
        }
    }
}
