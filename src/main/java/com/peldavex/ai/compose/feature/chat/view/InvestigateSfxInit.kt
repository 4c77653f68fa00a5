/*
 * Loads the saved sound-effect settings first, then initialises SfxManager with the same context.
 */
package com.peldavex.ai.compose.feature.chat.view

import android.content.Context
import com.peldavex.ai.util.SfxManager
import com.peldavex.ai.util.SfxSettings

internal fun initInvestigateSfx(context: Context) {
    SfxSettings.loadSettings(context)
    SfxManager.init(context)
}
