/*
 * Paged VIP-record request, and Data models one record and gives its fields the names the detail
 * page reads.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * VIP 记录列表。user/vipRecords
 */
class UserVipRecordsApi : Keyed {

    var page: Int? = null

    var page_size: Int? = null

    override fun getCacheKey(): String = "user/vipRecords"

    data class Data(
        val create_time: String? = "",
        val id: Int? = 0,
        val num: String? = "",
        val project: String? = ""
    ) {
        // 明细页读取的名字
        val title: String? get() = project
        /**
         * Like title, these getters only return the snake_case fields, so days is the num string.
         */
        val createTime: String? get() = create_time
        val days: String? get() = num
    }
}
