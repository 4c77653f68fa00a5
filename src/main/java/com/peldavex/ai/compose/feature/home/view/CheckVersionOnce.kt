/*
 * Guards a single version check with the shared StateHolder.enabled flag, and publishes forced or
 * differing update info through StateHolder.current.
 */
package com.peldavex.ai.compose.feature.home.view

import app.state.StateHolder
import com.peldavex.ai.compose.feature.update.repository.VersionRepository

/**
 * checkVersionOnce
 * 单次版本检查委托。确保版本检查仅执行一次：若已启用则直接返回，
 * 否则标记启用并请求版本信息。请求成功且版本号不同（或强制更新）时，
 * 更新状态。此挂起函数可在协程或 Compose 的 LaunchedEffect 中调用。
 */
internal suspend fun checkVersionOnce(versionRepository: VersionRepository) {
    if (StateHolder.enabled) return
    // Set before the request, so a failed request or a null result is not retried.
    StateHolder.enabled = true
    versionRepository.check(1).onSuccess { info ->
        if (info != null && (info.isForce || info.versionCode != StateHolder.index)) {
            StateHolder.current.value = info
        }
    }
}
