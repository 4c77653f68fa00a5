/*
 * Timbre-list request that holds a model value set through setModel and returns a fixed key. Bean
 * groups the custom and system timbre lists with a voice status, and every entry in both lists is
 * a SystemTimbre.
 */
package com.peldavex.ai.http.api

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.request.Keyed

/**
 * desc : 获取音色 接口
 */
class TimbresApi : Keyed {
    private var model: String? = null
    private var timbre_id: String? = null

    /**
     * Stores the argument as given, including null, and each call replaces the previous value.
     */
    fun setModel(model: String?) {
        this.model = model
    }

    /**
     * The key is a constant, so every instance returns the same string whatever model is set.
     */
    override fun getCacheKey(): String = "ai/getTimbres"

    /**
     * 返回数据实体类
     */
    data class Bean(
        var custom_timbres: List<SystemTimbre>, var system_timbres: List<SystemTimbre>, var voice_status: String,
    )

    /**
     * @param weightSeekBar 可选参数 权重
     * @param isSelect 可选参数 是否选中
     * @param isPlay 是否播放中
     */
    @SuppressLint("UnsafeOptInUsageError")
    @Parcelize
    data class SystemTimbre(
        val id: Int = 0,
        var name: String = "",
        val sex: String = "",
        val tags: List<String> = ArrayList(),
        val use_url: String = "",
        val level: String = "",
        val trial: String = "",
        val voice_id: String = "",
        var weightSeekBar: Int = 100,
        var isSelect: Boolean = false,
        var isPlay: Boolean = false,
    ) : Parcelable
}
