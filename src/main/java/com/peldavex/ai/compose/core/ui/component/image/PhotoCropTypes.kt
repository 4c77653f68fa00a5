package com.peldavex.ai.compose.core.ui.component.image

import android.graphics.Bitmap
import java.io.File

// The photo crop's types, written from what PhotoCropUi.kt and PhotoCropDialogKt.kt call (no file held them).

/** A crop frame's width : height, shown on its chip as [label]. */
enum class AspectRatio(val label: String, val widthRatio: Float, val heightRatio: Float) {
    SQUARE("1:1", 1f, 1f),
    LANDSCAPE("4:3", 4f, 3f),
    PORTRAIT("3:4", 3f, 4f),
}

/** The corner of the crop frame a corner mark is drawn in. */
enum class AspectRatioCorner { TOP_START, TOP_END, BOTTOM_START, BOTTOM_END }

/** Whether the frame keeps the given ratio or the user picks one of the chips. */
enum class CropType { FIXED_ASPECT, SELECTABLE_ASPECT }

/** The file the crop is written to: its extension and the bitmap compression. */
enum class CropMode(val extension: String, val compressFormat: Bitmap.CompressFormat) {
    JPEG("jpg", Bitmap.CompressFormat.JPEG),
    PNG("png", Bitmap.CompressFormat.PNG),
}

/** The cropped picture, written to [file] (in the cache directory). */
data class CroppedImageResult(val file: File)
