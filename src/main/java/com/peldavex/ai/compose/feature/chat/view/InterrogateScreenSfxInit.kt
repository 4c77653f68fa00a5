/*
 * Loads saved sound-effect settings, then initialises the sound manager, both from the given
 * context.
 */
package com.peldavex.ai.compose.feature.chat.view

import android.content.Context
import com.peldavex.ai.util.SfxManager
import com.peldavex.ai.util.SfxSettings

fun interrogateScreenSfxInit(context: Context) {
    SfxSettings.loadSettings(context)
    SfxManager.init(context)
}
