/*
 * Serves four recompose lambdas with one class: the constructors store their arguments in six
 * untyped fields together with a mode. invoke casts them back and calls MentionList,
 * IdentitySelectScreen, EvidencePaperDialog or InvitePosterContent. Each branch builds its changed
 * mask from a fixed constant and never reads changedInt. The third constructor feeds both the
 * dialog and the poster, so its fifth and sixth arguments must match the types that the chosen
 * branch casts to.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.peldavex.ai.compose.feature.case_.model.MentionType;
import com.peldavex.ai.compose.feature.chat.view.component.EvidenceRewardDialogKt;
import com.peldavex.ai.compose.feature.mine.view.InvitePosterSheetKt;

import functions.ActionCallback;
import functions.Function1;
import functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.flow.u1_2;

import ai.feature.mvi.DetectiveIdentityContract;

import java.util.List;
import java.util.Set;

// mode 作为分支标记，多个重组 lambda 共用此类：
//   mode 0 → 提及列表
//   mode 1 → 身份选择
//   mode 2 → 证据纸条弹窗
//   其他   → 邀请海报
public final class MentionModeContent implements Function2 {
    public final Object primary;
    public final Object secondary;
    public final Object quaternary;
    public final Object tertiary;
    public final Object quinary;
    public final Object senary;
    public final int mode;

    /**
     * Uses the same field mapping as the mode 0 constructor of ListModeContent, and invoke branch
     * 0 calls the same CloseCaseScreen.MentionList.
     */
    public MentionModeContent(MentionType mentionType, String query, List candidates,
                             List mentionedPlayerItems, Set excludeIds,
                             Function1 onResult, int changedFlags) {
        this.mode = 0;
        this.primary = mentionType;
        this.secondary = query;
        this.tertiary = candidates;
        this.quaternary = mentionedPlayerItems;
        this.quinary = excludeIds;
        this.senary = onResult;
    }

    /**
     * Arguments are stored out of parameter order, for example candidateList in tertiary and
     * onEditStart in senary, and the mode 1 branch reads them back with the same mapping.
     */
    public MentionModeContent(List candidateList,
                             DetectiveIdentityContract.IdentityOptions identityOptions,
                             u1_2 activePlayerFlow,
                             Function1 onEditStart,
                             Function2 onValidate,
                             Function1 onComplete,
                             int changedFlags) {
        this.mode = 1;
        this.tertiary = candidateList;
        this.primary = identityOptions;
        this.secondary = activePlayerFlow;
        this.senary = onEditStart;
        this.quaternary = onValidate;
        this.quinary = onComplete;
    }

    // mode 由调用方传入，用于证据纸条弹窗与邀请海报两种变体
    public MentionModeContent(String first, String second, String third, String fourth,
                             Object fifth, Object sixth, int changedFlags, int mode) {
        // Only 2 selects the dialog, and any value other than 0, 1 or 2 selects the poster; with 0
        // or 1, invoke would cast these strings to MentionType or List and throw a
        // ClassCastException for non-null values.
        this.mode = mode;
        // first and second are swapped into secondary and primary, and invoke swaps them back, so
        // first reaches the callee as evidenceId or userName.
        this.secondary = first;
        this.primary = second;
        this.tertiary = third;
        this.quaternary = fourth;
        this.quinary = fifth;
        this.senary = sixth;
    }

    @Override // functions.Function2
    public final Object invoke(Object composer, Object changedInt) {
        // Modes 0 and 1 come only from their own constructors, while 2 and every other value come
        // only from the string constructor.
        switch (this.mode) {
            case 0:
                MentionType mentionType = (MentionType) this.primary;
                String query = (String) this.secondary;
                List candidates = (List) this.tertiary;
                List mentionedPlayerItems = (List) this.quaternary;
                Set excludeIds = (Set) this.quinary;
                Function1 onResult = (Function1) this.senary;
                Composer composer2 = (Composer) composer;
                CloseCaseScreen.MentionList(mentionType, query, candidates, mentionedPlayerItems, excludeIds, onResult, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                List candidateList = (List) this.tertiary;
                DetectiveIdentityContract.IdentityOptions identityOptions = (DetectiveIdentityContract.IdentityOptions) this.primary;
                u1_2 activePlayerFlow = (u1_2) this.secondary;
                Function1 onEditStart = (Function1) this.senary;
                Function2 onValidate = (Function2) this.quaternary;
                Function1 onComplete = (Function1) this.quinary;
                Composer composer1 = (Composer) composer;
                IdentitySelectScreenKt.IdentitySelectScreen(candidateList, identityOptions, activePlayerFlow, onEditStart, onValidate, onComplete, composer1, RecomposeScopeImplKt.updateChangedFlags(65));
                break;
            case 2:
                String evidenceId = (String) this.secondary;
                String evidencePaper = (String) this.primary;
                String playerName = (String) this.tertiary;
                String accent = (String) this.quaternary;
                ActionCallback onPlay = (ActionCallback) this.senary;
                Composer composer3 = (Composer) composer;
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(196609);
                // quinary is passed on uncast while senary must be an ActionCallback, so sixth
                // needs that type for mode 2.
                EvidenceRewardDialogKt.EvidencePaperDialog(evidenceId, evidencePaper, playerName, accent, this.quinary, onPlay, composer3, changedFlags2);
                break;
            default:
                String userName = (String) this.secondary;
                String inviteRoundText = (String) this.primary;
                String reward = (String) this.tertiary;
                String posterUrl = (String) this.quaternary;
                // Here quinary must be a String and senary a Modifier, unlike mode 2; for example,
                // passing an ActionCallback as sixth would throw at the Modifier cast.
                String qrCodeUrl = (String) this.quinary;
                Modifier modifier = (Modifier) this.senary;
                Composer composer4 = (Composer) composer;
                InvitePosterSheetKt.InvitePosterContent(userName, inviteRoundText, reward, posterUrl, qrCodeUrl, modifier, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
