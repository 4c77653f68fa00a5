/*
 * Captures the arguments of BottomNavigationBarKt.NavigationItems so the call can run later, when
 * invoke supplies a composer. The integer argument of invoke is cast and ignored.
 */
package app.navigation;

import androidx.compose.runtime.h;
import androidx.compose.ui.i_2;

import fj.l_2;
import fj.p_2;

import java.util.List;

import kotlin.f0_2;

public final class ListContentWrapper implements p_2 {
   public final List items;
   public final l_2 onClick;
   public final int index;
   public final i_2 modifier;
   public final int flags;

   public ListContentWrapper(List items, l_2 onClick, int index, i_2 modifier, int flags) {
      this.items = items;
      this.onClick = onClick;
      this.index = index;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2)composerObject;
      int ignored = (Integer)changedObject;
      int changed = this.flags;
      // Bit 1 is set on the stored flags before h.a, so flags 4 becomes h.a(5); the changed value
      // from the caller plays no part.
      int updatedChanged = h.a(changed | 1);
      BottomNavigationBarKt.NavigationItems(this.items, this.onClick, this.index, this.modifier, composer, updatedChanged);
      return f0_2.a;
   }
}
