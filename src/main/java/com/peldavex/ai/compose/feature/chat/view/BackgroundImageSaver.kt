/*
 * Copies an image picked by Uri into the app's files/case_bg directory and stores the copy's
 * absolute path as bgLocalPath in the case play settings store, or shows a toast when nothing was
 * saved. saveImage reads the old path from settingsState before copying, so that file can be
 * deleted once the new one holds data.
 */
package com.peldavex.ai.compose.feature.chat.view

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import com.peldavex.ai.compose.feature.chat.model.CasePlaySettings
import com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore
import java.io.File
import kotlin.text.Regex
import app.toast.ToastUtil

class BackgroundImageSaver(
    private val context: Context,
    private val caseId: String,
    private val store: CasePlaySettingsStore,
    private val settingsState: State<CasePlaySettings>,
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val newPath = saveImage(uri)
        if (newPath.isNullOrBlank()) {
            ToastUtil.show("图片保存失败，请重试")
        } else {
            store.update { it.copy(bgLocalPath = newPath) }
        }
    }

    private fun saveImage(uri: Uri): String? {
        val oldPath = settingsState.value.bgLocalPath
        return runCatching {
            if (caseId.isBlank()) return null
            // Each character outside letters, digits, underscore and hyphen becomes an underscore,
            // so "case 7/a" yields "case_7_a".
            val safe = caseId.replace(Regex("[^A-Za-z0-9_-]"), "_")
            val dir = File(context.filesDir, "case_bg").apply { if (!exists()) mkdirs() }
            // The millisecond timestamp gives each save its own name, so the old file is deleted
            // rather than overwritten.
            val out = File(dir, "casebg_${safe}_${System.currentTimeMillis()}.jpg")
            context.contentResolver.openInputStream(uri)?.use { input ->
                out.outputStream().use { output -> input.copyTo(output) }
            } ?: run {
                runCatching { out.delete() }
                return null
            }
            if (out.length() <= 0L) {
                runCatching { out.delete() }
                return null
            }
            // 新背景保存成功后删除旧的背景文件
            if (oldPath.isNotBlank() && oldPath != out.absolutePath) {
                runCatching { val old = File(oldPath); if (old.exists()) old.delete() }
            }
            out.absolutePath
        }.getOrNull()
    }
}
