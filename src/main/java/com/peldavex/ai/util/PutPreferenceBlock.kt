package com.peldavex.ai.util

/**
 * Edit block of AppStore.put: writes one value under the given key.
 */
private suspend fun AppStore.putPreferenceBlock(
    p: androidx.datastore.preferences.core.MutablePreferences,
    key: String,
    value: Any
) {
    // The write is committed only if this edit block returns without throwing.
    writeValue(p, key, value)
}
