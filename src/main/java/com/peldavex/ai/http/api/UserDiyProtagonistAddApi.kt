/*
 * Request for creating a custom protagonist. It carries the avatar address and id, sex, level,
 * nickname, intro and style, each with its own setter and null until set.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * desc : 创建主角个人定制接口
 */
class UserDiyProtagonistAddApi : Keyed {
    private var avatar: String? = null  // 头像地址
    private var sex: String? = null     // 性别
    private var level: String? = null   // 等级
    private var name: String? = null    // 昵称
    private var intro: String? = null   // 简介
    private var style: String? = null   // 风格
    private var avatar_id: String? = null   // 头像ID

    /**
     * avatar and avatar_id are set independently, and nothing here keeps the address and the id
     * consistent with each other.
     */
    fun setAvatar(avatar: String?) {
        this.avatar = avatar
    }

    fun setAvatarId(avatar_id: String?) {
        this.avatar_id = avatar_id
    }

    fun setIntro(intro: String?) {
        this.intro = intro
    }

    fun setLevel(level: String?) {
        this.level = level
    }

    fun setName(name: String?) {
        this.name = name
    }

    override fun getCacheKey(): String = "userDiyProtagonist/add"

    fun setSex(sex: String?) {
        this.sex = sex
    }

    fun setStyle(style: String?) {
        this.style = style
    }
}
