/*
 * Calls refresh on a UserState; ShopEventCollector uses it after balance payments.
 */
package com.peldavex.ai.compose.feature.shop.view

import com.peldavex.ai.compose.core.state.UserState

internal fun refreshUserState(userState: UserState) {
    userState.refresh()
}
