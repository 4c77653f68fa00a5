/*
 * Real-name verification request holding a name and an ID card number, each filled by its own
 * setter, with a fixed key.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * desc : 实名认证
 */
class UserAuthRealNameApi : Keyed {
    private var real_name: String? = null
    private var id_card_number: String? = null

    fun setIdCardNumber(id_card_number: String?) {
        this.id_card_number = id_card_number
    }

    fun setRealName(real_name: String?) {
        this.real_name = real_name
    }

    override fun getCacheKey(): String = "user/authRealName"
}
