/*
 * Implements one callback whose behaviour is fixed at construction by an integer id. Id 0 submits
 * a report through a view model, id 1 renders a home detail body, and id 2 builds the
 * case-difficulty selection sheet. Any other id renders a settings group followed by an action
 * button. The two captures and three call arguments are plain Any? and are cast per branch, so
 * each id needs matching capture types or the first cast throws ClassCastException. The composing
 * branches take the composer and change mask from the second and third arguments and share one
 * check before emitting anything.
 */
package com.peldavex.ai.compose.feature.feedback.view

import app.audio.processing.CallbackAdapter
import ai.ComposeColorUtils
import ai.ComposeNodes
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.m3_2
import androidx.compose.foundation.layout.n2_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.material3.k7_2
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.l1_2
import androidx.compose.ui.graphics.a1_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.text.font.r_2
import casefield.CaseTextFieldKt
import com.peldavex.ai.compose.feature.case_.view.DifficultySelectAction
import com.peldavex.ai.compose.feature.feedback.viewmodel.ReportViewModel
import com.peldavex.ai.compose.feature.home.model.HomeDetail
import com.peldavex.ai.compose.feature.home.view.DetailBody
import com.peldavex.ai.compose.feature.mine.model.CaseDifficulty
import com.peldavex.ai.compose.feature.mine.view.DifficultyBadge
import com.peldavex.ai.compose.feature.mine.view.SettingsActionButton
import com.peldavex.ai.compose.feature.mine.view.SettingsGroup
import dimens.DimenResources
import lambdas.ComposableLambdas
import precondition.Preconditions
import report.ReportIntent
import app.resources.DimenIds
import app.scene.ComposeSwitchLambda
import shape.Shapes
import spacing.SpacerComposables
import compose.theme.DimensionTokens

/**
 * firstCapture and secondCapture are only interpreted inside invoke: for id 0 they are the view
 * model and target id, for id 2 the confirm callback and the selected-difficulty holder, for other
 * ids two actions.
 */
