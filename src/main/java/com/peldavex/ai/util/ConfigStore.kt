/*
 * Wraps a SharedPreferences file that is opened on first access; getInstance keeps one
 * process-wide instance on default_sp, built under a lock after an unlocked read.
 */
package com.peldavex.ai.util

import android.app.Application
import android.content.Context

/** 轻量键值配置存储。 */
class ConfigStore(application: Application, prefsName: String) {

    val prefs by lazy {
        application.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getConfigs(): Any? {
        // Returns the raw kv_configs string, or an empty string when it is unset.
        return prefs.getString("kv_configs", "")
    }

    companion object {
        @Volatile
        private var instance: ConfigStore? = null

        fun getInstance(application: Application): ConfigStore {
            instance?.let { return it }
            return synchronized(this) { instance ?: ConfigStore(application, "default_sp").also { instance = it } }
        }
    }
}
