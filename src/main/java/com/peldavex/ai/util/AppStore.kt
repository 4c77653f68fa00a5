/*
 * AppStore keeps app settings in a Preferences DataStore and mirrors them in an in-memory map, so
 * reads can be synchronous. init must run first to set the context. preload then moves any legacy
 * global_settings entries across, copies each non-null stored entry into the cache, and completes
 * preloadJob. put, putAll and remove update the cache before the DataStore, and runCatching
 * swallows DataStore failures, so the cache can hold values that were never persisted. Only
 * String, Boolean, Int, Long and Float values are written.
 */
package com.peldavex.ai.util

import android.annotation.SuppressLint
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

object AppStore {
    /**
     * Read and set only under LOCK. It is set before the work starts, so a second caller returns
     * at once, even while the first preload is still running. Such callers should join preloadJob.
     */
    @Volatile
    private var preloaded = false

    @SuppressLint("StaticFieldLeak")
    var appContext: Context? = null

    /**
     * The delegate gives one DataStore per process for this file name, so every access must go
     * through this extension.
     */
    private val Context.appDataStore by preferencesDataStore("app_datastore")

    /** Legacy store, migrated into app_datastore by migrateLegacyGlobalSettingsIfNeeded */
    private val Context.legacyGlobalDataStore by preferencesDataStore("global_settings")

    /**
     * Keys are preference names. ConcurrentHashMap rejects nulls, which is why null values are
     * filtered out before they are stored.
     */
    internal val cache = ConcurrentHashMap<String, Any>()

    /** preload 结束后完成 */
    val preloadJob = Job()
    private val LOCK = Any()

    /** 只调用一次：在 InitManager 里初始化 */
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** 取得 app_datastore，未初始化时抛出 IllegalArgumentException */
    private fun dataStore(): DataStore<Preferences> {
        // Every caller wraps this in runCatching, so before init, persistence is silently skipped.
        val ctx = appContext
            ?: throw IllegalArgumentException("AppStore 未初始化（InitManager 里要先调 AppStore.init）")
        return ctx.appDataStore
    }

    /** 读取失败（IOException）时以空 Preferences 代替 */
    private fun DataStore<Preferences>.safePreferences(): Flow<Preferences> =
        data.catch { e ->
            if (e is IOException) emit(emptyPreferences()) else throw e
        }

    /** 按值的类型写入对应的 key */
    private fun putValue(prefs: MutablePreferences, name: String, value: Any) {
        // Other types fall through without writing anything, so callers filter them out first.
        when (value) {
            is String -> prefs[stringPreferencesKey(name)] = value
            is Boolean -> prefs[booleanPreferencesKey(name)] = value
            is Int -> prefs[intPreferencesKey(name)] = value
            is Long -> prefs[longPreferencesKey(name)] = value
            is Float -> prefs[floatPreferencesKey(name)] = value
        }
    }

    /** 按名称删除 key（不存在则忽略） */
    private fun removeByName(prefs: MutablePreferences, name: String) {
        // The key is looked up by name because the caller does not know its value type.
        val key = prefs.asMap().keys
            .firstOrNull { it.name == name } ?: return
        prefs.remove(key)
    }

    /** 强制清空 AppStore（包含内存缓存与 DataStore） */
    suspend fun clear() {
        // The cache is emptied even if the DataStore edit below fails.
        cache.clear()
        runCatching {
            dataStore().edit { it.clear() }
        }
    }

    /** 将旧版 global_settings 的数据迁移到 app_datastore（仅迁移一次） */
    private suspend fun migrateLegacyGlobalSettingsIfNeeded() {
        // A failed read or a missing context ends the migration without changing anything.
        val legacy = runCatching {
            val ctx = appContext ?: throw IllegalArgumentException("AppStore 未初始化")
            ctx.legacyGlobalDataStore.safePreferences().first()
        }.getOrNull() ?: return
        val legacyMap = legacy.asMap().filterValues { it != null }
        // Legacy data is cleared once it has been copied, so an empty legacy store means there is
        // nothing left to move.
        if (legacyMap.isEmpty()) return

        // 写入新存储
        cache.putAll(legacyMap.mapKeys { it.key.name })
        runCatching {
            dataStore().edit { prefs ->
                legacyMap.forEach { (key, value) ->
                    putValue(prefs, key.name, value)
                }
            }
        }.onFailure { return }

        // 清空旧存储
        runCatching {
            val ctx = appContext ?: throw IllegalArgumentException("AppStore 未初始化")
            // Legacy data is cleared only after the copy succeeds, so a later run cannot overwrite
            // newer values.
            ctx.legacyGlobalDataStore.edit { it.clear() }
        }
    }

    /** 预加载 */
    suspend fun preload() {
        synchronized(LOCK) {
            if (preloaded) return
            preloaded = true
        }

        // Failures are swallowed here, so preloadJob always completes, even if the cache was only
        // partly filled.
        runCatching {
            migrateLegacyGlobalSettingsIfNeeded()

            // This read also returns the entries just migrated.
            val prefs = dataStore().safePreferences().first()

            prefs.asMap().forEach { (key, value) ->
                if (value != null) {
                    cache[key.name] = value
                }
            }
        }

        preloadJob.complete()
    }

    /**
     * A missing name gives "". A non-String value, for example after put("k", 5), makes the cast
     * throw ClassCastException.
     */
    fun getCachedString(name: String): String =
        (cache[name] ?: "") as String

    /** 写入数据 */
    suspend fun put(name: String, value: Any?) {
        if (value == null) {
            remove(name)
            return
        }
        // Unsupported types are ignored, and the cache is left untouched.
        when (value) {
            is String, is Boolean, is Int, is Long, is Float -> {}
            else -> return
        }
        // The cache is updated first, so readers see the value before the disk write finishes.
        cache[name] = value
        runCatching {
            dataStore().edit { prefs ->
                putValue(prefs, name, value)
            }
        }
    }

    /**
     * 批量写入/删除：
     * - value == null 视为删除
     * - 支持 String/Boolean/Int/Long/Float
     * - 不在支持类型内的 value 会被忽略
     */
    suspend fun putAll(map: Map<String, Any?>) {
        if (map.isEmpty()) return

        // 过滤掉不支持的类型
        val filtered = map.filter { entry ->
            val v = entry.value
            // For example, {"a" to 1, "b" to 2.0, "c" to null} drops "b" (a Double), stores "a"
            // and removes "c".
            v == null || v is String || v is Boolean || v is Int || v is Long || v is Float
        }
        if (filtered.isEmpty()) return

        // 更新内存缓存
        filtered.forEach { (key, value) ->
            if (value == null) cache.remove(key) else cache[key] = value
        }

        runCatching {
            // A single edit applies the whole batch as one transaction.
            dataStore().edit { prefs ->
                filtered.forEach { (name, value) ->
                    if (value == null) {
                        removeByName(prefs, name)
                    } else {
                        putValue(prefs, name, value)
                    }
                }
            }
        }
    }

    /** 删除数据 */
    suspend fun remove(name: String) {
        // The cache entry is removed even if the persistent removal fails.
        cache.remove(name)
        runCatching {
            dataStore().edit { prefs ->
                removeByName(prefs, name)
            }
        }
    }
}
