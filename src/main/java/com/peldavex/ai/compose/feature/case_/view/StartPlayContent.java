/*
 * Passes the case's display strings, the y5.j_2 value, the view model and the store to
 * CasePlayKt.CasePlayRoute, deriving the flags from the captured changed value.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore;
import com.peldavex.ai.compose.feature.case_.start.viewmodel.StartPlayViewModel;

import fj.Function2;

public final class StartPlayContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String caseId;
    public final String cover;
    public final String hint;
    public final String tag;
    public final String status;
    public final y5.j_2 expose;
    public final StartPlayViewModel viewModel;
    public final StartPlayStore store;
    public final int changed;

    public StartPlayContent(String title, String subtitle, String caseId, String cover, String hint, String tag,
            String status, y5.j_2 expose, StartPlayViewModel viewModel, StartPlayStore store, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.caseId = caseId;
        this.cover = cover;
        this.hint = hint;
        this.tag = tag;
        this.status = status;
        this.expose = expose;
        this.viewModel = viewModel;
        this.store = store;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are h.a(changed | 1), so changed 6 gives h.a(7) and changed 7 also gives
        // h.a(7); the incoming argument only goes through the Integer cast.
        int changedFlags = androidx.compose.runtime.h.a(changed | 1);
        CasePlayKt.CasePlayRoute(this.title, subtitle, this.caseId, cover, hint, tag, status, expose, viewModel, store,
                composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
