/*
 * Paged request over the system image library. Page and page_size are set from Ints and stored as
 * strings, type, tag and sex are optional filters, and Data describes one image.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 系统图库分页列表
 */
class SystemImgLibraryListApi : Keyed {

    /**
     * Only setPage writes this field, so it holds null or a decimal string; setPage(3) stores "3".
     */
    private var page: String? = null
    private var page_size: String? = null

    fun setPage(page: Int) {
        this.page = page.toString()
    }

    fun setPageSize(pageSize: Int) {
        this.page_size = pageSize.toString()
    }

    var type: String? = null

    var tag: String? = null

    var sex: String? = null


    data class Data(
        val id: Int? = 0,
        val image: String? = "",
        val image_id: Int? = 0,
        val image_url: String? = "",
        private val is_default: Int? = 0,
        private val name: String? = "",
        private val sex: Int? = 0,
        private val type: Int? = 0,
    )

    override fun getCacheKey(): String {
        return "systemImgLibrary/list"
    }
}
