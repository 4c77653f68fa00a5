/*
 * Calls refreshIfMissing for two register configuration keys, "new_register" then "invite_bind".
 */
package com.peldavex.ai.compose.feature.login

import com.peldavex.ai.compose.core.state.SystemConfigState

fun refreshRegisterConfigs(configState: SystemConfigState) {
    configState.refreshIfMissing("new_register")
    configState.refreshIfMissing("invite_bind")
}
