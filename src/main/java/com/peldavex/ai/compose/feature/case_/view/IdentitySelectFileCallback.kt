/*
 * Handles a picked file in two steps: it clears the selected-file state at once, then starts the
 * upload in a new coroutine on the given scope. Because of this, invoke returns before the upload
 * has run.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * 身份选择的文件回调适配器
 *
 * 选中文件时先清空已选状态，再在协程中处理该文件
 */
class IdentitySelectFileCallback(
    private val scope: CoroutineScope,
    private val selectedFileState: MutableState<File?>,
    private val onUpload: (File, MutableState<Float>) -> Unit,
    private val progressState: MutableState<Float>,
) : (File) -> Unit {
    override fun invoke(file: File) {
        // 清空已选状态
        selectedFileState.value = null
        // The upload is handed onUpload, the file and progressState. If scope is already cancelled
        // when launch is called, the coroutine body never starts.
        scope.launch {
            uploadIdentityFile(onUpload, file, progressState)
        }
    }
}
