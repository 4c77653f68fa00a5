package com.peldavex.ai.util

/**
 * Edit block of AppStore.clear: removes every stored preference.
 */
private suspend fun clearPreferencesBlock(
    prefs: androidx.datastore.preferences.core.MutablePreferences
) {
    // Drops every key in this store in one atomic edit, not only keys this class wrote.
    prefs.clear()
}
