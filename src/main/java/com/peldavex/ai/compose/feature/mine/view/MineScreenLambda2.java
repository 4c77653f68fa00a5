/*
 * Holds every argument of MineReviewScreenKt.MineReviewScreen so the screen can be called again
 * later from a two-argument callback. That callback takes its composer from the first argument and
 * ignores the second. The 26 values are stored and forwarded in exactly the constructor's order,
 * so adding, dropping or moving a parameter means changing the constructor, the field list and the
 * call together. Two flag values go along: h.a(1) on each call, and h.a of the stored flags.
 */
package com.peldavex.ai.compose.feature.mine.view;

import com.peldavex.ai.compose.feature.mine.viewModel.MineProfileState;
import com.peldavex.ai.compose.feature.mine.viewModel.MineReviewState;

import app.state3.LoadStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MineScreenLambda2 implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean highlighted;
    public final String firstLabel;
    public final String secondLabel;
    public final String thirdLabel;
    public final String fourthLabel;
    public final String fifthLabel;
    public final boolean firstEnabled;
    public final boolean secondEnabled;
    public final MineProfileState profileState;
    /**
     * Forwarded as is; this class never reads or collects it.
     */
    public final kotlinx.coroutines.flow.u1_2 stateFlow;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final MineReviewState reviewState;
    public final String message;
    public final Function0 onThirdAction;
    public final LoadStatus loadStatus;
    public final List tabs;
    public final boolean showFirst;
    public final boolean showSecond;
    public final boolean showThird;
    public final Function0 onFourthAction;
    public final Function0 onFifthAction;
    public final Function0 onSixthAction;
    public final Function0 onSeventhAction;
    /**
     * The last constructor argument, passed through h.a as the second flag word on each call.
     */
    public final int flags;

    public MineScreenLambda2(String title, String subtitle, boolean highlighted, String firstLabel, String secondLabel, String thirdLabel, String fourthLabel, String fifthLabel, boolean firstEnabled, boolean secondEnabled, MineProfileState profileState, kotlinx.coroutines.flow.u1_2 stateFlow, Function0 onFirstAction, Function0 onSecondAction, MineReviewState reviewState, String message, Function0 onThirdAction, LoadStatus loadStatus, List tabs, boolean showFirst, boolean showSecond, boolean showThird, Function0 onFourthAction, Function0 onFifthAction, Function0 onSixthAction, Function0 onSeventhAction, int unusedFlags, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.highlighted = highlighted;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.firstEnabled = firstEnabled;
        this.secondEnabled = secondEnabled;
        this.profileState = profileState;
        this.stateFlow = stateFlow;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.reviewState = reviewState;
        this.message = message;
        this.onThirdAction = onThirdAction;
        this.loadStatus = loadStatus;
        this.tabs = tabs;
        this.showFirst = showFirst;
        this.showSecond = showSecond;
        this.showThird = showThird;
        this.onFourthAction = onFourthAction;
        this.onFifthAction = onFifthAction;
        this.onSixthAction = onSixthAction;
        this.onSeventhAction = onSeventhAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        int changed = androidx.compose.runtime.h.a(1);
        int changed2 = androidx.compose.runtime.h.a(this.flags);
        // Many neighbouring arguments share a type: eight Strings, six Booleans and seven
        // Function0 actions. A swapped pair still compiles, so check positions against
        // MineReviewScreen when editing.
        MineReviewScreenKt.MineReviewScreen(this.title, this.subtitle, this.highlighted, this.firstLabel, this.secondLabel, this.thirdLabel, this.fourthLabel, this.fifthLabel, this.firstEnabled, this.secondEnabled, this.profileState, this.stateFlow, this.onFirstAction, this.onSecondAction, this.reviewState, this.message, this.onThirdAction, this.loadStatus, this.tabs, this.showFirst, this.showSecond, this.showThird, this.onFourthAction, this.onFifthAction, this.onSixthAction, this.onSeventhAction, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
