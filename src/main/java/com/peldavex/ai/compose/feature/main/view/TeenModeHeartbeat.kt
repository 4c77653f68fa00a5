/*
 * If teen mode is on when called, waits 180 seconds, then calls addModelTime and refreshes the
 * user state every 180 seconds until the coroutine is cancelled.
 */
package com.peldavex.ai.compose.feature.main.view

import androidx.compose.runtime.State
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.teen.repository.TeenModeRepository
import kotlinx.coroutines.delay

/**
 * 青少年模式心跳协程：每 180 秒调用一次仓库并刷新用户态。
 */
suspend fun runTeenModeHeartbeat(
    teenRepository: TeenModeRepository,
    userState: UserState,
    isTeenMode: State<Boolean>,
) {
    if (!isTeenMode.value) return

    delay(180_000)

    while (true) {
        teenRepository.addModelTime()
        userState.refresh()
        delay(180_000)
    }
}
