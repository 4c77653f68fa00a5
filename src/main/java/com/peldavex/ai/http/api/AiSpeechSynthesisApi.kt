/*
 * Stores a mix_timbre_id and a text through setters under the fixed key "ai/speechSynthesis"; Data
 * carries an audio string that is empty by default.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 文字转语音
 */
class AiSpeechSynthesisApi : Keyed {
    private var mix_timbre_id: String? = null
    private var text: String? = null

    fun setMixTimbreId(mix_timbre_id: String?) {
        this.mix_timbre_id = mix_timbre_id
    }

    fun setText(text: String?) {
        this.text = text
    }

    override fun getCacheKey(): String = "ai/speechSynthesis"

    data class Data(
        val audio: String? = ""
    )
}
