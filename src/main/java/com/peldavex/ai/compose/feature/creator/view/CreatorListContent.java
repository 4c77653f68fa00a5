/*
 * Function object that lays out a creator list inside RefreshLayout, using the refresh and
 * load-more state and callbacks captured at construction. When invoked with a composer and changed
 * bits, it first asks composer.B whether to emit. If so, it builds the padding, gets an
 * item-content function for the current list and passes everything to RefreshLayout; otherwise it
 * only calls composer.u. The kind field picks which item-content function is built, and nothing
 * else differs between the two branches.
 */
package com.peldavex.ai.compose.feature.creator.view;

import androidx.compose.animation.core.z0_2;
import androidx.compose.foundation.layout.i2_2;
import androidx.compose.foundation.layout.k0_2;
import androidx.compose.foundation.layout.t2_2;

import com.peldavex.ai.compose.core.ui.component.refresh.RefreshLayoutKt;
import com.peldavex.ai.compose.feature.case_.viewmodel.TimbreListLambda;

import fj.p_2;

import java.util.List;

import kotlin.Unit;

import app.resources.DimenIds;
import compose.theme.DimensionTokens;
import dimens.ComposeDimenUtils;

public final class CreatorListContent implements p_2 {
    public final int kind;
    public final List creators;
    public final boolean refreshing;
    public final boolean loadingMore;
    public final boolean hasMore;
    public final fj.a_2 onRefresh;
    public final fj.a_2 onLoadMore;

    /**
     * kind comes last in the parameters. Only 0 is matched in invoke, and any other value takes
     * the default branch.
     */
    public CreatorListContent(List creators, boolean refreshing, boolean loadingMore, boolean hasMore, fj.a_2 onRefresh, fj.a_2 onLoadMore, int kind) {
        this.kind = kind;
        this.creators = creators;
        this.refreshing = refreshing;
        this.loadingMore = loadingMore;
        this.hasMore = hasMore;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // This sentinel is read once before the switch and compared with what composer.g returns,
        // to decide whether a new content function must be built.
        Object empty = androidx.compose.runtime.l_2.a_2.a;
        // both branches differ only in the item content lambda they remember
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
                    int changed = (Integer) obj2;
                    // composer.B gets bit 0 of changed and whether the low two bits differ from 2.
                    // Changed 2 gives (0, false), changed 3 gives (1, true) and changed 0 gives
                    // (0, true).
                    if (composer.B(changed & 1, (changed & 3) != 2)) {
                        k0_2 modifier = t2_2.c;
                        float sizeLarge = DimensionTokens.sizeLarge;
                        float start = ComposeDimenUtils.dimen(composer, DimenIds.dp_14);
                        float end = ComposeDimenUtils.dimen(composer, DimenIds.dp_14);
                        float top = ComposeDimenUtils.dimen(composer, DimenIds.dp_12);
                        float bottom = ComposeDimenUtils.dimen(composer, DimenIds.dp_32);
                        // i2_2 receives the values in start, top, end, bottom order: the dp_14
                        // resource on both sides, dp_12 above and dp_32 below.
                        i2_2 padding = new i2_2(start, top, end, bottom);
                        List list = this.creators;
                        boolean listChanged = composer.l(list);
                        Object remembered = composer.g();
                        // A new TimbreListLambda over the list is built and handed to composer.E
                        // when composer.l reports the list or composer.g returned the sentinel;
                        // otherwise the object from composer.g is reused.
                        if (listChanged || remembered == empty) {
                            remembered = new TimbreListLambda(list, 1);
                            composer.E(remembered);
                        }
                        fj.l_2 content = (fj.l_2) remembered;
                        // The list goes to RefreshLayout both directly and through the content
                        // function, and refreshing, loadingMore, hasMore and the two callbacks
                        // pass through exactly as captured.
                        RefreshLayoutKt.RefreshLayout(modifier, list, true, null, this.refreshing, this.loadingMore, this.hasMore, this.onRefresh, this.onLoadMore, padding, null,
                                null, false, null, null, content, null, composer, 390, 0, 782616);
                    } else {
                        composer.u();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
                    int changed = (Integer) obj2;
                    if (composer.B(changed & 1, (changed & 3) != 2)) {
                        k0_2 modifier = t2_2.c;
                        float sizeLarge = DimensionTokens.sizeLarge;
                        float start = ComposeDimenUtils.dimen(composer, DimenIds.dp_14);
                        float end = ComposeDimenUtils.dimen(composer, DimenIds.dp_14);
                        float top = ComposeDimenUtils.dimen(composer, DimenIds.dp_12);
                        float bottom = ComposeDimenUtils.dimen(composer, DimenIds.dp_32);
                        i2_2 padding = new i2_2(start, top, end, bottom);
                        List list = this.creators;
                        boolean listChanged = composer.l(list);
                        Object remembered = composer.g();
                        if (listChanged || remembered == empty) {
                            // Same choice as in the kind 0 branch, but the content function here
                            // is a z0_2 built with the list and 26.
                            remembered = new z0_2(list, 26);
                            composer.E(remembered);
                        }
                        fj.l_2 content = (fj.l_2) remembered;
                        RefreshLayoutKt.RefreshLayout(modifier, list, true, null, this.refreshing, this.loadingMore, this.hasMore, this.onRefresh, this.onLoadMore, padding, null,
                                null, false, null, null, content, null, composer, 390, 0, 782616);
                    } else {
                        composer.u();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
