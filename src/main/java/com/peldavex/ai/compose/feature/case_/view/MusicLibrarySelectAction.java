/*
 * Binds one music library entry to a selection callback and hands that entry to it when invoked.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.http.api.MusicLibraryOfficialApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MusicLibrarySelectAction implements Function0 {
    public final Function1<MusicLibraryOfficialApi.Data, Unit> onSelect;
    public final MusicLibraryOfficialApi.Data music;

    public MusicLibrarySelectAction(final Function1<? super MusicLibraryOfficialApi.Data, Unit> onSelect, final MusicLibraryOfficialApi.Data music) {
        // A function that accepts any supertype of Data also accepts a Data, so narrowing the
        // stored type to Data matches how invoke uses it.
        this.onSelect = (Function1<MusicLibraryOfficialApi.Data, Unit>)onSelect;
        this.music = music;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.music);
        return Unit.INSTANCE;
    }
}
