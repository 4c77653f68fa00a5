/*
 * Holds the create request's case fields plus the case id. Its role and map lists use the nested
 * types declared in CaseStoryCreateApi, so the two requests build those entries the same way.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 编辑案件
 *
 */
class CaseStoryEditApi : Keyed {

    // 案件ID
    var id: String? = null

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
    var role: List<CaseStoryCreateApi.CreateRoleParam>? = null

    // 地图列表
    var map: List<CaseStoryCreateApi.CreateMapParam>? = null

    /**
     * A fixed literal that differs from the create key and does not depend on any field value.
     */
    override fun getCacheKey(): String = "caseStory/edit"
}
