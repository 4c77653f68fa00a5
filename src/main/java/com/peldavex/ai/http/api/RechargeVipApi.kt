/*
 * The same two nullable fields as RechargeCoinApi, under a different fixed key.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class RechargeVipApi : Keyed {
    override fun getCacheKey(): String = "user_recharge/rechargeVip"
    var pay_type: String? = null
    var category_id: String? = null
}
