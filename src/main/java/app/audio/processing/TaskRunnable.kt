/*
 * Runs one deferred action per kind: each branch casts base to the type that kind expects and acts
 * on it. Any kind outside 0 to 13 falls through to the carousel branch. The secondary constructor
 * fixes kind 5 for a player message. Branches share no state, and each keeps its own locking,
 * tracing or lifecycle order inside the branch.
 */
package app.audio.processing

import android.os.Trace
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.n0_2
import androidx.lifecycle.q_2
import androidx.media3.exoplayer.f1_2
import app.callbacks.ListenerCallback
import app.download.DownloadCall
import app.graphics.FrameScheduler
import app.cancel2.LifecycleCallCanceller
import app.loading.LoadingController
import app.playerutil.ListenerRegistry
import app.playerutil.Logger
import app.progress.ProgressAnimator
import app.queue.QueueState
import app.widget.PopupHandler
import com.google.android.material.carousel.CarouselLayoutManager
import com.peldavex.ai.ui.activity.common.VideoSelectActivity
import com.peldavex.ai.widget.PlayerView

class TaskRunnable(val base: Any, val kind: Int) : Runnable {

    /**
     * Only message is kept, as base, paired with kind 5.
     */
    constructor(internal: androidx.media3.exoplayer.m0_2, message: f1_2) : this(message, 5)

    override fun run() {
        when (kind) {
            0 -> {
                val registry = base as ListenerRegistry<Any?>
                // Events are sent only when this runs on the registry's own thread; on any other
                // thread it does nothing.
                if (Thread.currentThread() == registry.thread) {
                    registry.sendEvent(-1, ListenerCallback(1))
                }
            }
            1 -> {
                val reporter = base as androidx.activity.y_2
                // All reads and writes happen under reporter.c. e is cleared first, and b is
                // invoked and a() called only when d is 0 and f is false.
                synchronized(reporter.c) {
                    reporter.e = false
                    if (reporter.d == 0 && !reporter.f) {
                        reporter.b.invoke()
                        reporter.a()
                    }
                    Unit
                }
            }
            2 -> {
                (base as androidx.compose.ui.contentcapture.a_2).run {
                    val enabled = e()
                    val view = a
                    // Nothing happens unless e() returns true. Each trace section is closed in a
                    // finally block, so an exception still leaves begin and end balanced.
                    if (enabled) {
                        Trace.beginSection("ContentCapture:changeChecker")
                        try {
                            view.l(true)

                            // Walks every key of the map, one group of 8 metadata slots at a time
                            val keys = l.b
                            val metadata = l.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                while (true) {
                                    var slots = metadata[index]
                                    // -9187201950435737472L is 0x8080808080808080
                                    if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for each group before the last and 7 for the
                                        // last. Below lastIndex the difference is negative, its
                                        // inv() is non-negative and shifts to 0; at lastIndex the
                                        // inv() of 0 is -1 and shifts to 1.
                                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            // A byte below 128 has its high bit clear, and its key
                                            // sits at group index times 8 plus the slot number.
                                            if ((slots and 0xffL) < 128L) {
                                                val id = keys[(index shl 3) + slot]
                                                // Each key that d().a rejects gets a VIEW_DISAPPEAR
                                                // event queued in d_4, followed by h_3.o(Unit).
                                                if (!d().a(id)) {
                                                    d_4.add(
                                                        androidx.compose.ui.contentcapture.b(
                                                            id, k,
                                                            androidx.compose.ui.contentcapture.c_2.VIEW_DISAPPEAR, null
                                                        )
                                                    )
                                                    h_3.o(Unit)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        // A count short of 8 happens only on the last group, so
                                        // the walk ends there.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break
                                    }
                                    index++
                                }
                            }

                            // This nested section is closed before the outer one, even if g
                            // throws.
                            Trace.beginSection("ContentCapture:sendAppearEvents")
                            try {
                                view.v.a().let { infos ->
                                    g(infos, m)
                                }
                            } finally {
                                Trace.endSection()
                            }

                            // After both passes, d() goes to b, k() runs and n is cleared, all
                            // still inside the outer trace section.
                            b(d())
                            k()
                            n = false
                        } finally {
                            Trace.endSection()
                        }
                    }
                }
            }
            3 -> {
                androidx.fragment.app.i_2.d(base as androidx.fragment.app.i_2)
            }
            4 -> {
                base as n0_2
                // Pause is checked before stop, so with both counts at 0 one run dispatches
                // ON_PAUSE and then ON_STOP. If b is nonzero but c was set earlier, only ON_STOP
                // goes out once a reaches 0.
                if (base.b == 0) {
                    base.c = true
                    base.f.f(q_2.a_2.ON_PAUSE)
                }
                if (base.a == 0 && base.c) {
                    base.f.f(q_2.a_2.ON_STOP)
                    base.d = true
                }
            }
            5 -> {
                val runnable = base as f1_2
                try {
                    // The empty synchronized block takes and releases the message's monitor, so
                    // delivery waits for any thread currently holding it.
                    synchronized(runnable) {}
                    try {
                        runnable.a.x(runnable.c, runnable.d)
                    } finally {
                        // a(true) runs even if delivery throws.
                        runnable.a(true)
                    }
                } catch (e: androidx.media3.exoplayer.l_2) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            6 -> {
                VideoSelectActivity.pickVideo(base as VideoSelectActivity)
            }
            7 -> {
                (base as LoadingController).update()
            }
            8 -> {
                val manager = base as QueueState
                manager.pendingCount--
            }
            9 -> {
                (base as PopupHandler).hide()
            }
            10 -> {
                (base as FrameScheduler).tick()
            }
            11 -> {
                val call = base as DownloadCall
                val owner = call.request.lifecycleOwner
                // A request without a lifecycle owner gets no canceller.
                if (owner != null) {
                    owner.lifecycle.a(LifecycleCallCanceller())
                }
            }
            12 -> {
                val loading = base as ProgressAnimator
                loading.animator.start()
                // repeatTask is scheduled 2000 ms after the animator starts.
                loading.scheduleDelayed(loading.repeatTask, 2000L)
            }
            13 -> {
                // Reading the Lazy value creates the overlay container if it does not exist yet,
                // so hiding it may build it first.
                val view = base as PlayerView
                ((view.overlayContainer as Lazy<*>).value as ViewGroup).visibility = View.GONE
            }
            else -> {
                (base as CarouselLayoutManager).b1()
            }
        }
    }
}
