/*
 * Serves as a DisposableEffect body: on entry it attaches a ShopLifecycleObserver, built from the
 * view model and both shared dialog flags, to the owner's lifecycle, and detaches it on disposal.
 */
package com.peldavex.ai.compose.feature.shop.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

import com.peldavex.ai.compose.feature.shop.viewModel.ShopViewModel

class ShopLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner?,
    private val viewModel: ShopViewModel,
    private val awaitingPayState: MutableState<Boolean>,
    private val payDialogState: MutableState<Boolean>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = ShopLifecycleObserver(viewModel, awaitingPayState, payDialogState)
        lifecycleOwner?.lifecycle?.addObserver(observer)
        // The same observer instance created above is removed here; with a null owner nothing is
        // added or removed.
        return scope.onDispose {
            lifecycleOwner?.lifecycle?.removeObserver(observer)
        }
    }
}
