/*
 * Holds one invite code for the "user/enterInviteCode" key, and it stays null until setInviteCode
 * is called.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class UserEnterInviteCodeApi:Keyed {

    private var invite_code: String? = null

    fun setInviteCode(invite_code: String?) {
        this.invite_code = invite_code
    }

    override fun getCacheKey(): String = "user/enterInviteCode"
}
