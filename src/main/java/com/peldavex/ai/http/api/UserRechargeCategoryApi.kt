/*
 * Requests recharge categories filtered by the optional type field, and Data models one product.
 * The camelCase getters re-expose the snake_case constructor properties, so both names read the
 * same value.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 获取充值分类列表。user_recharge/category
 */
class UserRechargeCategoryApi : Keyed {

    var type: String? = null

    override fun getCacheKey(): String = "user_recharge/category"

    /**
     * Prices, currencies and ids like product_id are strings, while the counts actual_num, credit2
     * and show_num are Ints that default to 0.
     */
    data class Data(
        val actual_num: Int? = 0,
        val credit2: Int? = 0,
        val extra: String? = "",
        val first_recharge_level: String? = "",
        val id: Int? = 0,
        /** 是否是首充 true=是 */
        val is_first: Boolean? = false,
        val market_price: String? = "",
        val pay_price: String? = "",
        val period_type: String? = "",
        val product_currency: String? = "",
        val product_id: String? = "",
        val show_currency: String? = "",
        val show_num: Int? = 0,
        val show_pay_price: String? = "",
        val show_title: String? = "",
        val sub_title: String? = "",
        val tips: String? = "",
        val title: String? = "",
        val type: String? = "",
        val unit_price: String? = "",
    ) {
        /**
         * Each getter reads its backing property on every access, so a null field also reads as
         * null here.
         */
        val productId: String? get() = product_id
        val showPayPrice: String? get() = show_pay_price
        val marketPrice: String? get() = market_price
        val unitPrice: String? get() = unit_price
        val subTitle: String? get() = sub_title
        val showNum: Int? get() = show_num
        val isFirst: Boolean? get() = is_first
        val actualNum: Int? get() = actual_num
    }
}
