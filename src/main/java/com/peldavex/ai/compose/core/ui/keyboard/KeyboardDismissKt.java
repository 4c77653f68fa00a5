/*
 * Wraps content in a full-size box. When enabled, the box carries a pointer-input tap handler
 * built from the current focus manager; when disabled, it gets only the base modifier i_2.a_2.a.
 * The box node is opened, filled by invoking content, then closed. A ContentWrapper of kind 0,
 * holding the same enabled and content, is then installed on the restart scope.
 */
package com.peldavex.ai.compose.core.ui.keyboard;

import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.text.s0;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.c_2;
import androidx.compose.ui.focus.o_2;
import androidx.compose.ui.h;
import androidx.compose.ui.i_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.o0_2;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.node.c0_2$a;
import androidx.compose.ui.node.g_2;
import androidx.compose.ui.platform.i1_2;

import kotlin.Unit;

import o0.e_2;

public final class KeyboardDismissKt {

   public static final void KeyboardDismissArea(final boolean enabled, final e_2 content, l_2 composer, final int changed) {
      n_2 comp = composer.p(-302897700);
      // enabled contributes 4 when comp.d(enabled) is true, else 2. With bit 16 from changed and
      // bit 1 clear, dirty & 0x13 equals 18, and the second argument below is false.
      int dirty = (comp.d(enabled) ? 4 : 2) | changed;
      if (comp.B(dirty & 1, (dirty & 0x13) != 18)) {
         final o_2 focusManager = (o_2)comp.O(i1_2.i_3);
         i_2 fullSize = t2_2.c;
         i_2 tapModifier = i_2.a_2.a;
         // Tapping outside clears focus, which hides the keyboard
         if (enabled) {
            comp.N(101171450);
            Unit unit = Unit.INSTANCE;
            boolean focusManagerChanged = comp.l(focusManager);
            Object tapHandler = comp.g();
            // Rebuilt when comp.l reports a different focus manager or the slot is empty, so the
            // handler is built around the current one.
            if (focusManagerChanged || tapHandler == l_2.a_2.a) {
               tapHandler = new s0(focusManager, 1);
               comp.E(tapHandler);
            }

            tapModifier = o0_2.a(tapModifier, unit, (PointerInputEventHandler)tapHandler);
            comp.W(false);
         } else {
            comp.N(101344182);
            comp.W(false);
         }

         // When disabled, tapModifier is still the base modifier, so the box only gets the
         // full-size modifier.
         i_2 boxModifier = fullSize.Z(tapModifier);
         v0_2 boxPolicy = androidx.compose.foundation.layout.l_2.d(c_2.a_2.a, false);
         int boxHash = Long.hashCode(comp.T);
         b2_2 boxLocals = comp.R();
         i_2 boxMaterialized = h.c(comp, boxModifier);
         c0_2$a nodeFactory = g_2.a_2.b_3;
         comp.r();
         if (comp.S) {
            comp.D(nodeFactory);
         } else {
            comp.z();
         }

         ai.b.E0(comp, g_2.a_2.f_4, boxPolicy);
         ai.b.E0(comp, g_2.a_2.e_4, boxLocals);
         ai.b.q0(comp, Integer.valueOf(boxHash), g_2.a_2.g_4);
         ai.b.C0(comp, g_2.a_2.h_3);
         ai.b.E0(comp, g_2.a_2.d_4, boxMaterialized);
         // content runs inside the open box, before comp.W(true) closes it, so its children become
         // the box's children and lie within the tap area.
         content.invoke(comp, Integer.valueOf(6));
         comp.W(true);
      } else {
         // Runs in place of the body when the check above is false.
         comp.u();
      }

      j2_2 scope = comp.Y();
      if (scope != null) {
         scope.d = new ContentWrapper(enabled, content, changed, 0);
      }

   }
}
