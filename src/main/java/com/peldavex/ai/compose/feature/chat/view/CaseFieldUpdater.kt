/*
 * Serves as one shared (Any) -> Unit callback whose behavior is picked by kind. Kind 0 applies a
 * nickname edit to the CaseSettingsViewModel profile state. Any other kind sets a graphics layer
 * alpha from a Float state. Each branch casts receiver and value to the types it expects, so a
 * kind paired with the wrong receiver fails with ClassCastException when invoked.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.peldavex.ai.compose.feature.chat.model.DetectiveProfile
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseSettingsViewModel
import app.state3.Resource

internal class CaseFieldUpdater(
    private val kind: Int,
    private val enabled: Boolean,
    private val receiver: Any,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            // onNicknameChange
            0 -> {
                val vm = receiver as CaseSettingsViewModel
                val newNickname = value as String
                // Edits apply only when enabled is false, which is the isReadOnly flag
                // CaseSettingsContent passes here, and the trimmed text is non-blank. For example,
                // "  Sam " stores "Sam", while "   " is ignored and the old nickname stays.
                if (!enabled && newNickname.trim().isNotEmpty()) {
                    val currentResource = vm.stateHolder.state.value
                    // Only a loaded profile is changed; in other Resource states the edit is
                    // dropped.
                    if (currentResource is Resource.Success) {
                        vm.stateHolder.state.value = Resource.Success(
                            (currentResource.data as DetectiveProfile).copy(nickname = newNickname.trim())
                        )
                    }
                }
            }
            // graphicsLayer block
            else -> {
                @Suppress("UNCHECKED_CAST")
                val alpha = receiver as State<Float>
                val scope = value as GraphicsLayerScope
                // When enabled is true the layer shows at the state's alpha; when false it is
                // fully hidden with 0.
                scope.alpha = if (enabled) alpha.value else 0f
            }
        }
    }
}
