/*
 * Reacts to one-shot detective identity effects: a toast effect shows its message, a save closes
 * the identity editor by nulling its state, and a delete clears the selected identity.
 */
package com.peldavex.ai.compose.feature.case_.view

import ai.feature.mvi.DetectiveIdentityContract
import app.toast.ToastUtil
import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.case.model.DetectiveIdentity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Both states are shared with the caller, so writes here recompose whatever composables read them.
 */
internal class IdentityEventCollector(
    private val editorState: MutableState<IdentityEditorState?>,
    private val selectedIdentity: MutableState<DetectiveIdentity?>,
) : FlowCollector<DetectiveIdentityContract.Effect> {
    override suspend fun emit(value: DetectiveIdentityContract.Effect) {
        when (value) {
            is DetectiveIdentityContract.Effect.ShowToast -> {
                ToastUtil.show(value.message)
            }

            DetectiveIdentityContract.Effect.Saved -> {
                editorState.value = null
            }

            DetectiveIdentityContract.Effect.Deleted -> {
                selectedIdentity.value = null
            }
        }
    }
}
