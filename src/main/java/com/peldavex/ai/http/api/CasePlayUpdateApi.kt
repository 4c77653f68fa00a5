/*
 * Collects the fields for updating a play: its id, its chat model id, and the protagonist's
 * avatar, intro, level, name, sex and style. Each setter writes one private field with no checks,
 * so null or empty input is stored as given, and getCacheKey names the same update path for every
 * instance.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CasePlayUpdateApi : Keyed {


    // 游戏ID
    private var id: String? = null

    // 聊天引擎Id
    private var chat_model_id: String? = null

    // 主角头像
    private var protagonist_avatar: String? = null

    // 角色简介
    private var protagonist_intro: String? = null

    // 主角难度等级
    private var protagonist_level: String? = null

    // 主角名称
    private var protagonist_name: String? = null

    // 主角性别
    private var protagonist_sex: String? = null

    // 聊天风格
    private var protagonist_style: String? = null
    private var auto_role_voice: String? = null
    private var back_img: String? = null
    private var back_music_volume: String? = null

    private var show_back_img: String? = null
    private var show_back_music: String? = null

    fun setChatModelId(chatModelId: String?) {
        this.chat_model_id = chatModelId
    }

    /**
     * id picks the play to update, and the setters can be called in any order because none of them
     * reads another field.
     */
    fun setId(id: String?) {
        this.id = id
    }

    fun setProtagonistAvatar(protagonistAvatar: String?) {
        this.protagonist_avatar = protagonistAvatar
    }

    fun setProtagonistIntro(protagonistIntro: String?) {
        this.protagonist_intro = protagonistIntro
    }

    /**
     * The level is held as text, not as a number.
     */
    fun setProtagonistLevel(protagonistLevel: String?) {
        this.protagonist_level = protagonistLevel
    }

    fun setProtagonistName(protagonistName: String?) {
        this.protagonist_name = protagonistName
    }

    fun setProtagonistSex(protagonistSex: String?) {
        this.protagonist_sex = protagonistSex
    }

    fun setProtagonistStyle(protagonistStyle: String?) {
        this.protagonist_style = protagonistStyle
    }


    override fun getCacheKey(): String {
        return "caseStoryPlay/update"
    }

}
