/*
 * Acts as a family of no-argument callbacks selected by a kind number fixed at construction, with
 * one branch for each value from 0 to 17 plus a default. Navigation branches go through the static
 * AppNavigator2 methods, passing AppNavigator2.instance where the call takes it. Other branches
 * build and return values such as route descriptors, a reflected method or a new list. Branches
 * share no state, and those returning kotlin.Unit.INSTANCE do so whether or not they acted.
 */
package com.peldavex.ai.compose.feature.mine.view;

import android.database.sqlite.SQLiteDatabase;

import com.peldavex.ai.compose.demo.demo.model.DemoCardData;
import com.peldavex.ai.ui.activity.common.BrowserActivity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class MineRouteProvider2 implements fj.a_2 {

    /**
     * Read on every invoke; any value outside 0 to 17 takes the default branch and gets a new
     * empty ArrayList.
     */
    public final int kind;

    public MineRouteProvider2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Method method;
        switch (this.kind) {
            case 0:
                com.peldavex.ai.compose.core.navigation.AppNavigator2 appNavigator2 = com.peldavex.ai.compose.core.navigation.AppNavigator2.instance;
                // Navigates to the EntryRoute singleton and returns Unit.
                com.peldavex.ai.compose.core.navigation.AppNavigator2.navigate(appNavigator2, mineroutes.EntryRoute.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Kinds 1, 4 and 11 perform no action and just return Unit.
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                com.peldavex.ai.compose.core.navigation.AppNavigator2 appNavigator22 = com.peldavex.ai.compose.core.navigation.AppNavigator2.instance;
                // The first argument is the page title. The address is a base string passed
                // through kotlin.text.p_2.i0, then through k0 with '/', and finally joined with
                // "/user_protocol.html" by TaggedAdapter.concat.
                com.peldavex.ai.compose.core.navigation.AppNavigator2.navigate(appNavigator22, new com.peldavex.ai.compose.core.navigation.WebPage("用户协议", app.audio.processing.TaggedAdapter.concat(kotlin.text.p_2.k0(kotlin.text.p_2.i0("https://service.example/").toString(), '/'), "/user_protocol.html")));
                return kotlin.Unit.INSTANCE;
            case 3:
                com.peldavex.ai.compose.core.navigation.AppNavigator2 appNavigator23 = com.peldavex.ai.compose.core.navigation.AppNavigator2.instance;
                com.peldavex.ai.compose.core.navigation.AppNavigator2.navigate(appNavigator23, mineroutes.DetailRoute.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 4:
                return kotlin.Unit.INSTANCE;
            case 5:
                com.peldavex.ai.compose.core.navigation.AppNavigator2 appNavigator24 = com.peldavex.ai.compose.core.navigation.AppNavigator2.instance;
                // navigateUp is static, so the navigator read on the previous line is not passed
                // in; kind 13 behaves the same way.
                com.peldavex.ai.compose.core.navigation.AppNavigator2.navigateUp();
                return kotlin.Unit.INSTANCE;
            case 6:
                // get(0) is called without a size check, so an empty SquareContract.items throws
                // IndexOutOfBoundsException here.
                return utils.ComposeColorUtils.resolve(square.SquareContract.items.get(0));
            case 7:
                com.peldavex.ai.compose.core.navigation.AppNavigator2 appNavigator25 = com.peldavex.ai.compose.core.navigation.AppNavigator2.instance;
                // Navigates to a PageRoute built with the literal 2.
                com.peldavex.ai.compose.core.navigation.AppNavigator2.navigate(appNavigator25, new pageroutes.PageRoute(2));
                return kotlin.Unit.INSTANCE;
            case 8:
                return BrowserActivity.initialValue();
            case 9:
                // Builds a descriptor from the route's fully qualified name, its singleton and an
                // empty annotation array; kinds 12 and 15 follow the same pattern for their
                // routes.
                return new wj.u0_2<>("com.peldavex.ai.compose.feature.mine.navigation.MineRoutes.RealNameAuth", mineroutes.RealNameAuth.INSTANCE, new Annotation[0]);
            case 10:
                DemoCardData demoCardData = DemoCardData.INSTANCE;
                // The DemoCardData read above stays in a local; the branch's effect is dispatching
                // FeedbackModel.INSTANCE.
                utils.ComposeColorUtils.dispatch(feedback.navigation.FeedbackModel.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 11:
                return kotlin.Unit.INSTANCE;
            case 12:
                return new wj.u0_2<>("com.peldavex.ai.compose.feature.case.navigation.CaseRoutes.Drafts", caseroutes.Drafts.INSTANCE, new Annotation[0]);
            case 13:
                com.peldavex.ai.compose.core.navigation.AppNavigator2 appNavigator26 = com.peldavex.ai.compose.core.navigation.AppNavigator2.instance;
                com.peldavex.ai.compose.core.navigation.AppNavigator2.navigateUp();
                return kotlin.Unit.INSTANCE;
            case 14:
                try {
                    // Looks up getThreadSession on SQLiteDatabase by reflection and makes it
                    // accessible. Any Throwable from either step yields null instead of
                    // propagating, so callers must handle a null result.
                    method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    method.setAccessible(true);
                } catch (Throwable thr) { method = null; }
                return method;
            case 15:
                return new wj.u0_2<>("com.peldavex.ai.compose.feature.feedback.navigation.FeedbackRoutes.Feedback", feedbackroutes.Feedback.INSTANCE, new Annotation[0]);
            case 16:
                return xj.y_2.b;
            case 17:
                // Kind 17 and the default each return a fresh list per call, so no two callers
                // share one instance.
                return new ArrayList();
            default:
                return new ArrayList();
        }
    }
}
