/*
 * Builds two pieces of a help screen out of composer calls: HelpTitleRow lays out one full-width
 * row with an accent bar, a title and an optional trailing subtitle, and HelpItemCard builds a
 * card for one HelpStep with a header, description, tip row and optional example block. Both
 * functions swap in the composer returned by composer.p under their own fixed key. They fold the
 * caller's flags into a second mask and let composer.B decide between emitting content and calling
 * composer.u. Each then ends by giving whatever composer.Y returns a restart object built from its
 * original arguments. Every layout node in both follows the same fixed call sequence, so nodes can
 * be added only by copying that sequence whole.
 */
@file:JvmName("HelpCenterScreenKt")

package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.f_2
import androidx.compose.foundation.n_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.n2_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.material3.g2_2
import androidx.compose.material3.k7_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.c_2
import androidx.compose.ui.h
import androidx.compose.ui.i_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.font.j_2
import androidx.compose.ui.text.font.r_2

/**
 * The subtitle can be null in two ways: passed as null, or left out so that bit 2 of
 * changedInstance is set. Either way, the subtitle branch below is skipped and the row holds only
 * the accent bar and the title.
 */
fun HelpTitleRow(
    title: String,
    subtitle: String?,
    composer: l_2,
    changed: Int,
    changedInstance: Int
) {
    val composer = composer.p(172003766)
    // Bit 2 of the defaults mask means the subtitle was not passed
    val defaultSubtitle = changedInstance and 2 != 0
    var subtitleValue = subtitle
    // Only the 0x30 bits are touched here. Left-out subtitle: 0x30 is forced. Otherwise, if the
    // caller set neither 0x30 bit, 32 or 16 is added from composer.M(subtitle). Example: changed =
    // 0, subtitle passed, M returns true gives 32.
    val changed2 = if (defaultSubtitle) {
        changed or 0x30
    } else if (changed and 0x30 == 0) {
        changed or (if (composer.M(subtitle)) 32 else 16)
    } else {
        changed
    }
    // The second argument is false only when the bits under mask 0x13 equal exactly 18. Example:
    // changed = 2, subtitle passed, M false gives 2 or 16 = 18, and 18 and 0x13 = 18, so false.
    // With changed = 2 and the subtitle left out, 2 or 0x30 = 50, and 50 and 0x13 = 18, also
    // false.
    if (composer.B(changed2 and 1, changed2 and 0x13 != 18)) {
        if (defaultSubtitle) {
            // The reset happens only on the emitting path. When composer.B returns false,
            // subtitleValue keeps whatever was passed, and that value reaches the restart object.
            subtitleValue = null
        }
        // i_2.a_2.a is the base every other modifier in this function is built on, including the
        // accent bar and the text calls.
        val modifier = i_2.a_2.a
        val fillWidth = t2_2.d(modifier, 1.0f)
        val centerVertically = c_2.a_2.k
        val rowPolicy = n2_2.a(d_2.a, centerVertically, composer, 48)
        // The key hash, the locals and the node modifier are all read before composer.r and
        // consumed after it. Every node in this file repeats this same order.
        val rowKeyHash = composer.T.hashCode()
        val rowLocals = composer.R()
        val rowModifier = h.c(composer, fillWidth)
        val constructor = g_2.a_2.b_3
        // composer.S decides between composer.D with the constructor and composer.z. This
        // composer.r is matched by the composer.W(true) at the end of the emitting branch.
        composer.r()
        if (composer.S) {
            composer.D(constructor)
        } else {
            composer.z()
        }
        // These five calls pair each g_2.a_2 member with a value in a fixed order: policy, locals,
        // key hash, the h_3 member, modifier. HelpItemCard names the same members
        // setMeasurePolicy, setLocals, setKeyHash, applyNodeFlags and setModifier.
        ai.b.E0(composer, g_2.a_2.f_4, rowPolicy)
        ai.b.E0(composer, g_2.a_2.e_4, rowLocals)
        ai.b.q0(composer, rowKeyHash, g_2.a_2.g_4)
        ai.b.C0(composer, g_2.a_2.h_3)
        ai.b.E0(composer, g_2.a_2.d_4, rowModifier)
        sc.d_2.a
        // Accent bar before the title
        androidx.compose.foundation.layout.l_2.a(
            f_2.b(
                t2_2.f(
                    t2_2.p(modifier, th.a_2.q0(composer, nc.c_2.dp_4)),
                    th.a_2.q0(composer, nc.c_2.dp_16)
                ),
                ai.a_2.l(4290746735L),
                a0.f_2.a
            ),
            composer,
            0
        )
        // This call runs with dp_8 between the accent bar and the title, using the same base
        // modifier.
        a4.m0_2.t(nc.c_2.dp_8, composer, modifier, composer)
        val titleColor = ai.a_2.l(4294110692L)
        val titleSize = ai.a_2.d0(composer, nc.c_2.sp_18)
        val fontFamily = j_2.c
        k7_2.b(
            title,
            null,
            titleColor,
            titleSize,
            null,
            r_2.g,
            fontFamily,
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
            1573254,
            0,
            261674
        )
        // Each branch calls composer.N with its own key and pairs it with composer.W(false). Both
        // paths therefore leave the same balance of calls before the row is closed.
        if (subtitleValue == null) {
            composer.N(408203133)
            composer.W(false)
        } else {
            composer.N(408203134)
            if (!(1.0f > 0.0)) {
                y.a_2.a("invalid weight; must be greater than zero")
            }
            // Weighted spacer pushes the subtitle to the end of the row
            e2_2.c(composer, r1_2(1.0f, true))
            k7_2.b(
                subtitleValue,
                null,
                ai.a_2.l(4286414218L),
                ai.a_2.d0(composer, nc.c_2.sp_11),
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
                384,
                0,
                262122
            )
            composer.W(false)
        }
        // Closes the row node opened by composer.r above. Every composer.r in this file is matched
        // by exactly one composer.W(true).
        composer.W(true)
    } else {
        composer.u()
    }
    val endRestartGroup = composer.Y()
    if (endRestartGroup != null) {
        // The restart receives the caller's original changed and changedInstance, not changed2.
        endRestartGroup.d = HelpTitleRowRestart(changed, changedInstance, title, subtitleValue)
    }
}

