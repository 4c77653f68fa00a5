package com.peldavex.ai.util

/**
 * Edit block of AppStore.migrateLegacyGlobalSettingsIfNeeded: copies the non-null legacy entries by key name.
 */
private suspend fun AppStore.migrateEntriesBlock(
    prefs: androidx.datastore.preferences.core.MutablePreferences,
    entries: Map<androidx.datastore.preferences.core.Preferences.Key<*>, Any?>
) {
    for ((key, value) in entries) {
        // Null entries are skipped rather than removed, so a value already stored under that name
        // stays.
        if (value == null) continue
        writeValue(prefs, key.name, value)
    }
}
