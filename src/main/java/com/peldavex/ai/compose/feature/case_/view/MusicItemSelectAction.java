/*
 * Callback bound to one music item: each invoke hands that same item to onSelect and returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.http.api.MusicLibraryOfficialApi;

import functions.ActionCallback;
import functions.Function1;

import kotlin.Unit;

// 把选中的曲目回调给 onSelect。
public final class MusicItemSelectAction implements ActionCallback {
    public final Function1<MusicLibraryOfficialApi.Data, Unit> onSelect;
    public final MusicLibraryOfficialApi.Data item;

    public MusicItemSelectAction(Function1<? super MusicLibraryOfficialApi.Data, Unit> onSelect,
                                 MusicLibraryOfficialApi.Data item) {
        // The unchecked cast narrows the wildcard type; it works because the only value ever
        // passed in is item, a Data.
        this.onSelect = (Function1<MusicLibraryOfficialApi.Data, Unit>) onSelect;
        this.item = item;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        this.onSelect.invoke(this.item);
        return Unit.INSTANCE;
    }
}
