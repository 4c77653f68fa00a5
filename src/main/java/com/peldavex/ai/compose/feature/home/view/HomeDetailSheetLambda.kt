/*
 * Draws one of two Compose trees from the same five constructor slots, picked by `variant`: 0
 * reads them as five state holders for CommentSectionHeader, and any other value reads them as a
 * dismiss callback, a MineCreationItem and three item callbacks for a sheet. Both branches emit
 * content only when composer.B returns true, and otherwise they call u. The sheet is a column
 * holding a handle, a header row with the title and a close box, a divider, three MineSummaryRow
 * actions separated by dividers, and a cancel box. Each layout node is opened by the same start
 * sequence and later matched by one K call, seven of each, nested in order.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.n2_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.material3.g2_2
import androidx.compose.material3.k7_2
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.l1_2
import androidx.compose.ui.graphics.a1_2
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem
import com.peldavex.ai.compose.feature.mine.view.MineCreationClickAction
import com.peldavex.ai.compose.feature.mine.view.MineSummaryRow

/**
 * Composable content shared by two call sites: variant 0 is the comment section item,
 * any other variant is the bottom sheet with the actions for a creation item.
 */
class HomeDetailSheetLambda(
    val stateOrDismiss: Any?,
    val item: Any?,
    val onEdit: Any?,
    val onShare: Any?,
    val onDelete: Any?,
    val variant: Int
) : fj.q_2<Any?, Any?, Any?, Any?> {

    /**
     * Both branches return kotlin.f0_2.a. A slot whose runtime type does not fit the chosen branch
     * makes its `as` cast throw ClassCastException, so callers must pair each variant with
     * matching arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerObject: Any?, changedObject: Any?): Any? {
        // Every object read through composer.g below is compared to this value by identity (===)
        // to decide whether a new one has to be built.
        val empty = androidx.compose.runtime.l_2.a_2.a
        return when (variant) {
            0 -> {
                // The casts are positional: countState must hold a Number, and the other four are
                // only handed to CommentSectionAction without being read here.
                val countState = stateOrDismiss as i3_2<*>
                val firstState = item as l1_2<*>
                val secondState = onEdit as l1_2<*>
                val thirdState = onShare as l1_2<*>
                val fourthState = onDelete as l1_2<*>
                val composer = composerObject as androidx.compose.runtime.l_2
                val changed = changedObject as Int
                // The first argument is the low bit of changed. The second is true unless the 0x11
                // bits equal exactly 16: changed = 16 gives (0, false), changed = 17 gives (1,
                // true) and changed = 0 gives (0, true).
                if (composer.B(changed and 1, (changed and 0x11) != 16)) {
                    // The value is read as any Number and truncated by toInt, so a Double state of
                    // 3.9 becomes 3.
                    val count = (countState.value as Number).toInt()
                    var action = composer.g()
                    // Only the identity check against `empty` guards construction here, and no
                    // input comparison is made, unlike the sheet actions below.
                    if (action === empty) {
                        action = CommentSectionAction(firstState, secondState, thirdState, fourthState, 1)
                        composer.E(action)
                    }
                    CommentSectionHeader(count, 48, composer, action as fj.a_2<kotlin.f0_2>)
                } else {
                    composer.u()
                }
                kotlin.f0_2.a
            }
            else -> {
                // The same onDismiss is wired to the close box, to each of the three action
                // wrappers and to the cancel box.
                val onDismiss = stateOrDismiss as fj.a_2<kotlin.f0_2>
                val creationItem = item as MineCreationItem
                val editCallback = onEdit as fj.l_2<*, *>
                val shareCallback = onShare as fj.l_2<*, *>
                val deleteCallback = onDelete as fj.l_2<*, *>
                val composer = composerObject as androidx.compose.runtime.l_2
                val changed = changedObject as Int
                // This is the same gate as in variant 0, so with changed = 16 the whole sheet is
                // skipped and u is called instead.
                if (composer.B(changed and 1, (changed and 0x11) != 16)) {
                    val modifierCompanion = androidx.compose.ui.i_2.a_2.a
                    val fillWidth = t2_2.d(modifierCompanion, 1.0f)
                    sc.d_2.a
                    // Padding comes from the dp_16 and dp_14 resources and is applied on top of
                    // the full-width modifier.
                    val sheetModifier = e2_2.h(fillWidth, th.a_2.q0(composer, nc.c_2.dp_16),
                            th.a_2.q0(composer, nc.c_2.dp_14))
                    val topArrangement = androidx.compose.foundation.layout.d_2.c
                    val startAlignment = androidx.compose.ui.c_2.a_2.m
                    val columnPolicy = androidx.compose.foundation.layout.x_2.a(topArrangement, startAlignment, composer,
                            0)
                    // The start sequence repeated for each node below: capture the key hash, the
                    // locals and the materialized modifier, check t, call r, pick D or z, then
                    // write policy, locals, key hash and modifier in that order.
                    val columnKeyHash = composer.v().hashCode()
                    val columnLocals = composer.y()
                    val columnModifier = androidx.compose.ui.h.c(composer, sheetModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
                    // When t returns null, e3_2.f runs and a NullPointerException is thrown before
                    // r, so no node of this sheet is started.
                    if (composer.t() == null) {
                        e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    // When m is true, nodeFactory goes to D; otherwise z is called. The same four
                    // writes follow in both cases.
                    if (composer.m()) {
                        composer.D(nodeFactory)
                    } else {
                        composer.z()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
                    ai.b.E0(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
                    ai.b.E0(composer, setLocals, columnLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4
                    // For this outer column, the key hash is written through q0 and keyHashUpdate
                    // is applied by C0 as a separate call. The later nodes pass both to a4.j0_2.n
                    // in one call.
                    ai.b.q0(composer, columnKeyHash, setKeyHash)
                    val keyHashUpdate = androidx.compose.ui.node.g_2.a_2.h_3
                    ai.b.C0(composer, keyHashUpdate)
                    val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
                    ai.b.E0(composer, setModifier, columnModifier)
                    bd.b.a(0L, composer, 0)
                    // Only the fourth padding value is non-zero, taken from dp_12. headerModifier
                    // below is built the same way.
                    val handleBoxModifier = e2_2.k(t2_2.d(modifierCompanion, 1.0f), 0.0f, 0.0f, 0.0f,
                            th.a_2.q0(composer, nc.c_2.dp_12), 7)
                    val centerAlignment = androidx.compose.ui.c_2.a_2.e
                    // handleBoxPolicy is built from centerAlignment with false, and the close and
                    // cancel boxes get the same pair.
                    val handleBoxPolicy = androidx.compose.foundation.layout.l_2.d(centerAlignment, false)
                    val handleBoxKeyHash = composer.v().hashCode()
                    val handleBoxLocals = composer.y()
                    val handleBoxMaterialized = androidx.compose.ui.h.c(composer, handleBoxModifier)
                    if (composer.t() == null) {
                        e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.D(nodeFactory)
                    } else {
                        composer.z()
                    }
                    ai.b.E0(composer, setMeasurePolicy, handleBoxPolicy)
                    ai.b.E0(composer, setLocals, handleBoxLocals)
                    a4.j0_2.n(handleBoxKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    ai.b.E0(composer, setModifier, handleBoxMaterialized)
                    // The handle's size comes from the dp_40 and dp_4 resources. It is clipped
                    // with circleShape, while its background uses rectangleShape, so the clip
                    // gives the visible outline.
                    val handleSize = t2_2.m(modifierCompanion, th.a_2.q0(composer, nc.c_2.dp_40),
                            th.a_2.q0(composer, nc.c_2.dp_4))
                    val circleShape = a0.f_2.a
                    val handleModifier = a1.d_2.t0(handleSize, circleShape)
                    val handleColor = ai.a_2.l(3008516690L)
                    val rectangleShape = a1_2.a
                    androidx.compose.foundation.layout.l_2.a(androidx.compose.foundation.f_2.b(handleModifier,
                            handleColor, rectangleShape), composer, 0)
                    // This closes the handle box. The outer column stays open and receives the
                    // header row next.
                    composer.K()
                    val headerModifier = e2_2.k(t2_2.d(modifierCompanion, 1.0f), 0.0f, 0.0f, 0.0f,
                            th.a_2.q0(composer, nc.c_2.dp_12), 7)
                    val spaceBetween = androidx.compose.foundation.layout.d_2.g
                    val centerVertically = androidx.compose.ui.c_2.a_2.k
                    // This row uses spaceBetween and centerVertically and holds two children: the
                    // title row and the close box.
                    val headerPolicy = n2_2.a(spaceBetween, centerVertically, composer, 54)
                    val headerKeyHash = composer.v().hashCode()
                    val headerLocals = composer.y()
                    val headerMaterialized = androidx.compose.ui.h.c(composer, headerModifier)
                    if (composer.t() == null) {
                        e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.D(nodeFactory)
                    } else {
                        composer.z()
                    }
                    ai.b.E0(composer, setMeasurePolicy, headerPolicy)
                    ai.b.E0(composer, setLocals, headerLocals)
                    a4.j0_2.n(headerKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    ai.b.E0(composer, setModifier, headerMaterialized)
                    // The nested title row spaces its children by dp_8 and takes the bare
                    // modifierCompanion, so it gets no padding or size of its own.
                    val titleRowPolicy = n2_2.a(
                            androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, nc.c_2.dp_8)),
                            centerVertically, composer, 48)
                    val titleRowKeyHash = composer.v().hashCode()
                    val titleRowLocals = composer.y()
                    val titleRowMaterialized = androidx.compose.ui.h.c(composer, modifierCompanion)
                    if (composer.t() == null) {
                        e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.D(nodeFactory)
                    } else {
                        composer.z()
                    }
                    ai.b.E0(composer, setMeasurePolicy, titleRowPolicy)
                    ai.b.E0(composer, setLocals, titleRowLocals)
                    a4.j0_2.n(titleRowKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    ai.b.E0(composer, setModifier, titleRowMaterialized)
                    // A small coloured bar, sized from dp_6 and dp_14 and rounded with dp_4, sits
                    // before the title text.
                    androidx.compose.foundation.layout.l_2.a(androidx.compose.foundation.f_2.b(a5.g_2.o(
                            t2_2.m(modifierCompanion, th.a_2.q0(composer, nc.c_2.dp_6),
                                    th.a_2.q0(composer, nc.c_2.dp_14)), composer, nc.c_2.dp_4),
                            ai.a_2.l(4294098572L), rectangleShape), composer, 0)
                    // The title is read straight from creationItem. titleColor is reused later as
                    // the title colour of the edit and share rows.
                    val title = creationItem.title
                    val titleColor = androidx.compose.ui.graphics.b0_2.d
                    val titleSize = ai.a_2.d0(composer, nc.c_2.sp_14)
                    val fontWeight = androidx.compose.ui.text.font.r_2.e
                    k7_2.b(title, null, titleColor, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 1573248, 0, 262058)
                    // This closes the title row. The header row stays open so that the close box
                    // becomes its second child.
                    composer.K()
                    val closeModifier = a1.d_2.t0(t2_2.l(modifierCompanion, th.a_2.q0(composer, nc.c_2.dp_24)),
                            circleShape)
                    // When the stored value is `empty`, a5.g_2.m(composer) supplies the object
                    // instead. Either way, it is cast to interaction.h before being passed to
                    // z_2.b.
                    val closeInteraction = composer.g()
                    // Its click callback is onDismiss itself, so tapping the close box calls none
                    // of the three item callbacks.
                    val closeClickable = androidx.compose.foundation.z_2.b(closeModifier,
                            (if (closeInteraction === empty) a5.g_2.m(composer) else closeInteraction)
                                    as androidx.compose.foundation.interaction.h, null,
                            false, null, onDismiss, 28)
                    val closeBoxPolicy = androidx.compose.foundation.layout.l_2.d(centerAlignment, false)
                    val closeBoxKeyHash = composer.v().hashCode()
                    val closeBoxLocals = composer.y()
                    val closeBoxMaterialized = androidx.compose.ui.h.c(composer, closeClickable)
                    if (composer.t() == null) {
                        e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.D(nodeFactory)
                    } else {
                        composer.z()
                    }
                    ai.b.E0(composer, setMeasurePolicy, closeBoxPolicy)
                    ai.b.E0(composer, setLocals, closeBoxLocals)
                    a4.j0_2.n(closeBoxKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    ai.b.E0(composer, setModifier, closeBoxMaterialized)
                    // The close_ic painter gets a fixed string as its description and is sized by
                    // dp_14 inside the dp_24 circle.
                    val closePainter = h1.b.a(nc.d_2.close_ic, 0, composer)
                    val closeTint = ai.a_2.l(4288914339L)
                    g2_2.a(closePainter, "关闭", t2_2.l(modifierCompanion, th.a_2.q0(composer, nc.c_2.dp_14)),
                            closeTint, composer, 3128, 0)
                    // Two K calls in a row close the close box first and then the header row.
                    composer.K()
                    composer.K()
                    // This divider under the header uses a different colour value from the two
                    // dividers between the action rows.
                    androidx.compose.material3.l1_2.a(null, th.a_2.q0(composer, nc.c_2.dp_1), ai.a_2.b(234881023),
                            composer, 384, 1)
                    val actionsModifier = e2_2.i(t2_2.d(modifierCompanion, 1.0f), 0.0f,
                            th.a_2.q0(composer, nc.c_2.dp_8), 1)
                    // The actions column uses the same arrangement and alignment as the outer
                    // column, so the three rows stack under the divider.
                    val actionsPolicy = androidx.compose.foundation.layout.x_2.a(topArrangement, startAlignment,
                            composer, 0)
                    val actionsKeyHash = composer.v().hashCode()
                    val actionsLocals = composer.y()
                    val actionsMaterialized = androidx.compose.ui.h.c(composer, actionsModifier)
                    if (composer.t() == null) {
                        e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.D(nodeFactory)
                    } else {
                        composer.z()
                    }
                    ai.b.E0(composer, setMeasurePolicy, actionsPolicy)
                    ai.b.E0(composer, setLocals, actionsLocals)
                    a4.j0_2.n(actionsKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    ai.b.E0(composer, setModifier, actionsMaterialized)
                    val editIcon = nc.d_2.edit_work_icon
                    val editBackground = ai.a_2.b(452705572)
                    val editBorder = ai.a_2.b(872135972)
                    val editTint = ai.a_2.l(4294688036L)
                    val editSubtitleColor = ai.a_2.l(4288914339L)
                    // Kotlin's Boolean `or` evaluates both sides, so all three M and l calls run
                    // on every pass regardless of earlier results.
                    val editChanged = composer.M(onDismiss) or composer.M(editCallback) or composer.l(creationItem)
                    var editAction = composer.g()
                    // If only l(creationItem) returns true, the OR is still true, so a new d_2
                    // wrapper holding onDismiss, editCallback and the item is built and passed to
                    // E.
                    if (editChanged || editAction === empty) {
                        editAction = androidx.compose.foundation.text.input.internal.selection.d_2(onDismiss, 3,
                                editCallback, creationItem)
                        composer.E(editAction)
                    }
                    // The edit row's subtitle colour and the close tint share the value
                    // 4288914339L.
                    MineSummaryRow(editIcon, editBackground, editBorder, editTint,
                            "修改案件", titleColor,
                            "编辑剧情简介、嫌疑人配置与地图...",
                            editSubtitleColor, editAction as fj.a_2<kotlin.f0_2>, composer, 14380464)
                    androidx.compose.material3.l1_2.a(null, th.a_2.q0(composer, nc.c_2.dp_1),
                            ai.a_2.l(2569414182L), composer, 384, 1)
                    val shareIcon = nc.d_2.share_ic
                    val shareBackground = ai.a_2.b(439926264)
                    val shareBorder = ai.a_2.b(859356664)
                    val shareTint = ai.a_2.l(4281908728L)
                    val shareSubtitleColor = ai.a_2.l(4288914339L)
                    // This is the same rebuild rule as the edit row, with pager.e_2 wrapping
                    // onDismiss, shareCallback and the item.
                    val shareChanged = composer.M(onDismiss) or composer.M(shareCallback) or composer.l(creationItem)
                    var shareAction = composer.g()
                    if (shareChanged || shareAction === empty) {
                        shareAction = androidx.compose.foundation.pager.e_2(onDismiss, shareCallback, creationItem, 4)
                        composer.E(shareAction)
                    }
                    MineSummaryRow(shareIcon, shareBackground, shareBorder, shareTint, "分享案件", titleColor,
                            "生成案件分享海报", shareSubtitleColor, shareAction as fj.a_2<kotlin.f0_2>, composer,
                            14380464)
                    androidx.compose.material3.l1_2.a(null, th.a_2.q0(composer, nc.c_2.dp_1),
                            ai.a_2.l(2569414182L), composer, 384, 1)
                    // The delete row is the only one that uses its own title colour,
                    // deleteTitleColor, instead of titleColor.
                    val deleteIcon = nc.d_2.delete_ic
                    val deleteBackground = ai.a_2.b(452214622)
                    val deleteBorder = ai.a_2.b(871645022)
                    val deleteTint = ai.a_2.l(4294197086L)
                    val deleteTitleColor = ai.a_2.l(4294668677L)
                    val deleteSubtitleColor = ai.a_2.l(2583392645L)
                    val deleteChanged = composer.M(onDismiss) or composer.M(deleteCallback) or composer.l(creationItem)
                    var deleteAction = composer.g()
                    // A new MineCreationClickAction is built when any of the three inputs reports
                    // a change or nothing is stored yet. It takes no extra Int, unlike the edit
                    // and share wrappers.
                    if (deleteChanged || deleteAction === empty) {
                        deleteAction = MineCreationClickAction(onDismiss, deleteCallback, creationItem)
                        composer.E(deleteAction)
                    }
                    MineSummaryRow(deleteIcon, deleteBackground, deleteBorder, deleteTint, "删除案件",
                            deleteTitleColor,
                            "作品数据将永久移除，不可撤回",
                            deleteSubtitleColor, deleteAction as fj.a_2<kotlin.f0_2>, composer, 14380464)
                    // This closes the actions column. Everything from here on is added directly to
                    // the outer column.
                    composer.K()
                    a1.a_2.p(nc.c_2.dp_8, composer, modifierCompanion, composer)
                    // The modifier is built inside out: full width with dp_42, then a5.g_2.o with
                    // dp_12, then a background colour, then n_2.a with dp_1, a second colour and a
                    // dp_12 shape. The click is layered on last.
                    val cancelModifier = androidx.compose.foundation.n_2.a(androidx.compose.foundation.f_2.b(
                            a5.g_2.o(t2_2.f(t2_2.d(modifierCompanion, 1.0f), th.a_2.q0(composer, nc.c_2.dp_42)),
                                    composer, nc.c_2.dp_12), ai.a_2.l(4280032026L), rectangleShape),
                            th.a_2.q0(composer, nc.c_2.dp_1), ai.a_2.l(4280690214L),
                            a0.f_2.a(th.a_2.q0(composer, nc.c_2.dp_12)))
                    val cancelInteraction = composer.g()
                    // As with the close box, onDismiss is the only callback, and the interaction
                    // object follows the same `empty` fallback.
                    val cancelClickable = androidx.compose.foundation.z_2.b(cancelModifier,
                            (if (cancelInteraction === empty) a5.g_2.m(composer) else cancelInteraction)
                                    as androidx.compose.foundation.interaction.h, null,
                            false, null, onDismiss, 28)
                    val cancelBoxPolicy = androidx.compose.foundation.layout.l_2.d(centerAlignment, false)
                    val cancelBoxKeyHash = composer.v().hashCode()
                    val cancelBoxLocals = composer.y()
                    val cancelBoxMaterialized = androidx.compose.ui.h.c(composer, cancelClickable)
                    if (composer.t() == null) {
                        e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.D(nodeFactory)
                    } else {
                        composer.z()
                    }
                    ai.b.E0(composer, setMeasurePolicy, cancelBoxPolicy)
                    ai.b.E0(composer, setLocals, cancelBoxLocals)
                    a4.j0_2.n(cancelBoxKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    ai.b.E0(composer, setModifier, cancelBoxMaterialized)
                    // The cancel label reuses the sheet's fontWeight and sp_14 size, but with its
                    // own colour value.
                    k7_2.b("取消", null, ai.a_2.l(4292138196L), ai.a_2.d0(composer, nc.c_2.sp_14), null, fontWeight,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262058)
                    // This closes the cancel box. The dp_10 call below is still inside the outer
                    // column.
                    composer.K()
                    e2_2.c(composer, t2_2.f(modifierCompanion, th.a_2.q0(composer, nc.c_2.dp_10)))
                    // This last K closes the outer column, making seven K calls for the seven node
                    // starts above.
                    composer.K()
                } else {
                    // When the gate is false, u is called and none of the nodes are started, so no
                    // K calls are needed.
                    composer.u()
                }
                kotlin.f0_2.a
            }
        }
    }
}
