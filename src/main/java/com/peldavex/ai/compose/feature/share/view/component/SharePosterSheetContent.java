/*
 * Replays a SharePosterSheet call with the arguments captured at construction. invoke takes the
 * Composer from its first argument and ignores the second. It forwards the visible flag, poster
 * data, dismiss callback, repository and user state unchanged. It behaves like mode 0 of
 * SharePosterSheetComposable, but with typed fields.
 */
package com.peldavex.ai.compose.feature.share.view.component;

import androidx.compose.runtime.Composer;

import com.peldavex.ai.compose.core.state.UserState;
import com.peldavex.ai.compose.feature.share.model.SharePosterData;
import com.peldavex.ai.compose.feature.share.repository.ShareInfoRepository;

import fj.Function0;
import fj.Function2;

import kotlin.Unit;

public final class SharePosterSheetContent implements Function2 {
    public final UserState userState;
    public final int changed;
    public final Function0 onDismiss;
    public final ShareInfoRepository repository;
    public final SharePosterData posterData;
    public final int defaults;
    public final boolean visible;

    public SharePosterSheetContent(boolean visible, SharePosterData posterData, Function0 onDismiss, ShareInfoRepository repository, UserState userState, int changed, int defaults) {
        this.visible = visible;
        this.posterData = posterData;
        this.onDismiss = onDismiss;
        this.repository = repository;
        this.userState = userState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // fj.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed gets its lowest bit set before androidx.compose.runtime.h.a, so 6 becomes 7,
        // while defaults is passed as stored.
        int updatedChanged = androidx.compose.runtime.h.a(this.changed | 1);
        SharePosterSheetKt.SharePosterSheet(this.visible, this.posterData, this.onDismiss, this.repository, this.userState, composer, updatedChanged, this.defaults);
        return Unit.a;
    }
}
