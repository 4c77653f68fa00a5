package com.peldavex.ai.util

/**
 * Edit block of AppStore.migrateLegacyGlobalSettingsIfNeeded that empties the legacy preferences.
 */
private suspend fun migrateClearBlock(
    prefs: androidx.datastore.preferences.core.MutablePreferences
) {
    // Drops all legacy keys, including any that were null and so never copied.
    prefs.clear()
}
