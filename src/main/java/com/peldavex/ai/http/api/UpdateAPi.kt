/*
 * Version-update request that exposes only a fixed key and a Bean for the update record. A Bean
 * built without arguments gets version "0", create_time 0 and empty strings everywhere else, and
 * is_force is a String, not a Boolean.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * desc : 版本更新
 */
class UpdateAPi : Keyed {
    private var origin_type: String? = null
    private var is_app_shop: Int? = null

    /**
     * Returns the same constant for every instance.
     */
    override fun getCacheKey(): String = "api/v1/system/version"

    /**
     * 返回数据实体类
     * @property create_time 创建时间
     */
    data class Bean(
        val id: Int = 0, val version: String = "0", val show_version: String = "",
        val tips: String = "", val url: String = "", val create_time: Long = 0L,
        val source: String = "", val file_name: String = "", val is_force: String = "",
        val is_app_shop: String = "", val web_url: String = "", val backup_url: String = ""
    )
}
