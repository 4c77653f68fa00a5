/*
 * Holds the form state for creating a case: an optional detective identity plus eight state
 * holders, each made by e3_2.g in the constructor.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.model.DetectiveIdentity;

public final class CreateCaseFormState {
    public final DetectiveIdentity identity;
    public final androidx.compose.runtime.u1_2 nameState;
    public final androidx.compose.runtime.u1_2 genderState;
    public final androidx.compose.runtime.u1_2 ageState;
    public final androidx.compose.runtime.u1_2 occupationState;
    public final androidx.compose.runtime.u1_2 backgroundState;
    public final androidx.compose.runtime.u1_2 selectedCoverState;
    public final androidx.compose.runtime.u1_2 descriptionState;
    public final androidx.compose.runtime.u1_2 notesState;

    public CreateCaseFormState() {
        // The no-argument constructor leaves identity null, so code reading it must allow for a
        // missing identity.
        this(null);
    }

    public CreateCaseFormState(DetectiveIdentity detectiveIdentity) {
        this.identity = detectiveIdentity;
        // Every instance makes its own holders, so two form states do not share holders. Seven of
        // the eight start from the empty string.
        this.nameState = androidx.compose.runtime.e3_2.g("");
        this.genderState = androidx.compose.runtime.e3_2.g("");
        this.ageState = androidx.compose.runtime.e3_2.g("");
        this.occupationState = androidx.compose.runtime.e3_2.g("");
        this.backgroundState = androidx.compose.runtime.e3_2.g("");
        // The selected cover starts as null rather than an empty string, so code reading it must
        // handle null until a cover is set.
        this.selectedCoverState = androidx.compose.runtime.e3_2.g(null);
        this.descriptionState = androidx.compose.runtime.e3_2.g("");
        this.notesState = androidx.compose.runtime.e3_2.g("");
    }
}
