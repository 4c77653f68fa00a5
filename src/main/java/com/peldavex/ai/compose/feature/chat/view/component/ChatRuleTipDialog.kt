/*
 * Shows rule tip sections in a dialog; one onDismiss closes it from outside or from the content.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.peldavex.ai.compose.feature.case_.view.CaseViewLambda
import com.peldavex.ai.util.SfxManager

@Composable
fun ChatRuleTipDialog(
    title: String?,
    sections: List<RuleTipSection>,
    onDismiss: () -> Unit,
) {
    // The Unit key plays the sound once each time this enters composition, not on recompositions.
    LaunchedEffect(Unit) { SfxManager.playDialog() }
    // Platform default width is off, so the content sets its own width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        CaseViewLambda(
            title = title,
            sections = sections,
            onDismiss = onDismiss,
        )
    }
}
