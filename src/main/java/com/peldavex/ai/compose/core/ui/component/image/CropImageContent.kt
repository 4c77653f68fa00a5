/*
 * Renders a photo-crop screen inside a box scope: it sizes a crop frame from the box size and the
 * chosen aspect ratio, scales the bitmap so it covers that frame, and draws the image, a mask, a
 * bordered frame with corner guides, a top bar and a bottom column. The selected ratio, zoom and
 * pan live in ratioState, scaleState and offsetState, which are shared with the image layer block,
 * the pointer handler, the save action and the ratio-chip callbacks. The frame and image sizes are
 * recomputed on every pass, so a ratio change resizes the frame and, through minScale, the image.
 * Each layout node is emitted by the same open, apply-setters, add-children, composer.K sequence,
 * and these must stay strictly nested.
 */
package com.peldavex.ai.compose.core.ui.component.image

import app.audio.processing.j0_2
import app.audio.processing.m0_2
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.m3_2
import androidx.compose.foundation.layout.n2_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.foundation.lazy.grid.s_2
import androidx.compose.foundation.t0_2
import androidx.compose.material3.g2_2
import androidx.compose.material3.k7_2
import androidx.compose.material3.u7_2
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.l1_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.n0_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.o0_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.font.r_2
import kotlinx.coroutines.z_2

/**
 * Holds every value the crop content reads; invoke receives the box scope, the composer and an Int
 * of flags as untyped arguments and casts them back. The three state holders are passed by
 * reference to the helper objects built below, so gestures and chip clicks write into the same
 * state that the next pass reads.
 */
