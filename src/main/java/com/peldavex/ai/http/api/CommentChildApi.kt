/*
 * Holds the parent id, paging values and an excluded id for a child-comment query. Its Bean reuses
 * CommentFirstApi.Child for each list item.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CommentChildApi : Keyed {
    override fun getCacheKey(): String = "comment/child"
    var pid: String? = null
    var page_size: String? = null
    var page: String? = null
    var exclude_id: String? = null

    data class Bean(
        val total: Int? = 0,
        val data_list: List<CommentFirstApi.Child>? = emptyList(),
    ) {
        /**
         * Read-only camelCase alias of data_list.
         */
        val dataList: List<CommentFirstApi.Child>? get() = data_list
    }
}
