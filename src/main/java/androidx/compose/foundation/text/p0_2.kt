/*
 * Measures text content. It first tries to reuse the previous layout held in the shared state when
 * nothing that affects line breaking has changed; otherwise it builds new paragraphs from the
 * state's intrinsics within the incoming constraints. A changed result is published to the state,
 * to the callback b_3 and to CoreTextFieldKt.f, and the first line's bottom is stored as a Dp
 * value. The new-layout path and the intrinsic-width query both call state.a.a(layoutDirection)
 * before reading state.a.j, and they throw if j is still null.
 */
package androidx.compose.foundation.text

import androidx.compose.runtime.snapshots.h
import androidx.compose.ui.layout.u0_2
import androidx.compose.ui.layout.v0_2
import androidx.compose.ui.layout.v_2
import androidx.compose.ui.layout.w0_2
import androidx.compose.ui.layout.w_2
import androidx.compose.ui.layout.x0_2
import androidx.compose.ui.text.input.h0_2
import androidx.compose.ui.text.input.z_2
import lambdas.IndexedLambda
import ranges.Bounds
import textlayout.LayoutInput
import textlayout.LayoutResult
import textlayout.Paragraphs
import unit.ConstraintsUtil
import unit.DensityScale
import unit.DpValue
import unit.LayoutConstraints

/**
 * f selects whether the first line's bottom is measured, which happens only when f is 1. e
 * converts that Int value to Dp, and c and d are handed to CoreTextFieldKt.f after each changed
 * layout.
 */
