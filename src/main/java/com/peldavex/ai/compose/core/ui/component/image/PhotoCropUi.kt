/*
 * Shows a dialog where the user picks an aspect ratio, pans and pinch-zooms a bitmap under a fixed
 * frame, and confirms a crop. PhotoCropDialog keeps the zoom, offset, chosen ratio and measured
 * preview width as remembered state. Gestures update that state through clampOffset, the preview
 * draws from it through graphicsLayer, and confirming converts it with frameZoom before handing it
 * to cropImageBitmapAsync. Choosing another ratio resets the transform and restarts the gesture
 * handler.
 */
package com.peldavex.ai.compose.core.ui.component.image

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.resources.DimenIds
import modifiers.roundedCorners as cornerClip
import kotlinx.coroutines.launch
import typography.spResource
import kotlin.math.roundToInt

const val initialIndex: Int = 0
/**
 * Shared palette for the chips, frame and buttons below; CropGuideDrawer also reads colorSelected
 * for the corner bars.
 */
val colorPrimary = Color(0xFF121212)
val colorSurfaceDark = Color(0xC70E0E12)
val colorScrim = Color(0x0DEFBD8D)
val colorSelected = Color(0xFFEFBD8D)
val colorUnselected = Color(0xFF9C8E83)
val colorBorder = Color(0xFF9E7F5F)
val colorHandle = Color(0xFFB79169)
val colorGuide = Color(0xFF3C2F23)
val colorOverlay = Color(0x0DFFFFFF)
val colorChipSelected = Color(0x1FEFBD8D)
val colorChipUnselected = Color(0x33FFFFFF)

/**
 * The background, border and text colors all switch on selected. The tap goes straight to onClick
 * with no ripple, because indication is null.
 */
