/*
 * Turns a captcha string, either bare Base64 or a value with a "base64," prefix before the
 * payload, into a Compose ImageBitmap for a produceState block. Decoding runs off the main thread,
 * and any failure yields null.
 */
package com.peldavex.ai.compose.feature.login.component

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ProduceStateScope<ImageBitmap?>.loadCaptchaImage(captcha: String) {
    value = withContext(Dispatchers.Default) {
        decodeCaptchaImage(captcha)
    }
}

private fun decodeCaptchaImage(captcha: String): ImageBitmap? {
    if (captcha.isBlank()) {
        return null
    }
    return runCatching {
        // Without "base64," the whole string is kept. Line breaks are stripped before decoding.
        val pureBase64 = captcha
            .substringAfter("base64,", captcha)
            .replace("\n", "")
            .replace("\r", "")
            .trim()
        val bytes = Base64.decode(pureBase64, Base64.DEFAULT)
        val bitmap: Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        bitmap?.asImageBitmap()
    }.getOrNull()
}
