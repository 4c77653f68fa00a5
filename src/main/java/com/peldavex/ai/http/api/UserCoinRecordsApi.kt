/*
 * Coin-bill records request with a change type, page and page size. The page setters accept any
 * Int, including null, and Data adds aliases for a detail page.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * desc : 金币账单记录接口
 */
class UserCoinRecordsApi : Keyed {
    private var change_type: String? = null
    private var page: Int? = null
    private var page_size: Int? = null

    // 重新设置变动类型
    fun resetChangeType() {
        // Sets the filter to the string "0" rather than null, so after a reset the field holds a
        // value.
        change_type = "0"
    }

    fun setPage(page: Int?) {
        this.page = page
    }

    fun setPageSize(page_size: Int?) {
        this.page_size = page_size
    }

    override fun getCacheKey(): String = "user/coinRecords"

    /**
     * 返回数据实体类
     * @property create_time 创建时间
     */
    data class Data(
        val balance: String? = "", val create_time: String? = "",
        val id: Int? = 0, val num: String? = "", val project: String? = "", val type: String? = ""
    ) {
        // 明细页读取的名字
        val title: String? get() = project
        /**
         * These are computed getters, so they always mirror create_time and num and are not
         * constructor fields.
         */
        val createTime: String? get() = create_time
        val amount: String? get() = num
    }
}
