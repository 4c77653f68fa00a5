package com.peldavex.ai.compose.core.ui.component.common

import android.graphics.Bitmap

/**
 * 将二维码内容编码为 [Bitmap]，失败时返回 `null`。
 */
internal fun encodeQrBitmap(content: String, darkColor: Int, lightColor: Int): Bitmap? =
    runCatching { QrCodeEncoder.encode(content, darkColor, lightColor) }.getOrNull()