class CropImageContent(
    val density: t1.c_2,
    val bitmap: Bitmap,
    val ratioState: l1_2<AspectRatio>,
    val scaleState: l1_2<Float>,
    val offsetState: l1_2<*>,
    val onClick: () -> Unit,
    val label: String,
    val scope: z_2,
    val context: Context,
    val key: String,
    val cropMode: CropMode,
    val aspectIndex: Int,
    val initialIndex: Int?,
    val onTransform: Function1<*, *>,
    val type: CropType,
    val aspectRatios: List<AspectRatio>,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Computes the frame geometry first, because the image size, the pointer handler, the border
     * drawer, the frame box and the save action all take their pixel sizes from it.
     */
    override operator fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val boxScope = scopeArg as v_2
        val composer = composerArg as androidx.compose.runtime.l_2
        var flags = changedArg as Int

        // When bits 1 and 2 (mask 6) of the incoming flags are both clear, 4 or 2 is ORed in
        // depending on the result of composer.M(boxScope).
        if ((flags and 6) == 0) {
            flags = flags or if (composer.M(boxScope)) 4 else 2
        }

        // The second argument is false only when bits 1, 2, 4 and 16 give exactly 18. For example,
        // 18 gives false and 16 or 19 gives true. When composer.B returns false, the whole body is
        // skipped and the else branch calls composer.u().
        if (composer.B(flags and 1, (flags and 19) != 18)) {

            // The crop frame may use at most 86% of the width and 70% of the height
            val imageAreaWidthPx = t1.a_2.h(boxScope.d()) * 0.86f
            val imageAreaHeightPx = t1.a_2.g(boxScope.d()) * 0.7f

            // Here ratio means width over height, because the frame width below is the base
            // multiplied by it and the frame height is the base itself.
            val aspect = ratioState.value.ratio

            // The base is the frame height, limited by both the height budget and the width budget
            // divided by the ratio. For a 1000x2000 px box and a ratio of 1.5, the budgets are 860
            // and 1400. 860 / 1.5 is 573.3, so the base is 573.3 unless the dp_286 value is
            // smaller. Only ratios of 1 or more get that extra cap.
            val baseFrameSizePx = if (aspect >= 1f) {
                composer.N(457696004)
                val desiredBasePx = minOf(
                    density.j1(th.a_2.q0(composer, nc.c_2.dp_286)),
                    minOf(imageAreaHeightPx, imageAreaWidthPx / aspect),
                )
                composer.C()
                desiredBasePx
            } else {
                // The portrait branch has no dp_286 cap. With the same box and a ratio of 0.75,
                // 860 / 0.75 is 1146.7, which is under 1400, so the frame is 860 wide and 1146.7
                // high and fills the width budget.
                composer.N(457795142)
                composer.C()
                minOf(imageAreaHeightPx, imageAreaWidthPx / aspect)
            }

            // The frame width never exceeds the 86% width budget, because the base is at most that
            // budget divided by the ratio.
            val frameWidthPx = baseFrameSizePx * aspect
            val frameHeightPx = baseFrameSizePx

            val originalWidth = bitmap.width
            val originalHeight = bitmap.height

            // Smallest scale at which the bitmap still covers the whole crop frame
            val minScale = maxOf(frameWidthPx / originalWidth, baseFrameSizePx / originalHeight)

            // A 4000x3000 bitmap in an 860x573.3 frame gives scales of 0.215 and 0.191, so
            // minScale is 0.215. At scaleState 1 the image is 860x645 px, which fills the frame
            // width and overhangs its height. Values of scaleState above 1 enlarge it further.
            val imageWidthPx = originalWidth * minScale * scaleState.value
            val imageHeightPx = originalHeight * minScale * scaleState.value

            val imageBitmap = androidx.compose.ui.graphics.g_2(bitmap)

            val imageWidthDp = density.U0(imageWidthPx)
            val imageHeightDp = density.U0(imageHeightPx)

            // The image node gets an explicit size from the scaled pixel dimensions, so zooming
            // changes layout size rather than only drawing scale.
            val imgModifier = t2_2.m(
                boxScope.a(
                    androidx.compose.ui.i_2.a_2.a,
                    androidx.compose.ui.c_2.a_2.e,
                ),
                imageWidthDp,
                imageHeightDp,
            )

            // The layer block is built only when the slot read is emptySlot, so later passes reuse
            // the first instance and the offsetState it was created with.
            var graphicsLayerBlock = composer.g()
            val emptySlot = androidx.compose.runtime.l_2.a_2.a
            if (graphicsLayerBlock == emptySlot) {
                graphicsLayerBlock = u7_2(offsetState, 1)
                composer.E(graphicsLayerBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val imgGesture = n0_2.a(imgModifier, graphicsLayerBlock as Function1<Any?, Unit>)

            // Draws the bitmap with the content description 待裁切图片 ("image to be cropped"), using
            // the sized and layered modifier.
            t0_2.b(
                imageBitmap,
                "待裁切图片",
                imgGesture,
                androidx.compose.ui.layout.l_2.a_2.f,
                composer,
                24624,
            )

            // The same base modifier is reused for the gesture layer, the border layer and the
            // frame fill, so all three share one sizing.
            val maskModifier = t2_2.c
            val cropWindowAspectRatio = ratioState.value

            // The pointer handler captures bitmap, minScale, frameWidthPx and baseFrameSizePx, so
            // it is rebuilt when any of these is reported as changed or the slot is empty.
            // scaleState and offsetState are not keys, because the handler holds their holders and
            // not their values.
            val gestureKey = composer.l(bitmap) or composer.h(minScale) or composer.h(frameWidthPx) or
                    composer.h(baseFrameSizePx)
            val gestureListener = composer.g()
            val gestureObject =
                if (gestureKey || gestureListener == emptySlot) {
                    PhotoCropPointerHandler(
                        bitmap,
                        minScale,
                        frameWidthPx,
                        baseFrameSizePx,
                        scaleState,
                        offsetState,
                    ).apply {
                        composer.E(this)
                    }
                } else {
                    gestureListener
                }
            // The current AspectRatio object is passed together with the handler when wrapping the
            // mask modifier. An empty layout node then carries that input modifier over the whole
            // box.
            val interactableInputModifier = o0_2.a(
                maskModifier,
                cropWindowAspectRatio,
                gestureObject as PointerInputEventHandler,
            )
            androidx.compose.foundation.layout.l_2.a(
                interactableInputModifier,
                composer,
                0,
            )

            // The drawer receives the frame size in pixels and colorSurfaceDark, and it is
            // attached as a draw modifier on a second empty node covering the box.
            val drawer = ImageBorderDrawer(
                frameWidthPx,
                frameHeightPx,
                0,
                PhotoCropUi.colorSurfaceDark,
            )
            val modifierWithDrawer = androidx.compose.ui.draw.l_2.c(maskModifier, drawer)
            androidx.compose.foundation.layout.l_2.a(
                modifierWithDrawer,
                composer,
                0,
            )
            // This box is exactly the frame size converted back from pixels, so its children (the
            // fill and the corner guides) line up with the drawn border.
            val fabModifier =
                t2_2.m(
                    boxScope.a(
                        androidx.compose.ui.i_2.a_2.a,
                        androidx.compose.ui.c_2.a_2.e,
                    ),
                    density.U0(frameWidthPx),
                    density.U0(frameHeightPx),
                )

            val contentAlignment = androidx.compose.ui.c_2.a_2.a
            // The node open sequence runs from here to the setModifier call. It applies the
            // measure policy, the composition locals, the composite key hash, the node initializer
            // and the modifier in this order, and the same order is repeated for every node below.
            val measurePolicy = androidx.compose.foundation.layout.l_2.d(contentAlignment, false)
            val currentCompositeKeyHash = composer.v().hashCode()
            val compositionLocalMap = composer.y()
            val modifierNode = androidx.compose.ui.h.c(composer, fabModifier)
            val factory = g_2.a_2.b_3
            if (composer.t() == null) {
                e3_2.f()
            }
            composer.r()
            if (composer.m()) {
                composer.D(factory)
            } else {
                composer.z()
            }
            val setMeasurePolicy = g_2.a_2.f_4
            ai.b.E0(composer, setMeasurePolicy, measurePolicy)
            val setCompositionLocalMap = g_2.a_2.e_4
            ai.b.E0(composer, setCompositionLocalMap, compositionLocalMap)
            val setCompositeKeyHash = g_2.a_2.g_4
            ai.b.q0(composer, currentCompositeKeyHash, setCompositeKeyHash)
            val nodeInitializer = g_2.a_2.h_3
            ai.b.C0(composer, nodeInitializer)
            val setModifier = g_2.a_2.d_4
            ai.b.E0(composer, setModifier, modifierNode)

            // Fills the frame box with colorCropFrame, using a shape built from dp_8.
            androidx.compose.foundation.layout.l_2.a(
                androidx.compose.foundation.f_2.b(
                    maskModifier,
                    PhotoCropUi.colorCropFrame,
                    a0.f_2.a(th.a_2.q0(composer, nc.c_2.dp_8)),
                ),
                composer,
                0,
            )

            // Children of the frame box are aligned through this scope instance and not through
            // boxScope, because they belong to the newly opened node.
            val boxScopeInstance = androidx.compose.foundation.layout.q_2.a

            // Each corner guide is shifted by dp_4 on both axes. The sign is negative on the start
            // and top sides and positive on the end and bottom sides, matching its ImageSource
            // corner.
            PhotoCropUi.CropCornerGuides(
                ImageSource.TOP_START,
                x1_2.b(
                    boxScopeInstance.a(
                        androidx.compose.ui.i_2.a_2.a,
                        contentAlignment,
                    ),
                    -th.a_2.q0(composer, nc.c_2.dp_4),
                    -th.a_2.q0(composer, nc.c_2.dp_4),
                ),
                composer,
                6,
            )

            PhotoCropUi.CropCornerGuides(
                ImageSource.TOP_END,
                x1_2.b(
                    boxScopeInstance.a(
                        androidx.compose.ui.i_2.a_2.a,
                        androidx.compose.ui.c_2.a_2.c,
                    ),
                    th.a_2.q0(composer, nc.c_2.dp_4),
                    -th.a_2.q0(composer, nc.c_2.dp_4),
                ),
                composer,
                6,
            )

            PhotoCropUi.CropCornerGuides(
                ImageSource.BOTTOM_START,
                x1_2.b(
                    boxScopeInstance.a(
                        androidx.compose.ui.i_2.a_2.a,
                        androidx.compose.ui.c_2.a_2.g,
                    ),
                    -th.a_2.q0(composer, nc.c_2.dp_4),
                    th.a_2.q0(composer, nc.c_2.dp_4),
                ),
                composer,
                6,
            )

            PhotoCropUi.CropCornerGuides(
                ImageSource.BOTTOM_END,
                x1_2.b(
                    boxScopeInstance.a(
                        androidx.compose.ui.i_2.a_2.a,
                        androidx.compose.ui.c_2.a_2.i,
                    ),
                    th.a_2.q0(composer, nc.c_2.dp_4),
                    th.a_2.q0(composer, nc.c_2.dp_4),
                ),
                composer,
                6,
            )

            // Closes the frame box opened above. Any further child added before this call would
            // land inside the frame.
            composer.K()

            // The top bar has a width factor of 1.0f and horizontal and vertical padding of dp_16
            // and dp_8. It holds the cancel row, the title and the done row.
            val buttonsModifier =
                e2_2.h(
                    m3_2.d(
                        t2_2.d(
                            boxScope.a(
                                androidx.compose.ui.i_2.a_2.a,
                                androidx.compose.ui.c_2.a_2.b,
                            ),
                            1.0f,
                        ),
                    ),
                    th.a_2.q0(composer, nc.c_2.dp_16),
                    th.a_2.q0(composer, nc.c_2.dp_8),
                )

            val rowPolicy = androidx.compose.foundation.layout.l_2.d(contentAlignment, false)
            val compositionKey = composer.v().hashCode()
            val publicApiFile = composer.y()
            val baselineProfile = androidx.compose.ui.h.c(composer, buttonsModifier)

            if (composer.t() == null) {
                e3_2.f()
            }

            composer.r()
            if (composer.m()) {
                composer.D(factory)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, rowPolicy)
            ai.b.E0(composer, setCompositionLocalMap, publicApiFile)
            // From here on, j0_2.n takes the place of the separate key-hash and initializer calls,
            // and it is given the same setCompositeKeyHash and nodeInitializer values.
            j0_2.n(compositionKey, composer, setCompositeKeyHash, composer, nodeInitializer)
            ai.b.E0(composer, setModifier, baselineProfile)

            val cancelContentTopPadding = a5.g_2.o(
                boxScopeInstance.a(
                    androidx.compose.ui.i_2.a_2.a,
                    androidx.compose.ui.c_2.a_2.d,
                ),
                composer,
                nc.c_2.dp_4,
            )
            val interactionSource = composer.g()
            // The value read from the slot is used unless it is emptySlot, in which case
            // a5.g_2.m(composer) supplies one. In both cases it is cast to the interaction type
            // that the clickable needs.
            val currentTileId = (if (interactionSource == emptySlot) a5.g_2.m(composer) else interactionSource)
                    as androidx.compose.foundation.interaction.h

            // The cancel row invokes the onClick constructor argument when tapped and adds dp_8
            // and dp_4 padding inside the click area.
            val cancelModifier =
                e2_2.h(
                    androidx.compose.foundation.z_2.b(
                        cancelContentTopPadding,
                        currentTileId,
                        null,
                        false,
                        null,
                        onClick,
                        28,
                    ),
                    th.a_2.q0(composer, nc.c_2.dp_8),
                    th.a_2.q0(composer, nc.c_2.dp_4),
                )

            val rowArrangement = androidx.compose.foundation.layout.d_2.a
            val rowVerticalAlignment = androidx.compose.ui.c_2.a_2.k
            val rowViewGroup = n2_2.a(
                rowArrangement,
                rowVerticalAlignment,
                composer,
                48,
            )
            val canvasClipSize = composer.v().hashCode()
            val rotationDegrees = composer.y()
            val cornerRadii = androidx.compose.ui.h.c(composer, cancelModifier)

            if (composer.t() == null) {
                e3_2.f()
            }

            composer.r()
            if (composer.m()) {
                composer.D(factory)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, rowViewGroup)
            ai.b.E0(composer, setCompositionLocalMap, rotationDegrees)
            j0_2.n(canvasClipSize, composer, setCompositeKeyHash, composer, nodeInitializer)
            ai.b.E0(composer, setModifier, cornerRadii)

            // The cross icon is loaded from the crop_cancel_icon resource and drawn at dp_12 with
            // the b0_2.h_3 tint.
            val crossIconId =
                h1.b
                    .a(
                        nc.d_2.crop_cancel_icon,
                        0,
                        composer,
                    )
            val crossTintColor = b0_2.h_3

            g2_2.a(
                crossIconId,
                null,
                t2_2.l(
                    androidx.compose.ui.i_2.a_2.a,
                    th.a_2.q0(composer, nc.c_2.dp_12),
                ),
                crossTintColor,
                composer,
                3128,
                0,
            )

            // The dp_4 call separates the cross icon from the 取消 ("Cancel") text that follows.
            a1.a_2.r(nc.c_2.dp_4, composer, androidx.compose.ui.i_2.a_2.a, composer)

            val cancelColor = PhotoCropUi.colorSelected
            val cancelFontSize = ai.a_2.d0(composer, nc.c_2.sp_13)
            val cancelLetterSpacing = ai.a_2.d0(composer, nc.c_2.sp_1)
            k7_2.b(
                "取消",
                null,
                cancelColor,
                cancelFontSize,
                null,
                null,
                null,
                cancelLetterSpacing,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                390,
                0,
                261866,
            )

            // Closes the cancel row, so the title that follows is a child of the top bar and is
            // placed with the top-bar scope instance.
            composer.K()

            val titleColor = PhotoCropUi.colorTitle
            val titleFontSize = ai.a_2.d0(composer, nc.c_2.sp_18)
            val titleFontWeight = r_2.e
            // The title shows the label argument at sp_18 with weight r_2.e.
            k7_2.b(
                label,
                boxScopeInstance.a(
                    androidx.compose.ui.i_2.a_2.a,
                    androidx.compose.ui.c_2.a_2.e,
                ),
                titleColor,
                titleFontSize,
                null,
                titleFontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1573248,
                0,
                262056,
            )

            val maxCanvasSize = a5.g_2.o(
                boxScopeInstance.a(
                    androidx.compose.ui.i_2.a_2.a,
                    androidx.compose.ui.c_2.a_2.f,
                ),
                composer,
                nc.c_2.dp_4,
            )
            val selectedColorValue = PhotoCropUi.colorChipSelected
            val colorRes = PhotoCropUi.colorChipUnselected
            // The done button background is built from the two chip colors and the padded
            // modifier, and the click area wraps that background.
            val brushModifier = m0_2.n(
                arrayOf(b0_2(selectedColorValue), b0_2(colorRes)),
                14,
                maxCanvasSize,
                null,
                6,
            )
            val mainRowPolicy = composer.g()
            val colorResMaskThreshold2 = (if (mainRowPolicy == emptySlot) a5.g_2.m(composer) else mainRowPolicy)
                    as androidx.compose.foundation.interaction.h

            // These flags cover every value the save action captures except the two state holders.
            // A change to scope, context, bitmap, the frame size, key, cropMode, aspectIndex,
            // initialIndex or onTransform rebuilds it.
            val verticalArrangement = composer.l(scope) or composer.l(context) or
                    composer.l(bitmap) or composer.h(frameWidthPx) or
                    composer.h(frameHeightPx)

            val upperGroup = composer.M(key) or composer.i(cropMode.ordinal)
            val aspectRatioTypes = composer.i(aspectIndex)
            val scrollState = composer.M(initialIndex)

            val selectableAspect =
                verticalArrangement or upperGroup or aspectRatioTypes or scrollState or composer.M(onTransform)

            val currentItem = composer.g()
            // A new PhotoCropSaveAction is stored only when a key changed or the slot is empty.
            // Otherwise the stored instance is reused, so it keeps the values it was built with
            // until a key changes.
            val rowShowPlaceholder =
                if (selectableAspect || currentItem == emptySlot) {
                    PhotoCropSaveAction(
                        scope,
                        context,
                        bitmap,
                        frameWidthPx,
                        frameHeightPx,
                        key,
                        cropMode,
                        aspectIndex,
                        initialIndex,
                        onTransform,
                        scaleState,
                        offsetState,
                    ).apply {
                        composer.E(this)
                    }
                } else {
                    currentItem
                }

            // The stored save action is cast to a no-argument function and becomes the click
            // handler of the done row, whose padding is dp_16 horizontally and dp_6 vertically.
            @Suppress("UNCHECKED_CAST")
            val actAsTrigger = e2_2.h(
                androidx.compose.foundation.z_2.b(
                    brushModifier,
                    colorResMaskThreshold2,
                    null,
                    false,
                    null,
                    rowShowPlaceholder as () -> Unit,
                    28,
                ),
                th.a_2.q0(composer, nc.c_2.dp_16),
                th.a_2.q0(composer, nc.c_2.dp_6),
            )
            val submitDataState = n2_2.a(
                rowArrangement,
                rowVerticalAlignment,
                composer,
                48,
            )
            val labelVerticalAlignment = composer.v().hashCode()
            val dragSelectedRatio = composer.y()
            val setupListener = androidx.compose.ui.h.c(composer, actAsTrigger)

            if (composer.t() == null) {
                e3_2.f()
            }

            composer.r()
            if (composer.m()) {
                composer.D(factory)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, submitDataState)
            ai.b.E0(composer, setCompositionLocalMap, dragSelectedRatio)
            j0_2.n(labelVerticalAlignment, composer, setCompositeKeyHash, composer, nodeInitializer)
            ai.b.E0(composer, setModifier, setupListener)

            // The 完成 ("Done") label uses colorGuide at sp_13 with sp_1 letter spacing, the same
            // sizes as the cancel label.
            k7_2.b(
                "完成",
                null,
                PhotoCropUi.colorGuide,
                ai.a_2.d0(composer, nc.c_2.sp_13),
                null,
                null,
                null,
                ai.a_2.d0(composer, nc.c_2.sp_1),
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                390,
                0,
                261866,
            )

            a1.a_2.r(nc.c_2.dp_4, composer, androidx.compose.ui.i_2.a_2.a, composer)

            val checkIconId =
                h1.b
                    .a(
                        nc.d_2.crop_complete_icon,
                        0,
                        composer,
                    )

            // The check icon reuses crossTintColor, so both top-bar icons share one tint.
            g2_2.a(
                checkIconId,
                null,
                t2_2.l(
                    androidx.compose.ui.i_2.a_2.a,
                    th.a_2.q0(composer, nc.c_2.dp_12),
                ),
                crossTintColor,
                composer,
                3128,
                0,
            )

            // The first K closes the done row and the second closes the top bar, in the reverse
            // order of how they were opened.
            composer.K()
            composer.K()

            // The bottom column is full width with dp_24 of bottom padding, and its children are
            // spaced dp_20 apart.
            val mainColumnModifier =
                e2_2.k(
                    m3_2.c(
                        t2_2.d(
                            boxScope.a(
                                androidx.compose.ui.i_2.a_2.a,
                                androidx.compose.ui.c_2.a_2.h,
                            ),
                            1.0f,
                        ),
                    ),
                    0.0f,
                    0.0f,
                    0.0f,
                    th.a_2.q0(composer, nc.c_2.dp_24),
                    7,
                )

            val rowStart = androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, nc.c_2.dp_20))
            val columnPolicy = x_2.a(rowStart, androidx.compose.ui.c_2.a_2.n, composer, 48)
            val columnDrawable = composer.v().hashCode()
            val columnTypeSelectable = composer.y()
            val columnLabel = androidx.compose.ui.h.c(composer, mainColumnModifier)
            if (composer.t() == null) {
                e3_2.f()
            }
            composer.r()
            if (composer.m()) {
                composer.D(factory)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, columnPolicy)
            ai.b.E0(composer, setCompositionLocalMap, columnTypeSelectable)
            j0_2.n(columnDrawable, composer, setCompositeKeyHash, composer, nodeInitializer)
            ai.b.E0(composer, setModifier, columnLabel)

            // Aspect ratio chips are shown only when more than one ratio can be chosen
            if (type == CropType.SELECTABLE_ASPECT) {
                if (aspectRatios.size > 1) {
                    // The chip row opens its own node, whose children are spaced dp_8 apart.
                    composer.N(1256214873)
                    val chipArrangement =
                        androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, nc.c_2.dp_8))
                    val gridColumns = androidx.compose.ui.c_2.a_2.j
                    val endPadding = n2_2.a(chipArrangement, gridColumns, composer, 0)
                    val elevationCompat = composer.v().hashCode()
                    val directionCompat = composer.y()
                    val useLegacyItemType =
                        androidx.compose.ui.h.c(
                            composer,
                            androidx.compose.ui.i_2.a_2.a,
                        )
                    if (composer.t() == null) {
                        e3_2.f()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.D(factory)
                    } else {
                        composer.z()
                    }
                    ai.b.E0(composer, setMeasurePolicy, endPadding)
                    ai.b.E0(composer, setCompositionLocalMap, directionCompat)
                    j0_2.n(elevationCompat, composer, setCompositeKeyHash, composer, nodeInitializer)
                    ai.b.E0(composer, setModifier, useLegacyItemType)
                    composer.N(-1087559729)
                    // For ratios [1:1, 4:3], two chips are emitted, and only the one equal to
                    // ratioState.value gets true as its second argument.
                    for (item in aspectRatios) {
                        val isLandscape = item == ratioState.value
                        val cellsCompat = composer.i(item.ordinal)
                        val verticalItemSlot = composer.g()
                        // Each chip's click handler is keyed on the item's ordinal and built from
                        // the item, 4 and ratioState. An unchanged ordinal with a filled slot
                        // reuses the stored handler.
                        val spanInternal =
                            if (cellsCompat || verticalItemSlot == emptySlot) {
                                s_2(item, 4, ratioState).apply {
                                    composer.E(this)
                                }
                            } else {
                                verticalItemSlot
                            }
                        @Suppress("UNCHECKED_CAST")
                        PhotoCropUi.CropModeChip(
                            item,
                            isLandscape,
                            spanInternal as () -> Unit,
                            composer,
                            0,
                        )
                    }
                    // The loop group is closed first, then the chip row node and then the branch
                    // group. Changing this order would unbalance the nesting.
                    composer.C()
                    composer.K()
                    composer.C()
                } else {
                    // Both non-chip paths pass the same number 1256633869 and close immediately,
                    // so the single-ratio and non-selectable cases emit the same empty group.
                    composer.N(1256633869)
                    composer.C()
                }
            } else {
                composer.N(1256633869)
                composer.C()
            }

            // The hint row is the last child of the bottom column and uses the same factory and
            // setters as the other nodes, read again from g_2.a_2.
            val hintFolded =
                n2_2.a(
                    androidx.compose.foundation.layout.d_2.a,
                    rowVerticalAlignment,
                    composer,
                    48,
                )
            val hintApplicant = composer.v().hashCode()
            val hintDefault = composer.y()
            val hintColumnDirection =
                androidx.compose.ui.h.c(
                    composer,
                    androidx.compose.ui.i_2.a_2.a,
                )
            val hintFactory = g_2.a_2.b_3

            if (composer.t() == null) {
                e3_2.f()
            }

            composer.r()
            if (composer.m()) {
                composer.D(hintFactory)
            } else {
                composer.z()
            }

            ai.b.E0(composer, g_2.a_2.f_4, hintFolded)
            ai.b.E0(composer, g_2.a_2.e_4, hintDefault)
            ai.b.q0(composer, hintApplicant, g_2.a_2.g_4)
            ai.b.C0(composer, g_2.a_2.h_3)
            ai.b.E0(composer, g_2.a_2.d_4, hintColumnDirection)

            // The gesture hint icon is drawn at dp_15 with the same b0_2.h_3 tint as the top-bar
            // icons.
            val hintIconId =
                h1.b
                    .a(
                        nc.d_2.crop_gesture_icon,
                        0,
                        composer,
                    )
            val tipsColor = b0_2.h_3

            g2_2.a(
                hintIconId,
                null,
                t2_2.l(
                    androidx.compose.ui.i_2.a_2.a,
                    th.a_2.q0(composer, nc.c_2.dp_15),
                ),
                tipsColor,
                composer,
                3128,
                0,
            )

            a1.a_2.r(nc.c_2.dp_8, composer, androidx.compose.ui.i_2.a_2.a, composer)

            // The hint text 拖动或双指缩放以调整位置 ("drag or pinch with two fingers to adjust the position")
            // is drawn at sp_12 in colorSelected.
            k7_2.b(
                "拖动或双指缩放以调整位置",
                null,
                PhotoCropUi.colorSelected,
                ai.a_2.d0(composer, nc.c_2.sp_12),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                390,
                0,
                262122,
            )

            // Closes the hint row and then the bottom column, which ends the nodes this pass
            // opened.
            composer.K()
            composer.K()
        } else {
            // Reached only when composer.B returns false, in which case no image, frame or
            // controls are emitted.
            composer.u()
        }
    }
}
