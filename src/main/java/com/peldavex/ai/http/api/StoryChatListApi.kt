/*
 * Request for the story chat list with no parameters; Item holds one entry, with money and flag
 * fields kept as strings.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 故事聊列表
 */
class StoryChatListApi : Keyed {

    /**
     * Money and the flag fields default to the string "0" when absent; id, name and describe
     * default to an empty string.
     */
    data class Item(
        val id: String? = "",
        val name: String? = "",
        val money: String? = "0",
        val is_user_default: String? = "0",
        val is_exclusive: String? = "0",
        val is_member_free: String? = "0",
        val describe: String? = "",
        val is_disabled: String? = "0",
    )

    override fun getCacheKey(): String {
        return "story_chat/getList"
    }
}
