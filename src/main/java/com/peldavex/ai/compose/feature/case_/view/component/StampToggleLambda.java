/*
 * Captures two booleans, an action and two ints for TrialListenButtonKt.TrialListenButton. Its
 * invoke replays that call with the composer it is given. Only changedFlags is altered, getting
 * bit 1 set and then going through h.a.
 */
package com.peldavex.ai.compose.feature.case_.view.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StampToggleLambda implements Function2 {
   public final boolean isExpanded;
   public final boolean isSelected;
   public final Function0 onAction;
   public final int changedFlags;
   public final int index;

   public StampToggleLambda(boolean isExpanded, boolean isSelected, Function0 onAction, int changedFlags, int index) {
      this.isExpanded = isExpanded;
      this.isSelected = isSelected;
      this.onAction = onAction;
      this.changedFlags = changedFlags;
      this.index = index;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
      ((Integer) o1).getClass();
      // For changedFlags = 4 the value handed to h.a is 5. An already odd value is unchanged by
      // the OR.
      int updatedFlags = androidx.compose.runtime.h.a(this.changedFlags | 1);
      // index is passed unchanged as the last argument, after the flags.
      TrialListenButtonKt.TrialListenButton(this.isExpanded, this.isSelected, this.onAction, composer, updatedFlags, this.index);
      return Unit.INSTANCE;
   }
}
