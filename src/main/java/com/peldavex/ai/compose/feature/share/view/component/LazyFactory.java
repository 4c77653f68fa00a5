/*
 * Supplies a no-argument Function0 whose invoke picks an action from the int mode fixed at
 * construction. Some modes return a new object (an SseClient, a SparseArray, an ArrayList or a
 * route descriptor built from a qualified route name and a serializer object). Others navigate
 * through AppNavigator2 and return Unit.a, and modes 5 and 10 always throw. Because mode is final,
 * one instance repeats the same action on every call.
 */
package com.peldavex.ai.compose.feature.share.view.component;

import android.util.SparseArray;

import com.peldavex.ai.compose.core.navigation.AppNavigator2;
import app.rank.RankRoute;
import com.peldavex.ai.compose.feature.rank.model.RankTab;
import com.peldavex.ai.compose.feature.shop.model.VipPlan;
import com.peldavex.ai.compose.feature.shop.view.ShopScreenKt;
import com.peldavex.ai.http.sse.SseClient;

import app.misc.Investigate;

import app.error.AppException;

import fj.Function0;

import mineroutes.RouteSerializer;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.serial2.i1_2;
import app.serial2.u0_2;

public final class LazyFactory implements Function0 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 11, negatives included, falls through
     * to a new ArrayList rather than an error.
     */
    public final int mode;

    public LazyFactory(int mode) {
        this.mode = mode;
    }

    @Override // fj.Function0
    public final Object invoke() {
        if (this.mode == 0) {
            return Unit.a;
        }
        if (this.mode == 1) {
            List<VipPlan> plans = ShopScreenKt.vipPlans;
            // Returns the Integer 2 through autoboxing, so the caller receives it as an Object.
            return 2;
        }
        if (this.mode == 2) {
            AppNavigator2.navigate(AppNavigator2.instance, new RankRoute(RankTab.CASE.ordinal()));
            return Unit.a;
        }
        if (this.mode == 3) {
            return new SseClient(null);
        }
        if (this.mode == 4) {
            return com.valentinilk.shimmer.j_2.a_5;
        }
        // Mode 5 is tested negatively: every other mode enters this chain, while 5 skips it and
        // reaches the IllegalStateException at the end.
        if (this.mode != 5) {
            if (this.mode == 6) {
                return new u0_2<>("com.peldavex.ai.compose.feature.mine.navigation.MineRoutes.ChangePassword", RouteSerializer.INSTANCE, new Annotation[0]);
            }
            if (this.mode == 7) {
                return new wj.e_2<>(i1_2.a);
            }
            if (this.mode == 8) {
                AppNavigator2.navigateUp();
                return Unit.a;
            }
            if (this.mode == 9) {
                return new u0_2<>("com.peldavex.ai.compose.feature.chat.navigation.ChatRoutes.Investigate", Investigate.INSTANCE, new Annotation[0]);
            }
            if (this.mode == 10) {
                // sneakyThrow never returns. Because it declares a RuntimeException result, this
                // line reads as a throw and the branch needs no throws clause.
                throw sneakyThrow(new AppException());
            }
            if (this.mode == 11) {
                return new SparseArray<>();
            }
            return new ArrayList<>();
        }
        throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
    }

    // Throws the given exception without declaring it, even if it is checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable is thrown
        // unchanged whatever T is inferred as.
        throw (T) thrown;
    }
}
