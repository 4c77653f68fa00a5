/*
 * Builds two Animatables for scale and alpha, starts an effect that receives both, and returns
 * them paired in a ScaleAlphaAnims. Each stored value comes from a composer.g() read and is made
 * only when that read returns the empty sentinel. The reads run in a fixed order: scale, alpha,
 * effect, then the pair.
 */
package com.peldavex.ai.compose.feature.case_.view.component;

import android.content.Context;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.p0_2;
import androidx.compose.ui.platform.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StampAnimation {
   // Scale starts at 2.6 and alpha at 0; the launched effect drives both.
   public static final ScaleAlphaAnims rememberStampAnimation(androidx.compose.runtime.l_2 composer) {
      Object rememberedScale = composer.g();
      androidx.compose.runtime.l_2.a_2.a empty = androidx.compose.runtime.l_2.a_2.a;
      if (rememberedScale == empty) {
         rememberedScale = androidx.compose.animation.core.b.a(2.6F);
         composer.E(rememberedScale);
      }
      Animatable scale = (Animatable) rememberedScale;
      Object rememberedAlpha = composer.g();
      if (rememberedAlpha == empty) {
         rememberedAlpha = androidx.compose.animation.core.b.a(0.0F);
         composer.E(rememberedAlpha);
      }
      Animatable alpha = (Animatable) rememberedAlpha;
      // The Context is read through the h0_2.b_3 local and passed into the effect.
      Context context = (Context) composer.O(h0_2.b_3);
      Unit effectKey = Unit.INSTANCE;
      // Bitwise | makes all four composer checks run every time: context, the 600L constant, alpha
      // and scale.
      boolean inputsChanged = composer.l(context) | composer.j(600L) | composer.l(alpha) | composer.l(scale);
      Object effect = composer.g();
      if (inputsChanged || effect == empty) {
         // The effect object receives the context, 600L, both Animatables and null, and is stored
         // for later passes.
         StampAnimationKt$rememberStampAnimation$1$1 newEffect = new StampAnimationKt$rememberStampAnimation$1$1(context,
               600L, scale, alpha, null);
         composer.E(newEffect);
         effect = newEffect;
      }
      // The effect key is Unit.INSTANCE, a constant, so only the effect object itself can differ
      // between calls.
      p0_2.d(composer, (Function2) effect, effectKey);
      Object anims = composer.g();
      // The pair is built only on the empty sentinel and is never rebuilt when inputsChanged is
      // true. It keeps the Animatables from the pass that first created it.
      if (anims == empty) {
         anims = new ScaleAlphaAnims(scale, alpha);
         composer.E(anims);
      }
      return (ScaleAlphaAnims) anims;
   }
}
