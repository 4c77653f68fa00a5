package androidx.compose.material3.internal

import androidx.compose.foundation.text.m0_2
import androidx.compose.ui.input.pointer.x_2

@JvmField
val a_5: Int = 0

suspend fun awaitHorizontalPointerSlopOrCancellation(scope: m0_2): x_2? {
    // The entry path always fails with a null dereference.
    throw NullPointerException()
}
