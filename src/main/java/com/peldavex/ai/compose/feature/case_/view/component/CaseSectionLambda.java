/*
 * Holds one Function0 and a variant number fixed at construction, and its invoke, called with a
 * composer and an int of changed flags, picks one of three bodies by that number. Variant 0 lays
 * out a sheet: an outer column holding a title bar, an inner column of three step entries, and a
 * button. Both the title bar and the button receive the same action. Variant 1 reads the toolbar
 * offset, wraps it with the action in a GraphicsLayerOrLazyListLambda and passes that to a lazy
 * list call. Any other variant passes the action to SettingScreenKt.LogoutButton.
 */
package com.peldavex.ai.compose.feature.case_.view.component;

import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.k0_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i3_2;
import androidx.compose.ui.graphics.a1_2;

import app.resources.DimenIds;
import compose.theme.DimensionTokens;
import dimens.ComposeDimenUtils;
import composeutil.ComposeNodeUpdater;
import nodeutil.NodeKeyHashUpdater;
import modifiers.CaseTextFieldKt;
import com.peldavex.ai.compose.core.ui.component.common.CollapsingToolbar;
import metrics.ToolbarMetrics;

import com.peldavex.ai.compose.feature.case_.view.GraphicsLayerOrLazyListLambda;
import com.peldavex.ai.compose.feature.mine.view.SettingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CaseSectionLambda implements Function2 {
   /**
    * Only 0 and 1 have their own branches in invoke; every other value runs the default branch.
    */
   public final int variant;
   public final Function0 action;

   // Always builds the settings-screen variant.
   public CaseSectionLambda(Function0 action, int ignored) {
      // The int argument is never read, and 2 matches neither case label.
      this.variant = 2;
      this.action = action;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // Both fields are copied into locals once, and every branch reads the action from this
      // local.
      int variant = this.variant;
      Function0 action = this.action;
      switch(variant) {
      case 0:
         {
            androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
            int changed = (Integer) o1;
            // The first argument is the lowest flag bit, and the second is whether the low two
            // bits differ from 2. For changed = 2 it is (2 & 1, false), and for changed = 6 it is
            // (0, true). When B returns false, only composer.u() runs and nothing is laid out.
            if (composer.B(changed & 1, (changed & 3) != 2)) {
               androidx.compose.ui.i_2.a_2 modifier = androidx.compose.ui.i_2.a_2.a;
               androidx.compose.ui.i_2 fullWidth = t2_2.d(modifier, 1.0F);
               float largeSize = DimensionTokens.sizeLarge;
               // Read from the inside out: full width, e2_2.i with dp_24, withInset with dp_16,
               // f_2.b with accentColor and a1_2.a, and last e2_2.h with dp_16 and dp_24.
               // Reordering these calls changes which padding sits inside the background.
               androidx.compose.ui.i_2 sheetModifier = e2_2.h(androidx.compose.foundation.f_2.b(CaseTextFieldKt.withInset(e2_2.i(fullWidth,
                     ComposeDimenUtils.resolveDp(composer, DimenIds.dp_24), 0.0F, 2), composer, DimenIds.dp_16), DialogComponentsKt.accentColor, a1_2.a),
                     ComposeDimenUtils.resolveDp(composer, DimenIds.dp_16), ComposeDimenUtils.resolveDp(composer, DimenIds.dp_24));
               androidx.compose.foundation.layout.d_2.e_2 defaultArrangement = androidx.compose.foundation.layout.d_2.a;
               // The outer column spaces its children by dp_16, while the inner step column at the
               // next x_2.a call uses dp_12. Both share one horizontal alignment.
               androidx.compose.foundation.layout.d_2.i_2 spacedArrangement = androidx.compose.foundation.layout.d_2.h(ComposeDimenUtils.resolveDp(composer,
                     DimenIds.dp_16));
               androidx.compose.ui.e_2.a_2 horizontalAlignment = androidx.compose.ui.c_2.a_2.m;
               z_2 columnPolicy = x_2.a(spacedArrangement, horizontalAlignment, composer, 0);
               int keyHash = Long.hashCode(composer.v());
               b2_2 localMap = composer.y();
               androidx.compose.ui.i_2 materializedModifier = androidx.compose.ui.h.c(composer, sheetModifier);
               androidx.compose.ui.node.g_2.F.getClass();
               androidx.compose.ui.node.c0_2.a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3;
               // e3_2.f() runs before throw null, so when t() is null execution can never go on to
               // emit a node.
               if (composer.t() == null) {
                  e3_2.f();
                  throw null;
               }
               composer.r();
               // m() picks between D with the shared node factory and z(). The inner column
               // repeats the same choice.
               if (composer.m()) {
                  composer.D(nodeFactory);
               } else {
                  composer.z();
               }
               // The outer node's values are applied in a fixed order: measure policy, locals, key
               // hash, reconcile, then modifier. The inner node repeats that order, with
               // updateKeyHash covering both the key-hash and reconcile steps.
               androidx.compose.ui.node.g_2.a_2.e setPolicy = androidx.compose.ui.node.g_2.a_2.f_4;
               ComposeNodeUpdater.set(composer, setPolicy, columnPolicy);
               androidx.compose.ui.node.g_2.a_2.g setLocals = androidx.compose.ui.node.g_2.a_2.e_4;
               ComposeNodeUpdater.set(composer, setLocals, localMap);
               Integer boxedKeyHash = keyHash;
               androidx.compose.ui.node.g_2.a_2.b setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4;
               ComposeNodeUpdater.setKeyHash(composer, boxedKeyHash, setKeyHash);
               androidx.compose.ui.node.g_2.a_2.a reconcileNode = androidx.compose.ui.node.g_2.a_2.h_3;
               ComposeNodeUpdater.reconcile(composer, reconcileNode);
               androidx.compose.ui.node.g_2.a_2.f setModifier = androidx.compose.ui.node.g_2.a_2.d_4;
               ComposeNodeUpdater.set(composer, setModifier, materializedModifier);
               // The title bar is handed the same action that the button at the end of this branch
               // receives.
               DialogComponentsKt.SheetTitleBar("结案说明", action, composer, 6);
               z_2 stepsPolicy = x_2.a(androidx.compose.foundation.layout.d_2.h(ComposeDimenUtils.resolveDp(composer, DimenIds.dp_12)), horizontalAlignment, composer, 0);
               int stepsKeyHash = Long.hashCode(composer.v());
               b2_2 stepsLocalMap = composer.y();
               // Unlike the outer column, the inner column is materialized from the bare modifier,
               // so it gets no background or padding of its own.
               androidx.compose.ui.i_2 stepsModifier = androidx.compose.ui.h.c(composer, modifier);
               if (composer.t() == null) {
                  e3_2.f();
                  throw null;
               }
               composer.r();
               if (composer.m()) {
                  composer.D(nodeFactory);
               } else {
                  composer.z();
               }
               ComposeNodeUpdater.set(composer, setPolicy, stepsPolicy);
               ComposeNodeUpdater.set(composer, setLocals, stepsLocalMap);
               NodeKeyHashUpdater.updateKeyHash(stepsKeyHash, composer, setKeyHash, composer, reconcileNode);
               ComposeNodeUpdater.set(composer, setModifier, stepsModifier);
               // Each entry is a numbered heading and a sentence of instructions. The first two
               // pass flags 54, and the third, longer one passes 6.
               DialogComponentsKt.TitleSubtitle("1.选择凶手", "选定实施案件的嫌疑人，严密核实作案动机与各方证词真伪。", composer, 54);
               DialogComponentsKt.TitleSubtitle("2.勾选证物", "选择关键支撑证物（支持多选），可在后续案情论证中作为佐证。", composer, 54);
               DialogComponentsKt.TitleSubtitle("3.案情重现", "请尽可能清晰、完整地还原案件经过：说明事件发生的时间与地点、涉及人物及其行为、凶手的作案动机与手法，并结合关键证物梳理事件顺序。你可以点击「引用人物」或「引用证物」插入已发现的线索；陈述越完整、推理依据越充分，结案评分越高。", composer, 6);
               // This K() comes after the three step entries and before the button, so the button
               // is emitted outside the inner step column. The second K() after the button pairs
               // with the outer column's r().
               composer.K();
               // e2_2.k with mask 13 is given only a top padding of dp_4. The other three sides
               // are 0.
               DialogComponentsKt.LabeledIconButton("我已知晓", e2_2.k(modifier, 0.0F, ComposeDimenUtils.resolveDp(composer, DimenIds.dp_4), 0.0F, 0.0F, 13),
                     null, 0L, 0L, action, composer, 6, 28);
               composer.K();
            } else {
               composer.u();
            }
            return Unit.INSTANCE;
         }
      case 1:
         {
            androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
            int changed = (Integer) o1;
            if (composer.B(changed & 1, (changed & 3) != 2)) {
               // The offset is read through CollapsingToolbar.toolbarLocal, cast to i3_2, and then
               // its ToolbarMetrics value.
               float offset = ((ToolbarMetrics) ((i3_2) composer.O(CollapsingToolbar.toolbarLocal)).getValue()).offset;
               k0_2 fillMax = t2_2.c;
               // The bitwise | makes both composer.h and composer.M run on every pass, even when
               // the first already reports true.
               boolean inputsChanged = composer.h(offset) | composer.M(action);
               Object content = composer.g();
               // A new lambda is built and stored with E when the offset or the action changed, or
               // when g() returns the empty sentinel. Otherwise the stored one is reused.
               if (inputsChanged || content == androidx.compose.runtime.l_2.a_2.a) {
                  content = new GraphicsLayerOrLazyListLambda(offset, action);
                  composer.E(content);
               }
               // The list takes fillMax as its modifier and the stored lambda as its content, with
               // flags 6 and 510.
               androidx.compose.foundation.lazy.d_2.a(fillMax, null, null, null, null, null, false, null,
                     (Function1) content, composer, 6, 510);
            } else {
               composer.u();
            }
            return Unit.INSTANCE;
         }
      default:
         {
            androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
            ((Integer) o1).getClass();
            // The flags passed on are h.a(1), not the caller's changed value.
            SettingScreenKt.LogoutButton(action, composer, androidx.compose.runtime.h.a(1));
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Unlike the two-argument constructor, this one stores the given variant. The byte argument is
    * not read.
    */
   public CaseSectionLambda(Function0 action, int variant, byte marker) {
      this.variant = variant;
      this.action = action;
   }
}
