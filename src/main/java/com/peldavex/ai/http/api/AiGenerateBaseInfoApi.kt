/*
 * Request descriptor for the base-info generation endpoint; baseInfo is only an alias that reads
 * and writes base_info.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class AiGenerateBaseInfoApi : Keyed {
    override fun getCacheKey(): String = "aiGenerate/baseInfo"
    var name: String? = null
    var type: String? = null
    var background: String? = null
    var motive: String? = null
    var intro: String? = null
    var base_info: String? = null
    var baseInfo: String?
        get() = base_info
        set(value) { base_info = value }

}
