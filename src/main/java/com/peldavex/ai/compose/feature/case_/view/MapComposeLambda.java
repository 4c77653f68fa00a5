/*
 * Holds a list of items, a weight map with its lower and upper bounds, two display flags and five
 * callbacks. On invoke it renders SoundSelectComponents.SoundSelectList with them and the
 * composer. No weight is checked or limited here; minWeight and maxWeight reach the list exactly
 * as given.
 */
package com.peldavex.ai.compose.feature.case_.view;

import fj.a_2;
import fj.l_2;
import fj.p_2;
import java.util.List;
import java.util.Map;

public final class MapComposeLambda implements p_2 {
    public final /* synthetic */ List items;
    public final /* synthetic */ Map weights;
    public final /* synthetic */ float minWeight;
    public final /* synthetic */ float maxWeight;
    public final /* synthetic */ boolean isEnabled;
    public final /* synthetic */ boolean showHint;
    public final /* synthetic */ l_2 onWeightChange;
    /**
     * rowContent has the same p_2 type this class implements, so another wrapper like this one can
     * be passed in.
     */
    public final /* synthetic */ p_2 rowContent;
    public final /* synthetic */ l_2 onPlay;
    public final /* synthetic */ l_2 onStop;
    public final /* synthetic */ a_2 onApply;

    public MapComposeLambda(List items, Map weights, float minWeight, float maxWeight, boolean isEnabled, boolean showHint, l_2 onWeightChange, p_2 rowContent, l_2 onPlay, l_2 onStop, a_2 onApply, int flags) {
        this.items = items;
        this.weights = weights;
        this.minWeight = minWeight;
        this.maxWeight = maxWeight;
        this.isEnabled = isEnabled;
        this.showHint = showHint;
        this.onWeightChange = onWeightChange;
        this.rowContent = rowContent;
        this.onPlay = onPlay;
        this.onStop = onStop;
        this.onApply = onApply;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // The flags always come from 1 through h.a.
        int changedFlags = androidx.compose.runtime.h.a(1);
        // Argument order must match SoundSelectList, with onPlay and onStop before onApply.
        SoundSelectComponents.SoundSelectList(items, weights, minWeight, maxWeight, isEnabled, showHint, onWeightChange, rowContent, onPlay, onStop, onApply, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
