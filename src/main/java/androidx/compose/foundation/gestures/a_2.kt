package androidx.compose.foundation.gestures

import app.cancel.AppCancellationException

/**
 * Signals that an anchored drag has finished.
 */
class a_2 : AppCancellationException("Anchored drag finished")
