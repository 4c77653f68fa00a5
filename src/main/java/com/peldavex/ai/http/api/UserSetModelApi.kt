/*
 * Switches the user mode, sending a mode code together with the teenager-mode password.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 设置用户模式。user/setModel
 */
class UserSetModelApi : Keyed {

    /** 青少年模式密码 */
    var teenagers_password: String? = null

    var user_model: String? = null

    override fun getCacheKey(): String = "user/setModel"

    /**
     * Mode codes meant for user_model, sent as strings.
     */
    companion object {
        const val MODEL_NORMAL = "1"
        const val MODEL_TEEN = "2"
    }
}
