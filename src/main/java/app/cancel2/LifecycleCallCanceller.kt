/*
 * Cancels network work tied to a lifecycle owner once that owner is destroyed. The observer
 * detaches itself and scans the shared client's queued and running calls, cancelling each one
 * whose request tag prints the same text as the owner. It then clears main-handler messages whose
 * code is that text's hash.
 */
package app.cancel2

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import core.AppContext
import core.MainHandlerHolder

class LifecycleCallCanceller : LifecycleEventObserver {

    companion object {
        @JvmStatic
        fun isActive(owner: LifecycleOwner?): Boolean {
            // A null owner counts as inactive; every state except DESTROYED, INITIALIZED included,
            // counts as active.
            return owner != null && owner.lifecycle.currentState != Lifecycle.State.DESTROYED
        }
    }

    // On destroy, cancels queued and running calls tagged with the owner's string form
    // and drops pending handler messages keyed by that string's hash.
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Detaching first stops any further events from this owner reaching the observer.
            owner.lifecycle.removeObserver(this)
            val handler = MainHandlerHolder.handler
            val token = owner.toString()

            val client = AppContext.instance().client
            for (call in client.dispatcher.queuedCalls()) {
                val request = call.request()
                // Untagged requests give null and are skipped.
                val tag = request.tag(Any::class)
                if (tag != null) {
                    val queuedCallTag = tag.toString()
                    if (TextUtils.equals(token, queuedCallTag)) {
                        call.cancel()
                    }
                }
            }
            for (call in client.dispatcher.runningCalls()) {
                val request = call.request()
                val tag = request.tag(Any::class)
                if (tag != null) {
                    val runningCallTag = tag.toString()
                    if (TextUtils.equals(token, runningCallTag)) {
                        call.cancel()
                    }
                }
            }
            handler.removeMessages(token.hashCode())
        }
    }
}
