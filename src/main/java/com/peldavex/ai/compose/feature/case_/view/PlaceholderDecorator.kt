/*
 * Wraps the inner content of a text field so that a fixed placeholder text is emitted before it
 * whenever hint is empty. Callers pass innerTextField together with the composer and the change
 * bits. type selects the shape: 0 emits the placeholder and then the field directly. Any other
 * value first opens a layout node built from boxPolicy, places both inside it and closes it with
 * composer.K.
 */
package com.peldavex.ai.compose.feature.case_.view

import app.resources.DimenIds
import compose.theme.DimensionTokens

class PlaceholderDecorator(
    val hint: String,
    val type: Int,
) : ((androidx.compose.runtime.l_2, Int) -> Unit, androidx.compose.runtime.l_2, Int) -> Unit {
    override fun invoke(
        innerTextField: (androidx.compose.runtime.l_2, Int) -> Unit,
        composer: androidx.compose.runtime.l_2,
        changed: Int,
    ) {
        val hint = this.hint
        when (type) {
            0 -> {
                // dirty keeps changed as it is when its mask-6 bits are set. Otherwise it adds 4
                // or 2 depending on composer.l(innerTextField): changed 0 with l true gives 4, and
                // with l false gives 2.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.l(innerTextField)) 4 else 2) else changed
                if (composer.B(dirty and 1, (dirty and 0x13) != 18)) {
                    // hint is only tested for emptiness; its text is never shown here, since the
                    // placeholder string is fixed. Each branch pairs one N with one C under its
                    // own key.
                    if (hint.length == 0) {
                        composer.N(262546147)
                        val color = ai.a_2.l(4283782485L)
                        DimensionTokens.sizeLarge
                        androidx.compose.material3.k7_2.b(
                            "请输入地图名称", null, color, ai.a_2.d0(composer, DimenIds.sp_14), null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262122
                        )
                        composer.C()
                    } else {
                        composer.N(262763333)
                        composer.C()
                    }
                    // Runs after the placeholder, so the field is always emitted second; dirty and
                    // 0xe forwards only bits 1 to 3.
                    innerTextField.invoke(composer, dirty and 0xe)
                } else {
                    composer.u()
                }
            }

            else -> {
                // Same dirty rule as type 0.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.l(innerTextField)) 4 else 2) else changed
                if (composer.B(dirty and 1, (dirty and 0x13) != 18)) {
                    val boxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.d, false)
                    val keyHash = composer.v().hashCode()
                    val locals = composer.y()
                    val materialized = androidx.compose.ui.h.c(composer, androidx.compose.ui.i_2.a_2.a)
                    val constructor = androidx.compose.ui.node.g_2.a_2.b_3
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f()
                    }
                    composer.r()
                    if (composer.m()) composer.D(constructor) else composer.z()
                    // The node receives boxPolicy, locals, keyHash and materialized in this order
                    // before any child is emitted; the children that follow end at composer.K.
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, boxPolicy)
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, locals)
                    ai.b.q0(composer, keyHash, androidx.compose.ui.node.g_2.a_2.g_4)
                    ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, materialized)
                    if (hint.length == 0) {
                        composer.N(26107010)
                        DimensionTokens.sizeLarge
                        val fontSize = ai.a_2.d0(composer, DimenIds.sp_14)
                        // This placeholder differs from the type 0 one only in its fixed text and
                        // in the value given to ai.a_2.l.
                        androidx.compose.material3.k7_2.b(
                            "搜案件/作者...", null, ai.a_2.l(4286019447L),
                            fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0,
                            262122
                        )
                        composer.C()
                    } else {
                        composer.N(26340502)
                        composer.C()
                    }
                    innerTextField.invoke(composer, dirty and 0xe)
                    composer.K()
                } else {
                    composer.u()
                }
            }
        }
    }
}
