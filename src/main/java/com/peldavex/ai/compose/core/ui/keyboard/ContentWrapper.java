/*
 * Adapts a saved call to the two-argument p_2 interface. Kind 0 re-runs KeyboardDismissArea with
 * the saved enabled flag and content, and any other kind re-runs FeedbackActionButton.
 */
package com.peldavex.ai.compose.core.ui.keyboard;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;

import com.peldavex.ai.compose.feature.feedback.view.FeedbackViewKt;

import fj.p_2;

import kotlin.Unit;
import kotlin.e_2;

public final class ContentWrapper implements p_2 {
   public final int kind;
   public final boolean enabled;
   /**
    * Holds an o0.e_2 content lambda for kind 0 and an fj.a_2 click callback for any other kind;
    * invoke casts it to match.
    */
   public final e_2 content;

   public ContentWrapper(boolean enabled, e_2 content, int changed, int kind) {
      this.kind = kind;
      this.enabled = enabled;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.kind) {
      case 0:
         o0.e_2 content = (o0.e_2)this.content;
         KeyboardDismissKt.KeyboardDismissArea(this.enabled, content, (l_2)composer, h.a(49));
         return Unit.INSTANCE;
      default:
         fj.a_2 onClick = (fj.a_2)this.content;
         FeedbackViewKt.FeedbackActionButton(h.a(1), (l_2)composer, onClick, this.enabled);
         return Unit.INSTANCE;
      }
   }
}
