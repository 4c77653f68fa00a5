/*
 * Renders one timbre row of a lazy list, choosing between single-select and multi-select items by
 * selectionMode. It looks up the timbre at the given index, works out whether it is previewing and
 * whether the preview is running from the UI state, and then works out whether it is selected.
 * Click and select callbacks are kept in composer slots and rebuilt only when the callback or the
 * timbre changes. Each composer.N call is matched by one composer.C(): one pair wraps the row and
 * one pair wraps each branch.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.viewmodel.TimbreSelectUiState;
import com.peldavex.ai.http.api.TimbresApi;

import fj.Function0;
import fj.Function1;
import fj.Function4;

import java.util.Iterator;
import java.util.List;

public final class TimbreLazyListContent implements Function4 {
    public final List labels;
    public final TimbreSelectUiState uiState;
    /**
     * Zero selects the single-select item; any other value selects the multi-select item.
     */
    public final int selectionMode;
    public final Function1 onItemClick;
    public final Function1 onSingleSelect;
    public final Function1 onMultiSelect;

    public TimbreLazyListContent(List labels, TimbreSelectUiState uiState, int selectionMode, Function1 onItemClick,
            Function1 onSingleSelect, Function1 onMultiSelect) {
        this.labels = labels;
        this.uiState = uiState;
        this.selectionMode = selectionMode;
        this.onItemClick = onItemClick;
        this.onSingleSelect = onSingleSelect;
        this.onMultiSelect = onMultiSelect;
    }

    @Override
    public final Object invoke(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.e_2 itemScope = (androidx.compose.foundation.lazy.e_2) itemScopeArg;
        int index = ((Number) indexArg).intValue();
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Bits 6 and 0x30 of changed are filled in only when they are clear. For example, changed
        // 0 with M true and i true gives dirty 36, and with both false it gives 18.
        if ((changed & 6) == 0) {
            dirty = (composer.M(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(index) ? 32 : 16;
        }
        boolean previewRunning = false;
        boolean selected = true;
        // composer.B's second argument is false only when dirty has bits 128, 16 and 2 set and bit
        // 1 clear. Both 36 and 18 mask to values other than 146, so both give true.
        if (composer.B(dirty & 1, (dirty & 0x93) != 146)) {
            // labels.get follows the List contract, so an index outside the list throws
            // IndexOutOfBoundsException.
            TimbresApi.SystemTimbre timbre = (TimbresApi.SystemTimbre) labels.get(index);
            composer.N(1868327665);
            TimbreSelectUiState uiState = this.uiState;
            Integer previewTimbreId = uiState.previewTimbreId;
            boolean previewActive = uiState.previewActive;
            int timbreId = timbre.getId();
            boolean previewing;
            // previewing is true only when previewTimbreId is non-null and equals this timbre's
            // id; previewRunning additionally needs previewActive.
            if (previewTimbreId == null || previewTimbreId.intValue() != timbreId) {
                previewing = false;
            } else {
                previewing = true;
            }
            int selectionMode = this.selectionMode;
            androidx.compose.runtime.l_2.a_2.a emptySlot = androidx.compose.runtime.l_2.a_2.a;
            Function1 onItemClick = this.onItemClick;
            // Single mode starts with selected true and clears it unless selectedTimbreId is
            // non-null and matches the timbre id.
            if (selectionMode == 0) {
                composer.N(1868413100);
                Integer selectedTimbreId = uiState.selectedTimbreId;
                int currentId = timbre.getId();
                if (selectedTimbreId == null || selectedTimbreId.intValue() != currentId) {
                    selected = false;
                }
                if (previewing && previewActive) {
                    previewRunning = true;
                }
                // The | forces both composer checks to run. The action is rebuilt when either one
                // is true or composer.g() returns l_2.a_2.a; otherwise the stored action is
                // reused.
                boolean clickChanged = composer.M(onItemClick) | composer.l(timbre);
                Object clickAction = composer.g();
                if (clickChanged || clickAction == emptySlot) {
                    clickAction = new SystemTimbreClickAction(onItemClick, timbre);
                    composer.E(clickAction);
                }
                Function0 onClick = (Function0) clickAction;
                Function1 onSingleSelect = this.onSingleSelect;
                boolean selectChanged = composer.M(onSingleSelect) | composer.l(timbre);
                Object selectAction = composer.g();
                if (selectChanged || selectAction == emptySlot) {
                    selectAction = new SystemTimbreApplyAction(onSingleSelect, timbre);
                    composer.E(selectAction);
                }
                // SystemTimbre.$stable is passed as this call's flags argument, as it is in the
                // multi-select branch.
                SoundSelectComponents.SingleSelectTimbreItem(timbre, selected, previewing, previewRunning, onClick,
                        (Function0) selectAction, composer, TimbresApi.SystemTimbre.$stable);
                composer.C();
            } else {
                composer.N(1868998442);
                // In multi mode, the selected field is not used; inSelection is true only when the
                // list is non-empty and some element has this timbre's id, and an empty list gives
                // false.
                List<TimbresApi.SystemTimbre> selectedTimbres = uiState.selectedTimbres;
                boolean inSelection;
                done: {
                    notFound: {
                        if (selectedTimbres == null || !selectedTimbres.isEmpty()) {
                            Iterator<TimbresApi.SystemTimbre> iterator = selectedTimbres.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break notFound;
                                }
                            } while (iterator.next().getId() != timbre.getId());
                            inSelection = true;
                            break done;
                        }
                    }
                    inSelection = false;
                }
                if (previewing && previewActive) {
                    previewRunning = true;
                }
                // The click and toggle actions follow the same caching rule as in single mode, but
                // use SystemTimbreChooseAction and SystemTimbreSelectAction.
                boolean clickChanged = composer.M(onItemClick) | composer.l(timbre);
                Object clickAction = composer.g();
                if (clickChanged || clickAction == emptySlot) {
                    clickAction = new SystemTimbreChooseAction(onItemClick, timbre);
                    composer.E(clickAction);
                }
                Function0 onClick = (Function0) clickAction;
                Function1 onMultiSelect = this.onMultiSelect;
                boolean toggleChanged = composer.M(onMultiSelect) | composer.l(timbre);
                Object toggleAction = composer.g();
                if (toggleChanged || toggleAction == emptySlot) {
                    toggleAction = new SystemTimbreSelectAction(onMultiSelect, timbre);
                    composer.E(toggleAction);
                }
                SoundSelectComponents.MultiSelectTimbreItem(timbre, inSelection, previewing, previewRunning, onClick,
                        (Function0) toggleAction, composer, TimbresApi.SystemTimbre.$stable);
                composer.C();
            }
            // Matches the composer.N(1868327665) call made before the branch split.
            composer.C();
        } else {
            composer.u();
        }
        return kotlin.Unit.INSTANCE;
    }
}
