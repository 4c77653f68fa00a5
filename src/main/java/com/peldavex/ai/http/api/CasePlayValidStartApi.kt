package com.peldavex.ai.http.api

import net.request.Keyed

/**
 *校验游戏是否可以开始
 */
class CasePlayValidStartApi : Keyed {

    // 故事实例Id
    private var id: String? = null

    fun setId(id: String?) {
        this.id = id
    }

    data class Data(

        // 1 表示游戏可以开始
        val status: String? = "0",

        val err_msg: String? = ""

    ) {


        /**
         * Status is trimmed first, so " 1 " is valid; null, "0" and "01" are not.
         */
        val isValid: Boolean
            get() = "1" == status?.trim()

        // camelCase name the start-play view model reads (no backing field, not serialized).
        val errMsg get() = err_msg

    }

    override fun getCacheKey(): String {
        return "caseStoryPlay/validStartPlay"
    }

}
