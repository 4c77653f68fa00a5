/*
 * Keeps the arguments of TextComposables.styledText, apart from the composer, and replays the call
 * each time it is invoked with a composer. The stored fields are handed over in constructor order,
 * and tint is turned into the changed value.
 */
package app.ui;

import androidx.compose.runtime.h;
import androidx.compose.ui.i_2;

import fj.l_2;
import fj.p_2;

import j1.i0_2;

import kotlin.f0_2;

/**
 * 重组时以更新后的标志重新调用 TextComposables.styledText 的回调
 */
public final class RecomposeUpdater implements p_2 {
   public final String label;
   public final i_2 modifier;
   public final HeicInterceptor options;
   public final TextStyleSpec style;
   public final long flags;
   public final long padding;
   public final long margin;
   public final int maxLines;
   public final boolean enabled;
   public final int minLines;
   public final int maxLength;
   public final l_2 shape;
   public final i0_2 colors;
   public final int tint;
   public final int elevation;

   public RecomposeUpdater(String label, i_2 modifier, HeicInterceptor options, TextStyleSpec style, long flags, long padding, long margin, int maxLines, boolean enabled, int minLines, int maxLength, l_2 shape, i0_2 colors, int tint, int elevation) {
      this.label = label;
      this.modifier = modifier;
      this.options = options;
      this.style = style;
      this.flags = flags;
      this.padding = padding;
      this.margin = margin;
      this.maxLines = maxLines;
      this.enabled = enabled;
      this.minLines = minLines;
      this.maxLength = maxLength;
      this.shape = shape;
      this.colors = colors;
      this.tint = tint;
      this.elevation = elevation;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2)composerObject;
      int ignored = (Integer)changedObject;
      int changed = this.tint;
      // Bit 1 is set on tint before h.a, so tint 0 becomes h.a(1) and tint 6 becomes h.a(7); the
      // integer passed to invoke is discarded.
      int updatedChanged = h.a(changed | 1);
      // elevation is passed last, after the composer and the changed value, rather than beside the
      // other stored fields.
      TextComposables.styledText(this.label, this.modifier, this.options, this.style, this.flags, this.padding, this.margin, this.maxLines, this.enabled, this.minLines, this.maxLength, this.shape, this.colors, composer, updatedChanged, this.elevation);
      return f0_2.a;
   }
}
