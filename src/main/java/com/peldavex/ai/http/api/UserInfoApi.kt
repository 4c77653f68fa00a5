/*
 * Pairs a fixed cache key, supplied through the Keyed interface, with two nested data classes that
 * describe a user record. Bean carries account, credit, membership, chat and play-level fields and
 * embeds a MemberInfo for membership details. The classes hold values only and have no logic of
 * their own.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 *    desc   : 获取用户信息
 */
class UserInfoApi : Keyed {
    /**
     * The key is a constant, so every UserInfoApi instance reports the same key; it has no
     * per-user or per-argument part.
     */
    override fun getCacheKey(): String {
        return "user/info"
    }

    /**
     * Every property is nullable and has a default, so a Bean can be built with no arguments, and
     * any field not supplied keeps its default. Ids, counts and rates are typed as String with "0"
     * defaults, so callers must parse them before doing arithmetic; for example,
     * next_level_need_exp is the text "0" until set. is_review_version is Any?, so its type stays
     * open. member_info defaults to a fresh MemberInfo rather than null, but null can still be
     * passed in. Data-class equality compares all fields, including isFillInviteCode.
     */
    data class Bean(
        val ai_number: String? = "0",
        val chat_action_status: String? = "",
        val chat_card_end_time: String? = "",
        val chat_model_id: String? = "0",
        val chat_type: String? = "",
        val code: String? = "",
        val create_time: String? = "",
        val create_user: String? = "0",
        val credit1: String? = "",
        val credit2: String? = "",
        val credit2_handle_status: String? = "",
        val credit3: String? = "",
        val email: String? = "",
        val emoji_type: String? = "",
        val freeze_credit1: String? = "0",
        val head_image: String? = "",
        val head_image_id: String? = "0",
        val id: String? = "0",
        val id_card_number: String? = "",
        val im_user_id: String? = "",
        val invite_popup: String? = "0",
        val is_chat_card: String? = "0",
        val is_member: String? = "",
        val is_real: String? = "",
        val is_review_version: Any? = null,
        val is_sign: String? = "",
        val is_superior_author: String? = "",
        val last_login_time: String? = "",
        val last_proactive_time: String? = "",
        val mark: String? = "",
        val member_end_time: String? = "",
        val member_info: MemberInfo? = MemberInfo(),
        val mobile: String? = "",
        val moment_bg: String? = "",
        val moment_bg_id: String? = "0",
        val my_total_play: String? = "",
        val nickname: String? = "",
        val nickname_modify_time: String? = "",
        val parent_id: String? = "0",
        val password: String? = "",
        val perm_credit2: String? = "0",
        val personality_signature: String? = "",
        val plot_action_status: String? = "",
        val preference: String? = "",
        val proactive_no_reply_count: String? = "0",
        val real_name: String? = "",
        val registration_id: String? = "",
        val remark: String? = "",
        val salt: String? = "",
        val show_status: String? = "",
        val status: String? = "",
        val story_like_num: String? = "0",
        val teenagers_mode_timeout: String? = "0",
        val is_set_teenagers_password: String? = "0",
        val temp_credit2: String? = "0",
        val total_ai: String? = "0",
        val total_fans: String? = "",
        val total_follow: String? = "",
        val total_case_story: String? = "",
        val total_message: String? = "0",
        val total_play: String? = "",
        val update_time: String? = "",
        val update_user: String? = "0",
        val user_model: String? = "",
        val voice_status: String? = "",
        val member_expired_days: String? = "",

        val play_num: String? = "0",
        val successes_num: String? = "0",
        val fails_num: String? = "0",
        val successes_rate: String? = "0",
        val play_level: String? = "0",
        val play_level_name: String? = "",
        val play_level_exp: String? = "0",
        val next_level_exp: String? = "0",
        val next_level_need_exp: String? = "0",
        val next_level_level: String? = "0",
        val next_level_name: String? = "",
        // 本地标记：已填写邀请码（填写成功后由邀请码弹窗写入）
        val isFillInviteCode: Boolean? = null,
    )

    /**
     * Four time fields (card_end_time, end_time, pro_end_time and ultra_end_time) are Int?
     * defaulting to 0, while every other field is String?. An unset end time therefore reads as 0
     * rather than an empty string.
     */
    data class MemberInfo(
        val card_end_time: Int? = 0,
        val create_ai_num: String? = "",
        val create_user: String? = "",
        val end_time: Int? = 0,
        val free_moment_num_surplus: String? = "",
        val group_chat_auth: String? = "",
        val group_chat_num: String? = "",
        val is_member: String? = "",
        val model_memory_enhancement: String? = "",
        val new_feature_auth: String? = "",
        val period_type: String? = "",
        val pro_end_time: Int? = 0,
        val sign_reward_num: String? = "",
        val single_chat_auth: String? = "",
        val type: String? = "",
        val ultra_end_time: Int? = 0,
        val use_chat_background_auth: String? = ""
    )
}
