/*
 * Turns the crop view's state (frame size, zoom and pan offset) into a cropped image file in the
 * cache directory. cropImageBitmapAsync and ConfirmCrop both delegate to cropImageToFile, which
 * maps the frame back to source pixels, optionally downscales and compresses on the IO dispatcher.
 * cropImageBitmapAsync wraps the file or null in a Result, while ConfirmCrop calls onConfirm only
 * when a file was written. PhotoCropResetEffect restores zoom 1 and a zero offset.
 */
package com.peldavex.ai.compose.core.ui.component.image

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import java.io.File
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun PhotoCropResetEffect(
    scale: MutableState<Float>,
    offset: MutableState<Offset>,
) {
    scale.value = 1f
    offset.value = Offset.Zero
}

private suspend fun ConfirmCrop(
    frameW: Float,
    frameH: Float,
    source: Bitmap,
    scale: MutableState<Float>,
    offset: MutableState<Offset>,
    maxOutputEdge: Int?,
    onConfirm: (File) -> Unit,
    context: Context,
    outputFilePrefix: String,
    outputFormat: CropMode,
    outputQuality: Int,
) {
    // Reads both states once, so the crop uses one consistent snapshot even if they change during
    // the IO work.
    val scaleValue = scale.value
    val offsetValue = offset.value
    val file = cropImageToFile(
        frameW = frameW,
        frameH = frameH,
        source = source,
        scale = scaleValue,
        offset = offsetValue,
        maxOutputEdge = maxOutputEdge,
        context = context,
        filePrefix = outputFilePrefix,
        format = outputFormat,
        quality = outputQuality,
    )
    if (file != null) onConfirm(file)
}

/**
 * Crops [bitmap] as the crop dialog shows it: a frame [viewportSize] px wide with [aspectRatio]'s proportions over the
 * picture scaled to cover it, times [zoom], moved by [offset]; the result is written as [cropMode] at [quality] (at
 * most [maxSize] px on its longer edge when given) to the cache directory under [fileName]. Fails when nothing could be
 * written.
 */
suspend fun cropImageBitmapAsync(
    bitmap: Bitmap,
    aspectRatio: AspectRatio,
    zoom: Float,
    offset: Offset,
    viewportSize: Int,
    context: Context,
    cropType: CropType,
    fileName: String,
    cropMode: CropMode,
    quality: Int,
    maxSize: Int?,
): Result<CroppedImageResult> {
    val frameW = viewportSize.toFloat()
    // For example, a viewportSize of 300 with widthRatio 4 and heightRatio 3 gives a 300 × 225
    // frame.
    val frameH = frameW * aspectRatio.heightRatio / aspectRatio.widthRatio
    val file = cropImageToFile(frameW, frameH, bitmap, zoom, offset, maxSize, context, fileName, cropMode, quality)
    return if (file != null) Result.success(CroppedImageResult(file)) else Result.failure(IllegalStateException("裁切失败（$cropType）"))
}

private suspend fun cropImageToFile(
    frameW: Float,
    frameH: Float,
    source: Bitmap,
    scale: Float,
    offset: Offset,
    maxOutputEdge: Int?,
    context: Context,
    filePrefix: String,
    format: CropMode,
    quality: Int,
): File? = withContext(Dispatchers.IO) {
    // Non-positive sizes return null before any division by them.
    if (frameW <= 0f || frameH <= 0f || source.width <= 0 || source.height <= 0) return@withContext null
    runCatching {
        // The larger of the two ratios makes the source cover the frame in both directions.
        // Example: a 300×300 frame over a 600×400 source gives max(0.5, 0.75) = 0.75; at zoom 2
        // the scale is 1.5, so the crop is 200×200 source pixels.
        val baseScale = max(frameW / source.width, frameH / source.height)
        val scale = baseScale * scale
        val cropWidth = (frameW / scale).coerceAtMost(source.width.toFloat())
        val cropHeight = (frameH / scale).coerceAtMost(source.height.toFloat())
        // The offset is in frame pixels and moves the picture's center away from the frame's
        // center, so this is the frame's left edge in source pixels. In the example with zero
        // offset: (600·1.5/2 − 150)/1.5 = 200, giving the centered span 200..400.
        val xOffset = (source.width * scale / 2f - frameW / 2f - offset.x) / scale
        val yOffset = (source.height * scale / 2f - frameH / 2f - offset.y) / scale
        // Clamping keeps the crop inside the source when the offset pans past an edge.
        val x = xOffset.coerceIn(0f, (source.width - cropWidth).coerceAtLeast(0f))
        val y = yOffset.coerceIn(0f, (source.height - cropHeight).coerceAtLeast(0f))

        // Rounding can push left + width one pixel past the source, which createBitmap rejects.
        // The sizes are therefore rounded first and the origin re-clamped against them.
        val width = cropWidth.roundToInt().coerceAtLeast(1)
        val height = cropHeight.roundToInt().coerceAtLeast(1)
        val left = x.roundToInt().coerceIn(0, (source.width - width).coerceAtLeast(0))
        val top = y.roundToInt().coerceIn(0, (source.height - height).coerceAtLeast(0))
        var cropped = Bitmap.createBitmap(source, left, top, width, height)
        val currentMaxEdge = max(width, height)
        val maxEdge = maxOutputEdge
        // Only downscales when the longer edge exceeds a positive limit. Example: a 2000×1500 crop
        // with a limit of 1024 gives a factor of 0.512 and a 1024×768 result.
        if (maxEdge != null && maxEdge > 0 && currentMaxEdge > maxEdge) {
            val outputScale = maxEdge.toFloat() / currentMaxEdge
            val outputWidth = (width * outputScale).roundToInt().coerceAtLeast(1)
            val outputHeight = (height * outputScale).roundToInt().coerceAtLeast(1)
            if (outputWidth != width || outputHeight != height) {
                cropped = Bitmap.createScaledBitmap(cropped, outputWidth, outputHeight, true)
            }
        }

        // The millisecond timestamp keeps repeated crops with the same prefix from overwriting
        // each other.
        val file = File(
            context.cacheDir,
            "${filePrefix}_${System.currentTimeMillis()}.${format.extension}",
        )
        file.outputStream().use { output ->
            cropped.compress(
                format.compressFormat,
                quality.coerceIn(0, 100),
                output,
            )
        }
        file
    }.getOrNull()
}
