/*
 * Loads a Uri into a full-size software Bitmap through Coil's shared image loader on the IO
 * dispatcher. It returns null when loading throws or the result is not a BitmapDrawable.
 */
package com.peldavex.ai.compose.core.ui.component.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadImageBitmap(context: Context, uri: Uri): Bitmap? {
    return withContext(Dispatchers.IO) {
        runCatching {
            val request = ImageRequest.Builder(context)
                .data(uri)
                .size(Size.ORIGINAL)
                .allowHardware(false)
                .build()
            val result = context.imageLoader.execute(request)
            (result.drawable as? BitmapDrawable)?.bitmap
        }.getOrNull()
    }
}
