/*
 * Defers one of two composable calls until it is invoked with a composer and an integer. A caseId
 * of 0, set by the List constructor, calls BottomNavigationBarKt.BottomNavigationBar. A caseId of
 * 1, set by the other constructor, calls androidx.compose.material3.m_2.d. The untyped fields
 * items, callback and state hold different types in each case and are cast back in invoke, so each
 * constructor's argument order must match the casts in its branch. The integer given to invoke is
 * cast to Integer and not used otherwise.
 */
package app.navigation;

import androidx.compose.runtime.h;
import androidx.compose.ui.i_2;
import androidx.compose.ui.window.m_2;

import com.peldavex.ai.compose.core.state.UserState;

import fj.a_2;
import fj.l_2;
import fj.p_2;

import java.util.List;

import kotlin.f0_2;

public final class ContentWrapper implements p_2 {
   /**
    * Picks the branch in invoke; any value other than 0 takes the default branch.
    */
   public final int caseId;
   public final Object items;
   public final i_2 modifier;
   public final Object callback;
   public final Object state;
   public final int flags;

   /**
    * 使用List作为开头；最后一个参数未使用
    */
   public ContentWrapper(List items, l_2 onItemClick, int currentIndex, i_2 modifier, UserState scrollState, int flags) {
      this.caseId = 0;
      this.items = items;
      this.callback = onItemClick;
      // The current index is kept in flags and passed as BottomNavigationBar's third argument;
      // this case builds its changed value as h.a(1) without using flags.
      this.flags = currentIndex;
      this.modifier = modifier;
      this.state = scrollState;
   }

   public ContentWrapper(a_2 onDismissRequest, i_2 modifier, m_2 sheetState, o0.e_2 content, int flags) {
      this.caseId = 1;
      this.items = onDismissRequest;
      this.modifier = modifier;
      this.callback = sheetState;
      this.state = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      androidx.compose.runtime.l_2 composer;
      int ignored;
      switch (this.caseId) {
         case 0:
            composer = (androidx.compose.runtime.l_2)composerObject;
            ignored = (Integer)changedObject;
            int changed = h.a(1);
            l_2 onItemClick = (l_2)this.callback;
            i_2 listModifier = this.modifier;
            UserState userState = (UserState)this.state;
            List itemList = (List)this.items;
            BottomNavigationBarKt.BottomNavigationBar(itemList, onItemClick, this.flags, listModifier, userState, composer, changed);
            return f0_2.a;
         default:
            composer = (androidx.compose.runtime.l_2)composerObject;
            Integer ignoredBoxed = (Integer)changedObject;
            int dialogFlags = this.flags;
            int dialogChanged = h.a(dialogFlags | 1);
            a_2 onDismissRequest = (a_2)this.items;
            i_2 dialogModifier = this.modifier;
            m_2 sheetState = (m_2)this.callback;
            o0.e_2 content = (o0.e_2)this.state;
            androidx.compose.material3.m_2.d(onDismissRequest, dialogModifier, sheetState, content, composer, dialogChanged);
            return f0_2.a;
      }
   }
}
