/*
 * Wraps the shared dialog sound effect for the model-switch sheet.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import com.peldavex.ai.util.SfxManager

internal fun playModelSwitchSheetDialog() { SfxManager.playDialog() }
