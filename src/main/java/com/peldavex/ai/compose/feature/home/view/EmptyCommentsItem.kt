/*
 * A lazy-list item body that shows DetailTitleRow with a prompt to write the first comment, and
 * wires its action to a HomeInputAction built from the four held values.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.lazy.e_2
import androidx.compose.runtime.l1_2
import androidx.compose.runtime.l_2

/**
 * 空评论提示项
 */
class EmptyCommentsItem(
    val commentInput: l1_2,
    val replyState: l1_2,
    val sheetOpen: l1_2,
    val refreshKey: l1_2
) : (e_2, l_2, Int) -> Unit {
    override fun invoke(
        scope: e_2,
        composer: l_2,
        p2: Int
    ) {
        if (composer.B(p2 and 1, (p2 and 0x11) != 16)) {
            var onActionClick = composer.g()
            // A new HomeInputAction is built and stored with composer.E only when composer.g()
            // returns the l_2.a_2.a sentinel, so later passes reuse the same instance.
            if (onActionClick === l_2.a_2.a) {
                val inputAction = HomeInputAction(
                    commentInput,
                    replyState,
                    sheetOpen,
                    refreshKey,
                    0
                )
                composer.E(inputAction)
                onActionClick = inputAction
            }
            DetailTitleRow(
                "还没有评论，来说两句吧",
                "写评论",
                onActionClick as () -> Unit,
                composer,
                438,
                0
            )
        } else {
            composer.u()
        }
    }
}
