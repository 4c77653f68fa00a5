/*
 * In mode 0 it registers key with SfxManager.instance and returns a0_2(key, 2). In any other mode
 * it tests p1 against key by reference, so an equal but distinct object gives false.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.util.SfxManager

class DisposableEffectHandler(
    private val key: Any?,
    private val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                SfxManager.instance.register(key)
                androidx.compose.foundation.lazy.layout.a0_2(key, 2)
            }
            else -> {
                p1 === key
            }
        }

    }
}
