/*
 * Callback that stores the parent id, reply id and target name in shared Compose states, then
 * opens the reply dialog.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.runtime.MutableState

// --- 回复输入状态设置器 ---
// 设置父评论 ID、回复 ID、目标名称并显示回复对话框。
internal class ReplyInputSetter(
    private val parentIdState: MutableState<String?>,
    private val replyIdState: MutableState<String?>,
    private val targetNameState: MutableState<String?>,
    private val showDialogState: MutableState<Boolean>
) : (String, String, String) -> Unit {
    override fun invoke(parentId: String, replyId: String, targetName: String) {
        parentIdState.value = parentId
        replyIdState.value = replyId
        targetNameState.value = targetName
        // Set last, so the ids and name are already written when the dialog shows.
        showDialogState.value = true
    }
}
