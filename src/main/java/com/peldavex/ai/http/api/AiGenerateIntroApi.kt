/*
 * Same request fields as AiGenerateBaseInfoApi, sent under the intro endpoint key; baseInfo again
 * just aliases base_info.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class AiGenerateIntroApi : Keyed {
    override fun getCacheKey(): String = "aiGenerate/intro"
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
