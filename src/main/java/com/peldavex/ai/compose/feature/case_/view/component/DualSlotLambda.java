/*
 * Holds two actions and a variant number, and its invoke forwards both actions, with the composer,
 * to one of two confirm dialogs. Variant 0 calls DialogComponentsKt.ConfirmSheet, and every other
 * value calls CreatorScreenKt.ShowConfirmDialog. Both branches pass h.a(7) as flags instead of a
 * stored value.
 */
package com.peldavex.ai.compose.feature.case_.view.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.peldavex.ai.compose.feature.creator.view.CreatorScreenKt;

public final class DualSlotLambda implements Function2 {
   public final int variant;
   public final Function0 primaryAction;
   public final Function0 secondaryAction;

   /**
    * The third argument is not stored, and variant comes from the fourth.
    */
   public DualSlotLambda(Function0 primaryAction, Function0 secondaryAction, int ignored, int variant) {
      this.variant = variant;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // Only 0 selects ConfirmSheet, and a negative or larger variant falls to the default branch.
      switch(this.variant) {
      case 0:
         {
            androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
            ((Integer) o1).getClass();
            // The constant 7 is used on every call, whatever flags the caller passed in o1.
            int updatedFlags = androidx.compose.runtime.h.a(7);
            DialogComponentsKt.ConfirmSheet(this.primaryAction, this.secondaryAction, composer, updatedFlags);
            return Unit.INSTANCE;
         }
      default:
         {
            androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
            ((Integer) o1).getClass();
            int updatedFlags = androidx.compose.runtime.h.a(7);
            CreatorScreenKt.ShowConfirmDialog(this.primaryAction, this.secondaryAction, composer, updatedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
