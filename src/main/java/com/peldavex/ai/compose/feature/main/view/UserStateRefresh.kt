/*
 * Calls refresh on the shared UserState that is passed in, and does nothing else.
 */
package com.peldavex.ai.compose.feature.main.view

import com.peldavex.ai.compose.core.state.UserState

/**
 * 刷新共享用户态。
 */
fun refreshUserState(userState: UserState) {
    userState.refresh()
}
