/*
 * Asks the shared system config state to refresh the new_register and invite_bind configs, each
 * only if missing.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.core.state.SystemConfigState

/** 刷新 new_register / invite_bind 配置 */
internal fun refreshInviteConfigs(systemConfigState: SystemConfigState) {
    systemConfigState.refreshIfMissing("new_register")
    systemConfigState.refreshIfMissing("invite_bind")
}
