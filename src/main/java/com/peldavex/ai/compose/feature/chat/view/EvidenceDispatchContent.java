/*
 * One callback class replays three different composables. The kind set by the constructor picks
 * which one, and payload and extra are cast back to the types that composable takes. All three
 * calls receive flag and onClick as stored, with h.a(1) as the changed value.
 */
package com.peldavex.ai.compose.feature.chat.view;

import com.peldavex.ai.compose.feature.chat.model.EvidenceItem;
import com.peldavex.ai.compose.feature.mine.model.CaseDifficulty;
import com.peldavex.ai.compose.feature.mine.view.CaseRecordScreenKt;
import com.peldavex.ai.http.api.CasePlayEvidenceListApi;

import kotlin.jvm.functions.Function0;

// 重组回调，按 kind 分发：
//   kind=0 → EvidenceTabScreenKt.EvidenceItemRow(CasePlayEvidenceListApi.Item)
//   kind=1 → InterrogateScreenComponents.evidenceCard(EvidenceItem)
//   kind=2 → CaseRecordScreenKt.DifficultyBadge(androidx.compose.ui.i_2, CaseDifficulty)
//
//   payload=CasePlayEvidenceListApi.Item | EvidenceItem | androidx.compose.ui.i_2
//   extra=Function0(kind=0/1) | CaseDifficulty(kind=2)
public final class EvidenceDispatchContent implements kotlin.jvm.functions.Function2 {
    public final Object payload;
    public final boolean flag;
    public final Function0 onClick;
    public final Object extra;
    public final int kind;

    /**
     * Used for kinds 0 and 1: extra becomes onCopy for kind 0 and onPlay for kind 1. A kind other
     * than 0 or 1 passed here falls into the kind-2 branch, which casts payload to i_2 and throws
     * ClassCastException unless payload is one.
     */
    public EvidenceDispatchContent(Object payload, boolean flag, Function0 onClick, Function0 extra, int changedFlags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.onClick = onClick;
        this.extra = extra;
    }

    /**
     * Kind 2 keeps modifier in payload and difficulty in extra, which is why extra is declared as
     * Object rather than Function0.
     */
    public EvidenceDispatchContent(androidx.compose.ui.i_2 modifier, CaseDifficulty difficulty, boolean approved, Function0 onRetry, int changedFlags) {
        this.kind = 2;
        this.payload = modifier;
        this.extra = difficulty;
        this.flag = approved;
        this.onClick = onRetry;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        // default covers kind 2 and any value besides 0 and 1.
        switch (this.kind) {
            case 0:
                CasePlayEvidenceListApi.Item item0 = (CasePlayEvidenceListApi.Item) this.payload;
                // These casts depend on the constructor pairing: a kind-0 instance built with an
                // EvidenceItem payload fails here with ClassCastException.
                Function0 onCopy = (Function0) this.extra;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
                ((Integer) changed).getClass();
                int changed2 = androidx.compose.runtime.h.a(1);
                EvidenceTabScreenKt.EvidenceItemRow(item0, this.flag, this.onClick, onCopy, composer, changed2);
                return kotlin.Unit.INSTANCE;
            case 1:
                EvidenceItem item1 = (EvidenceItem) this.payload;
                Function0 onPlay = (Function0) this.extra;
                androidx.compose.runtime.l_2 composer2 = (androidx.compose.runtime.l_2) composerObj;
                ((Integer) changed).getClass();
                int changed2_2 = androidx.compose.runtime.h.a(1);
                InterrogateScreenComponents.evidenceCard(item1, this.flag, this.onClick, onPlay, composer2, changed2_2);
                return kotlin.Unit.INSTANCE;
            default: // case 2
                androidx.compose.ui.i_2 modifier = (androidx.compose.ui.i_2) this.payload;
                CaseDifficulty difficulty = (CaseDifficulty) this.extra;
                androidx.compose.runtime.l_2 composer3 = (androidx.compose.runtime.l_2) composerObj;
                ((Integer) changed).getClass();
                int changed3 = androidx.compose.runtime.h.a(1);
                CaseRecordScreenKt.DifficultyBadge(modifier, difficulty, this.flag, this.onClick, composer3, changed3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
