/*
 * Decorates a text field with an optional placeholder. It sets up a box whose alignment follows
 * the centered flag and, inside it, draws the placeholder text only while the input is empty. It
 * then renders the inner field content p1 through CaseTextFieldInner. All UI work goes through the
 * Composer p2, while p3 is a bit field that is adjusted and masked before being passed on.
 */
package com.peldavex.ai.compose.feature.case_.view

import ai.AppDatabaseHolder
import ai.ComposeColorUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import input.CaseTextFieldInner
import app.resources.DimenIds
import compose.theme.DimensionTokens

/**
 * 输入框基础装饰器
 *
 * @param text 当前输入文本
 * @param placeholder 占位文本
 * @param centered 是否居中对齐
 */
class InputFieldDecorator(
    private val text: String,
    private val placeholder: String,
    private val centered: Boolean,
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {
    override fun invoke(p1: (Composer, Int) -> Unit, p2: Composer, p3: Int) {
        // param is a working copy of p3. Its bits may be extended here, and only part of it is
        // handed to the inner field at the end.
        var param = p3
        // When neither bit 2 nor bit 4 of p3 is set, exactly one of them is added based on
        // p2.l(p1). For example, p3 = 0 becomes 4 when that call is true and 2 otherwise.
        if (p3 and 6 == 0) {
            param = p3 or if (p2.l(p1)) 4 else 2
        }
        // The second argument is false only when the 0x13 bits of param equal 18, that is, bits 16
        // and 2 are set and bit 1 is clear. For example, param 18 or 22 gives false, while 19 or
        // 20 gives true.
        if (p2.B(param and 1, param and 0x13 != 18)) {
            // The same centered flag also picks the placeholder text size further down.
            val alignment = if (centered) androidx.compose.ui.c_2.a_2.a else androidx.compose.ui.c_2.a_2.d
            val box =
                androidx.compose.foundation.layout.t2_2.d(
                    Modifier,
                    1f
                )
            val boxPolicy = androidx.compose.foundation.layout.l_2.d(alignment, false)
            val persistHash = java.lang.Long.hashCode(p2.v())
            val persistCompositionLocalMap = p2.y()
            val boxResolveModifier = androidx.compose.ui.h.c(p2, box)
            val columnFactory = androidx.compose.ui.node.g_2.a_2.b_3
            if (p2.t() == null) {
                androidx.compose.runtime.e3_2.f()
            } else {
                p2.r()
            }
            if (p2.m()) {
                p2.D(columnFactory)
            } else {
                p2.z()
            }
            // The alignment-based policy, the map from p2.y(), the hash of p2.v() and the modifier
            // resolved from box are handed over in this fixed sequence. initUpdate is called
            // between the hash and the modifier.
            AppDatabaseHolder.setUpdate(p2, androidx.compose.ui.node.g_2.a_2.f_4, boxPolicy)
            AppDatabaseHolder.setUpdate(p2, androidx.compose.ui.node.g_2.a_2.e_4, persistCompositionLocalMap)
            AppDatabaseHolder.setIntUpdate(p2, persistHash, androidx.compose.ui.node.g_2.a_2.g_4)
            AppDatabaseHolder.initUpdate(p2, androidx.compose.ui.node.g_2.a_2.h_3)
            AppDatabaseHolder.setUpdate(p2, androidx.compose.ui.node.g_2.a_2.d_4, boxResolveModifier)
            // The placeholder appears only for empty text with a non-empty placeholder. Typing one
            // character, or passing an empty placeholder, takes the else branch, which draws
            // nothing.
            if (text.isEmpty() && placeholder.isNotEmpty()) {
                p2.N(1907170240)
                // The placeholder colour is a fixed constant and does not come from the theme.
                val textColor = ComposeColorUtils.colorOf(4283782485L)
                // Centered fields use sp_12 and non-centered ones use sp_14.
                val textSize =
                    if (centered) {
                        p2.N(1585548013)
                        val textSizeValue =
                            DimensionTokens.sizeLarge
                        ComposeColorUtils.resolveSp(p2, DimenIds.sp_12)
                    } else {
                        p2.N(1585548397)
                        val textSizeValue =
                            DimensionTokens.sizeLarge
                        ComposeColorUtils.resolveSp(p2, DimenIds.sp_14)
                    }
                p2.C()
                // Draws the placeholder with the chosen colour and size and a fixed font constant.
                // The remaining style arguments are left null or zero.
                androidx.compose.material3.k7_2.b(
                    placeholder,
                    null,
                    textColor,
                    textSize,
                    null,
                    androidx.compose.ui.text.font.r_2.e,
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
                    p2,
                    1573248,
                    0,
                    262058
                )
                p2.C()
            } else {
                p2.N(1907472955)
                p2.C()
            }
            // After the optional placeholder, the inner field is rendered and receives only bits
            // 2, 4 and 8 of param (param and 14).
            CaseTextFieldInner(p1, p2, param and 14)
            p2.K()
        } else {
            // When B returns false, no box, placeholder or inner field is produced; only p2.u() is
            // called.
            p2.u()
        }
        return Unit
    }
}
