/*
 * Renders the message at index inside a LazyItemScope, picking OfficialMessageItem,
 * ReportMessageItem or InteractionMessageItem from type.ordinal. Each row gets a click callback
 * that wraps content and that message, and the callback is rebuilt only when the checks on them
 * report a change.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.peldavex.ai.compose.feature.mine.model.MessageItem
import com.peldavex.ai.compose.feature.mine.model.MessageType

class MessageItemRenderer(
    private val items: List<MessageItem>,
    private val type: MessageType,
    private val content: (MessageItem) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed

        // When both bits of mask 6 in changed are clear, dirty gains 4 or 2 from
        // composer.M(scope); for example, changed 0 with a true result gives 4.
        if ((changed and 6) == 0) {
            dirty = (if (composer.M(scope)) 4 else 2) or changed
        }
        // The same is done for index in the 0x30 bits with 32 or 16; changed 0 with both checks
        // false gives dirty 2 or 16, which is 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.i(index)) 32 else 16
        }

        // Mask 0x93 keeps bits 1, 2, 16 and 128, so dirty 18 yields 18, not 146, and passes true,
        // while 146 itself passes false.
        if (composer.B(dirty and 1, (dirty and 0x93) != 146)) {
            val msg = items[index]
            composer.N(1687859864)
            when (type.ordinal) {
                0 -> {
                    composer.N(-1331024689)
                    val invalid = composer.M(content) or composer.l(msg)
                    var value = composer.g()
                    // A new callback is made when either check reports true or the value read back
                    // is Composer.Empty; otherwise the value read back is used as it is.
                    if (invalid || value === Composer.Empty) {
                        value = MessageItemAction1(content, msg)
                        composer.E(value)
                    }
                    OfficialMessageItem(msg, value as () -> Unit, composer, MessageItem.`$stable`)
                    composer.C()
                }
                1 -> {
                    composer.N(-1331021073)
                    val invalid = composer.M(content) or composer.l(msg)
                    var value = composer.g()
                    if (invalid || value === Composer.Empty) {
                        value = MessageItemAction2(content, msg)
                        composer.E(value)
                    }
                    ReportMessageItem(msg, value as () -> Unit, composer, MessageItem.`$stable`)
                    composer.C()
                }
                2 -> {
                    composer.N(-1331017292)
                    val invalid = composer.M(content) or composer.l(msg)
                    var value = composer.g()
                    if (invalid || value === Composer.Empty) {
                        value = MessageItemAction3(content, msg)
                        composer.E(value)
                    }
                    InteractionMessageItem(msg, value as () -> Unit, composer, MessageItem.`$stable`)
                    composer.C()
                }
                else -> {
                    composer.N(-1331026291)
                    composer.C()
                    throw NoWhenBranchMatchedException()
                }
            }
            androidx.compose.foundation.layout.e2_2.c(
                composer,
                androidx.compose.foundation.layout.t2_2.f(Modifier, 10f)
            )
            composer.C()
        } else {
            // If composer.B returns false, no message is read and only composer.u() runs.
            composer.u()
        }
    }
}
