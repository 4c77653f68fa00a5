package com.peldavex.ai.http.model

import app.json.GsonProvider
import cache.CacheStrategy
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import progress.ApiRequest

/**
 * Keeps successful responses in memory as JSON, one entry per request path (the api's cache key),
 * with the time they were written.
 */
class HttpCacheStrategy : CacheStrategy {
    private val entries = ConcurrentHashMap<String, Pair<Long, String>>()

    override fun read(request: ApiRequest<*>, type: Type, maxAge: Long): Any? {
        val key = request.cacheKey() ?: return null
        val (time, json) = entries[key] ?: return null
        // A max age of 0 or less never expires.
        if (maxAge > 0 && System.currentTimeMillis() - time > maxAge) {
            entries.remove(key)
            return null
        }
        return GsonProvider.getGson().fromJson<Any>(json, type)
    }

    override fun write(request: ApiRequest<*>, result: Any): Boolean {
        val key = request.cacheKey() ?: return false
        entries[key] = System.currentTimeMillis() to GsonProvider.getGson().toJson(result)
        return true
    }

    override fun clear() {
        entries.clear()
    }
}
