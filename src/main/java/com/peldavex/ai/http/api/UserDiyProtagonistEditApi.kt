/*
 * Collects the edits for one user-made protagonist under the Keyed key "userDiyProtagonist/edit".
 * Each field has its own setter and starts null, so any field never set stays null.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class UserDiyProtagonistEditApi:Keyed {

    private var avatar: String? = null
    /**
     * Kept as a string next to avatar, matching the avatar and avatar_id pair in the list
     * response's Data.
     */
    private var avatar_id: String? = null
    private var id: String? = null
    private var intro: String? = null
    private var level: String? = null
    private var name: String? = null
    private var sex: String? = null
    private var style: String? = null

    fun setAvatar(avatar: String?) {
        this.avatar = avatar
    }

    fun setAvatarId(avatar_id: String?) {
        this.avatar_id = avatar_id
    }

    fun setId(id: String?) {
        this.id = id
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

    fun setSex(sex: String?) {
        this.sex = sex
    }

    fun setStyle(style: String?) {
        this.style = style
    }

    override fun getCacheKey(): String = "userDiyProtagonist/edit"
}
