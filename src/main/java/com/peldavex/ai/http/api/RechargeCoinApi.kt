/*
 * A fixed key plus nullable pay_type and category_id Strings, which stay null until they are set.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class RechargeCoinApi : Keyed {
    override fun getCacheKey(): String = "user_recharge/rechargeCoin"
    var pay_type: String? = null
    var category_id: String? = null

}
