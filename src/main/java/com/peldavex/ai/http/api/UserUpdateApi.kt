/*
 * Profile-update request whose nickname and signature are set directly.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 更新个人资料（昵称/个性签名/头像）。user/update
 */
class UserUpdateApi : Keyed {

    private var head_image: String? = null
    private var head_image_id: String? = null

    var nickname: String? = null

    /** 个性签名 */
    var personality_signature: String? = null

    /**
     * The avatar URL and its id are private and set only here, so a single call writes both of
     * them.
     */
    fun setHeadImageWithId(headImage: String?, headImageId: String?) {
        head_image = headImage
        head_image_id = headImageId
    }

    override fun getCacheKey(): String = "user/update"
}
