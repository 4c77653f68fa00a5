/*
 * Captures the text value, change callback, MentionLookup, modifier, height limit and selection
 * callback for MentionComponentsKt.MentionTextField. Its invoke replays that call with the
 * composer it is given, adjusting only the flags. The o1 argument is checked for null but never
 * read.
 */
package com.peldavex.ai.compose.feature.case_.view.component;

import androidx.compose.ui.text.input.h0_2;

import com.peldavex.ai.compose.feature.case_.model.MentionLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MentionFieldLambda implements Function2 {
   public final h0_2 value;
   public final Function1 onValueChange;
   public final MentionLookup mentionLookup;
   public final androidx.compose.ui.i_2 modifier;
   /**
    * Forwarded as the float argument of MentionTextField, and not read here.
    */
   public final float maxHeight;
   public final Function1 onMentionSelected;
   public final int changedFlags;

   public MentionFieldLambda(h0_2 value, Function1 onValueChange, MentionLookup mentionLookup, androidx.compose.ui.i_2 modifier, float maxHeight, Function1 onMentionSelected, int changedFlags) {
      this.value = value;
      this.onValueChange = onValueChange;
      this.mentionLookup = mentionLookup;
      this.modifier = modifier;
      this.maxHeight = maxHeight;
      this.onMentionSelected = onMentionSelected;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
      ((Integer) o1).getClass();
      // Bit 1 is always set before h.a. For changedFlags = 0x30 the value handed to h.a is 0x31.
      int updatedFlags = androidx.compose.runtime.h.a(this.changedFlags | 1);
      MentionComponentsKt.MentionTextField(this.value, this.onValueChange, this.mentionLookup, this.modifier, this.maxHeight, this.onMentionSelected, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