@Composable
fun CropModeChip(
    mode: AspectRatio,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Padding comes last in the chain, so the bordered, clickable area includes the space around
    // the text.
    Box(
        modifier = Modifier
            .cornerClip(DimenIds.dp_4)
            .background(if (selected) colorChipSelected else colorOverlay)
            .border(
                width = dimensionResource(DimenIds.dp_1),
                color = if (selected) colorSelected else colorChipUnselected,
                shape = RoundedCornerShape(dimensionResource(DimenIds.dp_4)),
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .padding(
                horizontal = dimensionResource(DimenIds.dp_12),
                vertical = dimensionResource(DimenIds.dp_6),
            ),
    ) {
        Text(
            text = mode.label,
            color = if (selected) colorSelected else colorUnselected,
            fontSize = spResource(DimenIds.sp_12),
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * The corner enum only sets the atTop and atStart flags, which tell CropGuideDrawer which edges of
 * this dp_20 canvas to anchor the bars to; sizes are converted to pixels because DrawScope works
 * in pixels.
 */
@Composable
fun CropCorners(
    corner: AspectRatioCorner,
    modifier: Modifier,
) {
    val density = LocalDensity.current
    val cornerLength = with(density) { dimensionResource(DimenIds.dp_20).toPx() }
    val thickness = with(density) { dimensionResource(DimenIds.dp_14).toPx() }
    val cornerRadius = with(density) { dimensionResource(DimenIds.dp_2).toPx() }
    val atTop = corner == AspectRatioCorner.TOP_START || corner == AspectRatioCorner.TOP_END
    val atStart = corner == AspectRatioCorner.TOP_START || corner == AspectRatioCorner.BOTTOM_START
    Canvas(
        modifier = modifier.size(dimensionResource(DimenIds.dp_20)),
        onDraw = remember(atStart, cornerLength, atTop, cornerRadius, thickness) {
            // remember is keyed on every input, so the draw lambda is rebuilt only when a size or
            // the corner changes.
            CropGuideDrawer(cornerLength, cornerRadius, thickness, atStart, atTop)
        },
    )
}

/**
 * Limits the pan so the scaled picture never leaves a gap inside the frame. The scale is the
 * ContentScale.Crop fit of the square box times zoom. Example: box 1000, bitmap 2000 by 1000, zoom
 * 1 and ratio 1 give scale 1, a 720 by 720 frame, maxX 640 and maxY 140. An offset of (700, -200)
 * then becomes (640, -140).
 */
private fun clampOffset(offset: Offset, zoom: Float, boxSize: Int, bitmap: Bitmap, ratio: Float): Offset {
    val box = boxSize.toFloat()
    val scale = maxOf(box / bitmap.width, box / bitmap.height) * zoom
    var frameW = box * 0.72f
    var frameH = frameW / ratio
    // A tall ratio would push the frame past the box, so its height is capped at the box and the
    // width recomputed. With box 1000 and ratio 0.5, the frame becomes 500 wide by 1000 high
    // instead of 720 by 1440.
    if (frameH > box) {
        frameH = box
        frameW = box * ratio
    }
    // If the scaled picture is no larger than the frame on an axis, the range becomes zero and
    // that axis is pinned to 0. A box of 0 before measurement has the same effect.
    val maxX = ((bitmap.width * scale - frameW) / 2f).coerceAtLeast(0f)
    val maxY = ((bitmap.height * scale - frameH) / 2f).coerceAtLeast(0f)
    return Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY))
}

/**
 * The crop fits the picture to the frame it is given, the preview fits it to the square box; this turns the
 * preview's zoom into the crop's, so both draw the picture at the same scale.
 */
private fun frameZoom(boxSize: Int, bitmap: Bitmap, ratio: AspectRatio): Float {
    // Rounded the same way as viewportSize in the confirm handler, so both agree. Example: box
    // 1000, bitmap 2000 by 1000 and ratio 1:1 give frameW 720, boxFit 1, frameFit 0.72 and a
    // result of about 1.389.
    val frameW = (boxSize * 0.72f).roundToInt().toFloat()
    val frameH = frameW * ratio.heightRatio / ratio.widthRatio
    val boxFit = maxOf(boxSize.toFloat() / bitmap.width, boxSize.toFloat() / bitmap.height)
    val frameFit = maxOf(frameW / bitmap.width, frameH / bitmap.height)
    // Before the box is measured, previewSize is 0, so frameFit is 0 and the factor falls back to
    // 1.
    return if (frameFit > 0f) boxFit / frameFit else 1f
}

/**
 * zoom and offset are in preview pixels around the box centre, and previewSize stays 0 until
 * onSizeChanged reports the box width. Back press and the cancel button both call onCancel. A
 * failed crop is only logged, and onConfirm is not called.
 */
@Composable
fun PhotoCropDialog(
    bitmap: Bitmap,
    onCancel: () -> Unit,
    onConfirm: (CroppedImageResult) -> Unit,
    modifier: Modifier = Modifier,
    title: String = "裁切头像",
    cropType: CropType = CropType.FIXED_ASPECT,
    aspectRatios: List<AspectRatio> = AspectRatio.entries,
    initialAspectRatio: AspectRatio = AspectRatio.SQUARE,
    fileName: String = "crop",
    cropMode: CropMode = CropMode.JPEG,
    quality: Int = 92,
    maxSize: Int?,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    var selectedRatio by remember { mutableStateOf(initialAspectRatio) }
    var zoom by remember { mutableStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    var previewSize by remember { mutableStateOf(0) }
    // Reset the transform whenever another aspect ratio is chosen.
    LaunchedEffect(selectedRatio) {
        zoom = 1f
        offset = Offset.Zero
    }
    // Outside taps are ignored, so only back press reaches onDismissRequest.
    // usePlatformDefaultWidth = false lets the Column span the window.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(colorPrimary, RoundedCornerShape(dimensionResource(DimenIds.dp_12)))
                .padding(dimensionResource(DimenIds.dp_20))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_12)),
        ) {
            Text(
                text = title,
                color = colorSelected,
                fontSize = spResource(DimenIds.sp_12),
                modifier = Modifier.fillMaxWidth(),
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_6)),
            ) {
                // A chip tap only changes selectedRatio; the LaunchedEffect and the pointerInput
                // key react to that change.
                aspectRatios.forEach { ratio ->
                    CropModeChip(
                        mode = ratio,
                        selected = ratio == selectedRatio,
                        onClick = {
                            selectedRatio = ratio
                        },
                    )
                }
            }

            // The box is square, so its measured width doubles as the single box size used by
            // clampOffset, frameZoom and viewportSize.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .background(colorSurfaceDark)
                    .onSizeChanged { previewSize = it.width }
                    .pointerInput(selectedRatio, bitmap) {
                        // Zoom is clamped to 1..4. At 3.5, a 1.5 pinch gives 5.25, which is stored
                        // as 4. The pan offset is clamped so the image keeps covering the frame.
                        detectTransformGestures { _, pan, gestureZoom, _ ->
                            zoom = (zoom * gestureZoom).coerceIn(1f, 4f)
                            // pointerInput is keyed on selectedRatio and bitmap, so the detector
                            // restarts when either changes. zoom is written just before this call,
                            // so the clamp uses the new zoom.
                            offset = clampOffset(
                                offset + pan,
                                zoom,
                                previewSize,
                                bitmap,
                                selectedRatio.widthRatio / selectedRatio.heightRatio,
                            )
                        }
                    },
            ) {
                // graphicsLayer scales about the layer centre by zoom and shifts by offset without
                // re-measuring, on top of the Crop fit that clampOffset assumes.
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "Crop preview",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer {
                            translationX = offset.x
                            translationY = offset.y
                            scaleX = zoom
                            scaleY = zoom
                        },
                )
                // The 0.72 frame factor is repeated in clampOffset, frameZoom and viewportSize.
                // Changing it in one place alone would make the crop differ from the framed area.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(0.72f)
                        .aspectRatio(selectedRatio.widthRatio / selectedRatio.heightRatio)
                        .border(
                            width = dimensionResource(DimenIds.dp_1),
                            color = colorBorder,
                        ),
                ) {
                    CropCorners(AspectRatioCorner.TOP_START, Modifier.align(Alignment.TopStart))
                    CropCorners(AspectRatioCorner.TOP_END, Modifier.align(Alignment.TopEnd))
                    CropCorners(AspectRatioCorner.BOTTOM_START, Modifier.align(Alignment.BottomStart))
                    CropCorners(AspectRatioCorner.BOTTOM_END, Modifier.align(Alignment.BottomEnd))
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_12)),
            ) {
                OutlinedButton(
                    onClick = onCancel,
                    modifier = Modifier.weight(1f),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = colorHandle,
                        modifier = Modifier.size(dimensionResource(DimenIds.dp_14)),
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(DimenIds.dp_4)))
                    Text(
                        text = "取消",
                        color = colorBorder,
                    )
                }
                // The coroutine comes from rememberCoroutineScope, so it is cancelled if the
                // dialog leaves composition. Zoom is multiplied by frameZoom, and offset is passed
                // unchanged in preview pixels. For example, previewSize 1000 gives viewportSize
                // 720.
                Button(
                    onClick = {
                        scope.launch {
                            // The frame is 72% of the measured preview box; see frameZoom.
                            cropImageBitmapAsync(
                                bitmap = bitmap,
                                aspectRatio = selectedRatio,
                                zoom = zoom * frameZoom(previewSize, bitmap, selectedRatio),
                                offset = offset,
                                viewportSize = (previewSize * 0.72f).roundToInt(),
                                context = context,
                                cropType = cropType,
                                fileName = fileName,
                                cropMode = cropMode,
                                quality = quality,
                                maxSize = maxSize,
                            ).onSuccess { result ->
                                onConfirm(result)
                            }.onFailure { error ->
                                Log.e("PhotoCrop", "无法生成裁切后的图片: ${error.message}", error)
                            }
                        }
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(DimenIds.dp_14)),
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(DimenIds.dp_4)))
                    Text(text = "确认")
                }
            }
        }
    }
}
