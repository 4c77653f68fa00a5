package com.peldavex.ai.compose.feature.mine.view.component

import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.util.SfxManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Effect launched when the invite friend popup is composed.
 */
internal val inviteFriendPopupEffect: suspend CoroutineScope.() -> Unit = {
    SfxManager.playPopupSound()
}

/**
 * Effect of the popup host: waits until the user state is ready, gives the user info
 * up to three seconds to arrive, then shows the popup at most once a day.
 */
internal fun inviteFriendPopupHostEffect(
    userState: UserState,
    visibleState: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    userState.initialized.first { it }
    withTimeoutOrNull(3000L) {
        // A timeout gives null instead of throwing, so the popup check still runs if no user info
        // arrives.
        userState.userInfo.first { it != null }
    }
    delay(1000L)
    if (!userState.popupState.suppressed.value) {
        // consumeToday is called only when the popup is not suppressed.
        if (InviteFriendPopupStore.consumeToday()) {
            visibleState.value = true
        }
    }
}
