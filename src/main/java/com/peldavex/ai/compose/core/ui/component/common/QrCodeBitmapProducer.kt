/*
 * Publishes a QR bitmap into a produceState value. Blank content yields null without encoding;
 * otherwise encoding runs on the default dispatcher, and a failed encode also yields null.
 */
package com.peldavex.ai.compose.core.ui.component.common

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 [Dispatchers.Default] 上编码并写入 [value]；空白内容直接置为 `null`。
 */
internal suspend fun ProduceStateScope<Bitmap?>.produceQrBitmap(
    content: String,
    darkColor: Int,
    lightColor: Int,
) {
    value =
        if (content.isBlank()) {
            null
        } else {
            withContext(Dispatchers.Default) { encodeQrBitmap(content, darkColor, lightColor) }
        }
}
