/*
 * Pages through the caller's invite records under the "user/inviteDetail" key. page and page_size
 * go in, and Bean comes back with totals and a list of Invite entries.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class UserInviteDetailApi:Keyed {

    /**
     * Both stay null unless set, since no default page or size is chosen here.
     */
    private var page: Int? = null
    private var page_size: Int? = null

    fun setPage(page: Int?) {
        this.page = page
    }

    fun setPageSize(page_size: Int?) {
        this.page_size = page_size
    }

    override fun getCacheKey(): String = "user/inviteDetail"

    /**
     * The coin amounts and today's count are strings defaulting to "0", while invite_list defaults
     * to an empty list rather than null.
     */
    data class Bean(
        val count: Int? = 0,
        val invite_code: String? = "",
        val invite_coin: String? = "0",
        val invite_list: List<Invite>? = emptyList(),
        val invite_today_limit: String? = "0",
        val todayCoin: String? = "0",
        val todayCount: String? = "0",
        val totalCoin: String? = "0",
    )

    data class Invite(
        val create_time: String? = "0",
        private val from_user_id: String? = "0",
        val head_image: String? = "",
        private val id: String? = "0",
        private val is_recharge: Int? = 0,
        val nickname: String? = "",
        val num: String? = "0",
        private val remark: String? = "",
        private val to_user_id: String? = "0",
        private val update_time: String? = "0",
    ) {
        /** Seconds since 1970 (the invite screen reads it under this name). */
        val createTime: String? get() = create_time
        /**
         * Returns the same value as head_image, under the name avatar.
         */
        val avatar: String? get() = head_image
    }
}
