/*
 * Holds the shared loading captions and colors for the case-start screen, and wraps its progress
 * content in a full-width dialog that back presses and outside taps cannot close.
 */
package com.peldavex.ai.compose.feature.case_.start.component

import ai.ComposeColorUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Each pair is a title and a subtitle, and the list size sets the cycle length of tickTextIndex.
 */
val LOADING_TEXT_PAIRS = listOf(
    "正在建立案件档案..." to "一份尘封的卷宗即将开启",
    "正在梳理人物关系..." to "每个人都有自己的秘密。",
    "正在整理现场线索..." to "被忽略的细节，或许就是关键。",
    "正在还原案件经过..." to "所有的线索，终将指向真相。",
)

val SCRIM_COLOR = ComposeColorUtils.argbColor(3003121664L)
val LIGHT_TEXT_COLOR = ComposeColorUtils.argbColor(4290746735L)
val DARK_TEXT_COLOR = ComposeColorUtils.argbColor(4282662972L)

@Composable
fun InitProgressDialog(
    onBackToSquare: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // The back-to-square action reaches the content as its onClick.
        InitProgressDialogContent(
            onDismiss = onDismiss,
            onClick = onBackToSquare
        )
    }
}
