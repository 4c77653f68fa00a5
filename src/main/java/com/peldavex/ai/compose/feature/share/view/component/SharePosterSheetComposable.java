/*
 * Packs the arguments of one of two composable calls into a Function2 so they can be replayed with
 * a later Composer. Mode 0 calls SharePosterSheetKt.SharePosterSheet and mode 1 calls
 * ShopScreenKt.ShopContent. Both constructors fill the same untyped fields, and invoke casts them
 * back according to mode. The second invoke argument is ignored.
 */
package com.peldavex.ai.compose.feature.share.view.component;

import androidx.compose.runtime.Composer;

import com.peldavex.ai.compose.core.state.UserState;
import com.peldavex.ai.compose.feature.share.model.SharePosterData;
import com.peldavex.ai.compose.feature.share.repository.ShareInfoRepository;
import com.peldavex.ai.compose.feature.shop.view.ShopScreenKt;

import fj.Function0;
import fj.Function1;
import fj.Function2;

import kotlin.Unit;

public final class SharePosterSheetComposable implements Function2 {
    public final int mode;
    public final boolean flag;
    public final Object value;
    public final Function0 callback;
    public final Object dependency;
    public final Object extra;
    /**
     * In mode 0, number carries the sheet's changed flags and flags holds its defaults. In mode 1,
     * number is a plain int argument for ShopContent and flags carries the changed value, so the
     * two branches adjust different fields.
     */
    public final int number;
    public final int flags;

    public SharePosterSheetComposable(boolean visible, SharePosterData posterData, Function0 onDismiss, ShareInfoRepository repository, UserState userState, int changed, int defaults) {
        this.mode = 0;
        this.flag = visible;
        this.value = posterData;
        this.callback = onDismiss;
        this.dependency = repository;
        this.extra = userState;
        this.number = changed;
        this.flags = defaults;
    }

    public SharePosterSheetComposable(boolean enabled, Function0 action, int number, String versionName, Function1 onSelect, Function0 onAction, int changed) {
        this.mode = 1;
        this.flag = enabled;
        this.callback = action;
        this.number = number;
        this.value = versionName;
        this.dependency = onSelect;
        this.extra = onAction;
        this.flags = changed;
    }

    @Override // fj.Function2
    public final Object invoke(Object composer, Object obj) {
        switch (this.mode) {
            case 0:
                SharePosterData sharePosterData = (SharePosterData) this.value;
                ShareInfoRepository shareInfoRepository = (ShareInfoRepository) this.dependency;
                UserState userState = (UserState) this.extra;
                Composer currentComposer = (Composer) composer;
                // Only the changed value gets its lowest bit set before
                // androidx.compose.runtime.h.a, while the defaults in flags pass through
                // untouched. For example, number 8 goes in as 9.
                int changed = androidx.compose.runtime.h.a(this.number | 1);
                SharePosterSheetKt.SharePosterSheet(this.flag, sharePosterData, this.callback, shareInfoRepository, userState, currentComposer, changed, this.flags);
                return Unit.a;
            default:
                String versionName = (String) this.value;
                Function1 onSelect = (Function1) this.dependency;
                Function0 onAction = (Function0) this.extra;
                Composer shopComposer = (Composer) composer;
                // Here flags, not number, is the changed value, because the mode 1 constructor
                // stores it there.
                int shopChanged = androidx.compose.runtime.h.a(this.flags | 1);
                ShopScreenKt.ShopContent(this.flag, this.callback, this.number, versionName, onSelect, onAction, shopComposer, shopChanged);
                return Unit.a;
        }
    }
}
