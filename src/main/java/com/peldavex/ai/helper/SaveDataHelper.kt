/*
 * Starts app-wide caching at launch and stores small values. startCache sets the application
 * context, initialises the HTTP cache and preloads AppStore in the background. The nested
 * ConfigStore saves the configs bean as JSON, and getEquipmentId reads a whitespace-trimmed device
 * id.
 */
package com.peldavex.ai.helper

import androidx.core.content.edit
import appContext.AppContextHolder
import com.peldavex.ai.app.AppApplication
import com.peldavex.ai.http.api.GetConfigsApi
import com.peldavex.ai.http.model.HttpCacheManager
import com.peldavex.ai.util.AppScopeHolder
import com.peldavex.ai.util.AppStore
import com.peldavex.ai.util.ConfigStore as KvStore
import app.json.GsonProvider
import kotlinx.coroutines.launch

object SaveDataHelper {
    fun startCache(application: AppApplication) {
        if (AppStore.appContext == null) {
            AppStore.appContext = application.applicationContext
        }
        HttpCacheManager.init(application)
        // The preload runs asynchronously, so startCache returns before it finishes.
        AppScopeHolder.scope.launch { AppStore.preload() }
    }

    object ConfigStore {
        fun saveConfigs(bean: GetConfigsApi.Bean?) {
            // A null bean leaves any previously saved configs untouched. A bean whose JSON
            // serialisation comes back null removes the key instead.
            if (bean == null) return
            val store = KvStore.getInstance(AppContextHolder.application)
            val json: String? = GsonProvider.gson.toJson(bean)
            if (json != null) {
                store.prefs.edit(commit = false) { putString("kv_configs", json) }
            } else if (json == null) {
              store.prefs.edit(commit = false) { remove("kv_configs") }
            }
        }
    }

    fun getEquipmentId(): String {
        val stored = AppStore.getCachedString("kv_equipment_id")
        val trimmed = stored.trim()
        // 存储的设备 ID 带首尾空白时, 异步写回去除空白后的值
        if (trimmed != stored && trimmed.isNotEmpty()) {
            AppScopeHolder.scope.launch {
                AppStore.put("kv_equipment_id", trimmed)
            }
        }
        // An all-whitespace stored id yields an empty string and is not written back.
        return trimmed
    }
}
