/*
 * Draws the case filter sheet as one nested layout: a header row with the title and a reset
 * control, a list of four filter sections, and a summary row that ends in the view-matches button.
 * Each filter section reads the current value from its own state holder and gets a selection
 * callback built from that holder. The reset and view-matches click objects are built from the
 * same four holders and reused across passes. Each is rebuilt only when one of its M checks
 * returns true or the value from g() is the emptyValue sentinel. Every layout node is opened with
 * the same sequence of composer calls and matched later by a K call in reverse order, so the K
 * count must equal the number of opened nodes.
 */
package com.peldavex.ai.compose.feature.square.view

import app.audio.processing.j0_2
import androidx.compose.foundation.gestures.m1_2
import androidx.compose.foundation.i1_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.m3_2
import androidx.compose.foundation.layout.n2_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.material3.g2_2
import androidx.compose.material3.k7_2
import androidx.compose.material3.u7_2
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.l1_2
import androidx.compose.ui.graphics.a1_2
import androidx.compose.ui.graphics.b0_2
import com.peldavex.ai.compose.feature.case_.view.StateSetterLambda
import com.peldavex.ai.compose.feature.chat.view.component.ComponentLambda

/**
 * 筛选弹窗内容：标题、可滚动筛选区、摘要、查看匹配。
 */
