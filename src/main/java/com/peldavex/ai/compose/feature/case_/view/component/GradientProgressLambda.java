/*
 * Captures the two click actions, a modifier, a color and a progress value for
 * CaseResultButtonsKt.CaseResultButtons, and invoke replays that call with the composer it is
 * given. The two int fields swap roles: steps becomes the flags and changedFlags goes last.
 */
package com.peldavex.ai.compose.feature.case_.view.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GradientProgressLambda implements Function2 {
   public final Function0 onPrimaryClick;
   public final Function0 onSecondaryClick;
   public final androidx.compose.ui.i_2 modifier;
   public final long trackColor;
   public final float progress;
   public final int steps;
   public final int changedFlags;

   public GradientProgressLambda(Function0 onPrimaryClick, Function0 onSecondaryClick, androidx.compose.ui.i_2 modifier, long trackColor, float progress, int steps, int changedFlags) {
      this.onPrimaryClick = onPrimaryClick;
      this.onSecondaryClick = onSecondaryClick;
      this.modifier = modifier;
      this.trackColor = trackColor;
      this.progress = progress;
      this.steps = steps;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
      ((Integer) o1).getClass();
      // The value ORed with 1 comes from steps, not changedFlags. For steps = 0 the value handed
      // to h.a is 1.
      int updatedFlags = androidx.compose.runtime.h.a(this.steps | 1);
      // changedFlags is forwarded unchanged as the final argument.
      CaseResultButtonsKt.CaseResultButtons(this.onPrimaryClick, this.onSecondaryClick, this.modifier, this.trackColor, this.progress, composer, updatedFlags, this.changedFlags);
      return Unit.INSTANCE;
   }
}
