/*
 * Stores the arguments for one of three composable calls and runs that call when invoked with a
 * composer. A caseId of 0 calls BottomNavigationBarKt.BottomNavigationBar, 1 calls
 * HomeDetailScreenKt.CommentItemRow, and any other value calls FollowUserCards.FollowUserCard. The
 * first constructor fixes caseId at 0, while the second takes it as its last argument. The four
 * Object fields are reused across cases with different types and cast back in invoke, so pairing a
 * constructor's arguments with the wrong caseId fails with ClassCastException.
 */
package app.navigation;

import androidx.compose.runtime.h;
import androidx.compose.ui.i_2;

import com.peldavex.ai.compose.core.state.UserState;
import com.peldavex.ai.compose.feature.home.model.CommentItem;
import com.peldavex.ai.compose.feature.home.view.HomeDetailScreenKt;
import com.peldavex.ai.compose.feature.mine.model.FollowUserItem;
import com.peldavex.ai.compose.feature.mine.view.component.ComponentItem;
import com.peldavex.ai.compose.feature.mine.view.component.FollowUserCards;

import fj.a_2;
import fj.l_2;
import fj.p_2;

import java.util.List;

import kotlin.f0_2;

public final class SwitchableContentWrapper implements p_2 {
   public final int caseId;
   public final Object item;
   public final Object onFirstClick;
   public final Object onSecondClick;
   public final Object onThirdClick;
   public final int flags;

   /**
    * 使用List作为开头；最后一个参数未使用
    */
   public SwitchableContentWrapper(List items, l_2 onItemClick, int index, i_2 modifier, UserState scrollState, int flags) {
      this.caseId = 0;
      this.item = items;
      this.onFirstClick = onItemClick;
      // In the list case flags holds the selected index, which becomes BottomNavigationBar's third
      // argument; the changed value is h.a(1) whatever the index is.
      this.flags = index;
      this.onSecondClick = modifier;
      this.onThirdClick = scrollState;
   }

   /**
    * Arguments are passed on by position: item, onLike, onComment and onFavorite fill the first
    * four slots of the target call, and flags with bit 1 set becomes its changed value. For
    * example, caseId 2 with flags 0 leads to FollowUserCard(item, onLike cast to ComponentItem,
    * onComment, onFavorite, composer, h.a(1)).
    */
   public SwitchableContentWrapper(Object item, Object onLike, a_2 onComment, a_2 onFavorite, int flags, int caseId) {
      this.caseId = caseId;
      this.item = item;
      this.onFirstClick = onLike;
      this.onSecondClick = onComment;
      this.onThirdClick = onFavorite;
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
            l_2 onItemClick = (l_2)this.onFirstClick;
            i_2 modifier = (i_2)this.onSecondClick;
            UserState userState = (UserState)this.onThirdClick;
            List items = (List)this.item;
            BottomNavigationBarKt.BottomNavigationBar(items, onItemClick, this.flags, modifier, userState, composer, changed);
            return f0_2.a;
         case 1:
            composer = (androidx.compose.runtime.l_2)composerObject;
            ignored = (Integer)changedObject;
            // The comment branch treats all three stored callbacks as a_2, so the second
            // constructor must receive an a_2 in its onLike position for this case.
            CommentItem comment = (CommentItem)this.item;
            a_2 onLike = (a_2)this.onFirstClick;
            a_2 onReport = (a_2)this.onSecondClick;
            a_2 onAuthorClick = (a_2)this.onThirdClick;
            int commentChanged = h.a(this.flags | 1);
            HomeDetailScreenKt.CommentItemRow(comment, onLike, onReport, onAuthorClick, composer, commentChanged);
            return f0_2.a;
         default:
            composer = (androidx.compose.runtime.l_2)composerObject;
            ignored = (Integer)changedObject;
            int cardFlags = this.flags;
            int cardChanged = h.a(cardFlags | 1);
            FollowUserItem user = (FollowUserItem)this.item;
            ComponentItem component = (ComponentItem)this.onFirstClick;
            a_2 firstAction = (a_2)this.onSecondClick;
            a_2 secondAction = (a_2)this.onThirdClick;
            FollowUserCards.FollowUserCard(user, component, firstAction, secondAction, composer, cardChanged);
            return f0_2.a;
      }
   }
}
