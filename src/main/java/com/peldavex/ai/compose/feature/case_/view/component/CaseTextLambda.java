/*
 * Captures every argument of DialogComponentsKt.LabeledIconButton, and its invoke replays that
 * call with the composer it is handed. The stored changed flags get bit 1 set and go through h.a,
 * while repeatCount is forwarded untouched as the last argument.
 */
package com.peldavex.ai.compose.feature.case_.view.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CaseTextLambda implements Function2 {
   public final String title;
   public final androidx.compose.ui.i_2 modifier;
   public final Integer textColor;
   public final long containerColor;
   public final long contentColor;
   public final Function0 onClick;
   public final int changedFlags;
   public final int repeatCount;

   public CaseTextLambda(String title, androidx.compose.ui.i_2 modifier, Integer textColor, long containerColor, long contentColor, Function0 onClick, int changedFlags, int repeatCount) {
      this.title = title;
      this.modifier = modifier;
      this.textColor = textColor;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
      this.repeatCount = repeatCount;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
      ((Integer) o1).getClass();
      // Setting bit 1 keeps the stored flags odd. For changedFlags = 6 the value handed to h.a is
      // 7.
      int updatedFlags = androidx.compose.runtime.h.a(this.changedFlags | 1);
      // Arguments go in the stored order. The Integer textColor may be null since it is boxed, and
      // it is passed as is.
      DialogComponentsKt.LabeledIconButton(this.title, this.modifier, this.textColor, this.containerColor, this.contentColor, this.onClick, composer, updatedFlags, this.repeatCount);
      return Unit.INSTANCE;
   }
}
