/*
 * Cancellation exception with an optional message, which defaults to null, used to stop coroutine
 * work.
 */
package androidx.compose.foundation.gestures

import java.util.concurrent.CancellationException

class k0_2 constructor(
    message: String? = null
) : CancellationException(message)
