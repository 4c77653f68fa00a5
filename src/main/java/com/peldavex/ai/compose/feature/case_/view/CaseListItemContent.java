/*
 * Renders one row of a lazy list of MyCaseItem. Invoked with a LazyItemScope, an index, a Composer
 * and an Integer, it looks up the item at that index and turns seven list-level callbacks into
 * per-item actions. It passes those actions, the enabled flag and the item's selection state to
 * CaseComposables.CaseCard, then adds a spacer whose height comes from DimenIds.dp_10. Each action
 * object is taken from $composer.g(). It is rebuilt and handed to $composer.E only when a check on
 * its inputs returns true or the Composer.Companion.a marker comes back.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.peldavex.ai.compose.feature.case_.model.MyCaseItem;
import dimens.ComposeDimenUtils;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.resources.DimenIds;
import theme.Dimens;

public final class CaseListItemContent implements Function4 {
    /**
     * Indexed by the row index; an index outside 0..size-1 makes items.get throw
     * IndexOutOfBoundsException.
     */
    public final List items;

    public final boolean enabled;

    /**
     * Tested with item.getId(), and the result is passed to CaseCard as its selection flag.
     */
    public final Set selectedIds;

    public final Function1 onEdit;

    public final Function1 onDelete;

    public final Function1 onStart;

    public final Function1 onShare;

    public final Function1 onPin;

    public final Function1 onClick;

    public final Function1 onRename;

    public CaseListItemContent(List items, boolean enabled, Set selectedIds, Function1 onEdit, Function1 onDelete, Function1 onStart, Function1 onShare, Function1 onPin, Function1 onClick, Function1 onRename) {
        this.items = items;
        this.enabled = enabled;
        this.selectedIds = selectedIds;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onStart = onStart;
        this.onShare = onShare;
        this.onPin = onPin;
        this.onClick = onClick;
        this.onRename = onRename;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope $this$LazyColumn = (LazyItemScope) p1;
        int index = ((Number) p2).intValue();
        Composer $composer = (Composer) p3;
        int $changed = ((Number) p4).intValue();
        int $dirty = $changed;
        // Only when the caller left the 0b110 bits of $changed clear is the scope checked here,
        // adding 4 or 2 to $dirty.
        if ((($changed) & 0b110) == 0) {
            $dirty |= ($composer.M($this$LazyColumn) ? 4 : 2);
        }
        // Likewise, when the 0x30 bits are clear the index is checked, adding 32 or 16.
        if (($changed & 0b00110000) == 0) {
            $dirty |= ($composer.changed(index) ? 32 : 16);
        }
        // The second argument is false only when $dirty & 0x93 equals 146, and then the else
        // branch runs instead of drawing. For example, $changed = 128 with both checks false gives
        // 128|2|16 = 146, so nothing is drawn. $changed = 0 gives 18 and draws.
        if ($composer.B($dirty & 1, ($dirty & 0x93) != 146)) {
            MyCaseItem item = (MyCaseItem) items.get(index);
            $composer.N(-1433620848);
            boolean isSelected = selectedIds.contains(item.getId());
            Function1 onEdit = this.onEdit;
            // The same pattern repeats for each callback below. The object from $composer.g()
            // becomes the action unless the callback or item check returns true or the object is
            // the empty marker. In that case a new wrapper over the callback and this item is
            // built and passed to $composer.E.
            boolean invalid$iv$iv = $composer.M(onEdit) | $composer.l(item);
            Object value$iv$iv = $composer.g();
            Composer.Companion.a empty = Composer.Companion.a;
            if (invalid$iv$iv || value$iv$iv == empty) {
                Object value$iv$iv2 = new CaseItemClickAction2(onEdit, item, 0);
                $composer.E(value$iv$iv2);
                value$iv$iv = value$iv$iv2;
            }
            Function0 onEdit44 = (Function0) value$iv$iv;
            Function1 onDelete = this.onDelete;
            boolean invalid$iv$iv2 = $composer.M(onDelete) | $composer.l(item);
            Object value$iv$iv3 = $composer.g();
            if (invalid$iv$iv2 || value$iv$iv3 == empty) {
                Object value$iv$iv4 = new CaseItemClickAction(onDelete, item, 1);
                $composer.E(value$iv$iv4);
                value$iv$iv3 = value$iv$iv4;
            }
            Function0 onDelete44 = (Function0) value$iv$iv3;
            Function1 onStart = this.onStart;
            boolean invalid$iv$iv3 = $composer.M(onStart) | $composer.l(item);
            Object value$iv$iv5 = $composer.g();
            if (invalid$iv$iv3 || value$iv$iv5 == empty) {
                Object value$iv$iv6 = new CaseFieldCallback(onStart, item, 0);
                $composer.E(value$iv$iv6);
                value$iv$iv5 = value$iv$iv6;
            }
            Function0 onStart44 = (Function0) value$iv$iv5;
            Function1 onShare = this.onShare;
            boolean invalid$iv$iv4 = $composer.M(onShare) | $composer.l(item);
            Object value$iv$iv7 = $composer.g();
            if (invalid$iv$iv4 || value$iv$iv7 == empty) {
                Object value$iv$iv8 = new PickActionCallback(onShare, 0, item);
                $composer.E(value$iv$iv8);
                value$iv$iv7 = value$iv$iv8;
            }
            Function0 onShare44 = (Function0) value$iv$iv7;
            Function1 onPin = this.onPin;
            boolean invalid$iv$iv5 = $composer.M(onPin) | $composer.l(item);
            Object value$iv$iv9 = $composer.g();
            if (invalid$iv$iv5 || value$iv$iv9 == empty) {
                Object value$iv$iv10 = new AuthorNameCallback(onPin, item, 0);
                $composer.E(value$iv$iv10);
                value$iv$iv9 = value$iv$iv10;
            }
            Function0 onPin44 = (Function0) value$iv$iv9;
            Function1 onClick = this.onClick;
            boolean invalid$iv$iv6 = $composer.M(onClick) | $composer.l(item);
            Object value$iv$iv11 = $composer.g();
            if (invalid$iv$iv6 || value$iv$iv11 == empty) {
                // CaseItemClickAction3 from this package calls onClick with this item.
                Object value$iv$iv12 = new CaseItemClickAction3(onClick, item);
                $composer.E(value$iv$iv12);
                value$iv$iv11 = value$iv$iv12;
            }
            Function0 onClick44 = (Function0) value$iv$iv11;
            Function1 onRename = this.onRename;
            // Unlike the six item-bound actions, the rename wrapper depends only on onRename. So
            // only that callback is checked, and the result is a Function1, not a Function0.
            boolean invalid$iv$iv7 = $composer.M(onRename);
            Object it$iv = $composer.g();
            if (invalid$iv$iv7 || it$iv == empty) {
                Object value$iv = new androidx.compose.foundation.text.a2_2(onRename, 1);
                $composer.E(value$iv);
                it$iv = value$iv;
            }
            Function1 onRename44 = (Function1) it$iv;
            // The actions must stay in CaseCard's parameter order: edit, delete, start, share,
            // pin, click, rename.
            CaseComposables.CaseCard(item, this.enabled, isSelected, onEdit44, onDelete44, onStart44, onShare44, onPin44, onClick44, onRename44, $composer, MyCaseItem.$stable);
            float baseUnit = Dimens.BASE_UNIT;
            // The spacer height is resolved from dp_10 through the Composer and placed after the
            // card in the same list slot.
            float resolveDimen = ComposeDimenUtils.resolveDimen($composer, DimenIds.dp_10);
            androidx.compose.foundation.layout.e2_2.c($composer, androidx.compose.foundation.layout.t2_2.f(Modifier.Companion.a, resolveDimen));
            $composer.C();
        } else {
            $composer.u();
        }
        return kotlin.Unit.INSTANCE;
    }
}
