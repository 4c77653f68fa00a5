/*
 * Implements a one-argument function object whose mode `a` picks the work to do. Mode 0 paints one
 * highlight range and then the laid-out text onto a canvas. Mode 1 reacts to a pointer change,
 * mode 2 starts one of two launchers, and mode 3 joins a fixed prefix into an edited field value.
 * Any other mode registers list items with a lazy scope. The three Any? fields hold different
 * objects in each mode and are cast on every call, so a mode given fields of other types throws
 * ClassCastException. Each branch returns kotlin.f0_2.a.
 */
package androidx.compose.foundation.text

import android.content.Context
import com.peldavex.ai.compose.feature.search.view.AuthorItemComposable
import com.peldavex.ai.compose.feature.search.view.ListIndexCallback

class h0_2(
    @JvmField val b_3: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d_4: Any?,
) : fj.l_2<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> {
                val state = b_3 as k1_2
                val value = c as androidx.compose.ui.text.input.h0_2
                val offsetMapping = d_4 as androidx.compose.ui.text.input.z_2
                val drawScope = o as androidx.compose.ui.graphics.drawscope.d_2
                // Nothing is drawn when state.d() returns null.
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val canvas = drawScope.o1().a()
                    // At most one highlight is painted, tried in this order: the selection preview
                    // in state.A, then the deletion preview in state.B, then the field's own
                    // value.b. Each one is skipped when j1.h0_2.d reports true for it.
                    val selectionPreview = (state.A.value as j1.h0_2).a
                    val deletionPreview = (state.B.value as j1.h0_2).a
                    val textLayout = layoutResult.a
                    val paint = state.y
                    val highlightColor = state.z
                    if (!j1.h0_2.d(selectionPreview)) {
                        paint.i(highlightColor)
                        // Both ends are passed through offsetMapping.b, so the range is drawn in
                        // the layout's mapped offsets. A mapped range with start == end draws
                        // nothing.
                        val start = offsetMapping.b(j1.h0_2.g(selectionPreview))
                        val end = offsetMapping.b(j1.h0_2.f(selectionPreview))
                        if (start != end) {
                            canvas.d(textLayout.i(start, end), paint)
                        }
                    } else if (!j1.h0_2.d(deletionPreview)) {
                        val styleColor = textLayout.a_5.b.b()
                        val boxedColor = androidx.compose.ui.graphics.b0_2(styleColor)
                        var textColor: androidx.compose.ui.graphics.b0_2? = null
                        // 16 stands for an unspecified color
                        if (styleColor != 16L) {
                            textColor = boxedColor
                        }
                        val baseColor = if (textColor != null) textColor.a else androidx.compose.ui.graphics.b0_2.b
                        // The tint comes from b0_2.c applied to b0_2.e(baseColor) scaled by 0.2F
                        // and to baseColor. If b0_2.e gave 1.0, the first argument would be 0.2.
                        paint.i(
                            androidx.compose.ui.graphics.b0_2.c(
                                androidx.compose.ui.graphics.b0_2.e(baseColor) * 0.2F,
                                baseColor
                            )
                        )
                        val start = offsetMapping.b(j1.h0_2.g(deletionPreview))
                        val end = offsetMapping.b(j1.h0_2.f(deletionPreview))
                        if (start != end) {
                            canvas.d(textLayout.i(start, end), paint)
                        }
                    } else if (!j1.h0_2.d(value.b)) {
                        paint.i(highlightColor)
                        val selection = value.b
                        val start = offsetMapping.b(j1.h0_2.g(selection))
                        val end = offsetMapping.b(j1.h0_2.f(selection))
                        if (start != end) {
                            canvas.d(textLayout.i(start, end), paint)
                        }
                    }
                    val hasVisualOverflow = textLayout.d()
                    val multiParagraph = textLayout.b
                    val layoutInput = textLayout.a_5
                    // Clipping needs both the overflow reported by textLayout.d() and
                    // layoutInput.f differing from 3. The same flag guards canvas.r() in the
                    // finally block.
                    val clip = hasVisualOverflow && layoutInput.f != 3
                    if (clip) {
                        // Clip drawing to the laid out size
                        val size = textLayout.c
                        // The packed size Long holds two Ints in its high and low 32 bits. Each is
                        // turned into a Float and its raw bits are repacked in the same half, so
                        // sizes 100 and 50 become the bits of 100.0f and 50.0f.
                        val clipRect = lh.b.d(
                            0L,
                            ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                                ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
                        )
                        canvas.f()
                        canvas.p(clipRect)
                    }
                    val spanStyle = layoutInput.b.a
                    val textDecoration: s1.i_2 = spanStyle.m ?: s1.i_2.b_3
                    val shadow: androidx.compose.ui.graphics.f1_2 = spanStyle.n ?: androidx.compose.ui.graphics.f1_2.d
                    val drawStyle: a3.f_2 = spanStyle.o ?: androidx.compose.ui.graphics.drawscope.f_2.c
                    val foreground = spanStyle.a
                    try {
                        val brush = foreground.d()
                        val unspecified = s1.k_2.a_2.a
                        // A non-null brush from foreground.d() selects the brush call, which gets
                        // foreground.a(), or 1.0F when foreground is the unspecified instance.
                        // Otherwise the color call gets foreground.b() or the fallback b0_2.b.
                        if (brush != null) {
                            j1.l_2.j(
                                multiParagraph, canvas, brush,
                                if (foreground !== unspecified) foreground.a() else 1.0F,
                                shadow, textDecoration, drawStyle
                            )
                        } else {
                            j1.l_2.i(
                                multiParagraph, canvas,
                                if (foreground !== unspecified) foreground.b() else androidx.compose.ui.graphics.b0_2.b,
                                shadow, textDecoration, drawStyle
                            )
                        }
                    } finally {
                        // Placed in finally, this runs even if drawing throws, so canvas.f() never
                        // stays unmatched once clipping was applied.
                        if (clip) {
                            canvas.r()
                        }
                    }
                }
                kotlin.f0_2.a
            }
            1 -> {
                val selectable = b_3 as androidx.compose.foundation.text.selection.q_2
                val adjustment = c as androidx.compose.foundation.text.selection.b0_2
                val consumed = d_4 as kotlin.jvm.internal.e0_2
                val change = o as androidx.compose.ui.input.pointer.x_2
                // The change is acted on only when selectable.d accepts its position with this
                // adjustment. The caller holding consumed then sees true; the flag is never reset
                // to false here.
                if (selectable.d(change.c, adjustment)) {
                    change.a()
                    consumed.element = true
                }
                kotlin.f0_2.a
            }
            2 -> {
                val context = b_3 as Context
                val launcher = c as androidx.activity.compose.j_2
                val fallbackLauncher = d_4 as androidx.activity.compose.j_2
                // The builder path runs only when c() is false and a(context) returns null. In
                // every other case the primary launcher starts and fallbackLauncher is unused.
                if (!e.e_2.a_2.c() && e.e_2.a_2.a(context) == null) {
                    val builder = eh.e_2(context)
                    builder.b(nh.b.c())
                    builder.c = pf.d_2()
                    builder.d = pf.b()
                    builder.e = false
                    builder.c(a4.k0_2(fallbackLauncher, 4))
                } else {
                    launcher.a(d.k_2.a(e.e_2.c_2.a))
                }
                kotlin.f0_2.a
            }
            3 -> {
                val prefix = b_3 as String
                val onValueChange = c as fj.l_2<Any?, Any?>
                val activeValue = d_4 as androidx.compose.runtime.l1_2<Any?>
                val newValue = o as androidx.compose.ui.text.input.h0_2
                // The held state gets the edited value without the prefix, while onValueChange
                // gets a new value with the prefix joined in.
                activeValue.value = newValue
                val combined = a4.d0_2.k(prefix, newValue.a.b)
                val length = prefix.length
                val selection = newValue.b
                j1.h0_2.c
                // lj.f_2.q gets the prefix length plus the high 32 bits of the selection, with 0
                // and combined.length as its other arguments. For a prefix of length 2 and a
                // selection start of 3, the first argument is 5.
                val cursor = lj.f_2.q(length + (selection shr 32).toInt(), 0, combined.length)
                val cursorRange = a1.d_2.o0(cursor, cursor)
                onValueChange.invoke(androidx.compose.ui.text.input.h0_2(4, cursorRange, combined))
                kotlin.f0_2.a
            }
            else -> {
                val items = b_3 as List<Any?>
                val onItemClick = c as fj.l_2<Any?, Any?>
                val onItemAction = d_4 as fj.l_2<Any?, Any?>
                val scope = o as androidx.compose.foundation.lazy.d0_2
                val size = items.size
                // The count, the index callback and the item content all come from the same list,
                // so an empty list registers zero items.
                val indexCallback = ListIndexCallback(items, 0)
                val itemContent = AuthorItemComposable(items, onItemClick, onItemAction)
                scope.a(size, null, indexCallback, o0.e_2(itemContent, true, 802480018))
                kotlin.f0_2.a
            }
        }
    }
}