class SquareFilterSheet(
    val storyBackgroundState: l1_2<ve.a_2.a_3>,
    val caseTypeState: l1_2<ve.a_2.a_3>,
    val motivationState: l1_2<ve.a_2.a_3>,
    val structureState: l1_2<ve.a_2.a_3>,
    val onReset: () -> Unit,
    val storyBackgroundOptions: List<ve.a_2.a_3>,
    val caseTypeOptions: List<ve.a_2.a_3>,
    val motivationOptions: List<ve.a_2.a_3>,
    val structureOptions: List<ve.a_2.a_3>,
    val onViewMatches: (ve.a_2.a_3, ve.a_2.a_3, ve.a_2.a_3, ve.a_2.a_3) -> Unit,
    val selectedCount: Int,
) : (a0_2, androidx.compose.runtime.l_2, Int) -> Unit {
    /**
     * sheetColumnScope is never read; changed carries the flag bits that decide whether the body
     * runs or is skipped.
     */
    override fun invoke(
        sheetColumnScope: a0_2,
        composer: androidx.compose.runtime.l_2,
        changed: Int,
    ) {
        // B gets bit 0 of changed and whether the 0x11 bits differ from 16. For example, changed =
        // 16 gives (16 and 0x11) = 16, so the second argument is false, while changed = 17 gives
        // 17, so it is true. When B returns false, the else branch calls u() and nothing is built.
        if (composer.B(changed and 1, (changed and 0x11) != 16)) {
            val modifierCompanion = androidx.compose.ui.i_2.a_2.a
            val sheetModifier = m3_2.c(t2_2.d(modifierCompanion, 1.0f))
            val columnArrangement = androidx.compose.foundation.layout.d_2.c
            val columnAlignment = androidx.compose.ui.c_2.a_2.m
            // The outer column policy comes from arrangement d_2.c and alignment c_2.a_2.m; the
            // same alignment value is reused by the filter list column and the summary column.
            val sheetPolicy = androidx.compose.foundation.layout.x_2.a(columnArrangement, columnAlignment, composer, 0)
            // The hash of v() is read before the node is opened and is handed to the key-hash
            // setter g_4 after D or z. Every block below repeats this read for its own node.
            val sheetKeyHash = composer.v().hashCode()
            val sheetLocalMap = composer.y()
            val sheetMaterialized = androidx.compose.ui.h.c(composer, sheetModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
            // Each node block runs the same steps in this order: the t() null check with e3_2.f(),
            // then r(), then D(nodeFactory) when m() is true or z() otherwise, then the setter
            // calls. Copies of a block must keep this order.
            if (composer.t() == null) {
                e3_2.f()
            }
            composer.r()
            if (composer.m()) {
                composer.D(nodeFactory)
            } else {
                composer.z()
            }
            // The setters f_4, e_4, g_4, h_3 and d_4 are read once here and reused by the later
            // blocks; the button block names them in full instead.
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
            // E0 is called with the composer, a setter and a value in a fixed order: measure
            // policy, then local map. After that, q0 takes the key hash and C0 the init node, and
            // the materialized modifier comes last.
            ai.b.E0(composer, setMeasurePolicy, sheetPolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
            ai.b.E0(composer, setLocalMap, sheetLocalMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4
            ai.b.q0(composer, sheetKeyHash, setKeyHash)
            val initNode = androidx.compose.ui.node.g_2.a_2.h_3
            ai.b.C0(composer, initNode)
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            ai.b.E0(composer, setModifier, sheetMaterialized)
            bd.b.a(0L, composer, 0)

            // 顶部标题栏
            val headerWidth = t2_2.d(modifierCompanion, 1.0f)
            // The header border uses width dp_1, color constant 452984831 and a shape from
            // a0.f_2.a with 0f; the summary row below repeats all three values.
            val borderWidth = th.a_2.q0(composer, nc.c_2.dp_1)
            val borderColor = ai.a_2.b(452984831)
            val noCorner = 0f
            val headerModifier = e2_2.h(
                androidx.compose.foundation.n_2.a(headerWidth, borderWidth, borderColor, a0.f_2.a(noCorner)),
                th.a_2.q0(composer, nc.c_2.dp_20),
                th.a_2.q0(composer, nc.c_2.dp_12),
            )
            val rowArrangement = androidx.compose.foundation.layout.d_2.g
            val rowAlignment = androidx.compose.ui.c_2.a_2.k
            // The header row policy comes from d_2.g and c_2.a_2.k. The same arrangement and
            // alignment pair is reused for the summary row, and the alignment alone is reused for
            // the reset row.
            val headerPolicy = n2_2.a(rowArrangement, rowAlignment, composer, 54)
            val headerKeyHash = composer.v().hashCode()
            val headerLocalMap = composer.y()
            val headerMaterialized = androidx.compose.ui.h.c(composer, headerModifier)
            if (composer.t() == null) {
                e3_2.f()
            }
            composer.r()
            if (composer.m()) {
                composer.D(nodeFactory)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, headerPolicy)
            ai.b.E0(composer, setLocalMap, headerLocalMap)
            // j0_2.n receives the key hash, the key-hash setter and the init node, which are the
            // same inputs the outer block passed to q0 and C0 separately.
            j0_2.n(headerKeyHash, composer, setKeyHash, composer, initNode)
            ai.b.E0(composer, setModifier, headerMaterialized)
            val titleSize = ai.a_2.d0(composer, nc.c_2.sp_16)
            val titleWeight = androidx.compose.ui.text.font.r_2.e
            val titleColor = b0_2.d
            // The title text uses color b0_2.d, size sp_16 and weight r_2.e; the selected-count
            // text later reuses the same color and weight.
            k7_2.b(
                "\u6848\u4ef6\u7efc\u5408\u7b5b\u9009", null, titleColor, titleSize, null, titleWeight, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262058,
            )
            // Kotlin's or on Boolean evaluates both sides, so M is called on all five inputs on
            // every pass, even once an earlier one is true, and the sequence of M calls stays the
            // same.
            val resetChanged = composer.M(storyBackgroundState) or
                composer.M(caseTypeState) or
                composer.M(motivationState) or
                composer.M(structureState) or
                composer.M(onReset)
            // The value from g() is reused as the reset action unless it is the emptyValue
            // sentinel or resetChanged is true; in either of those cases a new ResetFiltersClick
            // is built and passed to E.
            var onResetAction: Any? = composer.g()
            val emptyValue = androidx.compose.runtime.l_2.a_2.a
            if (resetChanged || onResetAction === emptyValue) {
                // The click receives onReset and the four state holders themselves, not the values
                // read from them during this pass.
                val resetClick = ResetFiltersClick(
                    onReset,
                    storyBackgroundState,
                    caseTypeState,
                    motivationState,
                    structureState,
                )
                composer.E(resetClick)
                onResetAction = resetClick
            }
            // The cached value is typed Any? because g() returns it untyped, and the cast assumes
            // the stored object is a () -> Unit.
            @Suppress("UNCHECKED_CAST")
            val resetModifier = androidx.compose.foundation.z_2.c(
                15,
                modifierCompanion,
                onResetAction as () -> Unit,
                null,
                false,
            )
            // The reset row uses the spacing argument dp_4 through d_2.h and shares the header's
            // row alignment.
            val resetPolicy = n2_2.a(
                androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, nc.c_2.dp_4)),
                rowAlignment,
                composer,
                48,
            )
            val resetKeyHash = composer.v().hashCode()
            val resetLocalMap = composer.y()
            val resetMaterialized = androidx.compose.ui.h.c(composer, resetModifier)
            if (composer.t() == null) {
                e3_2.f()
            }
            composer.r()
            if (composer.m()) {
                composer.D(nodeFactory)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, resetPolicy)
            ai.b.E0(composer, setLocalMap, resetLocalMap)
            j0_2.n(resetKeyHash, composer, setKeyHash, composer, initNode)
            ai.b.E0(composer, setModifier, resetMaterialized)
            // The reset icon and its label use the same color constant 4288455599L; the icon size
            // is set through t2_2.l with dp_12.
            val deleteIcon = h1.b.a(nc.d_2.label_delete_icon, 0, composer)
            val resetTint = ai.a_2.l(4288455599L)
            g2_2.a(
                deleteIcon,
                "\u91cd\u7f6e",
                t2_2.l(modifierCompanion, th.a_2.q0(composer, nc.c_2.dp_12)),
                resetTint,
                composer,
                3128,
                0,
            )
            val resetTextSize = ai.a_2.d0(composer, nc.c_2.sp_12)
            k7_2.b(
                "\u91cd\u7f6e", null, ai.a_2.l(4288455599L), resetTextSize, null, titleWeight, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262058,
            )
            // These two K calls pair, in reverse order, with the r() calls of the reset row and
            // then the header row.
            composer.K()
            composer.K()

            // 可滚动筛选区
            val filterListModifier = e2_2.h(
                i1_2.c(
                    t2_2.h(t2_2.d(modifierCompanion, 1.0f), 0.0f, th.a_2.q0(composer, nc.c_2.dp_400), 1),
                    i1_2.b(composer),
                    true,
                ),
                th.a_2.q0(composer, nc.c_2.dp_20),
                th.a_2.q0(composer, nc.c_2.dp_16),
            )
            // The filter sections are stacked with the spacing argument dp_20 through d_2.h, using
            // the same alignment as the outer column.
            val filterListPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, nc.c_2.dp_20)),
                columnAlignment,
                composer,
                0,
            )
            val filterListKeyHash = composer.v().hashCode()
            val filterListLocalMap = composer.y()
            val filterListMaterialized = androidx.compose.ui.h.c(composer, filterListModifier)
            if (composer.t() == null) {
                e3_2.f()
            }
            composer.r()
            if (composer.m()) {
                composer.D(nodeFactory)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, filterListPolicy)
            ai.b.E0(composer, setLocalMap, filterListLocalMap)
            j0_2.n(filterListKeyHash, composer, setKeyHash, composer, initNode)
            ai.b.E0(composer, setModifier, filterListMaterialized)

            // All four sections follow one pattern. The code reads the holder's current value,
            // then reuses the cached callback from g() unless M reports the holder changed or the
            // emptyValue sentinel comes back. In that case it builds a new callback from the
            // holder and a numeric argument and passes it to E.
            val storyBackground = storyBackgroundState.value
            val storyBackgroundChanged = composer.M(storyBackgroundState)
            var onStoryBackgroundSelect: Any? = composer.g()
            if (storyBackgroundChanged || onStoryBackgroundSelect === emptyValue) {
                // m1_2 is built from the holder and 8; the other sections use StateSetterLambda
                // with 9, u7_2 with 4 and SquareStateSetter with 0, each bound to its own holder.
                onStoryBackgroundSelect = m1_2(storyBackgroundState, 8)
                composer.E(onStoryBackgroundSelect)
            }
            // FilterSection receives a title, a subtitle, the options, the current value and the
            // callback, and every call passes the same flags value 54.
            @Suppress("UNCHECKED_CAST")
            FilterSection(
                "\u6545\u4e8b\u80cc\u666f",
                "\u5e74\u4ee3 / \u5730\u57df\u98ce\u683c",
                storyBackgroundOptions,
                storyBackground,
                onStoryBackgroundSelect as (ve.a_2.a_3) -> Unit,
                composer,
                54,
            )

            val caseType = caseTypeState.value
            val caseTypeChanged = composer.M(caseTypeState)
            var onCaseTypeSelect: Any? = composer.g()
            if (caseTypeChanged || onCaseTypeSelect === emptyValue) {
                onCaseTypeSelect = StateSetterLambda(caseTypeState, 9)
                composer.E(onCaseTypeSelect)
            }
            @Suppress("UNCHECKED_CAST")
            FilterSection(
                "\u6848\u4ef6\u7c7b\u578b",
                "\u63a8\u7406\u6d41\u6d3e\u4e0e\u7ed3\u6784",
                caseTypeOptions,
                caseType,
                onCaseTypeSelect as (ve.a_2.a_3) -> Unit,
                composer,
                54,
            )

            val motivation = motivationState.value
            val motivationChanged = composer.M(motivationState)
            var onMotivationSelect: Any? = composer.g()
            if (motivationChanged || onMotivationSelect === emptyValue) {
                onMotivationSelect = u7_2(motivationState, 4)
                composer.E(onMotivationSelect)
            }
            @Suppress("UNCHECKED_CAST")
            FilterSection(
                "\u6848\u4ef6\u52a8\u673a",
                "\u6d89\u53ca\u6838\u5fc3\u8be1\u8ba1",
                motivationOptions,
                motivation,
                onMotivationSelect as (ve.a_2.a_3) -> Unit,
                composer,
                54,
            )

            val structure = structureState.value
            val structureChanged = composer.M(structureState)
            var onStructureSelect: Any? = composer.g()
            if (structureChanged || onStructureSelect === emptyValue) {
                // The structure section goes to StructureFilterSection, which takes no title or
                // subtitle strings, unlike the three sections above.
                onStructureSelect = SquareStateSetter(structureState, 0)
                composer.E(onStructureSelect)
            }
            @Suppress("UNCHECKED_CAST")
            StructureFilterSection(
                structureOptions,
                structure,
                onStructureSelect as (ve.a_2.a_3) -> Unit,
                composer,
                54,
            )
            // This K pairs with the filter list's r(); the outer column's r() is still unmatched.
            composer.K()

            // 底部摘要与查看匹配按钮
            val summaryWidth = t2_2.d(modifierCompanion, 1.0f)
            // The summary background constant 4280032026L is applied with shape a1_2.a before the
            // border is added, and the border repeats the header's width, color and shape.
            val summaryBackground = ai.a_2.l(4280032026L)
            val rectangleShape = a1_2.a
            val summaryModifier = e2_2.h(
                androidx.compose.foundation.n_2.a(
                    androidx.compose.foundation.f_2.b(summaryWidth, summaryBackground, rectangleShape),
                    th.a_2.q0(composer, nc.c_2.dp_1),
                    ai.a_2.b(452984831),
                    a0.f_2.a(noCorner),
                ),
                th.a_2.q0(composer, nc.c_2.dp_16),
                th.a_2.q0(composer, nc.c_2.dp_14),
            )
            val summaryRowPolicy = n2_2.a(rowArrangement, rowAlignment, composer, 54)
            val summaryRowKeyHash = composer.v().hashCode()
            val summaryRowLocalMap = composer.y()
            val summaryRowMaterialized = androidx.compose.ui.h.c(composer, summaryModifier)
            if (composer.t() == null) {
                e3_2.f()
            }
            composer.r()
            if (composer.m()) {
                composer.D(nodeFactory)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, summaryRowPolicy)
            ai.b.E0(composer, setLocalMap, summaryRowLocalMap)
            j0_2.n(summaryRowKeyHash, composer, setKeyHash, composer, initNode)
            ai.b.E0(composer, setModifier, summaryRowMaterialized)
            // This inner column holds the count line and the selected-options line with the
            // spacing argument dp_2. Its modifier is the bare modifierCompanion with nothing
            // chained onto it.
            val summaryColumnPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, nc.c_2.dp_2)),
                columnAlignment,
                composer,
                0,
            )
            val summaryColumnKeyHash = composer.v().hashCode()
            val summaryColumnLocalMap = composer.y()
            val summaryColumnMaterialized = androidx.compose.ui.h.c(composer, modifierCompanion)
            if (composer.t() == null) {
                e3_2.f()
            }
            composer.r()
            if (composer.m()) {
                composer.D(nodeFactory)
            } else {
                composer.z()
            }
            ai.b.E0(composer, setMeasurePolicy, summaryColumnPolicy)
            ai.b.E0(composer, setLocalMap, summaryColumnLocalMap)
            j0_2.n(summaryColumnKeyHash, composer, setKeyHash, composer, initNode)
            ai.b.E0(composer, setModifier, summaryColumnMaterialized)
            // selectedCount comes from the constructor and is not derived from the four holders,
            // so the count line and the option list below are computed independently. With
            // selectedCount = 2, the string is the prefix, 2 and the suffix joined by single
            // spaces.
            val countText = "\u5df2\u9009 " + selectedCount + " \u9879\u6761\u4ef6"
            val countSize = ai.a_2.d0(composer, nc.c_2.sp_12)
            k7_2.b(
                countText, null, titleColor, countSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 1573248, 0, 262058,
            )
            // 只列出已选中的条件
            val selectedOptions = listOf(
                storyBackgroundState.value,
                caseTypeState.value,
                motivationState.value,
                structureState.value,
            ).filter { it.a != null }
            // selectedOptions keeps the four values in a fixed order (story background, case type,
            // motivation, structure) and drops any whose a is null. ComponentLambda(4) is cached
            // with only the emptyValue test, because no holder is used to build it.
            var optionLabel: Any? = composer.g()
            if (optionLabel === emptyValue) {
                optionLabel = ComponentLambda(4)
                composer.E(optionLabel)
            }
            // Each kept value is mapped to text by the cached function and joined with the
            // separator string. For example, if only case type and structure have a non-null a,
            // the result is the case type label, the separator, then the structure label.
            @Suppress("UNCHECKED_CAST")
            val rowText = selectedOptions.joinToString(
                " \u00b7 ",
                transform = optionLabel as (ve.a_2.a_3) -> CharSequence,
            )
            // The join is empty when no value has a non-null a, or when exactly one value remains
            // and its label is empty. In either case, the fixed placeholder text is shown instead.
            val displayText =
                if (rowText.length == 0) "\u6682\u65e0\u7b5b\u9009\u6761\u4ef6" else rowText
            val summaryTextSize = ai.a_2.d0(composer, nc.c_2.sp_10)
            // The summary line uses color 4290746735L, the same constant as the button background,
            // and passes 2 and 1 where the other text calls pass 0.
            k7_2.b(
                displayText, null, ai.a_2.l(4290746735L), summaryTextSize, null, androidx.compose.ui.text.font.r_2.e,
                null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1573248, 24960, 241578,
            )
            // This K pairs with the inner column's r(); the summary row's r() is still unmatched
            // while the button is built.
            composer.K()

            // The button background applies the shape from a0.f_2.a with dp_12 through a1.d_2.t0,
            // then color 4290746735L with shape a1_2.a.
            val buttonBackground = androidx.compose.foundation.f_2.b(
                a1.d_2.t0(modifierCompanion, a0.f_2.a(th.a_2.q0(composer, nc.c_2.dp_12))),
                ai.a_2.l(4290746735L),
                rectangleShape,
            )
            // This follows the same pattern as the reset action. M is called on all five inputs
            // through the non-short-circuit or, and a new ApplyFiltersClick is built when any of
            // them reports a change or the sentinel comes back.
            val confirmChanged = composer.M(onViewMatches) or
                composer.M(storyBackgroundState) or
                composer.M(caseTypeState) or
                composer.M(motivationState) or
                composer.M(structureState)
            var onConfirmClick: Any? = composer.g()
            if (confirmChanged || onConfirmClick === emptyValue) {
                // ApplyFiltersClick receives onViewMatches and the four holders themselves, not
                // the values read earlier in this pass.
                val confirmClick = ApplyFiltersClick(
                    onViewMatches,
                    storyBackgroundState,
                    caseTypeState,
                    motivationState,
                    structureState,
                )
                composer.E(confirmClick)
                onConfirmClick = confirmClick
            }
            // z_2.c receives the same 15, null and false arguments as the reset row, but wraps the
            // background chain instead of the bare companion; e2_2.h then adds dp_20 and dp_10.
            @Suppress("UNCHECKED_CAST")
            val buttonModifier = e2_2.h(
                androidx.compose.foundation.z_2.c(15, buttonBackground, onConfirmClick as () -> Unit, null, false),
                th.a_2.q0(composer, nc.c_2.dp_20),
                th.a_2.q0(composer, nc.c_2.dp_10),
            )
            // The button content uses a policy from l_2.d with alignment c_2.a_2.e and false,
            // rather than the row or column policies used elsewhere.
            val buttonPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.e, false)
            val buttonKeyHash = composer.v().hashCode()
            val buttonLocalMap = composer.y()
            val buttonMaterialized = androidx.compose.ui.h.c(composer, buttonModifier)
            // buttonNodeFactory reads the same b_3 as nodeFactory. Like the outer block, this
            // block calls q0 and C0 separately rather than going through j0_2.n.
            val buttonNodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
            if (composer.t() == null) {
                e3_2.f()
            }
            composer.r()
            if (composer.m()) {
                composer.D(buttonNodeFactory)
            } else {
                composer.z()
            }
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, buttonPolicy)
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, buttonLocalMap)
            ai.b.q0(composer, buttonKeyHash, androidx.compose.ui.node.g_2.a_2.g_4)
            ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, buttonMaterialized)
            val buttonTextSize = ai.a_2.d0(composer, nc.c_2.sp_12)
            // The button label uses color b0_2.b and weight r_2.g, while the other texts in the
            // sheet use weight r_2.e.
            k7_2.b(
                "\u67e5\u770b\u5339\u914d\u6848\u5b97", null, b0_2.b, buttonTextSize, null,
                androidx.compose.ui.text.font.r_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                1573254, 0, 262058,
            )
            // The last three K calls pair, in order, with the r() calls of the button, the summary
            // row and the outer column. In this branch, seven r() calls are matched by seven K
            // calls.
            composer.K()
            composer.K()
            composer.K()
        } else {
            // On the skipped branch only u() runs; r() is never called, so no K call follows.
            composer.u()
        }
    }
}
