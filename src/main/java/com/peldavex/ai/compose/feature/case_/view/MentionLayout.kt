/*
 * Acts as a three-argument content lambda whose behaviour is fixed by the constructor that built
 * it. The first constructor takes pager, animation and coroutine state for the card carousel. The
 * second takes the field value, callbacks and focus requester for the mention input. invoke casts
 * its arguments to a receiver, a composer and a change mask. It reuses what the composer returns
 * for each drawer or callback and rebuilds one only when an input reports a change. Fields not set
 * by the chosen constructor stay null and are unwrapped with !! only in their own branch.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.pager.PagerState
import com.peldavex.ai.compose.feature.case.model.MentionType
import com.peldavex.ai.compose.feature.case_.view.component.InputSegment
import com.peldavex.ai.compose.feature.case_.view.component.MentionChip
import com.peldavex.ai.compose.feature.case_.view.component.MentionKeyHandler

// Mode 0 lays out the card pager with its glow, mode 1 the mention chips followed by the text field
class MentionLayout : (Any?, Any?, Any?) -> Any? {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats every value other than 0 as the input
     * layout.
     */
    private var mode = 0
    /**
     * Shared by both modes: in mode 0 it is handed to IdentityPagerItemContent; in mode 1 it is
     * iterated as InputSegment items and given to MentionKeyHandler.
     */
    private var mentions: List<*>? = null
    /**
     * Mode 0 only. A non-null value sets the glow target to 1, and the state is also passed on to
     * the pager items.
     */
    private var inputState: androidx.compose.runtime.l1_2? = null
    private var pagerState: androidx.compose.foundation.pager.b? = null
    private var pageIndexState: androidx.compose.runtime.l1_2? = null
    /**
     * These two animatables, together with scope and pageIndexState, are never read here; they are
     * only forwarded to IdentityPagerItemContent.
     */
    private var offsetAnimatable: Animatable<*, *>? = null
    private var scaleAnimatable: Animatable<*, *>? = null
    private var scope: kotlinx.coroutines.z_2? = null
    /**
     * The mode 1 fields start here. Each is unwrapped with !! inside the input branch, and the
     * second constructor sets all of them from non-null parameters.
     */
    private var focusRequester: androidx.compose.ui.focus.a0_2? = null
    private var onFocusChanged: ((Any?) -> Any?)? = null
    private var onValueChange: ((Any?) -> Any?)? = null
    /**
     * Snapshot captured at construction. The chip remove callbacks and the key handler receive it,
     * while the field itself shows valueState.value.
     */
    private var fieldValue: androidx.compose.ui.text.input.h0_2? = null
    private var valueState: androidx.compose.runtime.l1_2? = null
    /**
     * Passed only to the text-change callback built with h0_2.
     */
    private var segmentText: String? = null

    /**
     * Card mode: every field read by branch 0 is set here, and the mode 1 fields stay null.
     */
    constructor(pagerState: androidx.compose.foundation.pager.b, inputState: androidx.compose.runtime.l1_2, mentions: List<*>, offsetAnimatable: Animatable<*, *>, scaleAnimatable: Animatable<*, *>, scope: kotlinx.coroutines.z_2, pageIndexState: androidx.compose.runtime.l1_2) {
        this.mode = 0
        this.pagerState = pagerState
        this.inputState = inputState
        this.mentions = mentions
        this.offsetAnimatable = offsetAnimatable
        this.scaleAnimatable = scaleAnimatable
        this.scope = scope
        this.pageIndexState = pageIndexState
    }

    /**
     * Input mode: the pager, animation and scope fields stay null.
     */
    constructor(mentions: List<*>, focusRequester: androidx.compose.ui.focus.a0_2, onFocusChanged: (Any?) -> Any?, valueState: androidx.compose.runtime.l1_2, fieldValue: androidx.compose.ui.text.input.h0_2, onValueChange: (Any?) -> Any?, segmentText: String) {
        this.mode = 1
        this.mentions = mentions
        this.focusRequester = focusRequester
        this.onFocusChanged = onFocusChanged
        this.valueState = valueState
        this.fieldValue = fieldValue
        this.onValueChange = onValueChange
        this.segmentText = segmentText
    }
        override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
            // This is the marker value a composer read is compared against. Every drawer or
            // callback below is built anew when the read returns it.
            val empty = androidx.compose.runtime.l_2.a_2.a
            when (this.mode) {
                0 -> {
                    val state = pagerState as PagerState
                    val boxScope = receiver as androidx.compose.foundation.layout.v_2
                    val composer = composerArg as androidx.compose.runtime.l_2
                    var changed2 = changedArg as Int
                    // When bits 6 of the mask are clear, the receiver is checked and the mask gets
                    // 4 if M reports a change, or 2 if not. For example, a mask of 0 with an
                    // unchanged receiver becomes 2.
                    if ((changed2 and 6) == 0) {
                        changed2 = changed2 or (if (composer.M(boxScope)) 4 else 2)
                    }
                    // False is passed only when the mask has bits 16 and 2 set and bit 1 clear
                    // (mask and 19 equals 18); otherwise the content is built. With the mask 2
                    // above, 2 and 19 is 2, so true is passed.
                    if (composer.B(changed2 and 1, (changed2 and 19) != 18)) {
                        val minCardWidth = th.a_2.q0(composer, nc.c_2.dp_200)
                        // The width from f() minus the dp_16 value is scaled by 0.5648415. For
                        // example, 376 minus 16 gives 360, which times 0.5648415 is about 203.3.
                        val fittedCardWidth = (boxScope.f() - th.a_2.q0(composer, nc.c_2.dp_16)) * 0.5648415F
                        // p1.h.u combines the dp_200 value and the fitted width, both wrapped in
                        // t1.f_2, and .a unwraps the result.
                        val cardWidth = (p1.h.u(t1.f_2(minCardWidth), t1.f_2(fittedCardWidth)) as t1.f_2).a
                        // This is half of what e() leaves beside the card. With e() at 400 and a
                        // card of 200 it is 100; a card wider than e() makes it negative before
                        // lj.f_2.n pairs it with 0.
                        val sidePadding = (boxScope.e() - cardWidth) / 2
                        val horizontalPadding = (lj.f_2.n(t1.f_2(sidePadding), t1.f_2(0F)) as t1.f_2).a

                        val inputState = inputState!!
                        // The target is 1 whenever inputState holds a non-null String and 0
                        // otherwise, under the label cardGlow. The returned state object is also a
                        // change key for the drawer below.
                        val pagerGlowAlpha = androidx.compose.animation.core.d_2.b(
                            if ((inputState.value as String?) != null) 1F else 0F,
                            androidx.compose.animation.core.j_2.c(200, 0, null, 6),
                            "cardGlow",
                            composer,
                            3120,
                            20
                        )

                        // The glow branch runs only while the returned value is above 0. That
                        // value, not inputState directly, decides which branch runs.
                        if ((pagerGlowAlpha.value as Number).toFloat() > 0F) {
                            composer.N(729_084_768)
                            val density = composer.O(androidx.compose.ui.platform.i1_2.h_3) as t1.c_2
                            // Height uses the same 0.5648415 ratio as the fitted width, so a card
                            // 200 wide is about 354.1 tall.
                            val cardHeight = cardWidth / 0.5648415F

                            // Each of the six density.j1 reads sits between its own N call, with a
                            // distinct key, and a closing C call.
                            composer.N(-1500500427)
                            val cornerPx = density.j1(th.a_2.q0(composer, nc.c_2.dp_12))
                            composer.C()
                            composer.N(-1500498155)
                            val availableHeightPx = density.j1(th.a_2.q0(composer, nc.c_2.dp_48))
                            composer.C()
                            composer.N(-1500495979)
                            val availableWidthPx = density.j1(th.a_2.q0(composer, nc.c_2.dp_28))
                            composer.C()
                            composer.N(-1500493771)
                            val horizontalMarginPx = density.j1(th.a_2.q0(composer, nc.c_2.dp_12))
                            composer.C()
                            composer.N(-1500491435)
                            val topOverhang = density.j1(th.a_2.q0(composer, nc.c_2.dp_18))
                            composer.C()
                            composer.N(-1500489196)
                            val strokeWidthPx = density.j1(th.a_2.q0(composer, nc.c_2.dp_6))
                            composer.C()

                            // Both sides of the glow box add the same dp_120 value to the card
                            // size, so the box always exceeds the card by that amount.
                            val glowBoxWidth = th.a_2.q0(composer, nc.c_2.dp_120) + cardWidth
                            val glowBoxHeight = th.a_2.q0(composer, nc.c_2.dp_120) + cardHeight

                            // The width-then-height size chain from t2_2.p and t2_2.f is passed
                            // with the current glow value to ai.b.A.
                            val glowModifier = ai.b.A(
                                androidx.compose.foundation.layout.t2_2.f(
                                    androidx.compose.foundation.layout.t2_2.p(androidx.compose.ui.i_2.a_2.a, glowBoxWidth),
                                    glowBoxHeight
                                ),
                                (pagerGlowAlpha.value as Number).toFloat()
                            )
                            // Nine inputs are checked together. pagerGlowAlpha enters as the state
                            // object rather than its current value, and the drawer receives that
                            // same object.
                            val drawerChanged = composer.h(cardWidth) or composer.h(cardHeight) or composer.M(pagerGlowAlpha) or
                                composer.h(availableHeightPx) or composer.h(topOverhang) or composer.h(cornerPx) or
                                composer.h(availableWidthPx) or composer.h(strokeWidthPx) or composer.h(horizontalMarginPx)
                            // The composer's value is reused unless one of the nine inputs reports
                            // a change or the value is the empty marker; only then is a new drawer
                            // built and handed back through E.
                            var drawer = composer.g()
                            if (drawerChanged || drawer === empty) {
                                drawer = GlowBorderDrawer(
                                    cardWidth,
                                    cardHeight,
                                    availableHeightPx,
                                    topOverhang,
                                    cornerPx,
                                    availableWidthPx,
                                    strokeWidthPx,
                                    horizontalMarginPx,
                                    pagerGlowAlpha
                                )
                                composer.E(drawer)
                            }
                            // The drawer is passed to a1.d_2.f with the glow modifier. The C call
                            // then closes the N(729_084_768) that opened this branch.
                            a1.d_2.f(glowModifier, drawer as (Any?) -> Any?, composer, 0)
                            composer.C()
                        } else {
                            // The branch without glow still opens and closes its own keyed pair,
                            // so each branch makes exactly one outer N and one C call.
                            composer.N(732_632_780)
                            composer.C()
                        }

                        // The page size comes from cardWidth. The same width yields the negative
                        // value passed below, -cardWidth times 0.45, which is -90 for a card 200
                        // wide.
                        val pageSize = androidx.compose.foundation.pager.k_2.b(cardWidth)
                        // Only horizontal padding is given, and it is the lj.f_2.n result from
                        // above, used for both sides.
                        val contentPadding = androidx.compose.foundation.layout.e2_2.a(horizontalPadding, 0F, 2)
                        // The pager gets the state, a modifier from t2_2.d with 1F, the padding,
                        // the page size, and IdentityPagerItemContent wrapped by o0.f_2.c under
                        // key 95088821. The item lambda receives the same cardWidth, so the pages
                        // and the glow share one size.
                        androidx.compose.foundation.pager.y_2.a(
                            state,
                            androidx.compose.foundation.layout.t2_2.d(androidx.compose.ui.i_2.a_2.a, 1F),
                            contentPadding,
                            pageSize,
                            0,
                            -cardWidth * 0.45F,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            o0.f_2.c(
                                95088821,
                                IdentityPagerItemContent(
                                    mentions,
                                    state,
                                    offsetAnimatable,
                                    scaleAnimatable,
                                    scope,
                                    cardWidth,
                                    pageIndexState,
                                    inputState
                                ),
                                composer
                            ),
                            composer,
                            48,
                            16336
                        )

                    } else {
                        // Skipped pass: composer.u() runs instead of any of the card content.
                        composer.u()
                    }
                    return Unit
                }
                else -> {
                    // These are unwrapped up front, so a null callback fails before anything in
                    // this branch is composed.
                    val focusRequester = focusRequester!!
                    val onFocusChanged = onFocusChanged!!
                    val fieldValue = fieldValue!!
                    val onValueChange = onValueChange!!
                    val segmentText = segmentText!!
                    val composer2 = composerArg as androidx.compose.runtime.l_2
                    val changed3 = changedArg as Int
                    // This is the same test as in mode 0, but on a 17/16 mask with no receiver
                    // check. False is passed only when bit 16 is set and bit 1 is clear.
                    if (composer2.B(changed3 and 1, ((changed3) and 17) != 16)) {
                        // This pair brackets the whole segment loop and is closed right after it.
                        composer2.N(-584_955_022)
                        val mentions = mentions!!
                        // The list is treated as InputSegment items. Chips and text pieces are
                        // emitted in list order, all before the field.
                        for (segment in mentions as List<InputSegment>) {
                            when (segment) {
                                is InputSegment.Mention -> {
                                    composer2.N(-80_332_222)
                                    val name = segment.mentionName
                                    // Only MentionType.PERSON marks the chip as a person; every
                                    // other type yields false.
                                    val isPerson = segment.mentionType == MentionType.PERSON
                                    val valueChanged = composer2.M(fieldValue)
                                    // The remove callback depends on the segment, fieldValue and
                                    // onValueChange. A change in any of them builds a new d_2 from
                                    // the three.
                                    val removeChanged = composer2.M(segment) or valueChanged or composer2.M(onValueChange)
                                    var onRemove = composer2.g()
                                    if (removeChanged || onRemove === empty) {
                                        onRemove = androidx.compose.foundation.text.input.internal.selection.d_2(
                                            fieldValue,
                                            1,
                                            segment,
                                            onValueChange
                                        )
                                        composer2.E(onRemove)
                                    }
                                    MentionChip(name, isPerson, null, onRemove as () -> Any?, composer2, 0)
                                    composer2.C()
                                }

                                is InputSegment.TextSegment -> {
                                    composer2.N(-79_435_051)
                                    // Text pieces use the same color, sp_12 size, sp_22 line
                                    // height, r_2.e weight and 0.3 letter spacing as the field
                                    // style below, so segments and typed text match.
                                    val color = ai.a_2.l(4293257195L)
                                    androidx.compose.material3.k7_2.b(
                                        segment.content,
                                        null,
                                        color,
                                        ai.a_2.d0(composer2, nc.c_2.sp_12),
                                        null,
                                        androidx.compose.ui.text.font.r_2.e,
                                        null,
                                        n3.b.h(0.3),
                                        null,
                                        null,
                                        ai.a_2.d0(composer2, nc.c_2.sp_22),
                                        0,
                                        false,
                                        0,
                                        0,
                                        null,
                                        null,
                                        composer2,
                                        102_236_544,
                                        0,
                                        259_754
                                    )
                                    composer2.C()
                                }

                                else -> {
                                    // Any other InputSegment subtype closes its group and then
                                    // throws NoWhenBranchMatchedException, which ends this pass.
                                    composer2.N(-2_080_802_952)
                                    composer2.C()
                                    throw NoWhenBranchMatchedException()
                                }
                            }

                        }

                        composer2.C()

                        val valueState = valueState!!
                        // The field displays valueState.value, not the fieldValue snapshot given
                        // to the chips.
                        val currentTextValue = valueState.value as androidx.compose.ui.text.input.h0_2
                        val textColor = ai.a_2.l(4293257195L)
                        val fontSize = ai.a_2.d0(composer2, nc.c_2.sp_12)
                        val lineHeight = ai.a_2.d0(composer2, nc.c_2.sp_22)
                        val fontWeight = androidx.compose.ui.text.font.r_2.e
                        val letterSpacing = n3.b.h(0.3)
                        val textStyle = j1.i0_2(
                            textColor,
                            fontSize,
                            fontWeight,
                            null,
                            letterSpacing,
                            0,
                            lineHeight,
                            null,
                            16_646_008
                        )
                        // The cursor brush uses a different color literal from the text.
                        val cursorBrush = androidx.compose.ui.graphics.j1_2(ai.a_2.l(4292652669L))

                        // Modifiers chain in this order: focus requester, then focus callback,
                        // then key handler. The field receives the last one.
                        val focusModifier = androidx.compose.ui.focus.d0_2.a(androidx.compose.ui.i_2.a_2.a, focusRequester)
                        val focusCallbackChanged = composer2.M(onFocusChanged)
                        var focusCallback = composer2.g()
                        if (focusCallbackChanged || focusCallback === empty) {
                            // Rebuilt only when onFocusChanged changes, from w1_2 with 5 and that
                            // callback.
                            focusCallback = androidx.compose.foundation.layout.w1_2(5, onFocusChanged)
                            composer2.E(focusCallback)
                        }
                        val focusChangedModifier = androidx.compose.ui.focus.e_2.a(focusModifier, focusCallback as (Any?) -> Any?)

                        // mentions is checked through l, while the other three inputs use M. A
                        // change in any of the four builds a new MentionKeyHandler from all of
                        // them.
                        val keyHandlerChanged = composer2.M(valueState) or composer2.l(mentions) or
                            composer2.M(fieldValue) or composer2.M(onValueChange)
                        var keyHandler = composer2.g()
                        if (keyHandlerChanged || keyHandler === empty) {
                            keyHandler = MentionKeyHandler(mentions, fieldValue, onValueChange, valueState)
                            composer2.E(keyHandler)
                        }
                        val keyModifier = a1.f_2.a(focusChangedModifier, keyHandler as (Any?) -> Any?)

                        // The text callback is rebuilt from segmentText, onValueChange and
                        // valueState when any of them changes.
                        val textChanged = composer2.M(valueState) or composer2.M(segmentText) or composer2.M(onValueChange)
                        var onTextChanged = composer2.g()
                        if (textChanged || onTextChanged === empty) {
                            onTextChanged = androidx.compose.foundation.text.h0_2(segmentText, 3, onValueChange, valueState)
                            composer2.E(onTextChanged)
                        }

                        // The field is composed last, after every chip and text piece. It takes
                        // the current value, the text callback, the key modifier, the style and
                        // the cursor brush.
                        androidx.compose.foundation.text.m_2.a(
                            currentTextValue,
                            onTextChanged as (Any?) -> Any?,
                            keyModifier,
                            false,
                            textStyle,
                            null,
                            null,
                            0,
                            0,
                            null,
                            null,
                            cursorBrush,
                            null,
                            composer2,
                            0
                        )
                    } else {
                        composer2.u()
                    }

                    return Unit
                }
            }
        }


}
