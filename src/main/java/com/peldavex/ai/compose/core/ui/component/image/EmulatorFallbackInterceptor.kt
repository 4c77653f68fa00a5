package com.peldavex.ai.compose.core.ui.component.image

import android.os.Build
import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageResult
import app.glide.isHeicUrl
import app.glide.toJpgUrl

/**
 * A Coil interceptor that redirects HEIC image requests to JPG equivalents
 * (via [toJpgUrl]) on emulators and on Android versions before P.
 *
 * The interceptor:
 * 1. Inspects `Build.*` fields to determine whether the app is running on an
 *    emulator (checks brand, fingerprint, hardware, model, manufacturer, etc.).
 * 2. If it is an emulator or the SDK is below P, and the URL points to a HEIC
 *    image, the URL is rewritten to a JPG URL before the request is proceeded.
 * 3. If the request fails and the requested data is still a HEIC URL, a single
 *    fallback attempt is made with the JPG URL.
 *
 * @see isEmulator
 */
class EmulatorFallbackInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val original = chain.request
        val data = original.data
        val preferredData = if (data is String && data.isHeicUrl() &&
            (isEmulator() || Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
        ) {
            data.toJpgUrl()
        } else {
            data
        }
        // The comparison is by equality, so the request is rebuilt only when the URL was actually
        // rewritten.
        val requestToUse = if (preferredData != data) {
            original.newBuilder().data(preferredData).build()
        } else {
            original
        }

        val result = chain.proceed(requestToUse)
        // The JPG retry runs at most once. It only runs when the data sent is still a HEIC URL,
        // meaning no rewrite happened up front. The retry's result is returned as-is, even if it
        // is also an error.
        if (result is ErrorResult) {
            val fallbackData = preferredData
            if (fallbackData is String && fallbackData.isHeicUrl()) {
                val jpgUrl = fallbackData.toJpgUrl()
                // This skips a retry that would repeat the identical failed request.
                if (jpgUrl != fallbackData) {
                    // The retry is built from the original request, so only the data changes and
                    // its other options carry over.
                    val retryRequest = original.newBuilder().data(jpgUrl).build()
                    return chain.proceed(retryRequest)
                }
            }
        }
        return result
    }

    /**
     * Returns true if the device is likely an emulator based on Build fields.
     */
    private fun isEmulator(): Boolean {
        val b = Build.BRAND
        val d = Build.DEVICE
        // Both brand and device must start with "generic"; either one alone does not count.
        if (b.startsWith("generic") && d.startsWith("generic")) return true
        val fp = Build.FINGERPRINT
        if (fp.startsWith("generic") || fp.startsWith("unknown")) return true
        val hw = Build.HARDWARE
        if (hw.contains("goldfish") || hw.contains("ranchu")) return true
        val model = Build.MODEL
        if (model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86")) return true
        val manufacturer = Build.MANUFACTURER
        if (manufacturer.contains("Genymotion")) return true
        val product = Build.PRODUCT
        return product.contains("sdk_google") ||
                product.contains("google_sdk") ||
                product.contains("sdk") ||
                product.contains("sdk_x86") ||
                product.contains("vbox86p") ||
                product.contains("emulator") ||
                product.contains("simulator")
    }
}
