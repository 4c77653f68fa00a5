/*
 * Describes the spread activity list request, which has no request fields of its own. Item models
 * one entry of the response and offers camel-case getters over some of its snake-case fields.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 推广活动列表
 */
class SpreadActivityListApi : Keyed {

    data class Item(
        val id: String? = "",
        private val name: String? = "",
        val title: String? = "",
        private val tag: String? = "",
        private val content: String? = "",
        private val btn_text: String? = "",
        private val status: String? = "",
        val order: String? = "",
        val item_tips: String? = "",
        val item_high_tips: String? = "",
        val type: String? = "",
        val is_sign: String? = "",
    ) {
        /**
         * Returns is_sign unchanged, so null stays null; the two getters below work the same way.
         */
        val isSign: String? get() = is_sign
        val itemTips: String? get() = item_tips
        val itemHighTips: String? get() = item_high_tips
    }

    /**
     * Every instance returns the same key, since the request has no fields that vary.
     */
    override fun getCacheKey(): String {
        return "spreadActivity/list"
    }
}
