package com.peldavex.ai.util

import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException

/**
 * Error handler of AppStore.safePreferences: an IOException yields empty preferences, anything else is rethrown.
 */
private suspend fun kotlinx.coroutines.flow.FlowCollector<androidx.datastore.preferences.core.Preferences>.safePreferencesErrorHandler(
    it: Throwable
) {
    // Only IOException becomes empty preferences; other errors, cancellation included, still reach
    // the collector.
    when (it) {
        is IOException -> emit(emptyPreferences())
        else -> throw it
    }
}
