/*
 * Builds an update that copies a CasePlaySettings with showHints set to the inverse of the
 * constructor flag, whatever the input's current value.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.model.CasePlaySettings

/** 返回将该开关取反后的设置副本。 */
internal class CasePlaySettingsUpdater(
    private val showHints: Boolean,
) : Function1<CasePlaySettings, CasePlaySettings> {
    override fun invoke(s: CasePlaySettings): CasePlaySettings =
        s.copy(showHints = !showHints)
}