class p0_2(
    val a: k1_2,
    val b_3: (LayoutResult) -> Unit,
    val c: h0_2,
    val d: z_2,
    val e: DensityScale,
    val f: Int
) : v0_2 {
    override fun b(scope: x0_2, measurables: List<u0_2>, constraints: Long): w0_2 {
        val state = a
        val snapshot = h.a_2.a()
        val readObserver = snapshot?.e()
        val previous = h.a_2.b(snapshot)
        // state.d() is read between the calls to h.a_2.b and h.a_2.d. The finally block passes the
        // snapshot, the value returned by b and the read observer to h.a_2.d even if state.d()
        // throws.
        val layoutResult = try {
            state.d()
        } finally {
            h.a_2.d(snapshot, previous, readObserver)
        }
        val oldResult = layoutResult?.a
        val inputs = state.a
        val layoutDirection = scope.layoutDirection
        val overflow = inputs.f
        val softWrap = inputs.e
        val maxLines = inputs.c
        var reused: LayoutResult? = null
        if (oldResult != null) {
            val oldParagraphs = oldResult.paragraphs
            val oldInput = oldResult.input
            val text = inputs.a
            val style = inputs.b
            val placeholders = inputs.i
            val density = inputs.g
            val fontResolver = inputs.h
            // Reuse requires fonts that are not stale, every input equal to the one the old layout
            // used, a style equal under sameLayoutAs and the same min width. Max width and max
            // height must also match, unless the text does not soft-wrap and overflow is not 2, in
            // which case only the min width matters.
            if (!oldParagraphs.intrinsics.hasStaleFonts()) {
                val oldConstraints = oldInput.constraints
                if (oldInput.text == text && oldInput.style.sameLayoutAs(style) && oldInput.placeholders == placeholders
                    && oldInput.maxLines == maxLines && oldInput.softWrap == softWrap && oldInput.overflow == overflow
                    && oldInput.density == density && oldInput.direction == layoutDirection
                    && oldInput.fontResolver == fontResolver
                    && LayoutConstraints.minWidth(constraints) == LayoutConstraints.minWidth(oldConstraints)
                    && (!softWrap && overflow != 2
                        || LayoutConstraints.maxWidth(constraints) == LayoutConstraints.maxWidth(oldConstraints)
                        && LayoutConstraints.maxHeight(constraints) == LayoutConstraints.maxHeight(oldConstraints))
                ) {
                    // The previous paragraphs still fit; only the input and the size are refreshed.
                    val input = LayoutInput(
                        oldInput.text,
                        inputs.b,
                        oldInput.placeholders,
                        oldInput.maxLines,
                        oldInput.softWrap,
                        oldInput.overflow,
                        oldInput.density,
                        oldInput.direction,
                        oldInput.fontResolver,
                        constraints
                    )
                    val width = u1_2.a(oldParagraphs.width)
                    // Width goes in the high 32 bits and height in the low 32 bits before
                    // ConstraintsUtil.constrain fits them to the constraints; width 100 and height
                    // 40 pack to (100 shl 32) or 40.
                    val size = ConstraintsUtil.constrain(
                        constraints,
                        (u1_2.a(oldParagraphs.height).toLong() and 0xFFFFFFFFL) or (width.toLong() shl 32)
                    )
                    // The old paragraphs are kept while the input records the new style and
                    // constraints, so the next comparison is made against these.
                    reused = LayoutResult(input, oldParagraphs, size)
                }
            }
        }
        val newResult = reused ?: run {
            inputs.a(layoutDirection)
            val minWidth = LayoutConstraints.minWidth(constraints)
            // Width is unlimited when the constraints have no bounded width, or when the text does
            // not soft-wrap and overflow is not 2; otherwise the constraints' max width applies.
            var maxWidth = if (!softWrap && overflow != 2 || !LayoutConstraints.hasBoundedWidth(constraints)) {
                Int.MAX_VALUE
            } else {
                LayoutConstraints.maxWidth(constraints)
            }
            // Text that neither wraps nor overflows visibly is laid out on a single line
            val lines = if (!softWrap && overflow == 2) 1 else maxLines
            if (minWidth != maxWidth) {
                val intrinsics = inputs.j ?: throw IllegalStateException("layoutIntrinsics must be called first")
                // With a width range, the intrinsic max width is clamped into it: min 0 and max
                // 300 with an intrinsic width of 120 give 120, while an intrinsic width of 450
                // gives 300. When min equals max, that fixed width is used as is.
                maxWidth = Bounds.clamp(u1_2.a(intrinsics.maxWidth()), minWidth, maxWidth)
            }
            val intrinsics = inputs.j ?: throw IllegalStateException("layoutIntrinsics must be called first")
            // Paragraph width may range from 0 to the chosen maxWidth, and height from 0 up to the
            // incoming max height.
            val paragraphConstraints = LayoutConstraints.Factory.create(0, maxWidth, 0, LayoutConstraints.maxHeight(constraints))
            val paragraphs = Paragraphs(intrinsics, paragraphConstraints, lines, inputs.f)
            val size = ConstraintsUtil.constrain(
                constraints,
                (u1_2.a(paragraphs.width).toLong() shl 32) or (u1_2.a(paragraphs.height).toLong() and 0xFFFFFFFFL)
            )
            val input = LayoutInput(
                inputs.a,
                inputs.b,
                inputs.i,
                inputs.c,
                inputs.e,
                inputs.f,
                inputs.g,
                layoutDirection,
                inputs.h,
                constraints
            )
            LayoutResult(input, paragraphs, size)
        }
        val packedSize = newResult.size
        // Unpacks the width with shr 32 and the height from the low 32 bits, reversing the packing
        // above.
        val (width, height, result) = Triple((packedSize shr 32).toInt(), (packedSize and 0xFFFFFFFFL).toInt(), newResult)
        // Publishing happens only when the result differs from the previous one under !=. In that
        // case state.i receives an s2_2 built from the previous entry's c and the new result,
        // state.p is set to false, b_3 is called, and CoreTextFieldKt.f runs last with c and d.
        if (oldResult != result) {
            state.i.value = s2_2(layoutResult?.c, result)
            state.p = false
            b_3.invoke(result)
            CoreTextFieldKt.f(state, c, d)
        }
        // When f is not 1, the stored Dp is computed from 0, so state.g still receives a value on
        // every measure.
        val firstLineBottom = if (f == 1) u1_2.a(result.paragraphs.lineBottom(0)) else 0
        val firstLineBottomDp = e.intToDp(firstLineBottom)
        state.g.value = DpValue(firstLineBottomDp)
        // The first and last baselines are rounded with Math.round and reported as alignment lines
        // alongside the measured size.
        return scope.t0(
            width,
            height,
            mapOf(
                Pair(androidx.compose.ui.layout.b.a_5, Math.round(result.firstBaseline)),
                Pair(androidx.compose.ui.layout.b.b_3, Math.round(result.lastBaseline))
            ),
            IndexedLambda(13)
        )
    }

    /**
     * Returns the intrinsic max width regardless of the height passed in. It calls
     * state.a.a(layoutDirection) before reading j, so a null j throws IllegalStateException.
     */
    override fun c(scope: w_2, measurables: List<v_2>, height: Int): Int {
        val state = a
        state.a.a(scope.layoutDirection)
        val intrinsics = state.a.j ?: throw IllegalStateException("layoutIntrinsics must be called first")
        return u1_2.a(intrinsics.maxWidth())
    }
}
