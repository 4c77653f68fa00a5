/*
 * Draws one row of a follow-user list. invoke takes an item scope, an index, a composer and a
 * change mask, and reads the FollowUserItem at that index. It builds a remove callback and a
 * follow callback bound to that item and passes both to FollowUserCard with ComponentItem.REMOVE.
 * It then calls l1_2.a with a full-width modifier, two resolved dimensions and a fixed color. The
 * three constructor arguments are stored unchanged and read on every call.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.lazy.e_2;
import androidx.compose.material3.l1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.i_2;

import ai.ComposeColorUtils;
import com.peldavex.ai.compose.feature.case_.view.CaseFieldCallback;
import com.peldavex.ai.compose.feature.case_.view.CaseItemClickAction;
import com.peldavex.ai.compose.feature.mine.model.FollowUserItem;
import com.peldavex.ai.compose.feature.mine.view.component.ComponentItem;
import com.peldavex.ai.compose.feature.mine.view.component.FollowUserCards;
import dimens.ComposeDimenUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.resources.DimenIds;
import theme.Dimens;

public final class FollowUserItemRenderer implements Function4 {

    /**
     * Read by index on every invoke; an index outside its range makes get throw
     * IndexOutOfBoundsException.
     */
    public final List<FollowUserItem> items;

    /**
     * Passed, together with the current item, to CaseItemClickAction to build the remove callback.
     */
    public final Function1 onRemoveClick;

    /**
     * Passed, together with the current item, to CaseFieldCallback to build the follow callback.
     */
    public final Function1 onFollowClick;

    public FollowUserItemRenderer(
            List<FollowUserItem> list,
            Function1 unit,
            Function1 function12
    ) {
        super();
        this.items = list;
        this.onRemoveClick = unit;
        this.onFollowClick = function12;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        int dirty;
        e_2 itemScope = (e_2) object;
        int index = ((Number) object2).intValue();
        l_2 composer = (l_2) object3;
        int changed = ((Number) object4).intValue();
        // When the caller sets neither bit of mask 6, one bit is chosen here: 4 if
        // composer.M(itemScope) returns true, 2 if it does not; otherwise the caller's bits are
        // kept.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.M(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The index works the same way under mask 48: 32 if composer.i(index) is true, else 16.
        if ((changed & 48) == 0) {
            dirty |= composer.i(index) ? 32 : 16;
        }
        // 147 is 128+16+2+1 and 146 is the same without bit 1, so the second argument is false
        // only when bits 2, 16 and 128 are set and bit 1 is clear. For example, dirty 146 gives
        // false and 148 gives true.
        if (composer.B(dirty & 1, (dirty & 147) != 146)) {
            FollowUserItem item = (FollowUserItem) this.items.get(index);
            composer.N(1683367305);
            // Click callbacks are remembered and only rebuilt when their inputs change.
            boolean removeChanged = composer.M(this.onRemoveClick) | composer.M(item);
            Object removeAction = composer.g();
            // composer.g() is compared with this sentinel by identity, so a pass that finds
            // nothing stored also builds the callback.
            Object emptyValue = l_2.a_2.a;
            if (removeChanged || removeAction == emptyValue) {
                removeAction = new CaseItemClickAction(this.onRemoveClick, item, 2);
                composer.E(removeAction);
            }
            // The non-short-circuit | makes both composer.M calls run every time, even when the
            // first returns true.
            boolean followChanged = composer.M(this.onFollowClick) | composer.M(item);
            Object followAction = composer.g();
            if (followChanged || followAction == emptyValue) {
                followAction = new CaseFieldCallback(this.onFollowClick, item, 1);
                composer.E(followAction);
            }
            // Both callbacks are cast to Function0, so whatever composer.g() returned must be a
            // Function0 here.
            FollowUserCards.FollowUserCard(
                    item,
                    ComponentItem.REMOVE,
                    (Function0) removeAction,
                    (Function0) followAction,
                    composer,
                    0x30
            );
            i_2 fillWidth = t2_2.d(i_2.a_2.a, 1.0f);
            float baseDimen = Dimens.base;
            l1_2.a(
                    e2_2.i(
                            fillWidth,
                            0.0f,
                            ComposeDimenUtils.resolveDimen(composer, DimenIds.dp_8),
                            1
                    ),
                    ComposeDimenUtils.resolveDimen(composer, DimenIds.dp_1),
                    ComposeColorUtils.colorOf(858401330),
                    composer,
                    384,
                    0
            );
            // Pairs with composer.N above; both calls run only in the branch that draws the item.
            composer.C();
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
