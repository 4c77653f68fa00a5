/*
 * Describes a Keyed pay-type entry whose Data also exposes pay_type through a camel-case property.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CommonPayTypeApi : Keyed {

    override fun getCacheKey(): String {
        return "common_api/payType"
    }

    data class Data(
        val icon:String? = "",
        val name:String? = "",
        val pay_type:Int? = 0,
    ) {
        val payType: Int? get() = pay_type
    }
}