/**
 * Reads these fields of step: isHighlighted, isTipHighlighted, number, title, tag, description,
 * tip, tipIconRes and example. Only example is checked for null.
 */
fun HelpItemCard(step: HelpStep, composer: l_2, changed: Int) {
    val composer = composer.p(-1741226670)
    // As in HelpTitleRow, 4 or 2 is ORed in only when the caller set neither 0x6 bit. With
    // changed = 0, changed2 is 4 when composer.l(step) is true and 2 when it is false.
    val changed2 = if (changed and 6 == 0) {
        changed or (if (composer.l(step)) 4 else 2)
    } else {
        changed
    }
    // Only the low two bits of changed2 matter here. Example: changed = 0 with composer.l(step)
    // false gives changed2 = 2, and 2 and 3 = 2, so the second argument is false. If l is true,
    // changed2 = 4, and 4 and 3 = 0, so it is true.
    if (composer.B(changed2 and 1, changed2 and 3 != 2)) {
        val modifier = i_2.a_2.a
        val cardFill = t2_2.d(modifier, 1.0f)
        val cardColor = ai.a_2.l(4279900698L)
        sc.d_2.a
        val cardBackground = a1.a_2.g(nc.c_2.dp_16, composer, cardFill, cardColor)
        val isHighlighted = step.isHighlighted
        val isTipHighlighted = step.isTipHighlighted
        val cardBorder: i_2
        // isHighlighted changes only the card border. The background, padding and content stay the
        // same.
        if (isHighlighted) {
            composer.N(1731506659)
            cardBorder = n_2.a(
                modifier,
                th.a_2.q0(composer, nc.c_2.dp_1),
                ai.a_2.l(4280690224L),
                a0.f_2.a(th.a_2.q0(composer, nc.c_2.dp_16))
            )
            composer.W(false)
        } else {
            composer.N(1731618848)
            composer.W(false)
            // When not highlighted, the base modifier stands in for the border, so Z below
            // receives i_2.a_2.a.
            cardBorder = modifier
        }
        // Background and border are combined with Z first, and only then passed with dp_16 to
        // e2_2.g.
        val cardModifier = e2_2.g(cardBackground.Z(cardBorder), th.a_2.q0(composer, nc.c_2.dp_16))
        d_2.a
        val columnSpacing = d_2.h(th.a_2.q0(composer, nc.c_2.dp_10))
        val start = c_2.a_2.m
        val columnPolicy = x_2.a(columnSpacing, start, composer, 0)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.R()
        val columnModifier = h.c(composer, cardModifier)
        val constructor = g_2.a_2.b_3
        composer.r()
        if (composer.S) {
            composer.D(constructor)
        } else {
            composer.z()
        }
        // These five g_2.a_2 members are captured once here and reused by every nested node in the
        // card.
        val setMeasurePolicy = g_2.a_2.f_4
        ai.b.E0(composer, setMeasurePolicy, columnPolicy)
        val setLocals = g_2.a_2.e_4
        ai.b.E0(composer, setLocals, columnLocals)
        val setKeyHash = g_2.a_2.g_4
        ai.b.q0(composer, columnKeyHash, setKeyHash)
        val applyNodeFlags = g_2.a_2.h_3
        ai.b.C0(composer, applyNodeFlags)
        val setModifier = g_2.a_2.d_4
        ai.b.E0(composer, setModifier, columnModifier)

        // Header: number badge and title on the left, tag on the right
        val headerFill = t2_2.d(modifier, 1.0f)
        val spaceBetween = d_2.g
        val centerVertically = c_2.a_2.k
        val headerPolicy = n2_2.a(spaceBetween, centerVertically, composer, 54)
        val headerKeyHash = composer.T.hashCode()
        val headerLocals = composer.R()
        val headerModifier = h.c(composer, headerFill)
        composer.r()
        if (composer.S) {
            composer.D(constructor)
        } else {
            composer.z()
        }
        ai.b.E0(composer, setMeasurePolicy, headerPolicy)
        ai.b.E0(composer, setLocals, headerLocals)
        // For nested nodes, this single a4.d0_2.n call takes the key hash with setKeyHash and
        // applyNodeFlags. It stands where the outer column makes separate ai.b.q0 and ai.b.C0
        // calls.
        a4.d0_2.n(headerKeyHash, composer, setKeyHash, composer, applyNodeFlags)
        ai.b.E0(composer, setModifier, headerModifier)
        val titleRowPolicy = a5.g_2.n(nc.c_2.dp_8, composer, centerVertically, composer, 48)
        val titleRowKeyHash = composer.T.hashCode()
        val titleRowLocals = composer.R()
        val titleRowModifier = h.c(composer, modifier)
        composer.r()
        if (composer.S) {
            composer.D(constructor)
        } else {
            composer.z()
        }
        ai.b.E0(composer, setMeasurePolicy, titleRowPolicy)
        ai.b.E0(composer, setLocals, titleRowLocals)
        a4.d0_2.n(titleRowKeyHash, composer, setKeyHash, composer, applyNodeFlags)
        ai.b.E0(composer, setModifier, titleRowModifier)
        // The badge is built from a dp_24 size, then a fill color and then a border, all with the
        // same circle shape.
        val badgeSize = t2_2.l(modifier, th.a_2.q0(composer, nc.c_2.dp_24))
        val badgeColor = ai.a_2.b(868194671)
        val circle = a0.f_2.a
        val badgeModifier = n_2.a(
            f_2.b(badgeSize, badgeColor, circle),
            th.a_2.q0(composer, nc.c_2.dp_1),
            ai.a_2.b(1723832687),
            circle
        )
        val badgePolicy = androidx.compose.foundation.layout.l_2.d(c_2.a_2.e, false)
        val badgeKeyHash = composer.T.hashCode()
        val badgeLocals = composer.R()
        val badgeNodeModifier = h.c(composer, badgeModifier)
        composer.r()
        if (composer.S) {
            composer.D(constructor)
        } else {
            composer.z()
        }
        ai.b.E0(composer, setMeasurePolicy, badgePolicy)
        ai.b.E0(composer, setLocals, badgeLocals)
        a4.d0_2.n(badgeKeyHash, composer, setKeyHash, composer, applyNodeFlags)
        ai.b.E0(composer, setModifier, badgeNodeModifier)
        val number = step.number
        val numberColor = ai.a_2.l(4290746735L)
        val numberSize = ai.a_2.d0(composer, nc.c_2.sp_12)
        val bold = r_2.g
        k7_2.b(
            number,
            null,
            numberColor,
            numberSize,
            null,
            bold,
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
            262058
        )
        // Closes the badge node. The next two text calls and composer.W(true) at 320 finish the
        // title row.
        composer.W(true)
        val title = step.title
        val titleColor = ai.a_2.l(4293979105L)
        val titleSize = ai.a_2.d0(composer, nc.c_2.sp_14)
        val fontFamily = j_2.c
        k7_2.b(
            title,
            null,
            titleColor,
            titleSize,
            null,
            bold,
            fontFamily,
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
            261930
        )
        composer.W(true)
        val tagModifier = e2_2.h(
            n_2.a(
                f_2.b(modifier, ai.a_2.l(4279966498L), circle),
                th.a_2.q0(composer, nc.c_2.dp_1),
                ai.a_2.l(4281216570L),
                circle
            ),
            th.a_2.q0(composer, nc.c_2.dp_9),
            th.a_2.q0(composer, nc.c_2.dp_3)
        )
        val tagPolicy = androidx.compose.foundation.layout.l_2.d(c_2.a_2.a, false)
        val tagKeyHash = composer.T.hashCode()
        val tagLocals = composer.R()
        val tagNodeModifier = h.c(composer, tagModifier)
        composer.r()
        if (composer.S) {
            composer.D(constructor)
        } else {
            composer.z()
        }
        ai.b.E0(composer, setMeasurePolicy, tagPolicy)
        ai.b.E0(composer, setLocals, tagLocals)
        a4.d0_2.n(tagKeyHash, composer, setKeyHash, composer, applyNodeFlags)
        ai.b.E0(composer, setModifier, tagNodeModifier)
        k7_2.b(
            step.tag,
            null,
            ai.a_2.l(4288322216L),
            ai.a_2.d0(composer, nc.c_2.sp_10),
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
            384,
            0,
            262122
        )
        // The two composer.W(true) calls close the tag node and then the header node, in reverse
        // order of opening.
        composer.W(true)
        composer.W(true)
        // The description and the tip go through toAnnotatedString into k7_2.c. The number, title,
        // tag and example are passed as plain strings to k7_2.b.
        k7_2.c(
            toAnnotatedString(step.description),
            null,
            0L,
            ai.a_2.d0(composer, nc.c_2.sp_12),
            null,
            null,
            0L,
            null,
            ai.a_2.d0(composer, nc.c_2.sp_20),
            0,
            false,
            0,
            0,
            null,
            null,
            null,
            composer,
            0,
            0,
            522222
        )

        // Tip row with icon
        val tipFill = t2_2.d(modifier, 1.0f)
        // isTipHighlighted selects both the tip fill color and the border color below. The border
        // color comes from ai.a_2.b when highlighted and ai.a_2.l otherwise.
        val tipColor = ai.a_2.l(if (isTipHighlighted) 3424261138L else 4279703328L)
        val tipModifier = e2_2.g(
            n_2.a(
                a1.a_2.g(nc.c_2.dp_8, composer, tipFill, tipColor),
                th.a_2.q0(composer, nc.c_2.dp_1),
                if (isTipHighlighted) ai.a_2.b(1505398107) else ai.a_2.l(4281216574L),
                a0.f_2.a(th.a_2.q0(composer, nc.c_2.dp_8))
            ),
            th.a_2.q0(composer, nc.c_2.dp_11)
        )
        val tipPolicy = n2_2.a(d_2.h(th.a_2.q0(composer, nc.c_2.dp_8)), c_2.a_2.j, composer, 48)
        val tipKeyHash = composer.T.hashCode()
        val tipLocals = composer.R()
        val tipNodeModifier = h.c(composer, tipModifier)
        composer.r()
        if (composer.S) {
            composer.D(constructor)
        } else {
            composer.z()
        }
        ai.b.E0(composer, setMeasurePolicy, tipPolicy)
        ai.b.E0(composer, setLocals, tipLocals)
        a4.d0_2.n(tipKeyHash, composer, setKeyHash, composer, applyNodeFlags)
        ai.b.E0(composer, setModifier, tipNodeModifier)
        // The icon is loaded from step.tipIconRes through h1.b.a with the composer. It is drawn at
        // dp_14 with no content description.
        val tipIcon = h1.b.a(step.tipIconRes, 0, composer)
        val noTint = b0_2.h_3
        g2_2.a(
            tipIcon,
            null,
            t2_2.f(
                t2_2.p(modifier, th.a_2.q0(composer, nc.c_2.dp_14)),
                th.a_2.q0(composer, nc.c_2.dp_14)
            ),
            noTint,
            composer,
            3128,
            0
        )
        k7_2.c(
            toAnnotatedString(step.tip),
            null,
            0L,
            ai.a_2.d0(composer, nc.c_2.sp_11),
            null,
            null,
            0L,
            null,
            ai.a_2.d0(composer, nc.c_2.sp_16),
            0,
            false,
            0,
            0,
            null,
            null,
            null,
            composer,
            0,
            0,
            522222
        )
        // Closes the tip row, so the example block that follows is a direct child of the card
        // column.
        composer.W(true)

        // Optional example block
        val example = step.example
        // A null example emits nothing but the paired composer.N and composer.W(false) under its
        // own key. A non-null example uses a different key.
        if (example == null) {
            composer.N(-1356925491)
            composer.W(false)
        } else {
            composer.N(-1356925490)
            val exampleFill = t2_2.d(modifier, 1.0f)
            val exampleColor = ai.a_2.l(4279176979L)
            val exampleModifier = e2_2.g(
                n_2.a(
                    a1.a_2.g(nc.c_2.dp_12, composer, exampleFill, exampleColor),
                    th.a_2.q0(composer, nc.c_2.dp_1),
                    ai.a_2.l(4280427051L),
                    a0.f_2.a(th.a_2.q0(composer, nc.c_2.dp_12))
                ),
                th.a_2.q0(composer, nc.c_2.dp_13)
            )
            // Reuses the start alignment from the card column, so the label row and the example
            // text line up on the left.
            val examplePolicy = a4.b1_2.g(nc.c_2.dp_4, composer, start, composer, 0)
            val exampleKeyHash = composer.T.hashCode()
            val exampleLocals = composer.R()
            val exampleNodeModifier = h.c(composer, exampleModifier)
            composer.r()
            if (composer.S) {
                composer.D(constructor)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, examplePolicy)
            ai.b.E0(composer, setLocals, exampleLocals)
            a4.d0_2.n(exampleKeyHash, composer, setKeyHash, composer, applyNodeFlags)
            ai.b.E0(composer, setModifier, exampleNodeModifier)
            val labelPolicy = a5.g_2.n(nc.c_2.dp_4, composer, centerVertically, composer, 48)
            val labelKeyHash = composer.T.hashCode()
            val labelLocals = composer.R()
            val labelNodeModifier = h.c(composer, modifier)
            composer.r()
            if (composer.S) {
                composer.D(constructor)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, labelPolicy)
            ai.b.E0(composer, setLocals, labelLocals)
            a4.d0_2.n(labelKeyHash, composer, setKeyHash, composer, applyNodeFlags)
            ai.b.E0(composer, setModifier, labelNodeModifier)
            g2_2.a(
                h1.b.a(nc.d_2.help_example_icon, 0, composer),
                null,
                t2_2.f(
                    t2_2.p(modifier, th.a_2.q0(composer, nc.c_2.dp_8)),
                    th.a_2.q0(composer, nc.c_2.dp_10)
                ),
                noTint,
                composer,
                3128,
                0
            )
            // This label is a fixed literal and does not come from step.
            k7_2.b(
                "\u53c2\u8003\u793a\u4f8b",
                null,
                ai.a_2.l(4287532701L),
                ai.a_2.d0(composer, nc.c_2.sp_10),
                null,
                r_2.f,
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
                1573254,
                0,
                262058
            )
            composer.W(true)
            // The example text reuses the fontFamily chosen for the card title, plus a sp_20 value
            // that the other plain text calls leave as 0L.
            k7_2.b(
                example,
                null,
                ai.a_2.l(4291809240L),
                ai.a_2.d0(composer, nc.c_2.sp_12),
                null,
                null,
                fontFamily,
                0L,
                null,
                null,
                ai.a_2.d0(composer, nc.c_2.sp_20),
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                384,
                0,
                259946
            )
            // composer.W(true) closes the example node opened inside this branch, and
            // composer.W(false) then closes the composer.N call at the top of the branch.
            composer.W(true)
            composer.W(false)
        }
        // Closes the outer card column opened by the first composer.r.
        composer.W(true)
    } else {
        composer.u()
    }
    val endRestartGroup = composer.Y()
    if (endRestartGroup != null) {
        // The restart receives the same step and the caller's original changed value, not
        // changed2.
        endRestartGroup.d = androidx.compose.foundation.lazy.grid.j_2(step, changed, 7)
    }
}
