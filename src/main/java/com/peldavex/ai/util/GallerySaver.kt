package com.peldavex.ai.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 图片相册
 */
object GallerySaver {

    suspend fun saveToGallery(context: Context, bitmap: Bitmap, displayName: String): SaveResult =
        withContext(Dispatchers.IO) {
            // Only the application context is used, so the IO work does not keep the caller's
            // context.
            val appContext = context.applicationContext
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveToMediaStore(appContext, bitmap, displayName)
                } else {
                    // Android 10 以下
                    saveToPictures(appContext, bitmap, displayName)
                }
            } catch (e: Throwable) {
                // Any throw becomes Failed; a null message uses the default text.
                SaveResult.Failed(e.message ?: "保存失败")
            }
        }
}
