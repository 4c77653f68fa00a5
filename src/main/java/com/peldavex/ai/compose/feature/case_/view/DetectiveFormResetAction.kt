/*
 * Rebuilds an identity editor from a DetectiveIdentity, publishes it to formState and then clears
 * the dialog state.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.l1_2
import com.peldavex.ai.compose.feature.case.model.DetectiveIdentity

class DetectiveFormResetAction(
    val identity: DetectiveIdentity,
    val formState: l1_2<IdentityEditorState?>,
    val dialogState: l1_2<Any?>,
) : () -> Unit {
    override fun invoke() {
        val seed = identity
        // Every field state is written from the seed, and only the fully filled editor is then
        // placed in formState.
        val state = IdentityEditorState(seed)
        state.nameState.value = seed.name
        state.genderState.value = seed.gender
        state.ageState.value = seed.age
        state.occupationState.value = seed.occupation
        state.backgroundState.value = seed.background
        state.selectedCoverState.value = seed.cover
        state.descriptionState.value = seed.description
        state.notesState.value = seed.notes
        formState.value = state
        // The dialog is cleared only after the new form state is set.
        dialogState.value = null
    }
}
