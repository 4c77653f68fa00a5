/*
 * Delegates to SystemConfigState.refreshIfMissing for the h5_share_url key.
 */
package com.peldavex.ai.compose.feature.main.view

import com.peldavex.ai.compose.core.state.SystemConfigState

/**
 * 刷新 h5_share_url 配置。
 */
fun refreshH5ShareConfig(configState: SystemConfigState) {
    configState.refreshIfMissing("h5_share_url")
}
