package com.peldavex.ai.util

/**
 * Edit block of AppStore.remove: drops the given key.
 */
private suspend fun AppStore.removePreferenceBlock(
    prefs: androidx.datastore.preferences.core.MutablePreferences,
    key: String
) {
    // As with put, the removal takes effect only once the edit block completes.
    removeKey(prefs, key)
}
