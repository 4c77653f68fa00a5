/*
 * Packs many unrelated two-argument callbacks into one class. Each instance stores an integer case
 * number and two captured objects. invoke picks a branch by that number, casts the captured
 * objects and the call's arguments to the types that branch expects, and runs it. Case 0 updates
 * an accumulated offset and case 2 sorts a value into release work on a RememberDispatcher and a
 * slot writer. The other cases emit Compose UI, either by forwarding to one composable or by
 * building content inline, as case 8 does for a card with icon, title, body text and dismiss and
 * confirm buttons. The case number and the captured types fixed at construction must agree with
 * what invoke casts them to.
 */
package androidx.compose.foundation.gestures

import android.graphics.drawable.Drawable

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.n2_2
import androidx.compose.material3.k7_2
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.j2_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.y2_2

import actions.ActionInvoker
import callbacks.ActionCallback
import callbacks.BiCallback
import callbacks.ValueCallback
import checks.Requirements
import ai.ComposeColorUtils
import composeutils.NodeUpdater
import dimens.ComposeDimenUtils
import modifiers.PaddingModifiers
import nodes.NodeKeyHashes
import offsets.OffsetValue
import painters.PainterResolver
import app.resources.DimenIds
import app.resources.DrawableIds
import runtimeops.ContentState
import runtimeops.RememberDispatcher
import shapes.ShapeTokens
import textalign.TextAlignment
import textstyle.TextStyleSpec
import compose.theme.DimensionTokens
import uikit.ModifierExtensions
import uikit.SpacerComposables
import widgets.ActionContent
import com.peldavex.ai.compose.core.navigation.AppNavHost
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.core.ui.component.image.CropCornerGuides
import com.peldavex.ai.compose.core.ui.component.image.ImageSource
import com.peldavex.ai.compose.feature.case.model.MapMarker
import com.peldavex.ai.compose.feature.case_.view.CaseComposableCache
import com.peldavex.ai.compose.feature.case_.view.MapMarkerNameLambda
import com.peldavex.ai.compose.feature.creator.view.CreatorRoute
import com.peldavex.ai.compose.feature.creator.viewModel.CreatorViewModel
import com.peldavex.ai.compose.feature.mine.view.InviteFriendScreen
import com.peldavex.ai.compose.feature.mine.view.component.InviteFriendPopupHost
import com.peldavex.ai.compose.feature.mine.viewModel.InviteFriendViewModel
import com.peldavex.ai.compose.feature.rank.view.CaseRankTab
import com.peldavex.ai.compose.feature.rank.viewModel.RankCaseViewModel

/** Two-argument callback whose behaviour is selected by [a], working on the captured [b_3] and [c]. */
class d1_2 : BiCallback {
  /**
   * Case number read by invoke. 0 to 11 select dedicated branches, and every other value,
   * negatives included, runs the final else branch.
   */
  @JvmField val a: Int
  /**
   * First captured object, with c as the second. Their expected types depend on a, for example an
   * accumulated offset holder and a consumer in case 0, or an AppNavigator and a modifier in case
   * 3. A mismatch throws ClassCastException at the cast inside invoke, not here.
   */
  @JvmField val b_3: Any?
  @JvmField val c: Any?

  constructor(marker: Int, kind: Int, receiver: Any?, payload: Any?) {
    // Stores the case and the captured pair unchanged. This form takes the case number second,
    // after a leading Int that is not assigned to any field.
    a = kind
    b_3 = receiver
    c = payload
  }

