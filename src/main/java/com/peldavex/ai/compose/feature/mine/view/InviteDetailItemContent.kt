/*
 * Renders one invite row for a lazy list by reading the invite at the given index.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.peldavex.ai.http.api.UserInviteDetailApi

class InviteDetailItemContent(
    private val invites: List<UserInviteDetailApi.Invite>,
    private val items: List<UserInviteDetailApi.Invite>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val invite = invites[index]
        InviteItem(
            item = invite,
            showDivider = index < items.size - 1,
        )
    }
}
