/*
 * Builds the body of a payment sheet as nested layout nodes on one composer: a top handle, an
 * amount header taken from the PayTarget, the channel list area, and a confirm footer. All data
 * comes from the constructor properties, and invoke reads them each time it runs, so the caller
 * supplies new state through new values. The list area shows exactly one of four states, checked
 * in order: three placeholders, an error with onRetry, an empty-state text, or one PayChannelItem
 * per channel. The footer button receives onConfirm together with the negation of isSubmitting,
 * and while submitting its label is replaced by another child.
 */
package com.peldavex.ai.compose.feature.shop.view.component

import a0.f_2

import app.audio.processing.j0_2

import androidx.compose.foundation.i1_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.m3_2
import androidx.compose.foundation.layout.n2_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.foundation.lazy.grid.s_2
import androidx.compose.material3.k7_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.e3_2
import androidx.compose.ui.graphics.a1_2
import androidx.compose.ui.h
import androidx.compose.ui.i_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.font.r_2

import com.peldavex.ai.compose.feature.shop.model.PayChannel
import com.peldavex.ai.compose.feature.shop.model.PayTarget

import fj.q_2

import j1.i0_2

/** 支付方式内容：支付金额 + 支付渠道列表 + 底部确认支付按钮。 */
class PayMethodSheetContent(
    val target: PayTarget,
    val isLoading: Boolean,
    val hasError: Boolean,
    val onRetry: fj.a_2,
    val channels: List<PayChannel>,
    val selectedChannel: PayChannel?,
    val onChannelSelected: fj.l_2,
    val isSubmitting: Boolean,
    val onConfirm: fj.a_2,
) : q_2 {
    /**
     * Casts the three untyped arguments in order: a value that is only cast, the composer, and an
     * Int of change flags. A wrong type at any position throws ClassCastException before anything
     * is built, and the method returns Unit on both paths.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // The first argument is checked by this cast only; its value is not used anywhere below.
        o as a0_2
        val composer = o1 as androidx.compose.runtime.l_2
        val changed = o2 as Int
        // Builds only when B returns true. B gets bit 0 of changed and whether bits 0 and 4 (mask
        // 0x11) differ from 16. For example, changed = 16 gives (0, false), while changed = 0
        // gives (0, true). When B is false, control skips to u() at the end.
        if (composer.B(changed and 1, (changed and 0x11) != 16)) {
            // Every child modifier chain below starts again from this base value rather than from
            // a sibling's chain, so changing one section does not affect another.
            val modifier = i_2.a_2.a
            val rootModifier = t2_2.d(modifier, 1.0f)
            val top = androidx.compose.foundation.layout.d_2.c
            val start = androidx.compose.ui.c_2.a_2.m
            val rootPolicy = x_2.a(top, start, composer, 0)
            // The key hash, locals and materialized modifier are captured before the node sequence
            // begins, because the setter calls after it write these exact values into the node.
            val rootKeyHash = composer.v().hashCode()
            val rootLocals = composer.y()
            val rootMaterialized = h.c(composer, rootModifier)
            val constructor = g_2.a_2.b_3
            // Each node sequence starts with this check: when t() returns null, f() is called and
            // a NullPointerException is thrown, so nothing further is built.
            if (composer.t() == null) {
                e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            // m() selects between D(constructor) and z(). Both paths then run the same setter
            // order: measure policy, locals, key hash, holder, modifier. Every node in this method
            // repeats that order.
            if (composer.m()) {
                composer.D(constructor)
            } else {
                composer.z()
            }
            val setMeasurePolicy = g_2.a_2.f_4
            ai.b.E0(composer, setMeasurePolicy, rootPolicy)
            val setLocals = g_2.a_2.e_4
            ai.b.E0(composer, setLocals, rootLocals)
            val setKeyHash = g_2.a_2.g_4
            // For the root, the key hash and holder are written by separate q0 and C0 calls; the
            // nested nodes below pass the same values to a single j0_2.n call instead.
            ai.b.q0(composer, rootKeyHash, setKeyHash)
            val applyHolder = g_2.a_2.h_3
            ai.b.C0(composer, applyHolder)
            val setModifier = g_2.a_2.d_4
            ai.b.E0(composer, setModifier, rootMaterialized)

            // Drag handle
            val handleBoxWidth = t2_2.d(modifier, 1.0f)
            sc.d_2.a
            val handleBoxModifier = e2_2.k(
                handleBoxWidth,
                0.0f,
                th.a_2.q0(composer, nc.c_2.dp_12),
                0.0f,
                th.a_2.q0(composer, nc.c_2.dp_4),
                5
            )
            // center is used for the handle box policy and again for the confirm button box.
            val center = androidx.compose.ui.c_2.a_2.e
            val handleBoxPolicy = androidx.compose.foundation.layout.l_2.d(center, false)
            val handleBoxKeyHash = composer.v().hashCode()
            val handleBoxLocals = composer.y()
            val handleBoxMaterialized = h.c(composer, handleBoxModifier)
            if (composer.t() == null) {
                e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.D(constructor)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, handleBoxPolicy)
            ai.b.E0(composer, setLocals, handleBoxLocals)
            j0_2.n(handleBoxKeyHash, composer, setKeyHash, composer, applyHolder)
            ai.b.E0(composer, setModifier, handleBoxMaterialized)
            // The handle starts from the base modifier with dp_40 and dp_4 sizes and passes
            // through t0 with f_2.a. The background is applied afterwards, at the call that draws
            // it.
            val handleModifier = a1.d_2.t0(
                t2_2.f(
                    t2_2.p(modifier, th.a_2.q0(composer, nc.c_2.dp_40)),
                    th.a_2.q0(composer, nc.c_2.dp_4)
                ),
                f_2.a
            )
            val handleColor = ai.a_2.l(3426762816L)
            // rectangle is shared: it shapes the handle background here and the footer background
            // further down.
            val rectangle = a1_2.a
            androidx.compose.foundation.layout.l_2.a(
                androidx.compose.foundation.f_2.b(handleModifier, handleColor, rectangle),
                composer,
                0
            )
            // Pairs with the handle box sequence. The method issues one K() per node sequence,
            // seven in total, and each must stay matched when a node is added or removed.
            composer.K()

            // Amount header
            val headerModifier = e2_2.k(
                e2_2.i(
                    t2_2.d(modifier, 1.0f),
                    th.a_2.q0(composer, nc.c_2.dp_24),
                    0.0f,
                    2
                ),
                0.0f,
                th.a_2.q0(composer, nc.c_2.dp_4),
                0.0f,
                th.a_2.q0(composer, nc.c_2.dp_16),
                5
            )
            // The header column uses a dp_6 spacing value. Its alignment value is reused by the
            // footer column.
            val headerArrangement = androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, nc.c_2.dp_6))
            val centerHorizontally = androidx.compose.ui.c_2.a_2.n
            val headerPolicy = x_2.a(headerArrangement, centerHorizontally, composer, 48)
            val headerKeyHash = composer.v().hashCode()
            val headerLocals = composer.y()
            val headerMaterialized = h.c(composer, headerModifier)
            if (composer.t() == null) {
                e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.D(constructor)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, headerPolicy)
            ai.b.E0(composer, setLocals, headerLocals)
            j0_2.n(headerKeyHash, composer, setKeyHash, composer, applyHolder)
            ai.b.E0(composer, setModifier, headerMaterialized)
            // The amount row holds two texts with a dp_4 spacer between them. Both texts use
            // AmountBrush and the bold weight, so the fixed prefix and the amount share one look.
            val amountRowPolicy = n2_2.a(
                androidx.compose.foundation.layout.d_2.e,
                androidx.compose.ui.c_2.a_2.l,
                composer,
                54
            )
            val amountRowKeyHash = composer.v().hashCode()
            val amountRowLocals = composer.y()
            val amountRowMaterialized = h.c(composer, modifier)
            if (composer.t() == null) {
                e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.D(constructor)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, amountRowPolicy)
            ai.b.E0(composer, setLocals, amountRowLocals)
            j0_2.n(amountRowKeyHash, composer, setKeyHash, composer, applyHolder)
            ai.b.E0(composer, setModifier, amountRowMaterialized)
            val amountBrush = PayMethodSheetKt.AmountBrush
            val bold = r_2.e
            // The prefix text uses sp_24. The amount text below uses sp_36 plus a letter-spacing
            // value from h(-0.9), so the two differ only in size and spacing.
            k7_2.b(
                "\u00a5",
                null,
                0L,
                0L,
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
                i0_2(
                    amountBrush,
                    ai.a_2.d0(composer, nc.c_2.sp_24),
                    bold,
                    null,
                    0L,
                    0L,
                    33554418
                ),
                composer,
                6,
                0,
                131070
            )
            e2_2.c(
                composer,
                t2_2.p(
                    modifier,
                    th.a_2.q0(composer, nc.c_2.dp_4)
                )
            )
            // target is read once into payTarget and reused for the amount, the subtitle and the
            // confirm label, so all three come from the same object within one call.
            val payTarget = target
            k7_2.b(
                payTarget.a(),
                null,
                0L,
                0L,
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
                i0_2(
                    amountBrush,
                    ai.a_2.d0(composer, nc.c_2.sp_36),
                    bold,
                    null,
                    n3.b.h(-0.9),
                    0L,
                    33554162
                ),
                composer,
                0,
                0,
                131070
            )
            // Pairs with the amount row sequence, which holds the prefix, the spacer and the
            // amount.
            composer.K()
            // c() of the target supplies the text under the amount row, drawn with a fixed color
            // and sp_12.
            val subtitle = payTarget.c()
            val subtitleSize = ai.a_2.d0(composer, nc.c_2.sp_12)
            k7_2.b(
                subtitle,
                null,
                ai.a_2.l(4292138196L),
                subtitleSize,
                null,
                null,
                null,
                0L,
                null,
                s1.h(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                384,
                0,
                261098
            )
            // Pairs with the header column sequence, after the amount row and the subtitle.
            composer.K()

            // Scrollable channel list
            val listModifier = e2_2.k(
                e2_2.i(
                    i1_2.c(
                        t2_2.h(
                            t2_2.d(modifier, 1.0f),
                            0.0f,
                            th.a_2.q0(composer, nc.c_2.dp_400),
                            1
                        ),
                        i1_2.b(composer),
                        true
                    ),
                    th.a_2.q0(composer, nc.c_2.dp_16),
                    0.0f,
                    2
                ),
                0.0f,
                0.0f,
                0.0f,
                th.a_2.q0(composer, nc.c_2.dp_8),
                7
            )
            // Channels stack with a dp_10 spacing value and the same start alignment as the root
            // column.
            val listPolicy = x_2.a(
                androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, nc.c_2.dp_10)),
                start,
                composer,
                0
            )
            val listKeyHash = composer.v().hashCode()
            val listLocals = composer.y()
            val listMaterialized = h.c(composer, listModifier)
            if (composer.t() == null) {
                e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.D(constructor)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, listPolicy)
            ai.b.E0(composer, setLocals, listLocals)
            j0_2.n(listKeyHash, composer, setKeyHash, composer, applyHolder)
            ai.b.E0(composer, setModifier, listMaterialized)
            val loading = isLoading
            // The code treats a value from g() that equals empty as nothing stored yet, and
            // creates a new value in that case, both for click lambdas and for the interaction
            // source.
            val empty = androidx.compose.runtime.l_2.a_2.a
            // The order of these checks sets priority: isLoading beats hasError, and both beat
            // channels. For example, isLoading = true with hasError = true still shows
            // placeholders. Each branch is wrapped in N with its own key and a matching C().
            if (loading) {
                composer.N(-407189155)
                // Always three placeholders, whatever the size of channels.
                repeat(3) { PayMethodSheetKt.PayChannelPlaceholder(composer, 0) }
                composer.C()
            } else if (hasError) {
                composer.N(-982964379)
                // onRetry is passed on unchanged; invoke itself never changes isLoading or
                // hasError, so leaving the error state depends on the caller passing new values.
                PayMethodSheetKt.PayChannelError(onRetry, composer, 0)
                composer.C()
            } else {
                val channelList = channels
                // The empty-state text appears only when not loading, without error, and with zero
                // channels.
                if (channelList.isEmpty()) {
                    composer.N(-407037131)
                    val emptyTextSize = ai.a_2.d0(composer, nc.c_2.sp_12)
                    val emptyTextColor = ai.a_2.l(4287267704L)
                    k7_2.b(
                        "\u6682\u65e0\u53ef\u7528\u652f\u4ed8\u65b9\u5f0f",
                        e2_2.i(
                            t2_2.d(modifier, 1.0f),
                            0.0f,
                            th.a_2.q0(composer, nc.c_2.dp_24),
                            1
                        ),
                        emptyTextColor,
                        emptyTextSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        s1.h(3),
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
                        261096
                    )
                    composer.C()
                } else {
                    composer.N(-406641509)
                    for (channel in channelList) {
                        val selected = selectedChannel
                        // Selection compares c() values rather than the objects. A null
                        // selectedChannel marks nothing, and every channel whose c() equals the
                        // selected one shows as selected, including duplicates in the list.
                        val isSelected = selected != null && channel.c() == selected.c()
                        val callback = onChannelSelected
                        // Both M calls always run, because Boolean or is not short-circuit. The
                        // lambda is rebuilt when either call returns true or nothing is stored
                        // yet; otherwise the value from g() is reused.
                        val changedKeys = composer.M(callback) or composer.M(channel)
                        var onClick = composer.g()
                        if (changedKeys || onClick == empty) {
                            // s_2 receives the callback, 13 and the channel. The result is stored
                            // with E for reuse on the next pass, then cast to fj.a_2 for the item.
                            onClick = s_2(callback, 13, channel)
                            composer.E(onClick)
                        }
                        PayMethodSheetKt.PayChannelItem(
                            channel,
                            isSelected,
                            onClick as fj.a_2,
                            composer,
                            0
                        )
                    }
                    composer.C()
                }
            }
            composer.K()

            // Confirm footer
            val footerModifier = m3_2.c(
                e2_2.k(
                    e2_2.i(
                        androidx.compose.foundation.f_2.b(
                            t2_2.d(modifier, 1.0f),
                            PayMethodSheetKt.FooterBackgroundColor,
                            rectangle
                        ),
                        th.a_2.q0(composer, nc.c_2.dp_16),
                        0.0f,
                        2
                    ),
                    0.0f,
                    th.a_2.q0(composer, nc.c_2.dp_8),
                    0.0f,
                    th.a_2.q0(composer, nc.c_2.dp_16),
                    5
                )
            )
            // The footer column reuses the root's arrangement value and the header's alignment
            // value.
            val footerPolicy = x_2.a(androidx.compose.foundation.layout.d_2.c, centerHorizontally, composer, 48)
            val footerKeyHash = composer.v().hashCode()
            val footerLocals = composer.y()
            val footerMaterialized = h.c(composer, footerModifier)
            // The footer copies the constructor and setter values into new locals; they come from
            // the same g_2.a_2 fields the root used.
            val footerConstructor = g_2.a_2.b_3
            if (composer.t() == null) {
                e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.D(footerConstructor)
            } else {
                composer.z()
            }
            val footerSetMeasurePolicy = g_2.a_2.f_4
            ai.b.E0(composer, footerSetMeasurePolicy, footerPolicy)
            val footerSetLocals = g_2.a_2.e_4
            ai.b.E0(composer, footerSetLocals, footerLocals)
            val footerSetKeyHash = g_2.a_2.g_4
            ai.b.q0(composer, footerKeyHash, footerSetKeyHash)
            val footerApplyHolder = g_2.a_2.h_3
            ai.b.C0(composer, footerApplyHolder)
            val footerSetModifier = g_2.a_2.d_4
            ai.b.E0(composer, footerSetModifier, footerMaterialized)
            // The button area is full width and dp_48 tall. It passes through o with dp_12 and is
            // then given ConfirmButtonBrush as its background.
            val buttonBackground = androidx.compose.foundation.f_2.a(
                a5.g_2.o(
                    t2_2.f(
                        t2_2.d(modifier, 1.0f),
                        th.a_2.q0(composer, nc.c_2.dp_48)
                    ),
                    composer,
                    nc.c_2.dp_12
                ),
                PayMethodSheetKt.ConfirmButtonBrush,
                null,
                6
            )
            // The interaction source is created through m(composer) only when the stored value
            // equals empty. A stored value of any other type fails the cast that follows.
            val remembered = composer.g()
            val interactionSource = (if (remembered == empty) a5.g_2.m(composer) else remembered)
                    as androidx.compose.foundation.interaction.h
            val submitting = isSubmitting
            // The button modifier gets onConfirm on both paths, with !submitting passed beside it.
            // For example, isSubmitting = true passes false next to the same callback.
            val buttonModifier = androidx.compose.foundation.z_2.b(
                buttonBackground,
                interactionSource,
                null,
                !submitting,
                null,
                onConfirm,
                24
            )
            val buttonPolicy = androidx.compose.foundation.layout.l_2.d(center, false)
            val buttonKeyHash = composer.v().hashCode()
            val buttonLocals = composer.y()
            val buttonMaterialized = h.c(composer, buttonModifier)
            if (composer.t() == null) {
                e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.D(footerConstructor)
            } else {
                composer.z()
            }
            ai.b.E0(composer, footerSetMeasurePolicy, buttonPolicy)
            ai.b.E0(composer, footerSetLocals, buttonLocals)
            j0_2.n(buttonKeyHash, composer, footerSetKeyHash, composer, footerApplyHolder)
            ai.b.E0(composer, footerSetModifier, buttonMaterialized)
            // While submitting, the button shows v3_2.a sized dp_20 in ConfirmContentColor instead
            // of the label. The two branches use separate N keys, each with a matching C().
            if (submitting) {
                composer.N(-1626142658)
                v3_2.a(
                    t2_2.l(
                        modifier,
                        th.a_2.q0(composer, nc.c_2.dp_20)
                    ),
                    PayMethodSheetKt.ConfirmContentColor,
                    th.a_2.q0(composer, nc.c_2.dp_1),
                    0L,
                    0,
                    0.0f,
                    composer,
                    48,
                    56
                )
                composer.C()
            } else {
                composer.N(-1625847786)
                // The label is built by p from a fixed prefix and target.a(), the same value shown
                // in the header amount.
                val confirmButtonText = a5.g_2.p("\u786e\u8ba4\u652f\u4ed8 \u00a5", payTarget.a())
                val sp = ai.a_2.d0(composer, nc.c_2.sp_16)
                val confirmWeight = r_2.e
                val confirmLetterSpacing = n3.b.h(0.4)
                k7_2.b(
                    confirmButtonText,
                    null,
                    PayMethodSheetKt.ConfirmContentColor,
                    sp,
                    null,
                    confirmWeight,
                    null,
                    confirmLetterSpacing,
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
                    102236544,
                    0,
                    261802
                )
                composer.C()
            }
            // These three K() calls pair, in order, with the button, footer and root sequences.
            composer.K()
            composer.K()
            composer.K()
        } else {
            // Reached when B returns false: no node is built and no constructor property is read.
            composer.u()
        }
        return Unit
    }
}
