/*
 * Implements a three-argument function object whose mode `a` picks one of four composable bodies.
 * Each body reads its data from b_3 and the composer from the second argument. Mode 0 builds and
 * returns a pointer-input modifier backed by stored slots. Mode 1 draws a signed delta label, mode
 * 2 emits one TagChip per tag, and the last mode emits a layout node that holds the inner text
 * field, with hint text when the invite code is empty. Modes 2 and 3 read the integer third
 * argument as a change mask to decide between emitting and composer.u().
 */
package androidx.compose.foundation.text

import androidx.compose.material3.k7_2
import androidx.compose.runtime.e3_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.peldavex.ai.compose.feature.chat.model.AbilityStat
import com.peldavex.ai.compose.feature.home.model.HomeDetail
import com.peldavex.ai.compose.feature.home.view.TagChip
import com.peldavex.ai.compose.feature.mine.view.hintTextColor

class i2_2(
    @JvmField val b_3: Any?,
    @JvmField val a: Int,
) : fj.q_2<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val modifier = androidx.compose.ui.i_2.a_2.a
        return when (a) {
            0 -> {
                val onPress = b_3 as fj.l_2<Any?, Any?>
                val composer = o1 as androidx.compose.runtime.l_2
                composer.N(-102778667)
                // Each slot is read with composer.g(); a new object is created and stored with
                // composer.E only when the slot holds the empty sentinel.
                var scopeSlot = composer.g()
                val empty = androidx.compose.runtime.l_2.a_2.a
                if (scopeSlot === empty) {
                    scopeSlot = androidx.compose.runtime.p0_2.h(kotlin.coroutines.g_2.INSTANCE, composer)
                    composer.E(scopeSlot)
                }
                val scope = scopeSlot as kotlinx.coroutines.z_2
                var interactionSlot = composer.g()
                if (interactionSlot === empty) {
                    interactionSlot = e3_2.g(null)
                    composer.E(interactionSlot)
                }
                val pressInteraction = interactionSlot as androidx.compose.runtime.l1_2<Any?>
                val currentOnPress = e3_2.k(onPress, composer)
                val disposeChanged = composer.M(null)
                var disposeSlot = composer.g()
                if (disposeChanged || disposeSlot === empty) {
                    // The disposal callback is h2_2 in mode 0, which returns a j2_2 wrapping
                    // pressInteraction.
                    disposeSlot = h2_2(pressInteraction, 0)
                    composer.E(disposeSlot)
                }
                androidx.compose.runtime.p0_2.a(null, disposeSlot as fj.l_2<Any?, Any?>, composer)
                // The non-short-circuit `or` makes all three composer calls run on every pass,
                // even after one of them has reported a change.
                val handlerChanged = composer.l(scope) or composer.M(null) or composer.M(currentOnPress)
                var handlerSlot = composer.g()
                if (handlerChanged || handlerSlot === empty) {
                    handlerSlot = `TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1`(scope, pressInteraction, currentOnPress)
                    composer.E(handlerSlot)
                }
                val pointerModifier = androidx.compose.ui.input.pointer.o0_2.a(
                    modifier, null, handlerSlot as PointerInputEventHandler
                )
                composer.C()
                pointerModifier
            }
            1 -> {
                val stat = b_3 as AbilityStat
                val composer = o1 as androidx.compose.runtime.l_2
                // A positive delta goes to a4.d_2.k with "+", while zero and negative values use
                // toString, so -2 gives "-2". The color below follows the same split, so zero
                // takes the second color.
                val deltaText = if (stat.delta > 0) a4.d_2.k(stat.delta, "+") else stat.delta.toString()
                sc.d_2.a
                val fontSize = ai.a_2.d0(composer, nc.c_2.sp_9)
                val lineHeight = ai.a_2.d0(composer, nc.c_2.sp_9)
                k7_2.b(
                    deltaText, null, ai.a_2.l(if (stat.delta > 0) 4283096704L else 4293947746L), fontSize,
                    null, null, null, 0L, null, null, lineHeight, 0, false, 1, 0, null, null, composer,
                    0, 27648, 235498
                )
                kotlin.f0_2.a
            }
            2 -> {
                val detail = b_3 as HomeDetail
                val composer = o1 as androidx.compose.runtime.l_2
                val changed = o2 as Int
                // For changed = 16 the arguments are 0 and false; for changed = 17 they are 1 and
                // true. When B returns false, composer.u() runs and no chips are emitted.
                if (composer.B(changed and 1, (changed and 0x11) != 16)) {
                    val iterator = detail.tags.iterator()
                    while (iterator.hasNext()) {
                        TagChip(iterator.next(), composer, 0)
                    }
                } else {
                    composer.u()
                }
                kotlin.f0_2.a
            }
            else -> {
                val inviteCode = b_3 as String
                val innerTextField = o as fj.p_2<Any?, Any?, Any?>
                val composer = o1 as androidx.compose.runtime.l_2
                val changed = o2 as Int
                // If bits 6 of changed are clear, dirty gains 4 when composer.l reports
                // innerTextField, or 2 otherwise. With changed 0 and a change, dirty becomes 4,
                // and 4 and 0x13 is 0, not 18, so content is emitted. For changed 18, dirty stays
                // 18 and the second argument is false.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.l(innerTextField)) 4 else 2) else changed
                if (composer.B(dirty and 1, (dirty and 0x13) != 18)) {
                    val measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.d, false)
                    val compositeKeyHash = composer.v().hashCode()
                    val localMap = composer.y()
                    val materialized = androidx.compose.ui.h.c(composer, modifier)
                    val constructor = androidx.compose.ui.node.g_2.a_2.b_3
                    // The node setup runs in a fixed order: the t() check, r(), then
                    // D(constructor) when m() is true or z() otherwise, then the writes of the
                    // measure policy, local map, key hash and modifier. K() closes the node after
                    // its content.
                    if (composer.t() == null) {
                        e3_2.f()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.D(constructor)
                    } else {
                        composer.z()
                    }
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    ai.b.q0(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g_4)
                    ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, materialized)
                    if (inviteCode.length == 0) {
                        // Placeholder shown while no invite code is entered
                        composer.N(1862688208)
                        val hintColor = hintTextColor
                        sc.d_2.a
                        k7_2.b(
                            "请输入邀请码", null, hintColor, ai.a_2.d0(composer, nc.c_2.sp_14),
                            null, null, null, sc.d_2.D(0.7F, composer, 6), null, null, 0L, 0, false, 1, 0,
                            null, null, composer, 390, 24576, 245482
                        )
                        composer.C()
                    } else {
                        // With a non-empty code, this branch pairs N and C under a different key
                        // and emits nothing, so both branches keep the same N/C pairing.
                        composer.N(1862976508)
                        composer.C()
                    }
                    // innerTextField is emitted after any hint in the same node and receives only
                    // dirty and 0xe.
                    a5.g_2.t(innerTextField, composer, dirty and 0xe)
                    composer.K()
                } else {
                    composer.u()
                }
                kotlin.f0_2.a
            }
        }
    }
}
