package com.peldavex.ai.http.api

import com.google.gson.annotations.SerializedName as b
import net.request.Keyed as c_2

class CasePlayInfoApi : c_2 {


    // 接口路径
    override fun getCacheKey(): String {
        return "caseStoryPlay/info"
    }

    /**
     * Stays null until setId is called; nothing in this class resets it.
     */
    private var id: String? = null

    /**
     * Accepts only a non-null value, so this method can never clear the id back to null.
     */
    fun setId(id: String) {
        this.id = id

    }
    /**
     * Every field is a nullable String, including counts, rounds, volume and yes/no flags, so
     * callers must parse values themselves and handle both null and "".
     */
    data class Data(
        val id: String? = "",
        val case_story_id: String? = "", // 关联的案件故事ID
        val user_id: String? = "", // 所属用户 ID
        val title: String? = "", // 故事标题
        val intro: String? = "", // 故事简介
        val show_base_info: String? = "", // 是否展示背景信息
        val status: String? = "", // 状态
        val cover_img: String? = "", // 封面图 ID
        val cover_img_url: String? = "", // 封面图完整路径
        val cover_video: String? = "", // 封面视频 ID
        val cover_video_url: String? = "", // 封面视频完整路径
        val back_img: String? = "", // 背景图 ID
        val back_img_url: String? = "", // 背景图完整路径
        val back_music: String? = "", // 背景音乐 ID
        val back_music_url: String? = "", // 背景音乐完整路径
        val show_back_img: String? = "", // 是否展示背景图
        val show_back_music: String? = "", // 是否展示背景音乐
        val back_music_volume: String? = "", // 背景音量
        val auto_role_voice: String? = "", // 角色语音默认
        val chat_model_id: String? = "", // 对话调用模型
        val current_date: String? = "",
        val round: String? = "",
        val max_round: String? = "",
        val must_round: String? = "",
        val must_chat: String? = "",
        val finish_coin: String? = "", // 完成故事难度对应分值

        val max_chat_round: String? = "", // 最大轮次
        val max_role_round: String? = "", // 最大回合数
        val role_count: String? = "", // 角色总数
        val role_chat_count: String? = "", // 角色互动总数

        val attribute: Attribute? = null, // 属性
        val map: List<MapData>? = null, // 地图
        val map_location: String? = "", // 地图展示位置
        val location: String? = "", // 当前位置

        val is_win: String? = "", // 是否破案

        val score_data: List<ScoreData>? = null, // 评分明细

        val writing_style: String? = "", // 文笔风格
        val difficulty: String? = "", // 难度
        val protagonist_avatar: String? = "", // 主角头像
        val protagonist_avatar_url: String? = "",
        val protagonist_name: String? = "", // 主角名称
        val protagonist_sex: String? = "", // 主角性别
        val protagonist_level: String? = "", // 主角等级
        val protagonist_intro: String? = "", // 主角简介

        val protagonist_style: String? = "", // 主角性格标签
        val is_assessment: String? = "", // 是否已经进行案件自评
        val created_at: String? = "",
        val updated_at: String? = "",
        val stage: String? = "", // 阶段
        val current_map_id: String? = "", // 当前地图 ID
        val role_chat_round: String? = "", // 已进行的角色互动数
        val summary: String? = "", // 结案总结
        val conclusive_txt: String? = "", // 结案陈词
    ) {
        // camelCase names the play screens and view models read (no backing fields, not serialized).
        val caseStoryId get() = case_story_id
        // The investigate screen's names: the play (save) id, its case, the round limit, the current map.
        val casePlayId get() = id
        val caseId get() = case_story_id
        val maxRounds get() = max_chat_round
        val conclusiveTxt get() = conclusive_txt
        val assessFlag get() = is_assessment
        val caseIntro get() = intro
        val mapData: MapData? get() = map?.firstOrNull { it.id == current_map_id } ?: map?.firstOrNull()
        val userId get() = user_id
        val showBaseInfo get() = show_base_info
        val coverImg get() = cover_img
        val coverImgUrl get() = cover_img_url
        val coverUrl get() = cover_img_url
        val coverVideo get() = cover_video
        val coverVideoUrl get() = cover_video_url
        val backMusic get() = back_music
        val backMusicUrl get() = back_music_url
        val chatModelId get() = chat_model_id
        val currentDate get() = current_date
        val maxRoleRound get() = max_role_round
        val roleCount get() = role_count
        val isWin get() = is_win
        val scoreData get() = score_data
        val writingStyle get() = writing_style
        val protagonistAvatar get() = protagonist_avatar
        val protagonistAvatarUrl get() = protagonist_avatar_url
        val protagonistName get() = protagonist_name
        val protagonistSex get() = protagonist_sex
        val protagonistLevel get() = protagonist_level
        val protagonistIntro get() = protagonist_intro
        val protagonistStyle get() = protagonist_style
        val isAssessment get() = is_assessment
        val createdAt get() = created_at
        val updatedAt get() = updated_at
        // The investigate view model's names for the close progress: rounds played / to close / at least,
        // role chats made / in all (max_role_round x role_count) / at least, and the closing cost.
        val modelId get() = chat_model_id
        val currentMapId get() = current_map_id
        val currentRound get() = round
        val closeRounds get() = max_round
        val minRounds get() = must_round
        val currentChars get() = role_chat_round
        val totalChars get() = role_chat_count
        val totalRounds get() = max_role_round
        val maxLength get() = role_count
        val minChars get() = must_chat
        val closeStatus get() = finish_coin
    }


    data class Attribute(
        val watch: String? = "", // 观察
        @b(value = "reasoning", alternate = ["Reasoning"])
        val reasoning: String? = "", // 推理
        val negotiation: String? = "", // 交涉
        val strain: String? = "", // 抗压能力
        val intuition: String? = "", // 直觉
        val daring: String? = "" // 胆量
    )

    /**
     * position_list defaults to null rather than an empty list, so check it before iterating.
     */
    data class MapData(
        val id: String? = "", // ID
        val case_story_id: String? = "", // 关联案件ID
        val name: String? = "", // 地图名称
        val image: String? = "", // 地图图片
        val image_id: String? = "", // 地图图片ID
        val image_url: String? = "", // 地图图片完整路径

        val position_list: List<Position>? = null,

        val created_at: String? = "", // 创建时间
        val updated_at: String? = ""  // 更新时间
    ) {
        val imageUrl get() = image_url
        val mapId get() = id
        val positions get() = position_list
    }

    /**
     * Coordinates arrive as text and need converting before use. is_init is the only field here
     * whose default is null instead of "", so checks on it must allow for null.
     */
    data class Position(
        val name: String? = "", // 地点名称
        val x: String? = "", // x坐标
        val y: String? = "", // y坐标
        val init: String? = "", // 初始值
        val is_init: String? = null, // 是否初始化
        val desc: String? = "" // 地点描述
    )

    /**
     * Each score item is a plain text label/value pair; value is not numeric here.
     */
    data class ScoreData(
        val label: String? = "", // 评价项
        val value: String? = ""  // 评价值
    )
}
