/*
 * Composable content lambdas that take a Composer and a change value, where variant picks one of
 * four composables: an evidence grid, a pinned comment dialog, an invite popup or a rank entry
 * row. The three stored objects are untyped slots that invoke casts back to the chosen
 * composable's parameter types. Nothing checks the types at construction, so a variant paired with
 * the wrong arguments fails only when the lambda is invoked.
 */
package com.peldavex.ai.compose.feature.chat.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.peldavex.ai.compose.feature.home.view.HomeDetailScreenKt;
import com.peldavex.ai.compose.feature.mine.view.component.InviteFriendPopupKt;
import com.peldavex.ai.compose.feature.rank.model.RankEntry;
import com.peldavex.ai.compose.feature.rank.model.RankTab;
import functions.ActionCallback;
import functions.Function1;
import functions.Function2;
import kotlin.Unit;
import app.rank.ui.RankScreenKt3;

import java.util.List;

public final class ChatPanelLambda implements Function2 {
    // Selects which composable this lambda renders
    public final int variant;
    /**
     * Each slot's type depends on the variant. For example, collectedEvidenceIds holds the item
     * List for variant 0, the report id for 1, the generate-click callback for 2 and the RankEntry
     * for any other value.
     */
    public final Object collectedEvidenceIds;
    public final Object collectedEvidenceIndex;
    public final Object collectedIntelTopIds;

    /**
     * The general constructor, used for every variant except the dedicated one below. Case 0, case
     * 2 and the default case read first, second and third back as the first three objects they
     * use, so the caller's variant must match the argument types.
     */
    public ChatPanelLambda(Object first, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.collectedEvidenceIds = first;
        this.collectedEvidenceIndex = second;
        this.collectedIntelTopIds = third;
    }

    /**
     * Fixes variant 1 and stores onAction in the third slot and onDismiss in the second, which is
     * where case 1 reads them. Swapping them would make its ActionCallback and Function1 casts
     * throw.
     */
    public ChatPanelLambda(String reportId, ActionCallback onAction, Function1 onDismiss, int changed) {
        this.variant = 1;
        this.collectedEvidenceIds = reportId;
        this.collectedIntelTopIds = onAction;
        this.collectedEvidenceIndex = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                List items = (List) this.collectedEvidenceIds;
                Function1 onItemSelected = (Function1) this.collectedEvidenceIndex;
                Modifier modifier = (Modifier) this.collectedIntelTopIds;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                InterrogateScreenComponents.evidenceGrid(items, onItemSelected, modifier, composer, androidx.compose.runtime.h.a(1));
                return Unit.INSTANCE;
            }
            case 1: {
                String reportId = (String) this.collectedEvidenceIds;
                ActionCallback onAction = (ActionCallback) this.collectedIntelTopIds;
                Function1 onDismiss = (Function1) this.collectedEvidenceIndex;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                HomeDetailScreenKt.KeyboardPinnedCommentDialog(reportId, onAction, onDismiss, composer, androidx.compose.runtime.h.a(49));
                return Unit.INSTANCE;
            }
            case 2: {
                ActionCallback onGenerateClick = (ActionCallback) this.collectedEvidenceIds;
                ActionCallback onCloseClick = (ActionCallback) this.collectedEvidenceIndex;
                Modifier modifier = (Modifier) this.collectedIntelTopIds;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // InviteFriendPopup takes the change value, composer and modifier before the two
                // callbacks, unlike the other calls here, which pass the composer near the end.
                InviteFriendPopupKt.InviteFriendPopup(androidx.compose.runtime.h.a(49), composer, modifier, onGenerateClick, onCloseClick);
                return Unit.INSTANCE;
            }
            // Any variant other than 0, 1 or 2 ends up here. A stray value does not fail at the
            // switch; it fails on the casts unless the slots hold a RankEntry, a RankTab and an
            // ActionCallback.
            default: {
                RankEntry entry = (RankEntry) this.collectedEvidenceIds;
                RankTab tab = (RankTab) this.collectedEvidenceIndex;
                ActionCallback onEntryClick = (ActionCallback) this.collectedIntelTopIds;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RankScreenKt3.entryRow(entry, tab, onEntryClick, composer, androidx.compose.runtime.h.a(1));
                return Unit.INSTANCE;
            }
        }
    }
}
