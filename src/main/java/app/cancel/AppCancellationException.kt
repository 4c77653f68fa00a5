package app.cancel

import java.util.concurrent.CancellationException

abstract class AppCancellationException(
    message: String? = null
) : CancellationException(message) {

    // Skips capturing a stack trace; a shared one is used instead.
    override fun fillInStackTrace(): Throwable = apply {
        // fillInStackTrace runs from the Throwable constructor, so every instance gets the shared
        // trace.
        stackTrace = EmptyStackTrace.stackTrace
    }
}
