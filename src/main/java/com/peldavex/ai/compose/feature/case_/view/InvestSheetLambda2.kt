/*
 * Draws one of four Compose screens from a single Function3 object. The integer kind picks a
 * branch of invoke, and that branch casts the six untyped slots back to the inputs it needs. The
 * two typed constructors fix kind to 0 (selected-argument list) or 2 (bottom single-choice sheet).
 * The seven-argument constructor takes kind from its caller and is the only way to reach branch 1
 * (evidence list) or the fallback branch. invoke gets a scope, the composer and an Int of change
 * flags, and every branch returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.ExpandedSelectDB
import com.peldavex.ai.compose.feature.chat.view.EvidenceListBuilder
import com.peldavex.ai.compose.feature.chat.view.component.ConfirmButtonGlow
import com.peldavex.ai.compose.feature.chat.view.component.SetTextAndNotifyAction
import com.peldavex.ai.compose.feature.chat.viewmodel.EvidenceViewModel
import java.util.RandomAccess

/**
 * 多个 Compose 内容 lambda 共用的实现，按 [kind] 选择要绘制的内容。
 */
@Suppress("UNCHECKED_CAST")
class ScreenCompose : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke. 0 and 2 come from the typed constructors, and 1 or any other
     * value only from the seven-argument constructor. Every value outside 0, 1 and 2 falls into
     * the else branch, so a mistyped kind fails there with a cast error rather than drawing
     * nothing.
     */
    val kind: Int
    /**
     * first through sixth are untyped slots whose meaning depends on kind. For example, fifth
     * holds onItemChange for kind 0 but the selected holder for kind 2, so any new use must read
     * the constructor for that kind before casting. The order in which the fields are declared
     * plays no part in the mapping.
     */
    val first: Any?
    val second: Any?
    val fifth: Any?
    val third: Any?
    val fourth: Any?
    val sixth: Any?

    constructor(
        state: ExpandedSelectDB,
        onItemClick: Function1<Any?, Unit>,
        onItemChange: Function2<Any?, Any?, Unit>,
        onSceneInput: Function1<Any?, Unit>,
        onItemRemove: Function1<Any?, Unit>,
        onConfirm: Function0<Unit>
    ) {
        // Slot layout for kind 0: state in first, onItemClick in second, onSceneInput in third,
        // onItemRemove in fourth, onItemChange in fifth and onConfirm in sixth. Branch 0 in invoke
        // casts them back in exactly this layout.
        kind = 0
        first = state
        second = onItemClick
        fifth = onItemChange
        third = onSceneInput
        fourth = onItemRemove
        sixth = onConfirm
    }

    /**
     * Slot layout for kind 2. The same selected holder in fifth is read to mark the current option
     * and is passed both to each option's click action and to the confirm action. As a result, a
     * choice made in the list is what confirm sees.
     */
    constructor(
        onDismiss: Function0<Unit>,
        title: String,
        options: List<*>,
        selected: androidx.compose.runtime.l1_2<*>,
        onSelect: Function1<Any?, Unit>,
        onConfirm: Function1<Any?, Unit>
    ) {
        kind = 2
        sixth = onDismiss
        first = title
        fourth = options
        fifth = selected
        second = onSelect
        third = onConfirm
    }

    /**
     * Stores all seven values as given and is used for kind 1 and for the else branch. The caller
     * must put each value in the slot that branch casts. A wrong type only surfaces when invoke
     * runs, as a ClassCastException from the `as` cast.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: androidx.compose.runtime.i3_2<*>,
        fifth: Any?,
        sixth: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * scopeArg is cast to a different scope type per branch (v_2 for 1, n_2 for 2) and is ignored
     * by 0 and the fallback. changedArg must be an Int, or the cast throws.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Marker compared by identity (===) against every value read back from composable.g. When
        // they match, a fresh value is built and passed to composable.E, so later invocations
        // reuse it instead of rebuilding.
        val empty = androidx.compose.runtime.l_2.a_2.a
        when (kind) {
            // 已选参数列表，没有选中项时显示提示
            0 -> {
                // The casts mirror the kind-0 constructor. Note that onItemChange is read from
                // fifth and onSceneInput from third, not from slots in call order.
                val state = first as ExpandedSelectDB
                val onItemClick = second as Function1<Any?, Unit>
                val onItemChange = fifth as Function2<Any?, Any?, Unit>
                val onSceneInput = third as Function1<Any?, Unit>
                val onItemRemove = fourth as Function1<Any?, Unit>
                val onConfirm = sixth as Function0<Unit>
                val composable = composerArg as androidx.compose.runtime.l_2
                val flag = changedArg as Int
                // The low bit of flag and whether (flag and 0x11) differs from 16 are passed to B.
                // For example, flag 16 gives bit 0 and false, while flag 17 gives bit 1 and true.
                // When B returns false, u is called and nothing is drawn in this pass.
                if (composable.B(flag and 1, (flag and 0x11) != 16)) {
                    // An empty selection shows only SoundPendingHint. Otherwise all six state
                    // fields and the five callbacks go to SelectedArgsContent. Each arm opens with
                    // its own N key and closes with C, so the two arms stay distinct and balanced.
                    if (state.selectedItems.isEmpty()) {
                        composable.N(-322473629)
                        SoundPendingHint(composable, 0)
                        composable.C()
                    } else {
                        composable.N(-322365098)
                        SelectedArgsContent(
                            state.selectedItems, state.allReq, state.allowSkip,
                            state.comboOptions, state.comboParentNodeName, state.needSceneInput,
                            onItemClick, onItemChange, onSceneInput, onItemRemove, onConfirm, composable, 0
                        )
                        composable.C()
                    }
                } else {
                    composable.u()
                }
                return Unit
            }

            // 证据列表：根据可用高度计算列表的最小高度
            1 -> {
                // Added instead of the spacing when headerText is blank, so a blank header
                // reserves no extra room.
                val noSpace = 0.0f
                val headerText = first as String
                // statusState, expandedState and selectedState are only handed on to
                // EvidenceListBuilder. This branch reads none of their values itself.
                val itemsState = second as androidx.compose.runtime.i3_2<*>
                val model = third as EvidenceViewModel
                val statusState = fourth as androidx.compose.runtime.i3_2<*>
                val expandedState = fifth as androidx.compose.runtime.l1_2<*>
                val selectedState = sixth as androidx.compose.runtime.l1_2<*>
                val scope = scopeArg as androidx.compose.foundation.layout.v_2
                val composable = composerArg as androidx.compose.runtime.l_2
                var flag = changedArg as Int
                // When bits 1 and 2 of flag (mask 6) are both clear, flag gains 4 if M(scope) is
                // true and 2 otherwise. The test below then sees the updated value. With flag 0
                // and M false, flag becomes 2, and 2 and 0x13 is 2, not 18, so it draws. With flag
                // 18 the mask bits are already set, 18 and 0x13 is 18, and the second argument is
                // false.
                if (flag and 6 == 0) {
                    flag = flag or (if (composable.M(scope)) 4 else 2)
                }
                if (composable.B(flag and 1, (flag and 0x13) != 18)) {
                    val density = composable.O(androidx.compose.ui.platform.i1_2.h_3) as t1.c_2
                    // The header height holder starts at 0 through e3_2.g(0) and is kept across
                    // invocations via E. On a first pass the reserved room is therefore only the
                    // spacing.
                    var rememberedHeight = composable.g()
                    if (rememberedHeight === empty) {
                        rememberedHeight = androidx.compose.runtime.e3_2.g(0)
                        composable.E(rememberedHeight)
                    }
                    val headerHeight = rememberedHeight as androidx.compose.runtime.l1_2<*>
                    composable.N(-1102226241)
                    val baseUnit = sc.d_2.a
                    val spacePx = density.j1(th.a_2.q0(composable, app.resources.DimenIds.dp_16))
                    // Header room: the stored header height plus spacePx when the header text is
                    // not blank, otherwise plus 0. With a stored height of 40, spacePx 48 and a
                    // non-blank header, reserved is 88.
                    val reserved = (headerHeight.value as Number).toInt() +
                        (if (!headerText.isBlank()) spacePx else noSpace)
                    // Height left for the list: the value from scope.d() run through t1.a_2.g,
                    // minus spacing on both ends, minus the header room. Continuing the example
                    // with a measured 1000, the result is 1000 − 96 − 88 = 816.
                    val available = t1.a_2.g(scope.d()) - spacePx * 2 - reserved
                    val minHeightPx = density.j1(th.a_2.q0(composable, app.resources.DimenIds.dp_120))
                    // Clamps to at least the dp_120 minimum before U0 converts it. If available
                    // were 816 and the minimum 360, 816 would be kept. If available were 200, 360
                    // would be used, so a cramped screen still gets a list of minimum height.
                    val expectedHeight = density.U0(if (available < minHeightPx) minHeightPx else available)
                    composable.C()

                    // The lazy list fills the scope and is padded by dp_16 on all four sides of
                    // its content.
                    val fillMaxSize = androidx.compose.foundation.layout.t2_2.c
                    val padding = th.a_2.q0(composable, app.resources.DimenIds.dp_16)
                    val contentPadding = androidx.compose.foundation.layout.i2_2(padding, padding, padding, padding)
                    // All five checks always run, because `or` on Booleans does not short-circuit.
                    // Only header text, items, expected height, model and status rebuild the
                    // cached builder. expandedState and selectedState stay as captured by the
                    // invocation that last built it.
                    val changed = composable.M(headerText) or composable.M(itemsState) or
                        composable.h(expectedHeight) or composable.l(model) or composable.M(statusState)
                    var content = composable.g()
                    if (changed || content === empty) {
                        val builder = EvidenceListBuilder(
                            headerText, headerHeight, expectedHeight, itemsState, model,
                            statusState, expandedState, selectedState
                        )
                        composable.E(builder)
                        content = builder
                    }
                    // The cached or freshly built EvidenceListBuilder is passed as the list's
                    // content. The trailing 6 and 506 are handed through to d_2.a unchanged.
                    androidx.compose.foundation.lazy.d_2.a(
                        fillMaxSize, null, contentPadding, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composable, 6, 506
                    )
                } else {
                    composable.u()
                }
                return Unit
            }

            // 底部单选弹层：遮罩、标题栏、选项列表、取消/确认按钮
            2 -> {
                // The casts mirror the kind-2 constructor. This branch reads no change flags and
                // has no B check, so each invocation composes the whole sheet.
                val onDismiss = sixth as Function0<Unit>
                val title = first as String
                val options = fourth as List<*>
                val selected = fifth as androidx.compose.runtime.l1_2<*>
                val onSelect = second as Function1<Any?, Unit>
                val onConfirm = third as Function1<Any?, Unit>
                val scope = scopeArg as androidx.compose.animation.n_2
                val composable = composerArg as androidx.compose.runtime.l_2

                // Layout: a root box holds the scrim and the animated sheet column. The column
                // holds a header row, an options column with one row per option, and a buttons row
                // with two boxes.
                val fillMaxSize = androidx.compose.foundation.layout.t2_2.c
                val rootModifier = androidx.compose.foundation.layout.m3_2.c(fillMaxSize)
                val rootPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.h, false)
                val rootHash = composable.v().hashCode()
                val rootLocals = composable.y()
                val rootMaterialized = androidx.compose.ui.h.c(composable, rootModifier)
                val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_3
                // Every container in this branch repeats this sequence. If t() is null, it calls
                // e3_2.f() and throws NullPointerException. Otherwise r() runs, then D with the
                // node constructor when m() is true or z() when false. Five calls then pass the
                // policy, locals, hash and materialized modifier.
                if (composable.t() == null) {
                    androidx.compose.runtime.e3_2.f()
                    throw NullPointerException()
                }
                composable.r()
                if (composable.m()) {
                    composable.D(nodeConstructor)
                } else {
                    composable.z()
                }
                // The four setters and applyHash taken here are reused for the sheet, header and
                // options containers below.
                val setPolicy = androidx.compose.ui.node.g_2.a_2.f_4
                ai.b.E0(composable, setPolicy, rootPolicy)
                val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
                ai.b.E0(composable, setLocals, rootLocals)
                val setHash = androidx.compose.ui.node.g_2.a_2.g_4
                ai.b.q0(composable, rootHash, setHash)
                val applyHash = androidx.compose.ui.node.g_2.a_2.h_3
                ai.b.C0(composable, applyHash)
                val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
                ai.b.E0(composable, setModifier, rootMaterialized)

                // 半透明遮罩，点击关闭
                val scrimColor = ai.a_2.l(2147483648L)
                val rectangle = androidx.compose.ui.graphics.a1_2.a
                // The scrim fills the root box and calls onDismiss when clicked. It is one of
                // three paths to onDismiss, the close icon and the cancel button being the others.
                // Its interaction value is reused from g unless it is the empty marker, in which
                // case one comes from a5.g_2.m.
                val scrim = androidx.compose.foundation.f_2.b(fillMaxSize, scrimColor, rectangle)
                val scrimInteraction = composable.g()
                androidx.compose.foundation.layout.l_2.a(
                    androidx.compose.foundation.z_2.b(
                        scrim,
                        (if (scrimInteraction === empty) a5.g_2.m(composable) else scrimInteraction)
                            as androidx.compose.foundation.interaction.h,
                        null, false, null, onDismiss, 28
                    ),
                    composable, 0
                )

                // Enter and exit are built from identical spec arguments (260, 0, null, 6) and
                // from separately remembered q1_2(17) offset lambdas. Changing one side alone
                // makes opening and closing differ. scope.b combines them on the sheet modifier,
                // which then takes the full width fraction 1.0f.
                val enterSpec = androidx.compose.animation.core.j_2.c(260, 0, null, 6)
                var enterOffset = composable.g()
                if (enterOffset === empty) {
                    enterOffset = androidx.compose.animation.core.q1_2(17)
                    composable.E(enterOffset)
                }
                val enter = androidx.compose.animation.a0_2.f(enterSpec, enterOffset as (Int) -> Int)
                val exitSpec = androidx.compose.animation.core.j_2.c(260, 0, null, 6)
                var exitOffset = composable.g()
                if (exitOffset === empty) {
                    exitOffset = androidx.compose.animation.core.q1_2(17)
                    composable.E(exitOffset)
                }
                val sheetModifier = androidx.compose.foundation.layout.t2_2.d(
                    scope.b(enter, androidx.compose.animation.a0_2.h(exitSpec, exitOffset as (Int) -> Int)),
                    1.0f
                )
                val sheetUnit = sc.d_2.a
                // The sheet background clips to a shape built from two dp_8 values and two zeros,
                // then fills with a fixed colour over the rectangle shape.
                val sheetBackground = androidx.compose.foundation.f_2.b(
                    a1.d_2.t0(
                        sheetModifier,
                        a0.f_2.c(
                            th.a_2.q0(composable, app.resources.DimenIds.dp_8),
                            th.a_2.q0(composable, app.resources.DimenIds.dp_8), 0.0f, 0.0f, 12
                        )
                    ),
                    ai.a_2.l(4280032026L), rectangle
                )
                val sheetInteractionSlot = composable.g()
                val sheetInteraction = (if (sheetInteractionSlot === empty) a5.g_2.m(composable)
                    else sheetInteractionSlot) as androidx.compose.foundation.interaction.h
                // 吞掉弹层内部的点击，避免穿透到遮罩
                var sheetClick = composable.g()
                // This click lambda depends on no input, so it is created once, stored, and reused
                // on every later pass.
                if (sheetClick === empty) {
                    sheetClick = androidx.compose.animation.core.o1_2(18)
                    composable.E(sheetClick)
                }
                // dp_16 padding is applied to the clickable background modifier, so the padding
                // area is part of the click target that swallows taps.
                val sheetContent = androidx.compose.foundation.layout.e2_2.g(
                    androidx.compose.foundation.z_2.b(
                        sheetBackground, sheetInteraction, null, false, null, sheetClick as () -> Unit, 28
                    ),
                    th.a_2.q0(composable, app.resources.DimenIds.dp_16)
                )
                val sheetArrangement = androidx.compose.foundation.layout.d_2.a
                val sheetSpacing = androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composable, app.resources.DimenIds.dp_16))
                val startAlignment = androidx.compose.ui.c_2.a_2.m
                // Sheet children are stacked with dp_16 spacing and start alignment.
                val sheetPolicy = androidx.compose.foundation.layout.x_2.a(sheetSpacing, startAlignment, composable, 0)
                val sheetHash = composable.v().hashCode()
                val sheetLocals = composable.y()
                val sheetMaterialized = androidx.compose.ui.h.c(composable, sheetContent)
                if (composable.t() == null) {
                    androidx.compose.runtime.e3_2.f()
                    throw NullPointerException()
                }
                composable.r()
                if (composable.m()) {
                    composable.D(nodeConstructor)
                } else {
                    composable.z()
                }
                ai.b.E0(composable, setPolicy, sheetPolicy)
                ai.b.E0(composable, setLocals, sheetLocals)
                a4.j0_2.n(sheetHash, composable, setHash, composable, applyHash)
                ai.b.E0(composable, setModifier, sheetMaterialized)

                // 标题栏
                val modifier = androidx.compose.ui.i_2.a_2.a
                // The header row spans the full width with children centred vertically. Title, a
                // weighted spacer and the close icon follow in that order.
                val headerModifier = androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f)
                val headerArrangement = androidx.compose.foundation.layout.d_2.a
                val centerVertically = androidx.compose.ui.c_2.a_2.k
                val headerPolicy = androidx.compose.foundation.layout.n2_2.a(
                    headerArrangement, centerVertically, composable, 48
                )
                val headerHash = composable.v().hashCode()
                val headerLocals = composable.y()
                val headerMaterialized = androidx.compose.ui.h.c(composable, headerModifier)
                if (composable.t() == null) {
                    androidx.compose.runtime.e3_2.f()
                    throw NullPointerException()
                }
                composable.r()
                if (composable.m()) {
                    composable.D(nodeConstructor)
                } else {
                    composable.z()
                }
                ai.b.E0(composable, setPolicy, headerPolicy)
                ai.b.E0(composable, setLocals, headerLocals)
                a4.j0_2.n(headerHash, composable, setHash, composable, applyHash)
                ai.b.E0(composable, setModifier, headerMaterialized)
                val titleSize = ai.a_2.d0(composable, app.resources.DimenIds.sp_18)
                // The title is drawn with a fixed colour and sp_18 size. Every other styling
                // argument is left at the values passed here.
                androidx.compose.material3.k7_2.b(
                    title, null, ai.a_2.l(4292068531L), titleSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composable, 384, 0, 262122
                )
                val weight = 1.0
                if (!(weight > 0.0)) {
                    y.a_2.a("invalid weight; must be greater than zero")
                }
                // The spacer takes weight 1.0 with fill set to true. It absorbs the row's free
                // width and pushes the close icon to the row's end.
                androidx.compose.foundation.layout.e2_2.c(
                    composable,
                    androidx.compose.foundation.layout.r1_2(1.0f, true)
                )
                // The close icon is sized to dp_14 and given the escaped label string as its
                // description. Clicking it calls onDismiss.
                val closePainter = h1.b.a(app.resources.DrawableIds.invest_sheet_close_icon, 0, composable)
                val closeTint = androidx.compose.ui.graphics.b0_2.h_3
                val closeModifier = androidx.compose.foundation.layout.t2_2.l(
                    modifier,
                    th.a_2.q0(composable, app.resources.DimenIds.dp_14)
                )
                val closeInteraction = composable.g()
                androidx.compose.material3.g2_2.a(
                    closePainter, "\u5173\u95ed",
                    androidx.compose.foundation.z_2.b(
                        closeModifier,
                        (if (closeInteraction === empty) a5.g_2.m(composable) else closeInteraction)
                            as androidx.compose.foundation.interaction.h,
                        null, false, null, onDismiss, 28
                    ),
                    closeTint, composable, 3128, 0
                )
                // Closes the header row. Every container opened in this branch is closed by
                // exactly one K, innermost first.
                composable.K()

                // 选项列表
                val optionsPolicy = androidx.compose.foundation.layout.x_2.a(
                    androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composable, app.resources.DimenIds.dp_8)),
                    startAlignment, composable, 0
                )
                // The options column uses dp_8 spacing between rows and the plain modifier.
                val optionsHash = composable.v().hashCode()
                val optionsLocals = composable.y()
                val optionsMaterialized = androidx.compose.ui.h.c(composable, modifier)
                if (composable.t() == null) {
                    androidx.compose.runtime.e3_2.f()
                    throw NullPointerException()
                }
                composable.r()
                if (composable.m()) {
                    composable.D(nodeConstructor)
                } else {
                    composable.z()
                }
                ai.b.E0(composable, setPolicy, optionsPolicy)
                ai.b.E0(composable, setLocals, optionsLocals)
                a4.j0_2.n(optionsHash, composable, setHash, composable, applyHash)
                ai.b.E0(composable, setModifier, optionsMaterialized)
                // This N key pairs with the C after the loop, bracketing all option rows as one
                // group.
                composable.N(2120023143)
                // Every element must be a String, or the loop throws on cast. An empty list draws
                // an empty column and still lets the buttons show.
                for (option in options as Iterable<String>) {
                    // selected must hold a non-null String, or the cast throws. Only options equal
                    // to it are marked. With options A and B and selected B, only B gets the
                    // selected colours and the on icon.
                    val isSelected = option == selected.value as String
                    // isSelected chooses the background colour and the border colour. The dp_1
                    // border and the dp_2 corner shape are the same for every row.
                    val optionModifier = androidx.compose.foundation.n_2.a(
                        androidx.compose.foundation.f_2.b(
                            androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f),
                            ai.a_2.b(if (isSelected) 448764271 else 1295594542),
                            a0.f_2.a(th.a_2.q0(composable, app.resources.DimenIds.dp_2))
                        ),
                        th.a_2.q0(composable, app.resources.DimenIds.dp_1),
                        if (isSelected) ai.a_2.l(4290746735L) else ai.a_2.b(1297040696),
                        a0.f_2.a(th.a_2.q0(composable, app.resources.DimenIds.dp_2))
                    )
                    // One interaction value per row is read from g each pass. Rows are matched by
                    // position in the loop, not by option text.
                    var optionInteractionSlot = composable.g()
                    if (optionInteractionSlot === empty) {
                        optionInteractionSlot = a5.g_2.m(composable)
                    }
                    val optionInteraction = optionInteractionSlot as androidx.compose.foundation.interaction.h
                    // A row's click action is rebuilt only when the holder, the option text or
                    // onSelect differs. It is built from exactly those three values.
                    val optionChanged = composable.M(selected) or composable.M(option) or composable.M(onSelect)
                    var optionClick = composable.g()
                    if (optionChanged || optionClick === empty) {
                        optionClick = SetTextAndNotifyAction(selected, onSelect, option)
                        composable.E(optionClick)
                    }
                    // dp_13 padding sits inside the clickable area, so the whole padded row
                    // responds to a tap.
                    val optionRowModifier = androidx.compose.foundation.layout.e2_2.g(
                        androidx.compose.foundation.z_2.b(
                            optionModifier, optionInteraction, null, false, null, optionClick as () -> Unit, 28
                        ),
                        th.a_2.q0(composable, app.resources.DimenIds.dp_13)
                    )
                    val optionPolicy = androidx.compose.foundation.layout.n2_2.a(
                        androidx.compose.foundation.layout.d_2.a,
                        centerVertically, composable, 48
                    )
                    val optionHash = composable.v().hashCode()
                    val optionLocals = composable.y()
                    val optionMaterialized = androidx.compose.ui.h.c(composable, optionRowModifier)
                    val optionConstructor = androidx.compose.ui.node.g_2.a_2.b_3
                    if (composable.t() == null) {
                        androidx.compose.runtime.e3_2.f()
                        throw NullPointerException()
                    }
                    composable.r()
                    if (composable.m()) {
                        composable.D(optionConstructor)
                    } else {
                        composable.z()
                    }
                    ai.b.E0(composable, androidx.compose.ui.node.g_2.a_2.f_4, optionPolicy)
                    ai.b.E0(composable, androidx.compose.ui.node.g_2.a_2.e_4, optionLocals)
                    ai.b.q0(composable, optionHash, androidx.compose.ui.node.g_2.a_2.g_4)
                    ai.b.C0(composable, androidx.compose.ui.node.g_2.a_2.h_3)
                    ai.b.E0(composable, androidx.compose.ui.node.g_2.a_2.d_4, optionMaterialized)
                    val optionTextSize = ai.a_2.d0(composable, app.resources.DimenIds.sp_14)
                    // Option text colour also follows isSelected, with sp_14 size.
                    androidx.compose.material3.k7_2.b(
                        option, null, if (isSelected) ai.a_2.l(4290746735L) else ai.a_2.l(4293583320L),
                        optionTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composable, 0, 0,
                        262122
                    )
                    if (!(weight > 0.0)) {
                        y.a_2.a("invalid weight; must be greater than zero")
                    }
                    androidx.compose.foundation.layout.e2_2.c(
                        composable,
                        androidx.compose.foundation.layout.r1_2(1.0f, true)
                    )
                    // The radio icon follows isSelected and is sized to dp_20 after a weight-1
                    // spacer, so it lines up at the row's end.
                    val radioPainter = h1.b.a(
                        if (isSelected) app.resources.DrawableIds.invest_radio_on_icon else app.resources.DrawableIds.invest_radio_off_icon,
                        0, composable
                    )
                    val radioTint = androidx.compose.ui.graphics.b0_2.h_3
                    androidx.compose.material3.g2_2.a(
                        radioPainter, null,
                        androidx.compose.foundation.layout.t2_2.l(modifier, th.a_2.q0(composable, app.resources.DimenIds.dp_20)),
                        radioTint, composable, 3128, 0
                    )
                    composable.K()
                }
                // Closes the option-row group opened by N, before the options column itself is
                // closed on the next line.
                composable.C()
                composable.K()

                // 底部按钮栏
                val buttonsModifier = androidx.compose.foundation.layout.e2_2.k(
                    androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f),
                    0.0f, th.a_2.q0(composable, app.resources.DimenIds.dp_8), 0.0f, 0.0f, 13
                )
                // The buttons row spaces its two children by dp_12 and gets dp_8 of padding.
                // Because each button box has weight 1.0, they split the width equally.
                val buttonsArrangement = androidx.compose.foundation.layout.d_2.a
                val buttonsPolicy = androidx.compose.foundation.layout.n2_2.a(
                    androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composable, app.resources.DimenIds.dp_12)),
                    androidx.compose.ui.c_2.a_2.j, composable, 0
                )
                val buttonsHash = composable.v().hashCode()
                val buttonsLocals = composable.y()
                val buttonsMaterialized = androidx.compose.ui.h.c(composable, buttonsModifier)
                val buttonConstructor = androidx.compose.ui.node.g_2.a_2.b_3
                if (composable.t() == null) {
                    androidx.compose.runtime.e3_2.f()
                    throw NullPointerException()
                }
                composable.r()
                if (composable.m()) {
                    composable.D(buttonConstructor)
                } else {
                    composable.z()
                }
                val setButtonPolicy = androidx.compose.ui.node.g_2.a_2.f_4
                ai.b.E0(composable, setButtonPolicy, buttonsPolicy)
                val setButtonLocals = androidx.compose.ui.node.g_2.a_2.e_4
                ai.b.E0(composable, setButtonLocals, buttonsLocals)
                val setButtonHash = androidx.compose.ui.node.g_2.a_2.g_4
                ai.b.q0(composable, buttonsHash, setButtonHash)
                val applyButtonHash = androidx.compose.ui.node.g_2.a_2.h_3
                ai.b.C0(composable, applyButtonHash)
                val setButtonModifier = androidx.compose.ui.node.g_2.a_2.d_4
                ai.b.E0(composable, setButtonModifier, buttonsMaterialized)

                // 取消按钮
                if (!(1.0f > 0.0)) {
                    // weight is clamped to Float.MAX_VALUE before use. With the constant 1.0f the
                    // clamp never changes it.
                    y.a_2.a("invalid weight; must be greater than zero")
                }
                // The cancel box has a dp_1 border with dp_12 corners, plus a dp_12 adjustment
                // from a5.g_2.o. Clicking it calls onDismiss, the same as the scrim and the close
                // icon.
                val cancelModifier = a5.g_2.o(
                    androidx.compose.foundation.n_2.a(
                        androidx.compose.foundation.layout.r1_2(
                            if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true
                        ),
                        th.a_2.q0(composable, app.resources.DimenIds.dp_1),
                        ai.a_2.l(4283385144L), a0.f_2.a(th.a_2.q0(composable, app.resources.DimenIds.dp_12))
                    ),
                    composable, app.resources.DimenIds.dp_12
                )
                val cancelInteraction = composable.g()
                val cancelClickable = androidx.compose.foundation.layout.e2_2.i(
                    androidx.compose.foundation.z_2.b(
                        cancelModifier,
                        (if (cancelInteraction === empty) a5.g_2.m(composable) else cancelInteraction)
                            as androidx.compose.foundation.interaction.h,
                        null, false, null, onDismiss, 28
                    ),
                    0.0f, th.a_2.q0(composable, app.resources.DimenIds.dp_13), 1
                )
                // center is shared by the cancel and confirm boxes, so both labels are centred in
                // their halves.
                val center = androidx.compose.ui.c_2.a_2.e
                val cancelPolicy = androidx.compose.foundation.layout.l_2.d(center, false)
                val cancelHash = composable.v().hashCode()
                val cancelLocals = composable.y()
                val cancelMaterialized = androidx.compose.ui.h.c(composable, cancelClickable)
                if (composable.t() == null) {
                    androidx.compose.runtime.e3_2.f()
                    throw NullPointerException()
                }
                composable.r()
                if (composable.m()) {
                    composable.D(buttonConstructor)
                } else {
                    composable.z()
                }
                ai.b.E0(composable, setButtonPolicy, cancelPolicy)
                ai.b.E0(composable, setButtonLocals, cancelLocals)
                a4.j0_2.n(cancelHash, composable, setButtonHash, composable, applyButtonHash)
                ai.b.E0(composable, setButtonModifier, cancelMaterialized)
                // fontWeight and fontFamily defined here are reused by the confirm label, so
                // changing them restyles both buttons.
                val cancelTextSize = ai.a_2.d0(composable, app.resources.DimenIds.sp_14)
                val cancelColor = ai.a_2.l(4292068531L)
                val fontFamily = androidx.compose.ui.text.font.j_2.c
                val fontWeight = androidx.compose.ui.text.font.r_2.h
                androidx.compose.material3.k7_2.b(
                    "\u53d6\u6d88", null, cancelColor, cancelTextSize, null, fontWeight, fontFamily, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composable, 1573254, 0, 261930
                )
                // Closes the cancel box. The confirm box then opens inside the still-open buttons
                // row.
                composable.K()

                // 确认按钮：渐变背景加描边光晕
                val confirmWeight = 1.0f
                if (!(1.0f > 0.0)) {
                    y.a_2.a("invalid weight; must be greater than zero")
                }
                // The confirm box takes the same weight as cancel and is clipped to dp_12 corners.
                val confirmShape = a1.d_2.t0(
                    androidx.compose.foundation.layout.r1_2(
                        if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else confirmWeight, true
                    ),
                    a0.f_2.a(th.a_2.q0(composable, app.resources.DimenIds.dp_12))
                )
                // The two gradient colours are passed with the clipped shape to a4.m0_2.n to form
                // the confirm background.
                val gradientColors = arrayOf(
                    androidx.compose.ui.graphics.b0_2(ai.a_2.l(4288577375L)),
                    androidx.compose.ui.graphics.b0_2(ai.a_2.l(4290220393L))
                )
                val confirmBackground = a4.m0_2.n(gradientColors, 14, confirmShape, null, 6)
                val glowInset = th.a_2.q0(composable, app.resources.DimenIds.dp_2)
                val glowRadius = th.a_2.q0(composable, app.resources.DimenIds.dp_12)
                val glowColor = ai.a_2.b(1497112586)
                val glowStroke = th.a_2.q0(composable, app.resources.DimenIds.dp_1)
                // ConfirmButtonGlow draws the outline glow on top of the background using a dp_2
                // inset, dp_12 radius, dp_1 stroke and a fixed colour.
                val confirmDecorated = androidx.compose.ui.draw.l_2.a(
                    confirmBackground,
                    ConfirmButtonGlow(glowInset, glowRadius, glowStroke, glowColor)
                )
                val confirmInteractionSlot = composable.g()
                val confirmInteraction = (if (confirmInteractionSlot === empty) a5.g_2.m(composable)
                    else confirmInteractionSlot) as androidx.compose.foundation.interaction.h
                // The confirm click is rebuilt only when onConfirm or the selected holder changes.
                // It is built from l1_2 with onConfirm, 9 and the holder, and it does not call
                // onDismiss itself.
                val confirmChanged = composable.M(onConfirm) or composable.M(selected)
                var confirmClick = composable.g()
                if (confirmChanged || confirmClick === empty) {
                    confirmClick = androidx.compose.foundation.lazy.layout.l1_2(onConfirm, 9, selected)
                    composable.E(confirmClick)
                }
                val confirmModifier = androidx.compose.foundation.layout.e2_2.i(
                    androidx.compose.foundation.z_2.b(
                        confirmDecorated, confirmInteraction, null, false, null, confirmClick as () -> Unit, 28
                    ),
                    0.0f, th.a_2.q0(composable, app.resources.DimenIds.dp_13), 1
                )
                val confirmPolicy = androidx.compose.foundation.layout.l_2.d(center, false)
                val confirmHash = composable.v().hashCode()
                val confirmLocals = composable.y()
                val confirmMaterialized = androidx.compose.ui.h.c(composable, confirmModifier)
                if (composable.t() == null) {
                    androidx.compose.runtime.e3_2.f()
                    throw NullPointerException()
                }
                composable.r()
                if (composable.m()) {
                    composable.D(buttonConstructor)
                } else {
                    composable.z()
                }
                ai.b.E0(composable, setButtonPolicy, confirmPolicy)
                ai.b.E0(composable, setButtonLocals, confirmLocals)
                a4.j0_2.n(confirmHash, composable, setButtonHash, composable, applyButtonHash)
                ai.b.E0(composable, setButtonModifier, confirmMaterialized)
                // The confirm label uses sp_16 and the font weight and family shared with cancel.
                val confirmTextSize = ai.a_2.d0(composable, app.resources.DimenIds.sp_16)
                androidx.compose.material3.k7_2.b(
                    "\u786e\u8ba4", null, ai.a_2.l(4282134307L), confirmTextSize, null, fontWeight, fontFamily,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composable, 1573254, 0, 261930
                )
                // Four closes in a row end the confirm box, buttons row, sheet column and root
                // box, mirroring the order they were opened.
                composable.K()
                composable.K()
                composable.K()
                composable.K()
                return Unit
            }

            // 去重后的条目按逆序逐层包装内容，再绘制
            else -> {
                // previous and current are sets, holder is an l1_2, entries is the list to wrap,
                // and content is the starting y5.h. The second slot is used uncast as a key.
                val previous = first as Set<*>
                val current = third as Set<*>
                val holder = fourth as androidx.compose.runtime.l1_2<*>
                val entries = fifth as List<*>
                var content = sixth as y5.h<*>
                val composable = composerArg as androidx.compose.runtime.l_2
                val flag = changedArg as Int
                // Same flag test as branch 0. With flag 16 the second argument is false, and when
                // B returns false only u runs.
                if (composable.B(flag and 1, (flag and 0x11) != 16)) {
                    // All four checks run because `or` does not short-circuit. The effect is
                    // rebuilt when any of previous, key, current or holder differs, or when
                    // nothing is stored yet.
                    val previousChanged = composable.l(previous)
                    val key = second
                    val changed = previousChanged or composable.l(key) or composable.l(current) or composable.M(holder)
                    var effect = composable.g()
                    if (changed || effect === empty) {
                        // The effect object is built from previous, key, current, holder and 2. It
                        // is stored, then passed to p0_2.a together with key.
                        val created = androidx.compose.foundation.gestures.p_2(previous, key, current, holder, 2)
                        composable.E(created)
                        effect = created
                    }
                    androidx.compose.runtime.p0_2.a(key, effect as Function1<Any?, Any?>, composable)
                    composable.N(358947325)
                    // This N key brackets the de-duplication and wrapping, closed by C before
                    // content is drawn.
                    val distinct: List<*>
                    // For RandomAccess lists, entries are walked by index into a seen collection
                    // and a result list, both presized to entries.size. An entry is kept only when
                    // seen.d returns true for it. Other lists go through t_2.P1.
                    if (entries is RandomAccess) {
                        val seen = androidx.collection.g0_2<Any?>(entries.size)
                        val unique = ArrayList<Any?>(entries.size)
                        distinct = unique
                        val size = entries.size
                        for (index in 0 until size) {
                            val entry = entries[index]
                            if (seen.d(entry)) {
                                unique.add(entry)
                            }
                        }
                    } else {
                        distinct = kotlin.collections.t_2.P1(entries)
                    }
                    if (!distinct.isEmpty()) {
                        // Walks the distinct list from its end, wrapping content once per item.
                        // Each item must be a y5.i_2. For items a, b the first wrap uses b and the
                        // second uses a, so the first item ends outermost.
                        val iterator = distinct.listIterator(distinct.size)
                        while (iterator.hasPrevious()) {
                            val item = iterator.previous() as y5.i_2
                            // Each wrap keeps the previous content and also builds a child from
                            // item and that content under the fixed key -330823412.
                            content = y5.h(content, o0.f_2.c(-330823412, y5.b(item, content), composable))
                        }
                    }
                    composable.C()
                    // With an empty list no wrapping happens, and the original content from sixth
                    // is drawn directly.
                    content.a(composable, 0)
                } else {
                    composable.u()
                }
                return Unit
            }
        }
    }
}
