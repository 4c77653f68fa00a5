/*
 * Serves two interrogation-screen callbacks, picked by kind. Kind 0 is a DisposableEffect body
 * that registers the suspect with SfxManager and unregisters it on dispose. Any other kind passes
 * the length of the shown text to updateIntroCounts.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.runtime.DisposableEffectScope
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import com.peldavex.ai.util.SfxManager

private class InterrogateEffectHandler(
    private val kind: Int,
    private val receiver: InterrogateViewModel,
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        when (kind) {
            // DisposableEffect block
            0 -> {
                val scope = value as DisposableEffectScope
                SfxManager.instance.register(receiver.suspectId)
                // Returning the onDispose result pairs each register with an unregister for the
                // same suspectId when the effect leaves or restarts.
                return scope.onDispose {
                    SfxManager.instance.unregister(receiver.suspectId)
                }
            }
            // shown-text callback
            else -> {
                val text = value as String
                receiver.updateIntroCounts(text.length)
                // Unit is returned only to satisfy the (Any) -> Any signature.
                return Unit
            }
        }
    }
}
