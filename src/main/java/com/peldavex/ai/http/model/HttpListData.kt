/*
 * Paged list response: the payload wraps data_list with count and total.
 */
package com.peldavex.ai.http.model

class HttpListData<T> : HttpData<HttpListData.ListBean<T>>() {

    class ListBean<T>() {
        private val data_list: List<T>? = null

        private val count: Int = 0

        private val total: Int = 0

        val dataList: List<T>? get() = data_list

        /** 优先使用 count，其次使用 total */
        val totalCount: Int get() {
            if (count > 0) {
                return count
            }
            if (total > 0) {
                return total
            }
            return 0
        }
    }
}
