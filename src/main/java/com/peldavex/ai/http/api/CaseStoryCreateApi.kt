/*
 * Holds the parameters for publishing a case. Top-level fields are nullable strings plus a
 * category id list, and the nested data classes describe the roles and maps. Each role carries
 * voice settings, including a list of weighted timbre entries; each map carries positions with x
 * and y coordinates and an initial-visibility flag. In the nested classes every field has a
 * non-null default except the id fields, which default to null. Other defaults are a speed of 1f,
 * a timber_model of 1, and 0 for type, timbre_type, pitch, weight and init. The edit request
 * reuses CreateRoleParam and CreateMapParam, so changing either class changes both requests.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 发布案件
 *
 */
class CaseStoryCreateApi : Keyed {

    // 公开设置
    var is_public: String? = null

    // 案件名称
    var name: String? = null

    // 案件简介
    var intro: String? = null

    // 写作风格
    var writing_style: String? = null

    // 案件信息
    var base_info: String? = null

    // 背景音乐
    var back_music: String? = null

    // 背景音乐文件ID
    var back_music_id: String? = null

    // 封面视频
    var cover_video: String? = null

    // 封面视频文件ID
    var cover_video_id: String? = null

    // 封面图
    var cover_img: String? = null

    // 封面图ID
    var cover_img_id: String? = null

    // 分类ID
    var cate_id: List<String>? = null

    // 角色列表
    var role: List<CreateRoleParam>? = null

    // 地图列表
    var map: List<CreateMapParam>? = null

    /**
     * ID与难度
     */
    data class Bean(
        val id: String = "",
        val difficulty: String = ""
    )

    /**
     * 角色参数
     */
    data class CreateRoleParam(
        // 角色ID
        val id: String? = null,
        // 角色名称
        val name: String = "",
        // 角色类型
        val type: Int = 0,
        // 公开身份
        val public_identity: String = "",
        // 角色简介
        val intro: String = "",
        // 说话风格
        val speak_style: String = "",
        // 人物信息关系
        val relationships: String = "",
        // 案件关系
        val relationship: String = "",
        // 疑点
        val suspects: String = "",
        // 角色头像
        val avatar: String = "",
        // 角色头像id
        val avatar_id: String = "",
        // 声音类型
        val timbre_type: Int = 0,
        // 声音融合权重
        val timbre_weights: List<CreateTimbreWeight> = emptyList(),
        // 声音播放速度
        val speed: Float = 1f,
        // 音调音高
        val pitch: Int = 0,
        // 音频模型
        val timber_model: Int = 1
    )

    /**
     * 声音融合权重
     */
    data class CreateTimbreWeight(
        // 音色ID
        val timbre_id: String = "",
        // 语音ID
        val voice_id: String = "",
        // 权重
        val weight: Int = 0
    )

    /**
     * 案件地图位置
     */
    data class CreateMapParam(
        // 地址ID
        val id: String? = null,
        // 地址名称
        val name: String = "",
        // 地图背景
        val image: String = "",
        // 背景id
        val image_id: String = "",
        // 地址各位置详情
        val position_list: List<CreatePositionParam> = emptyList()
    )

    /**
     * 地址位置
     */
    data class CreatePositionParam(
        // 位置名称
        val name: String = "",
        // 位置描述
        val desc: String = "",
        // 初始可见
        val init: Int = 0,
        // 位置x
        val x: Float = 0f,
        // 位置y
        val y: Float = 0f,
        // 位置id
        val id: String? = null
    )

    /**
     * Returns the same literal for every instance, so the key never varies with the field values
     * set on the request.
     */
    override fun getCacheKey(): String = "caseStory/create"
}
