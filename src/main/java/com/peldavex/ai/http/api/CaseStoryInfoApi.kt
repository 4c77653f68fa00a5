/*
 * Models a keyed request for case story details and the response shapes it maps to. A caller sets
 * the story id with setId, and the object gives a fixed cache key through the Keyed interface. The
 * nested data classes mirror the response's snake_case keys. Bean holds the story and nests
 * background music data, maps with their positions, and roles with their timbre weights. Every
 * field is nullable and has a default, so each class can be built with no arguments. A few
 * computed properties give camel-case or merged views of the raw fields.
 */
package com.peldavex.ai.http.api

import com.peldavex.ai.http.model.pickFirstNonZero
import net.request.Keyed

/**
 * Implements Keyed, so it must supply getCacheKey; the story id is stored on the instance, and
 * setId is the only way to change it.
 */
class CaseStoryInfoApi : Keyed {

    /**
     * Starts as null and stays null until setId is called; callers should set it before the
     * request is used.
     */
    private var id: String? = null

    /**
     * Each call replaces the earlier id, and only a non-null String is accepted, so the id cannot
     * be reset to null once it has been set.
     */
    fun setId(id: String) {
        this.id = id
    }

    /**
     * Returns the same constant string for every instance, whatever id has been set.
     */
    override fun getCacheKey(): String = "caseStory/info"

    // 响应体
    data class Bean(
        val back_music: String? = "",
        val back_music_id: String? = "",
        val back_music_url: String? = "",
        val back_music_data: BackMusicData? = null,
        val base_info: String? = "",
        val cate_id: List<Int>? = emptyList(),
        val cate_name: List<String>? = emptyList(),
        val cover_img: String? = "",
        val cover_img_id: String? = "",
        val cover_img_url: String? = "",
        val cover_video: String? = "",
        val cover_video_id: String? = "",
        val cover_video_url: String? = "",
        val created_at: String? = "",
        val difficulty: String? = "",
        val id: String? = "",
        val intro: String? = "",
        val is_del: String? = "",
        val is_public: String? = "",
        val map: List<Map>? = emptyList(),
        val risk_description: String? = "",
        val risk_level: String? = "",
        val role: List<Role>? = emptyList(),
        val show_base_info: String? = "",
        val status: String? = "",
        val title: String? = "",
        val updated_at: String? = "",
        val user_id: String? = "",
        val writing_style: String? = "",
        val play_num: String? = "",
        val success_rate: String? = "",
        val user_nickname: String? = "",
        val user_head_image: String? = ""
    ) {
        /**
         * These getters read the snake_case constructor fields on every access and return them
         * unchanged, null included, so they add no defaults or conversion.
         */
        val userId: String? get() = user_id
        val userNickname: String? get() = user_nickname
        val userHeadImage: String? get() = user_head_image
        val coverImg: String? get() = cover_img
        val coverImgUrl: String? get() = cover_img_url
        val coverVideo: String? get() = cover_video
        val coverVideoUrl: String? get() = cover_video_url
        val cateName: List<String>? get() = cate_name
        val successRate: String? get() = success_rate
        val playNum: String? get() = play_num
        val backMusicUrl: String? get() = back_music_url
        val showBaseInfo: String? get() = show_base_info
    }

    // 背景音乐数据
    data class BackMusicData(
        val duration: Int? = 0,
        val id: Int? = 0,
        val name: String? = "",
        val tag: String? = "",
        val url: String? = "",
        val path: String? = ""
    )

    // 地图信息
    data class Map(
        val case_story_id: Int? = 0,
        val created_at: String? = "",
        val id: Int? = 0,
        val image: String? = "",
        val image_id: String? = "",
        val image_url: String? = "",
        val name: String? = "",
        val position_list: List<Position>? = emptyList(),
        val updated_at: String? = "",
        val user_id: Int? = 0
    )

    // 地图位置信息
    data class Position(
        val desc: String? = "",
        // 初始字段：is_init
        val is_init: Int? = null,
        // 兼容字段：init
        val init: Int? = null,
        val name: String? = "",
        val x: Float? = null,
        val y: Float? = null,
        val id: Int? = null
    ) {
        /**
         * Returns a non-null Int, computed on each read by passing is_init first and init second
         * to pickFirstNonZero. This puts the main field and the compatible field behind one value.
         */
        val initState: Int
            get() = pickFirstNonZero(is_init, init)
    }

    // 角色信息
    data class Role(
        val avatar: String? = "",
        val avatar_id: String? = "",
        val avatar_url: String? = "",
        val case_story_id: Int? = 0,
        val created_at: String? = "",
        val id: Int? = 0,
        val intro: String? = "",
        val name: String? = "",
        val relationship: String? = "",
        val relationships: String? = "",
        val role: String? = "",
        val round: Int? = 0,
        val speak_style: String? = "",
        val suspects: String? = "",
        val timbre_id: String? = "",
        val timbre_type: Int? = 0,
        val timbre_weights: List<TimbreWeight>? = emptyList(),
        val timbre_model: String? = null,
        val timber_model: String? = null,
        val timbre_pitch: Int? = null,
        val timbre_speed: Float? = null,
        val timbre_vol: Float? = null,
        val type: Int? = 0,
        val updated_at: String? = "",
        val user_id: Int? = 0
    ) {
        /**
         * Passes avatar_url straight through under a camel-case name; avatar and avatar_id stay
         * reachable only through their raw fields.
         */
        val avatarUrl: String? get() = avatar_url
    }

    // 角色音色权重信息
    data class TimbreWeight(
        val timbre_id: String? = "",
        val voice_id: String? = "",
        val weight: String? = "",
        val name: String? = "",
        val sex: String? = "",
        val tags: List<String>? = emptyList(),
        val use_url: String? = "",
        val level: String? = "",
        val trial: String? = ""
    )
}
