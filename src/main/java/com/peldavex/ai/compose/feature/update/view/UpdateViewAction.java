/*
 * Runs one of twelve fixed zero-argument actions, numbered 0 to 11, or a default action, as picked
 * by the actionId given at construction. Some change shared app state and return Unit: dismissing
 * the update, navigating up, or registering an interceptor. The rest build and return a new value,
 * such as a route serializer, an IntValue of 0, a default or an empty list. The caller has to know
 * which kind of result its id produces.
 */
package com.peldavex.ai.compose.feature.update.view;

import androidx.compose.runtime.c3_2;

import app.casefeature.navigation.CaseEditorDestination;

import com.peldavex.ai.compose.core.navigation.AppNavigator2;
import com.peldavex.ai.compose.demo.demo.model.DemoCardData;
import com.peldavex.ai.compose.feature.update.model.UpdateInfo;
import com.peldavex.ai.ui.activity.common.BrowserActivity;

import defaults.DefaultValues;

import functions.ActionCallback;

import interceptors.HeicInterceptor;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import kotlin.Unit;

import auth.RegisterRoute;

import mine.InviteFriendRoute;

import app.rank.RankRule;

import serializers.SingletonSerializer;

import app.state.DownloadEvent;
import app.state.DownloadState;
import app.state.StateHolder;

import utils.ComposeColorUtils;

import values.IntValue;

/**
 * Zero-argument actions shared by several screens; {@code actionId} selects which one runs.
 */
public final class UpdateViewAction implements ActionCallback {
    /**
     * Fixed for the instance; ids 0 to 11 have their own cases and any other value, negative ones
     * included, runs the register-route default.
     */
    public final int actionId;

    public UpdateViewAction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Dismiss the pending update and reset the download state unless a download is in progress.
                c3_2 updateState = StateHolder.current;
                UpdateInfo updateInfo = (UpdateInfo) updateState.getValue();
                if (updateInfo != null) {
                    // A forced update never stores its version code in StateHolder.index, while a
                    // skipped optional one does; either way the current update is then cleared to
                    // null.
                    if (!updateInfo.isForce()) {
                        StateHolder.index = updateInfo.getVersionCode();
                    }
                    updateState.setValue(null);
                }
                // An ongoing Downloading event is left alone so its progress survives; any other
                // event is reset to Idle with progress 0, no result and started false.
                if (!(((DownloadEvent) DownloadState.currentState.getValue()) instanceof DownloadEvent.Downloading)) {
                    DownloadState.setState(DownloadEvent.Idle.INSTANCE);
                    DownloadState.progress = 0;
                    DownloadState.result = null;
                    DownloadState.started = false;
                }
                return Unit.INSTANCE;
            case 1:
                return BrowserActivity.createDefault();
            case 2:
                // Cases 2 and 7 run the same navigate-up call and both return Unit.
                AppNavigator2.instance.getClass();
                AppNavigator2.navigateUp();
                return Unit.INSTANCE;
            case 3:
                // Cases 3, 5, 6 and the default each build a serializer keyed by the route's fully
                // qualified name, holding its singleton instance and no annotations.
                return new SingletonSerializer<>("com.peldavex.ai.compose.feature.mine.navigation.MineRoutes.InviteFriend", InviteFriendRoute.INSTANCE, new Annotation[0]);
            case 4:
                // Touches DemoCardData so that it is initialized first.
                DemoCardData demoCardData = DemoCardData.INSTANCE;
                ComposeColorUtils.register(new HeicInterceptor());
                return Unit.INSTANCE;
            case 5:
                return new SingletonSerializer<>("com.peldavex.ai.compose.feature.rank.navigation.RankRoutes.RankRule", RankRule.INSTANCE, new Annotation[0]);
            case 6:
                return new SingletonSerializer<>("com.peldavex.ai.compose.feature.case.navigation.CaseRoutes.CreateCase", CaseEditorDestination.INSTANCE, new Annotation[0]);
            case 7:
                AppNavigator2.instance.getClass();
                AppNavigator2.navigateUp();
                return Unit.INSTANCE;
            case 8:
                return new IntValue(0);
            case 9:
                return DefaultValues.EMPTY;
            case 10:
                // Cases 10 and 11 each return a new list, so two callers never share one.
                return new ArrayList<>();
            case 11:
                return new ArrayList<>();
            default:
                return new SingletonSerializer<>("com.peldavex.ai.compose.feature.login.navigation.LoginRoutes.Register", RegisterRoute.INSTANCE, new Annotation[0]);
        }
    }
}
