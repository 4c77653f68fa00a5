/*
 * Compose disposal result whose dispose calls c on the owner's lifecycle with the stored
 * ShopLifecycleObserver, and does nothing if the owner is null.
 */
package com.peldavex.ai.compose.feature.shop.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

internal class LifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner?,
    private val observer: ShopLifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner?.lifecycle?.c(observer)
    }
}
