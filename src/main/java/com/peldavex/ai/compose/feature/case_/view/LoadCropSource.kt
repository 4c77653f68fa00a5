/*
 * Decodes the image at uri with loadImageBitmap and stores it as the crop source. A null result
 * keeps the previous bitmap.
 */
package com.peldavex.ai.compose.feature.case_.view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.core.ui.component.image.loadImageBitmap

internal suspend fun loadCropSource(
    context: Context,
    uri: Uri,
    cropSource: MutableState<Bitmap?>
) {
    loadImageBitmap(context, uri)?.let { cropSource.value = it }
}
