/*
 * Returns a null content type for every invite index; items[index] still throws if the index is
 * out of range.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.http.api.UserInviteDetailApi

class InviteDetailItemLookup(private val items: List<UserInviteDetailApi.Invite>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        // 默认内容类型为 null
        return null
    }
}
