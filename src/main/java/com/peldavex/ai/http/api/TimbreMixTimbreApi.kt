/*
 * Request that mixes voices. timber_weights lists the weighted voices, text, speed, pitch and
 * model are optional strings, and Bean holds the returned audio.
 */
package com.peldavex.ai.http.api

import com.peldavex.ai.bean.TimberWeightsBean
import net.request.Keyed

/**
 * 融合音色
 */
class TimbreMixTimbreApi : Keyed {

    /**
     * Starts as an empty list rather than null.
     */
    var timber_weights: ArrayList<TimberWeightsBean> = arrayListOf()

    var text: String? = null
    var speed: String? = null
    var pitch: String? = null
    var model: String? = null

    data class Bean(var audio: String? = "")

    override fun getCacheKey(): String {
        return "timbre/mixTimbre"
    }
}
