/*
 * Holds one map marker with its selected flag, its scale, x and y offsets and its select and
 * delete callbacks. On invoke it renders CaseMapViews.MapMarkerItem with them and the composer.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.model.MapMarker;
import fj.a_2;
import fj.l_2;
import fj.p_2;

public final class MapMarkerItemLambda implements p_2 {
    public final /* synthetic */ MapMarker marker;
    public final /* synthetic */ boolean selected;
    public final /* synthetic */ float scale;
    public final /* synthetic */ float offsetX;
    public final /* synthetic */ float offsetY;
    /**
     * onSelect is an l_2 that takes an argument, while onDelete is an a_2 that takes none,
     * matching how MapMarkerItem receives them.
     */
    public final /* synthetic */ l_2 onSelect;
    public final /* synthetic */ a_2 onDelete;

    public MapMarkerItemLambda(MapMarker marker, boolean selected, float scale, float offsetX, float offsetY, l_2 onSelect, a_2 onDelete, int flags) {
        this.marker = marker;
        this.selected = selected;
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // The flags always come from 1 through h.a.
        int changedFlags = androidx.compose.runtime.h.a(1);
        // The scale and both offsets are passed as stored, with no adjustment here.
        CaseMapViews.MapMarkerItem(marker, selected, this.scale, offsetX, offsetY, onSelect, onDelete, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
