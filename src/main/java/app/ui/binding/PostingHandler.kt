package app.ui.binding

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

interface PostingHandler {
	// Posts on the main thread, using this instance as the token
	fun postAtTime(runnable:Runnable, uptimeMillis:Long): Boolean {
		// Using this instance as token lets removeCallbacksAndMessages(this) cancel all its
		// pending runnables.
		return mainHandler.postAtTime(runnable, this@PostingHandler, uptimeMillis)
	}
	
	fun postDelayed(runnable:Runnable, delayMillis:Long): Boolean {
		// Negative delays clamp to zero, so -50 posts immediately.
		return postAtTime(runnable,
			SystemClock.uptimeMillis() + (if (delayMillis < 0) 0L else delayMillis))
	}
	companion object {
		val mainHandler = Handler(Looper.getMainLooper())
	}
}
