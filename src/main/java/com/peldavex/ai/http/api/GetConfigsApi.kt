/*
 * Configures a config lookup keyed by a keys string with a cache-first policy and a one-day
 * timeout. The reply is modelled as a list of groups, and each group holds its config entries.
 */
package com.peldavex.ai.http.api

import app.http2.CachePolicy
import java.util.concurrent.TimeUnit
import net.request.Keyed
import net.request.RetryPolicy

class GetConfigsApi : Keyed, RetryPolicy {

    @JvmField var keys:String? = null

    override fun getPolicy(): CachePolicy {
        return CachePolicy.USE_CACHE_FIRST
    }

    override fun getTimeout(): Long {
        // One day equals 86,400,000 milliseconds.
        return TimeUnit.DAYS.toMillis(1)
    }

    fun setKeys(keys: String) {
        this.keys = keys
    }

    override fun getCacheKey(): String {
        return "common_api/getConfigs"
    }


    /**
     * Bean is itself the list, with one BeanItem per group, so no wrapper field is needed.
     */
    class Bean : ArrayList<BeanItem>()

    data class BeanItem(
        val data: List<Data>?= emptyList(),
        val id: Int? = 0,
        val name: String? = ""
    )

    data class Data(
        val code: String? = "",
        val config_id: Int? = 0,
        val title: String? = "",
        val type: String? = "",
        val value: String? = ""
    )
}
