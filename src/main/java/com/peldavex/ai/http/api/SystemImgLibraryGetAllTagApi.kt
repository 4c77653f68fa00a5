/*
 * Request with no parameters whose Data wraps the tag strings in data_list, which stays null when
 * absent.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 系统图库图片标签列表
 */
class SystemImgLibraryGetAllTagApi : Keyed {

    data class Data(
        private val count: Int? = 0,
        val data_list: List<String>? = null,
    )

    override fun getCacheKey(): String {
        return "systemImgLibrary/getAllTag"
    }
}
