/*
 * A fixed key and a Bean result; its nullable Int fields default to null rather than 0, and getNum
 * and isMember just return them.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class SignInApi : Keyed {
    override fun getCacheKey(): String = "sign/signIn"

    data class Bean(
        val get_num: Int? = null,    // 获得数量
        val is_member: Int? = null   // 是否为会员
    ) {
        /** 获得数量（get_num）。 */
        val getNum: Int? get() = get_num

        /** 是否为会员（is_member）。 */
        val isMember: Int? get() = is_member
    }
}
