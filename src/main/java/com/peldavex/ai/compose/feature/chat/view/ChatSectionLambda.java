/*
 * Content lambdas that render one of three screens: an evidence panel, the report route or the
 * activity submit content. Each screen has its own constructor, which fixes the variant and
 * spreads six arguments over shared slots. invoke casts the slots back to the chosen composable's
 * parameter types, then reaches one common return of Unit. Each constructor maps its arguments to
 * slots differently, so the slot order in each invoke case must stay in step with the constructor
 * that sets that variant.
 */
package com.peldavex.ai.compose.feature.chat.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.feedback.view.ReportComponents;
import com.peldavex.ai.compose.feature.feedback.viewmodel.ReportViewModel;
import com.peldavex.ai.compose.feature.welfare.view.ActivitySubmitScreenKt;
import functions.ActionCallback;
import functions.Function1;
import functions.Function2;
import kotlin.Unit;
import app.pages.FeedbackUiState;

import java.util.List;
import java.util.Set;

public final class ChatSectionLambda implements Function2 {
    // Selects which composable this lambda renders; fixed by the constructor used
    public final int variant;
    public final Object collectedEvidenceIds;
    /**
     * The only typed slot. Every constructor stores its primary ActionCallback here, and every
     * case passes it on without a cast.
     */
    public final ActionCallback collectedIntelTopIds;
    public final Object collectedIntelTotalCount;
    public final Object collectedIntelOnDismiss;
    public final Object collectedIntelItems;
    public final Object collectedEvidenceTotalCount;

    /**
     * Variant 2, for ActivitySubmitContent. The three listeners reach it in the order first,
     * second, third, through collectedIntelTotalCount, collectedEvidenceTotalCount and
     * collectedIntelOnDismiss, even though they are assigned to those slots in a different order
     * here.
     */
    public ChatSectionLambda(FeedbackUiState feedbackUiState, ActionCallback primaryAction, Function1 firstListener, Function1 secondListener, Function1 thirdListener, ActionCallback secondaryAction, int changed) {
        this.variant = 2;
        this.collectedEvidenceIds = feedbackUiState;
        this.collectedIntelTopIds = primaryAction;
        this.collectedIntelTotalCount = firstListener;
        this.collectedEvidenceTotalCount = secondListener;
        this.collectedIntelOnDismiss = thirdListener;
        this.collectedIntelItems = secondaryAction;
    }

    /**
     * Variant 1, for ReportRoute. The four strings reach it in constructor order (key, label,
     * icon, action), followed by primaryAction and the view model.
     */
    public ChatSectionLambda(String modeKey, String modePrimaryLabel, String modePrimaryIcon, String modePrimaryAction, ActionCallback primaryAction, ReportViewModel reportViewModel, int changed) {
        this.variant = 1;
        this.collectedEvidenceIds = modeKey;
        this.collectedIntelOnDismiss = modePrimaryLabel;
        this.collectedIntelTotalCount = modePrimaryIcon;
        this.collectedEvidenceTotalCount = modePrimaryAction;
        this.collectedIntelTopIds = primaryAction;
        this.collectedIntelItems = reportViewModel;
    }

    /**
     * Variant 0, for evidencePanel. Arguments come back out in constructor order, with the Set
     * passed through collectedIntelOnDismiss and the second listener through
     * collectedEvidenceTotalCount.
     */
    public ChatSectionLambda(List list, Set evidenceIds, Function1 firstListener, ActionCallback primaryAction, ActionCallback secondaryAction, Function1 secondListener, int changed) {
        this.variant = 0;
        this.collectedEvidenceIds = list;
        this.collectedIntelOnDismiss = evidenceIds;
        this.collectedIntelTotalCount = firstListener;
        this.collectedIntelTopIds = primaryAction;
        this.collectedIntelItems = secondaryAction;
        this.collectedEvidenceTotalCount = secondListener;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The list and set are passed straight from the slots, so evidencePanel receives
                // the same instances the caller supplied.
                InterrogateScreenComponents.evidencePanel((List) this.collectedEvidenceIds, (Set) this.collectedIntelOnDismiss, (Function1) this.collectedIntelTotalCount, this.collectedIntelTopIds, (ActionCallback) this.collectedIntelItems, (Function1) this.collectedEvidenceTotalCount, composer, androidx.compose.runtime.h.a(1572871));
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ReportComponents.ReportRoute((String) this.collectedEvidenceIds, (String) this.collectedIntelOnDismiss, (String) this.collectedIntelTotalCount, (String) this.collectedEvidenceTotalCount, this.collectedIntelTopIds, (ReportViewModel) this.collectedIntelItems, composer, androidx.compose.runtime.h.a(1));
                break;
            }
            // Reached by any variant other than 0 or 1. Only the FeedbackUiState constructor sets
            // such a value, which is 2.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ActivitySubmitScreenKt.ActivitySubmitContent((FeedbackUiState) this.collectedEvidenceIds, this.collectedIntelTopIds, (Function1) this.collectedIntelTotalCount, (Function1) this.collectedEvidenceTotalCount, (Function1) this.collectedIntelOnDismiss, (ActionCallback) this.collectedIntelItems, composer, androidx.compose.runtime.h.a(9));
            }
        }
        // Every case breaks to this single return after its composable call, so the lambda always
        // yields Unit.
        return Unit.INSTANCE;
    }
}
