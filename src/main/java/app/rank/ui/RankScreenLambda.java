/*
 * Replays a captured composable call with a fresh composer: the constructor stores a target and
 * three arguments untyped, and invoke casts them back according to kind.
 */
package app.rank.ui;

import app.rank.model.RankListState;

import com.peldavex.ai.compose.feature.rank.model.RankTab;

import fj.l_2;
import fj.p_2;

import kotlin.Unit;

/**
 * Restart lambda shared by two composables; {@code kind} selects which one is re-invoked.
 */
public final class RankScreenLambda implements p_2 {

    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int flags;
    public final int kind;

    public RankScreenLambda(Object target, Object arg1, Object arg2, Object arg3, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only 0 is checked, so every non-zero kind takes the o0.e_2 path; a target of the wrong
        // type for its kind fails the cast.
        switch (kind) {
            case 0:
                return invokeRankTabContent((androidx.compose.runtime.l_2) composer, ((Number) changed).intValue());
            default:
                return invokeComposableLambda((androidx.compose.runtime.l_2) composer, ((Number) changed).intValue());
        }
    }

    private Unit invokeComposableLambda(androidx.compose.runtime.l_2 composer, int changed) {
        o0.e_2 composable = (o0.e_2) target;
        // The changed argument is ignored in both branches; here the stored flags pass through h.a
        // and bit 1 is set on the result.
        composable.e(arg1, arg2, arg3, composer, androidx.compose.runtime.h.a(flags) | 1);
        return Unit.INSTANCE;
    }

    private Unit invokeRankTabContent(androidx.compose.runtime.l_2 composer, int changed) {
        // The captured values must have been stored in this order: tab, list state, then the two
        // l_2 callbacks.
        RankTabContentKt.RankTabContent(
                (RankTab) target,
                (RankListState) arg1,
                (l_2) arg2,
                (l_2) arg3,
                composer,
                androidx.compose.runtime.h.a(flags | 1));
        return Unit.INSTANCE;
    }
}
