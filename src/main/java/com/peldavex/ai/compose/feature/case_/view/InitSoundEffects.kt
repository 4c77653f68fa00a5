/*
 * Loads SfxSettings from the context, then initializes SfxManager with that context.
 */
package com.peldavex.ai.compose.feature.case_.view

import android.content.Context
import com.peldavex.ai.util.SfxManager
import com.peldavex.ai.util.SfxSettings

fun initSoundEffects(context: Context) {
    SfxSettings.loadSettings(context)
    SfxManager.init(context)
}
