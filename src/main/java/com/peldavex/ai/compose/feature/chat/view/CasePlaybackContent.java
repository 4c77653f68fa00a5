/*
 * Two-argument callback that takes the composer argument and passes it, with the nine captured
 * values unchanged and in constructor order, to InvestigateComposables.MapPanel together with
 * h.a(1).
 */
package com.peldavex.ai.compose.feature.chat.view;

import com.peldavex.ai.http.api.CasePlayInfoApi;

import kotlin.Unit;

public final class CasePlaybackContent implements fj.p_2 {
    public final boolean showMap;
    public final CasePlayInfoApi.MapData mapData;
    public final boolean loading;
    public final String title;
    public final String subtitle;
    public final fj.a_2 onPrimary;
    public final fj.a_2 onSecondary;
    public final fj.a_2 onTertiary;
    public final fj.l_2 onSelect;

    public CasePlaybackContent(boolean showMap, CasePlayInfoApi.MapData mapData, boolean loading, String title, String subtitle, fj.a_2 onPrimary, fj.a_2 onSecondary, fj.a_2 onTertiary, fj.l_2 onSelect, int ignored) {
        this.showMap = showMap;
        this.mapData = mapData;
        this.loading = loading;
        this.title = title;
        this.subtitle = subtitle;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) changedArg).getClass();
        // The value given to h.a is a fixed 1, not derived from changedArg, so every call passes
        // the same flags.
        int flags = androidx.compose.runtime.h.a(1);
        InvestigateComposables.MapPanel(this.showMap, this.mapData, this.loading, this.title, this.subtitle, this.onPrimary, this.onSecondary, this.onTertiary, this.onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}
