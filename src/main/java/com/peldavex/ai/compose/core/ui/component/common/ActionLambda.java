/*
 * Packs five UI callbacks into one ActionCallback. The constructor stores up to four captured
 * objects and a kind, and invoke() casts them to the types the chosen helper expects. Kind 0
 * computes a Dp gap, kinds 1 and 2 open a clue-wall page in BrowserActivity, kind 3 checks and
 * submits a report, and any other kind deletes a comment. The argument order given to the
 * constructor must match the cast order of the chosen case, or invoke() throws ClassCastException.
 */
package com.peldavex.ai.compose.core.ui.component.common;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.l1_2;

import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel;
import com.peldavex.ai.compose.core.state.ConfigOption;
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel;
import com.peldavex.ai.compose.feature.home.model.CommentItem;
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel;
import com.peldavex.ai.http.api.CasePlayInfoApi;
import com.peldavex.ai.http.model.StartPlayPayload;
import com.peldavex.ai.ui.activity.common.BrowserActivity;
import com.peldavex.ai.util.AppStore;

import app.home.mvi.CommentAction;

import functions.ActionCallback;
import functions.ContentSlot;

import java.util.List;

import kotlin.Unit;

import app.toast.ToastUtil;

import unit.Density;
import unit.Dp;

public final class ActionLambda implements ActionCallback {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 to 3, such as 4 or -1, reaches deleteComment.
        switch (this.kind) {
            case 0:
                return computeReservedSpace((i1_2) first, (i1_2) second, (i1_2) third, (Density) fourth);
            case 1:
                return openCluesForInterrogation((InterrogateViewModel) first, (Context) second,
                        (String) third, (i3_2) fourth);
            case 2:
                return openCluesForPlay((StartPlayPayload) first, (Context) second,
                        (l1_2) third, (i3_2) fourth);
            case 3:
                return submitReport((ContentSlot) first, (l1_2) second, (l1_2) third, (l1_2) fourth);
            default:
                return deleteComment((l1_2) first, (l1_2) second, (CaseCommentViewModel) third, (l1_2) fourth);
        }
    }

    private static Dp computeReservedSpace(i1_2 firstVisited, i1_2 lastVisited,
            i1_2 beyondBoundsInfo, Density density) {
        float v1 = firstVisited.q();
        float v2 = lastVisited.q();
        float tComposeScrollPx = beyondBoundsInfo.q();
        // The result is the first value minus the sum of the other two. For example, 300 - (200 +
        // 40) = 60 px, which is then converted to Dp.
        float reserveSpace = v1 - (v2 + tComposeScrollPx);
        float result;
        if (reserveSpace > 0.0F) {
            result = density.toDp(reserveSpace);
        } else {
            // A zero or negative result gives Dp(NaN), not Dp(0).
            result = Float.NaN;
        }
        return new Dp(result);
    }

    private static Unit openCluesForInterrogation(InterrogateViewModel viewModel, Context context, String title,
            i3_2 retryCount) {
        String saveId = viewModel.saveId;
        // When p_2.P returns true for saveId, only a toast is shown and no page is opened.
        if (kotlin.text.p_2.P(saveId)) {
            ToastUtil.show("存档信息缺失，无法打开线索墙");
        } else {
            BrowserActivity.Companion companion = BrowserActivity.Companion;
            String url = "";
            if (!kotlin.text.p_2.P(saveId)) {
                String tokenValue = AppStore.getCachedString(AppStore.INSTANCE, "kv_token");
                // Both query values go through Uri.encode, so characters such as & or spaces in
                // the save id or token don't split the query string.
                url = "https://www.casefiles.example/web/clues.html?id=" + Uri.encode(saveId)
                        + "&token=" + Uri.encode(tokenValue);
            }
            // The caller's title is used as the page title. retryCount's current value is cast to
            // String, and the trailing 4 is passed through unchanged.
            BrowserActivity.Companion.open(companion, context, url, title,
                    (String) retryCount.getValue(), 4);
        }
        return Unit.INSTANCE;
    }

    private static Unit openCluesForPlay(StartPlayPayload info, Context context, i3_2 data, i3_2 retryCount) {
        // Builds the same URL as the interrogation variant. The page title comes from the play
        // data instead of the caller.
        String saveId = info.getSaveId();
        if (kotlin.text.p_2.P(saveId)) {
            ToastUtil.show("存档信息缺失，无法打开线索墙");
        } else {
            BrowserActivity.Companion companion = BrowserActivity.Companion;
            String url = "";
            if (!kotlin.text.p_2.P(saveId)) {
                String tokenValue = AppStore.getCachedString(AppStore.INSTANCE, "kv_token");
                url = "https://www.casefiles.example/web/clues.html?id=" + Uri.encode(saveId)
                        + "&token=" + Uri.encode(tokenValue);
            }
            CasePlayInfoApi.Data infoData = (CasePlayInfoApi.Data) data.getValue();
            // Falls back to an empty title when data holds no CasePlayInfoApi.Data or its case
            // story id is null.
            String caseStoryId = infoData != null ? infoData.getCaseStoryId() : null;
            if (caseStoryId == null) {
                caseStoryId = "";
            }
            BrowserActivity.Companion.open(companion, context, url, caseStoryId,
                    (String) retryCount.getValue(), 4);
        }
        return Unit.INSTANCE;
    }

    private static Unit submitReport(ContentSlot onResult, i3_2 rule, i3_2 type, i3_2 hotCards) {
        // A toast is shown and onResult is skipped when p_2.P returns true for the rule text.
        if (kotlin.text.p_2.P((String) rule.getValue())) {
            ToastUtil.show("请填写违规详细说明");
        } else {
            ConfigOption configOption = (ConfigOption) type.getValue();
            // The chosen option's value is used, or "" when no option is selected or its value is
            // null.
            String typeValue = configOption != null ? configOption.value : null;
            if (typeValue == null) {
                typeValue = "";
            }
            // onResult receives three arguments in order: the type value, the rule text after
            // p_2.i0 and toString(), and hotCards' current List.
            onResult.invoke(typeValue, kotlin.text.p_2.i0((String) rule.getValue()).toString(),
                    (List) hotCards.getValue());
        }
        return Unit.INSTANCE;
    }

    private static Unit deleteComment(l1_2 isDeleting, l1_2 commentToDelete, BaseMviViewModel viewModel,
            i3_2 parentCommentId) {
        // isDeleting is set to false first, even when no comment is pending.
        isDeleting.setValue(Boolean.FALSE);
        CommentItem comment = (CommentItem) commentToDelete.getValue();
        // A null pending comment sends no intent. commentToDelete is cleared either way, so a
        // second invoke sends nothing.
        if (comment != null) {
            viewModel.handleIntent(new CommentAction.DeleteComment(
                    comment.getId(), (String) parentCommentId.getValue()));
        }
        commentToDelete.setValue(null);
        return Unit.INSTANCE;
    }

}
