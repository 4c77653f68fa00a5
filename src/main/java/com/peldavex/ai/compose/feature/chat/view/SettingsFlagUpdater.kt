/*
 * Maps the current CasePlaySettings to a copy where isBgDisabled equals enabled and isBgmEnabled
 * is its opposite. For example, true disables the background and turns music off.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.model.CasePlaySettings

private class SettingsFlagUpdater(val enabled: Boolean) : (CasePlaySettings) -> CasePlaySettings {
    override fun invoke(current: CasePlaySettings) = current.copy(
        isBgDisabled = enabled,
        isBgmEnabled = !enabled,
    )
}