class FeedbackSheetLambda(
    private val firstCapture: Any?,
    private val id: Int,
    private val secondCapture: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Every branch falls through to the same Unit result, so callers get nothing back from any id;
     * only the side effects of the chosen branch matter.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Shared base that every modifier chain in the composing branches starts from.
        val modifierCompanion = androidx.compose.ui.i_2.a_2.a
        when (this.id) {
            0 -> {
                val model = firstCapture as ReportViewModel
                val targetId = secondCapture as String
                // p1 is the report type and p2 the description, but Submit takes the description
                // before the report type, so the argument order below differs from the parameter
                // order.
                val reportType = p1 as String
                val description = p2 as String
                val images = p3 as List<*>
                // Nothing is emitted here; all four values reach the view model as one Submit
                // intent.
                model.dispatch(ReportIntent.Submit(targetId, description, reportType, images))
            }
            1 -> {
                val detail = firstCapture as HomeDetail
                val expandedState = secondCapture as i3_2
                val itemScope = p1 as androidx.compose.foundation.lazy.e_2
                val composer = p2 as androidx.compose.runtime.l_2
                val changed = p3 as Int
                // composer.B receives the lowest bit of changed and whether changed masked with
                // 0x11 differs from 16: changed 0x10 gives 16, so false is passed, while 0x11
                // gives 17, so true. Only when B returns true is the body emitted; otherwise the
                // else branch calls composer.u and nothing is drawn.
                if (composer.B(changed and 1, (changed and 0x11) != 16)) {
                    // The expanded flag is read from the captured state on each run, and the cast
                    // throws if the state holds anything other than a Boolean.
                    DetailBody(detail, expandedState.value as Boolean, composer, HomeDetail.`$stable`)
                } else {
                    composer.u()
                }
            }
            2 -> {
                // The captured function is the confirm callback, and the captured holder's value
                // is read below as the selected CaseDifficulty; both feed the badges and the
                // confirm button.
                val onConfirm = firstCapture as Function1<*, *>
                val selectedDifficulty = secondCapture as l1_2
                val sheetScope = p1 as a0_2
                val composer = p2 as androidx.compose.runtime.l_2
                val changed = p3 as Int
                if (composer.B(changed and 1, (changed and 0x11) != 16)) {
                    // The sheet starts from the shared base, and its two padding values are
                    // resolved from the dp_16 and dp_20 dimension ids through the composer.
                    val sheetModifier = m3_2.c(t2_2.d(modifierCompanion, 1.0f))
                    val sizeLarge = DimensionTokens.sizeLarge
                    val paddedModifier = e2_2.h(
                        sheetModifier,
                        DimenResources.dpResource(composer, DimenIds.dp_16),
                        DimenResources.dpResource(composer, DimenIds.dp_20)
                    )

                    // Column holding the whole sheet
                    val columnPolicy = x_2.a(
                        androidx.compose.foundation.layout.d_2.c,
                        androidx.compose.ui.c_2.a_2.m,
                        composer,
                        0
                    )
                    // Key hash and locals are read before the node is opened so that the
                    // ComposeNodes calls after it can write them into that node.
                    val columnKeyHash = composer.v().hashCode()
                    val columnLocals = composer.y()
                    val columnModifier = androidx.compose.ui.h.c(composer, paddedModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
                    // If composer.t() is null, e3_2.f() is called and a NullPointerException is
                    // thrown, so no node is opened; the same guard precedes each of the five nodes
                    // in this branch.
                    if (composer.t() == null) {
                        e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    // composer.m decides between D with the node factory and z; either way, the
                    // same writes follow in the same order.
                    if (composer.m()) {
                        composer.D(nodeFactory)
                    } else {
                        composer.z()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
                    // Each node here receives its values in this order: measure policy, locals,
                    // key hash with reconcile, then modifier. The header, title and options rows
                    // route the key-hash and reconcile pair through CallbackAdapter instead.
                    ComposeNodes.set(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
                    ComposeNodes.set(composer, setLocals, columnLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4
                    ComposeNodes.setKeyHash(composer, columnKeyHash, setKeyHash)
                    val reconcile = androidx.compose.ui.node.g_2.a_2.h_3
                    ComposeNodes.reconcile(composer, reconcile)
                    val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
                    ComposeNodes.set(composer, setModifier, columnModifier)
                    // Sheet title, emitted first in the column. The trailing three integers match
                    // those of the other texts here that pass a font weight, while the subtitle
                    // passes different ones along with a null weight.
                    k7_2.b(
                        "案件难度筛选",
                        null,
                        b0_2.d,
                        ComposeColorUtils.spResource(composer, DimenIds.sp_16),
                        null,
                        r_2.g,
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
                    // Spacers take a dimension id rather than a value and resolve it against the
                    // same composer.
                    SpacerComposables.verticalSpacer(DimenIds.dp_20, composer, modifierCompanion, composer)

                    // Header row: title block on the left
                    val headerRowModifier = t2_2.d(modifierCompanion, 1.0f)
                    val spaceBetween = androidx.compose.foundation.layout.d_2.g
                    val centerVertically = androidx.compose.ui.c_2.a_2.k
                    // This row ends up with two children, the nested title row and then the
                    // subtitle text; 54 and 48 below are passed unchanged to n2_2.a.
                    val headerRowPolicy = n2_2.a(spaceBetween, centerVertically, composer, 54)
                    val headerRowKeyHash = composer.v().hashCode()
                    val headerRowLocals = composer.y()
                    val headerRowNodeModifier = androidx.compose.ui.h.c(composer, headerRowModifier)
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
                    ComposeNodes.set(composer, setMeasurePolicy, headerRowPolicy)
                    ComposeNodes.set(composer, setLocals, headerRowLocals)
                    CallbackAdapter.setKeyHashAndReconcile(headerRowKeyHash, composer, setKeyHash, composer, reconcile)
                    ComposeNodes.set(composer, setModifier, headerRowNodeModifier)

                    // Accent bar followed by the title
                    val titleRowPolicy = n2_2.a(
                        androidx.compose.foundation.layout.d_2.h(DimenResources.dpResource(composer, DimenIds.dp_6)),
                        centerVertically,
                        composer,
                        48
                    )
                    val titleRowKeyHash = composer.v().hashCode()
                    val titleRowLocals = composer.y()
                    val titleRowNodeModifier = androidx.compose.ui.h.c(composer, modifierCompanion)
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
                    ComposeNodes.set(composer, setMeasurePolicy, titleRowPolicy)
                    ComposeNodes.set(composer, setLocals, titleRowLocals)
                    CallbackAdapter.setKeyHashAndReconcile(titleRowKeyHash, composer, setKeyHash, composer, reconcile)
                    ComposeNodes.set(composer, setModifier, titleRowNodeModifier)
                    // Accent bar sized from dp_3 and dp_14, filled with a constant colour and
                    // rounded by dp_2, emitted before the title text inside the same row.
                    androidx.compose.foundation.layout.l_2.a(
                        androidx.compose.foundation.f_2.b(
                            t2_2.m(
                                modifierCompanion,
                                DimenResources.dpResource(composer, DimenIds.dp_3),
                                DimenResources.dpResource(composer, DimenIds.dp_14)
                            ),
                            ComposeColorUtils.fromArgbLong(4294098572L),
                            Shapes.rounded(DimenResources.dpResource(composer, DimenIds.dp_2))
                        ),
                        composer,
                        0
                    )
                    k7_2.b(
                        "破案难度",
                        null,
                        ComposeColorUtils.fromArgbLong(4293256677L),
                        ComposeColorUtils.spResource(composer, DimenIds.sp_14),
                        null,
                        r_2.e,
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
                    // Pairs with the title row opened above, so the subtitle that follows lands in
                    // the header row next to the title row rather than inside it.
                    composer.K()
                    k7_2.b(
                        "线索隐晦与逻辑强度",
                        null,
                        ComposeColorUtils.fromArgbLong(4285756275L),
                        ComposeColorUtils.spResource(composer, DimenIds.sp_11),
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
                        390,
                        0,
                        262122
                    )
                    // Pairs with the header row; content after this goes back into the column.
                    composer.K()
                    SpacerComposables.verticalSpacer(DimenIds.dp_12, composer, modifierCompanion, composer)

                    // One equally weighted option per difficulty
                    val optionsRowModifier = t2_2.d(modifierCompanion, 1.0f)
                    val optionsRowPolicy = n2_2.a(
                        androidx.compose.foundation.layout.d_2.h(DimenResources.dpResource(composer, DimenIds.dp_8)),
                        androidx.compose.ui.c_2.a_2.j,
                        composer,
                        0
                    )
                    val optionsRowKeyHash = composer.v().hashCode()
                    val optionsRowLocals = composer.y()
                    val optionsRowNodeModifier = androidx.compose.ui.h.c(composer, optionsRowModifier)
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
                    ComposeNodes.set(composer, setMeasurePolicy, optionsRowPolicy)
                    ComposeNodes.set(composer, setLocals, optionsRowLocals)
                    CallbackAdapter.setKeyHashAndReconcile(optionsRowKeyHash, composer, setKeyHash, composer, reconcile)
                    ComposeNodes.set(composer, setModifier, optionsRowNodeModifier)
                    // The badge loop is bracketed between composer.N with this fixed key and the
                    // composer.C call right after the loop.
                    composer.N(-130060304)
                    // Sentinel compared against cached slot values below; a value identical to it
                    // means nothing has been stored yet.
                    val empty = androidx.compose.runtime.l_2.a_2.a
                    // One badge per CaseDifficulty entry in declaration order, so adding an entry
                    // adds a badge with no other change here.
                    for (difficulty in CaseDifficulty.entries) {
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                        val weightModifier = r1_2(1.0f, true)
                        // Only the entry equal to the holder's current value is marked selected;
                        // if that value is not a CaseDifficulty, the cast throws.
                        val selected = difficulty == selectedDifficulty.value as CaseDifficulty
                        // Both checks use or rather than ||, so composer.M and composer.i are both
                        // called for every badge whatever the first one returns.
                        val invalid = composer.M(selectedDifficulty) or composer.i(difficulty.ordinal)
                        var onSelect = composer.g()
                        // The select lambda is rebuilt and stored with composer.E when the holder
                        // or the entry's ordinal reports a change, or when the slot holds only the
                        // sentinel. Otherwise the stored lambda is reused, so an unchanged badge
                        // keeps the same lambda across runs.
                        if (invalid || onSelect === empty) {
                            // The new lambda captures this entry and the holder, with 10 passed as
                            // an extra constant.
                            onSelect = androidx.compose.foundation.lazy.layout.l1_2(difficulty, 10, selectedDifficulty)
                            composer.E(onSelect)
                        }
                        // The slot value is cast to () -> Unit, so whatever is cached in this slot
                        // must be of that function type.
                        DifficultyBadge(weightModifier, difficulty, selected, onSelect as () -> Unit, composer, 0)
                    }
                    composer.C()
                    composer.K()
                    SpacerComposables.verticalSpacer(DimenIds.dp_24, composer, modifierCompanion, composer)

                    // Confirm button
                    val confirmModifier = androidx.compose.foundation.f_2.b(
                        CaseTextFieldKt.roundedClip(
                            t2_2.f(
                                t2_2.d(modifierCompanion, 1.0f),
                                DimenResources.dpResource(composer, DimenIds.dp_48)
                            ),
                            composer,
                            DimenIds.dp_12
                        ),
                        ComposeColorUtils.fromArgbLong(4290746735L),
                        a1_2.a
                    )
                    // The interaction source is taken from the slot when one is there;
                    // CaseTextFieldKt.interactionSource is called only when the slot holds the
                    // sentinel.
                    val cachedSource = composer.g()
                    val interactionSource = (
                        if (cachedSource === empty) CaseTextFieldKt.interactionSource(composer) else cachedSource
                        ) as androidx.compose.foundation.interaction.h
                    // The confirm action is rebuilt when either the callback or the holder
                    // changes, so a new onConfirm passed on a later run replaces the stored one.
                    val invalidConfirm = composer.M(onConfirm) or composer.M(selectedDifficulty)
                    var confirmAction = composer.g()
                    if (invalidConfirm || confirmAction === empty) {
                        // Variant 1 of DifficultySelectAction, given the holder and the callback;
                        // it becomes the click action of the modifier below.
                        confirmAction = DifficultySelectAction(1, selectedDifficulty, onConfirm)
                        composer.E(confirmAction)
                    }
                    // The trailing 28 is passed unchanged, alongside the null and false defaults,
                    // as the last argument.
                    val clickableModifier = androidx.compose.foundation.z_2.b(
                        confirmModifier,
                        interactionSource,
                        null,
                        false,
                        null,
                        confirmAction as () -> Unit,
                        28
                    )
                    // The box wraps only the confirm label and carries the clickable modifier, so
                    // the tap target is the whole button area rather than just the text.
                    val boxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.e, false)
                    val boxKeyHash = composer.v().hashCode()
                    val boxLocals = composer.y()
                    val boxNodeModifier = androidx.compose.ui.h.c(composer, clickableModifier)
                    val boxNodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
                    if (composer.t() == null) {
                        e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.D(boxNodeFactory)
                    } else {
                        composer.z()
                    }
                    ComposeNodes.set(composer, androidx.compose.ui.node.g_2.a_2.f_4, boxPolicy)
                    ComposeNodes.set(composer, androidx.compose.ui.node.g_2.a_2.e_4, boxLocals)
                    ComposeNodes.setKeyHash(composer, boxKeyHash, androidx.compose.ui.node.g_2.a_2.g_4)
                    ComposeNodes.reconcile(composer, androidx.compose.ui.node.g_2.a_2.h_3)
                    ComposeNodes.set(composer, androidx.compose.ui.node.g_2.a_2.d_4, boxNodeModifier)
                    k7_2.b(
                        "确认",
                        null,
                        ComposeColorUtils.fromArgbLong(4278848010L),
                        ComposeColorUtils.spResource(composer, DimenIds.sp_15),
                        null,
                        r_2.e,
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
                    // These two calls pair with the box and then the column, the last two nodes
                    // still open, so each of the five nodes opened in this branch has one matching
                    // call.
                    composer.K()
                    composer.K()
                } else {
                    // Nothing in the sheet is emitted on this run.
                    composer.u()
                }
            }
            else -> {
                // The first capture goes to the bottom action button and the second into the
                // settings group content.
                val onAction = firstCapture as Function0<*>
                val onItemAction = secondCapture as Function0<*>
                val itemScope = p1 as androidx.compose.foundation.lazy.e_2
                val composer = p2 as androidx.compose.runtime.l_2
                val changed = p3 as Int
                if (composer.B(changed and 1, (changed and 0x11) != 16)) {
                    val sizeLarge = DimensionTokens.sizeLarge
                    e2_2.c(composer, t2_2.f(modifierCompanion, DimenResources.dpResource(composer, DimenIds.dp_8)))
                    // The group content is a ComposableLambdas.remember wrapper, keyed by this
                    // fixed number, around variant 5 of ComposeSwitchLambda over onItemAction.
                    SettingsGroup(
                        ComposableLambdas.remember(
                            -767938489,
                            ComposeSwitchLambda(onItemAction, 5),
                            composer
                        ),
                        composer,
                        6
                    )
                    // Emitted after the group, using the first capture as its action.
                    SettingsActionButton(onAction, composer, 0)
                } else {
                    composer.u()
                }
            }
        }
        return Unit
    }
}
