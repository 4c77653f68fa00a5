/*
 * A lazy-list item body that reads isLoading and isEmpty on every run and passes them as Booleans
 * to CommentLoadingFooter. Nothing is cached, and either cast throws if a holder returns something
 * other than a Boolean.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.lazy.e_2
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.l1_2
import androidx.compose.runtime.l_2

/**
 * 加载状态项
 */
class LoadingStateItem(
    val isLoading: i3_2,
    val isEmpty: l1_2
) : (e_2, l_2, Int) -> Unit {
    override fun invoke(
        scope: e_2,
        composer: l_2,
        p2: Int
    ) {
        if (composer.B(p2 and 1, (p2 and 0x11) != 16)) {
            CommentLoadingFooter(
                isLoading.getValue() as Boolean,
                isEmpty.getValue() as Boolean,
                composer,
                0
            )
        } else {
            composer.u()
        }
    }
}