  /**
   * Selects a branch by a. In each branch, first and second are cast before use, so a caller
   * passing the wrong types for that case gets a ClassCastException. modifierCompanion and empty
   * are read once up front and shared by the UI branches. empty is compared against the value
   * returned by composer.g() to decide whether a fresh callback has to be built and handed to
   * composer.E.
   */
  override fun invoke(first: Any?, second: Any?): Any? {
    val kind = a
    val modifierCompanion = androidx.compose.ui.i_2.a_2.a
    val empty = androidx.compose.runtime.l_2.a_2.a
    val payload = this.c
    val receiver = this.b_3
    when (kind) {
      0 -> {
        val accumulated = receiver as kotlin.jvm.internal.h0_2
        val consumer = payload as t0_2
        val current = first as OffsetValue
        second as OffsetValue
        // The consumer only receives the part of the current offset not yet accounted for.
        // Example: accumulated (4, 0) and current (10, 0) give (6, 0). If the consumer returns (6,
        // 0), the total becomes (10, 0). If it returns (2, 0), the total becomes (6, 0), and the
        // remaining 4 is offered again on the next call.
        val consumed = consumer.a(OffsetValue.minus(current.packedValue, accumulated.element))
        // Adding only the consumed amount keeps accumulated equal to the sum of everything the
        // consumer has returned so far, not the raw current offset.
        accumulated.element = OffsetValue.plus(accumulated.element, consumed)
        return kotlin.f0_2.a
      }
      1 -> {
        val menu = receiver as androidx.compose.foundation.text.contextmenu.internal.x_2
        val drawable = payload as Drawable
        val composer = first as androidx.compose.runtime.l_2
        // Forwards the captured drawable to menu.d with the composer and the value from h.a(49).
        menu.d(drawable, composer, androidx.compose.runtime.h.a(49))
        return kotlin.f0_2.a
      }
      2 -> {
        val dispatcher = receiver as RememberDispatcher
        val slotWriter = payload as y2_2
        val slot = first as Int
        // Order of the checks matters. A value that is an i_2 goes only to dispatcher.releasing,
        // even if it also matches a later type.
        if (second is androidx.compose.runtime.i_2) {
          dispatcher.releasing.add(second)
        } else if (second !is t2_2) {
          if (second is q2_2) {
            // For both q2_2 and j2_2 values, q_2.f runs first with the slot writer and slot index,
            // then the type-specific follow-up: dispatcher.forget for q2_2 here and d() for j2_2
            // below.
            androidx.compose.runtime.q_2.f(slotWriter, slot, second)
            dispatcher.forget(second)
          } else if (second is j2_2) {
            androidx.compose.runtime.q_2.f(slotWriter, slot, second)
            second.d()
          }
        }
        return kotlin.f0_2.a
      }
      3 -> {
        val navigator = receiver as AppNavigator
        val modifier = payload as androidx.compose.ui.i_2
        val composer = first as androidx.compose.runtime.l_2
        // Cases 3, 4, 7, 9, 10, 11 and the else branch share one shape. Each casts the receiver,
        // payload and first argument and passes them, with a value from h.a, to a single
        // composable. The h.a argument differs per case (1, 7 or 49).
        AppNavHost(navigator, modifier, composer, androidx.compose.runtime.h.a(1))
        return kotlin.f0_2.a
      }
      4 -> {
        val source = receiver as ImageSource
        val modifier = payload as androidx.compose.ui.i_2
        val composer = first as androidx.compose.runtime.l_2
        CropCornerGuides(source, modifier, composer, androidx.compose.runtime.h.a(7))
        return kotlin.f0_2.a
      }
      5 -> {
        val firstState = receiver as androidx.compose.runtime.l1_2
        val secondState = payload as androidx.compose.runtime.l1_2
        val composer = first as androidx.compose.runtime.l_2
        val changed = second as Int
        // The two values passed to composer.B come from the low bits of changed. For changed = 2
        // they are (0, false), for changed = 3 they are (1, true), and for changed = 0 they are
        // (0, true). When B returns false, the else path calls composer.u and nothing is emitted.
        if (composer.B(changed and 1, (changed and 3) != 2)) {
          var onClick = composer.g()
          // The click callback is built only when the stored value is the empty marker, so later
          // compositions reuse the stored one. It captures both states and the constant 7.
          if (onClick === empty) {
            onClick = androidx.compose.animation.core.c_2(firstState, 7, secondState)
            composer.E(onClick)
          }
          // Only the click callback and CaseComposableCache.buttonContent are supplied. The other
          // parameters are passed as null or false, together with the two fixed flag values.
          androidx.compose.material3.j0_2.c(
            onClick as ActionCallback,
            null,
            false,
            null,
            null,
            null,
            CaseComposableCache.buttonContent,
            composer,
            805306374,
            510
          )
        } else {
          composer.u()
        }
        return kotlin.f0_2.a
      }
      6 -> {
        val marker = receiver as MapMarker
        val onMarkerChange = payload as ValueCallback
        val composer = first as androidx.compose.runtime.l_2
        val changed = second as Int
        if (composer.B(changed and 1, (changed and 3) != 2)) {
          val name = marker.name
          // Kotlin's or does not short-circuit, so both M calls always run in the same order
          // whatever the first returns.
          val inputsChanged = composer.M(onMarkerChange) or composer.M(marker)
          var remembered = composer.g()
          if (inputsChanged || remembered === empty) {
            // The name callback captures both onMarkerChange and marker. It is rebuilt whenever
            // either M check is true, so a stored callback never keeps writing through a marker or
            // listener that has been replaced.
            remembered = MapMarkerNameLambda(onMarkerChange, marker, 0)
            composer.E(remembered)
          }
          val onValueChange = remembered as ValueCallback
          val modifier = androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0f)
          val defaultStyle = TextStyleSpec.defaultStyle
          val textColor = ComposeColorUtils.color(4293255905L)
          val baseSize = DimensionTokens.baseSize
          val fontSize = ComposeColorUtils.textSize(composer, DimenIds.sp_14)
          val weight = androidx.compose.ui.text.font.r_2.e
          // The style combines the fixed text color, the sp_14 size resolved through the composer
          // and weight r_2.e. The remaining TextStyleSpec fields are passed as null or zero.
          val textStyle = TextStyleSpec(textColor, fontSize, weight, null, 0L, 0, 0L, null, 16777208)
          val cursorColor = ComposeColorUtils.color(4291140207L)
          // The text field shows marker.name, reports edits through the remembered callback, spans
          // the fill-width modifier and draws its cursor with cursorColor wrapped in j1_2.
          androidx.compose.foundation.text.m_2.b(
            name,
            onValueChange,
            modifier,
            false,
            false,
            textStyle,
            null,
            null,
            true,
            0,
            0,
            null,
            null,
            androidx.compose.ui.graphics.j1_2(cursorColor),
            null,
            composer,
            100663680,
            24576,
            48856
          )
        } else {
          composer.u()
        }
        return kotlin.f0_2.a
      }
      7 -> {
        val roomCode = receiver as String
        val viewModel = payload as CreatorViewModel
        val composer = first as androidx.compose.runtime.l_2
        CreatorRoute(roomCode, viewModel, composer, androidx.compose.runtime.h.a(1))
        return kotlin.f0_2.a
      }
      8 -> {
        val onDismiss = receiver as ActionCallback
        val onConfirm = payload as ActionCallback
        val composer = first as androidx.compose.runtime.l_2
        val changed = second as Int
        // Case 8 builds a confirmation card for blocking a creator. It has an outer centered box,
        // a column holding an icon, a title and a body text, and below them a row with two equally
        // weighted buttons.
        if (composer.B(changed and 1, (changed and 3) != 2)) {
          val fillWidth = androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0f)
          val baseSize = DimensionTokens.baseSize
          val padded = PaddingModifiers.paddingDimen(
            e2_2.i(fillWidth, ComposeDimenUtils.dimenDp(composer, DimenIds.dp_32), 0.0f, 2),
            composer,
            DimenIds.dp_16
          )
          val cardColor = ComposeColorUtils.color(4280032284L)
          val rectangleShape = androidx.compose.ui.graphics.a1_2.a
          // The card chain is applied in this order: padded, then f_2.b with cardColor and
          // rectangleShape, then n_2.a with a dp_1 width, an argb color and a dp_16 rounded shape,
          // then e2_2.h with dp_20 and dp_24.
          val cardModifier = e2_2.h(
            androidx.compose.foundation.n_2.a(
              androidx.compose.foundation.f_2.b(padded, cardColor, rectangleShape),
              ComposeDimenUtils.dimenDp(composer, DimenIds.dp_1),
              ComposeColorUtils.argbColor(587202559),
              ShapeTokens.rounded(ComposeDimenUtils.dimenDp(composer, DimenIds.dp_16))
            ),
            ComposeDimenUtils.dimenDp(composer, DimenIds.dp_20),
            ComposeDimenUtils.dimenDp(composer, DimenIds.dp_24)
          )
          val center = androidx.compose.ui.c_2.a_2.e
          val boxPolicy = androidx.compose.foundation.layout.l_2.d(center, false)
          // Long.hashCode folds the 64-bit value into an int by XORing its high and low halves.
          // For example, 0x1_00000002 gives 1 xor 2 = 3.
          val boxKeyHash = java.lang.Long.hashCode(composer.v())
          val boxLocals = composer.y()
          val boxModifier = androidx.compose.ui.h.c(composer, cardModifier)
          val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
          // If composer.t() returns null, e3_2.f() is called before the node sequence starts. This
          // same check precedes every node below.
          if (composer.t() == null) {
            e3_2.f()
          }
          // Each node follows one sequence, repeated for the column, the row and both buttons.
          // First comes r(), then D(nodeFactory) when m() is true or z() otherwise. After that the
          // measure policy, locals, key hash, apply step and modifier are set, in that order.
          composer.r()
          if (composer.m()) {
            composer.D(nodeFactory)
          } else {
            composer.z()
          }
          val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
          NodeUpdater.set(composer, setMeasurePolicy, boxPolicy)
          val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
          NodeUpdater.set(composer, setLocals, boxLocals)
          val setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4
          // Here the key hash and apply step are two separate NodeUpdater calls. The inner nodes
          // do both through a single NodeKeyHashes.update call with the same arguments.
          NodeUpdater.setIfChanged(composer, boxKeyHash, setKeyHash)
          val applyNode = androidx.compose.ui.node.g_2.a_2.h_3
          NodeUpdater.apply(composer, applyNode)
          val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
          NodeUpdater.set(composer, setModifier, boxModifier)

          // Column with icon, title and description
          val columnModifier = androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0f)
          // The column uses d_2.c and c_2.a_2.n with flag 48, and its modifier is full width like
          // the card.
          val columnPolicy = androidx.compose.foundation.layout.x_2.a(
            androidx.compose.foundation.layout.d_2.c,
            androidx.compose.ui.c_2.a_2.n,
            composer,
            48
          )
          val columnKeyHash = java.lang.Long.hashCode(composer.v())
          val columnLocals = composer.y()
          val columnContent = androidx.compose.ui.h.c(composer, columnModifier)
          if (composer.t() == null) {
            e3_2.f()
          }
          composer.r()
          if (composer.m()) {
            composer.D(nodeFactory)
          } else {
            composer.z()
          }
          NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
          NodeUpdater.set(composer, setLocals, columnLocals)
          NodeKeyHashes.update(columnKeyHash, composer, setKeyHash, composer, applyNode)
          NodeUpdater.set(composer, setModifier, columnContent)
          // The icon is painted from DrawableIds.block_icon with no content description, in a
          // dp_56 square from t2_2.l.
          androidx.compose.foundation.t0_2.a(
            PainterResolver.painter(DrawableIds.block_icon, 0, composer),
            null,
            androidx.compose.foundation.layout.t2_2.l(
              modifierCompanion,
              ComposeDimenUtils.dimenDp(composer, DimenIds.dp_56)
            ),
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            120
          )
          // Spacers of dp_16, dp_12 and dp_24 separate icon, title, body and button row, in that
          // order.
          SpacerComposables.verticalSpacer(DimenIds.dp_16, composer, modifierCompanion, composer)
          val titleSize = ComposeColorUtils.textSize(composer, DimenIds.sp_18)
          val boldWeight = androidx.compose.ui.text.font.r_2.g
          val titleColor = androidx.compose.ui.graphics.b0_2.d
          // The title uses titleColor and boldWeight, which are reused for the confirm label, and
          // TextAlignment(3), which the body text also uses.
          k7_2.b(
            "确认拉黑该创作者？",
            null,
            titleColor,
            titleSize,
            null,
            boldWeight,
            null,
            0L,
            null,
            TextAlignment(3),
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
            261034
          )
          SpacerComposables.verticalSpacer(DimenIds.dp_12, composer, modifierCompanion, composer)
          val bodySize = ComposeColorUtils.textSize(composer, DimenIds.sp_12)
          val bodyColor = ComposeColorUtils.color(4288256409L)
          val bodyLineHeight = ComposeColorUtils.textSize(composer, DimenIds.sp_18)
          // The body text is sp_12 with a line height of sp_18 and no explicit weight.
          k7_2.b(
            "拉黑后，你将不再接收该创作者的任何新案卷推送与动态，TA 也无法向你发起互动或查看你的探案记录。已关注状态将自动解除。",
            null,
            bodyColor,
            bodySize,
            null,
            null,
            null,
            0L,
            null,
            TextAlignment(3),
            bodyLineHeight,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            390,
            0,
            259050
          )
          SpacerComposables.verticalSpacer(DimenIds.dp_24, composer, modifierCompanion, composer)

          // Row with the two buttons
          val rowModifier = androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0f)
          // The row places its children with a dp_12 gap from d_2.h and vertical alignment
          // c_2.a_2.j.
          val rowPolicy = n2_2.a(
            androidx.compose.foundation.layout.d_2.h(ComposeDimenUtils.dimenDp(composer, DimenIds.dp_12)),
            androidx.compose.ui.c_2.a_2.j,
            composer,
            0
          )
          val rowKeyHash = java.lang.Long.hashCode(composer.v())
          val rowLocals = composer.y()
          val rowContent = androidx.compose.ui.h.c(composer, rowModifier)
          if (composer.t() == null) {
            e3_2.f()
          }
          composer.r()
          if (composer.m()) {
            composer.D(nodeFactory)
          } else {
            composer.z()
          }
          NodeUpdater.set(composer, setMeasurePolicy, rowPolicy)
          NodeUpdater.set(composer, setLocals, rowLocals)
          NodeKeyHashes.update(rowKeyHash, composer, setKeyHash, composer, applyNode)
          NodeUpdater.set(composer, setModifier, rowContent)
          // The weight is the constant 1.0, so the check passes and illegalArgument is not
          // reached. The clamp keeps 1.0 because it is below Float.MAX_VALUE. The confirm button
          // repeats the same steps, so both buttons get weight 1.0.
          if (!(1.0f > 0.0)) {
            Requirements.illegalArgument("invalid weight; must be greater than zero")
          }
          val dismissWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
          val dismissSize = androidx.compose.foundation.layout.t2_2.f(
            androidx.compose.foundation.layout.r1_2(dismissWeight, true),
            ComposeDimenUtils.dimenDp(composer, DimenIds.dp_40)
          )
          val buttonShape = ShapeTokens.defaultShape
          // The button area is clipped to buttonShape before the background is drawn, so the fill
          // follows the clipped shape even though rectangleShape is passed to f_2.b.
          val dismissBackground = androidx.compose.foundation.f_2.b(
            ModifierExtensions.clip(dismissSize, buttonShape),
            ComposeColorUtils.color(4281216558L),
            rectangleShape
          )
          val dismissChanged = composer.M(onDismiss)
          var dismissClick = composer.g()
          // The dismiss callback wraps onDismiss with case 8 of ActionInvoker. It is rebuilt only
          // when the onDismiss check is true or nothing has been stored yet.
          if (dismissChanged || dismissClick === empty) {
            dismissClick = ActionInvoker(onDismiss, 8)
            composer.E(dismissClick)
          }
          // The same z_2.c call shape is used for both buttons: 15, the background chain, the
          // click callback, null and false.
          val dismissButton = androidx.compose.foundation.z_2.c(
            15,
            dismissBackground,
            dismissClick as ActionCallback,
            null,
            false
          )
          val dismissPolicy = androidx.compose.foundation.layout.l_2.d(center, false)
          val dismissKeyHash = java.lang.Long.hashCode(composer.v())
          val dismissLocals = composer.y()
          val dismissModifier = androidx.compose.ui.h.c(composer, dismissButton)
          if (composer.t() == null) {
            e3_2.f()
          }
          composer.r()
          if (composer.m()) {
            composer.D(nodeFactory)
          } else {
            composer.z()
          }
          NodeUpdater.set(composer, setMeasurePolicy, dismissPolicy)
          NodeUpdater.set(composer, setLocals, dismissLocals)
          NodeKeyHashes.update(dismissKeyHash, composer, setKeyHash, composer, applyNode)
          NodeUpdater.set(composer, setModifier, dismissModifier)
          val dismissTextSize = ComposeColorUtils.textSize(composer, DimenIds.sp_14)
          val mediumWeight = androidx.compose.ui.text.font.r_2.e
          k7_2.b(
            "暂不拉黑",
            null,
            ComposeColorUtils.color(4291611852L),
            dismissTextSize,
            null,
            mediumWeight,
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
          // This K closes the dismiss button before the confirm button starts, so the confirm box
          // is emitted after the dismiss box inside the row.
          composer.K()
          if (!(1.0f > 0.0)) {
            Requirements.illegalArgument("invalid weight; must be greater than zero")
          }
          val confirmWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
          val confirmBackground = androidx.compose.foundation.f_2.b(
            ModifierExtensions.clip(
              androidx.compose.foundation.layout.t2_2.f(
                androidx.compose.foundation.layout.r1_2(confirmWeight, true),
                ComposeDimenUtils.dimenDp(composer, DimenIds.dp_40)
              ),
              buttonShape
            ),
            ComposeColorUtils.color(4285405722L),
            rectangleShape
          )
          // The confirm callback captures both onConfirm and onDismiss through s_2 with 9, so it
          // is keyed on both inputs.
          val confirmChanged = composer.M(onConfirm) or composer.M(onDismiss)
          var confirmClick = composer.g()
          if (confirmChanged || confirmClick === empty) {
            confirmClick = androidx.compose.foundation.lazy.grid.s_2(onConfirm, 9, onDismiss)
            composer.E(confirmClick)
          }
          val confirmButton = androidx.compose.foundation.z_2.c(
            15,
            confirmBackground,
            confirmClick as ActionCallback,
            null,
            false
          )
          val confirmPolicy = androidx.compose.foundation.layout.l_2.d(center, false)
          val confirmKeyHash = java.lang.Long.hashCode(composer.v())
          val confirmLocals = composer.y()
          val confirmModifier = androidx.compose.ui.h.c(composer, confirmButton)
          if (composer.t() == null) {
            e3_2.f()
          }
          composer.r()
          if (composer.m()) {
            composer.D(nodeFactory)
          } else {
            composer.z()
          }
          NodeUpdater.set(composer, setMeasurePolicy, confirmPolicy)
          NodeUpdater.set(composer, setLocals, confirmLocals)
          NodeKeyHashes.update(confirmKeyHash, composer, setKeyHash, composer, applyNode)
          NodeUpdater.set(composer, setModifier, confirmModifier)
          // The confirm label reuses titleColor and boldWeight from the title and gets its sp_14
          // size inline.
          k7_2.b(
            "确认拉黑",
            null,
            titleColor,
            ComposeColorUtils.textSize(composer, DimenIds.sp_14),
            null,
            boldWeight,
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
          // Five r() calls are made in this branch and five K() calls, counting the one after the
          // dismiss text. These four close the confirm box, row, column and outer box in reverse
          // order of opening. Adding or removing a node means adjusting both counts.
          composer.K()
          composer.K()
          composer.K()
          composer.K()
        } else {
          composer.u()
        }
        return kotlin.f0_2.a
      }
      9 -> {
        val viewModel = receiver as InviteFriendViewModel
        val userState = payload as UserState
        val composer = first as androidx.compose.runtime.l_2
        InviteFriendScreen(viewModel, userState, composer, androidx.compose.runtime.h.a(1))
        return kotlin.f0_2.a
      }
      10 -> {
        val userState = receiver as UserState
        val onClose = payload as ActionCallback
        val composer = first as androidx.compose.runtime.l_2
        InviteFriendPopupHost(userState, onClose, composer, androidx.compose.runtime.h.a(1))
        return kotlin.f0_2.a
      }
      11 -> {
        val onCaseClick = receiver as ValueCallback
        val rankCaseViewModel = payload as RankCaseViewModel
        val composer = first as androidx.compose.runtime.l_2
        CaseRankTab(onCaseClick, rankCaseViewModel, composer, androidx.compose.runtime.h.a(7))
        return kotlin.f0_2.a
      }
      else -> {
        val onAction = receiver as ActionCallback
        val contentState = payload as ContentState
        val composer = first as androidx.compose.runtime.l_2
        // Any a outside 0 to 11 lands here. If the captured objects are not an ActionCallback and
        // a ContentState, the casts throw.
        ActionContent(onAction, contentState, composer, androidx.compose.runtime.h.a(49))
        return kotlin.f0_2.a
      }
    }
  }

  /**
   * Same fields as the other constructor, but with the receiver first and the case number second.
   */
  constructor(receiver: Any?, kind: Int, payload: Any?) {
    a = kind
    b_3 = receiver
    c = payload
  }
}
