/*
 * Carries one deferred action as a Runnable: run() selects a branch by kind, casts target and
 * payload and performs that branch's work. The work spans forwarding playback values and
 * callbacks, finishing a fragment operation, running a task with guaranteed cleanup, delivering a
 * consumer value or typeface, ending a scheduled job, logging a request error, reducing shared
 * state and posting the result, releasing a wake lock, HTTP delivery and playback error reporting.
 * Kind 8 hands its result to TaskRunnable2, and any kind above 10 or below 0 reports a playback
 * error.
 */
package app.audio.processing

import android.app.job.JobParameters
import android.graphics.Typeface
import android.media.metrics.PlaybackErrorEvent
import android.util.Log
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.util.concurrent.atomic.AtomicBoolean
import progress.ApiRequest
import sg.AppContext
import sg.LogUtil
import t3.Constants

/**
 * Runs one of several deferred actions, chosen by [kind]. [target] holds the
 * primary object and [payload] the secondary value, if any.
 */
class RoutingRunnable(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val binding = target as AudioEventDispatcher
                val error = payload as androidx.media3.exoplayer.e_2?
                Constants.deviceInfo
                binding.listener.`this$0`.s.E(error)
            }
            1 -> {
                val listToProcess = target as androidx.fragment.app.d_2
                val firstOut = payload as androidx.fragment.app.r0_2.c_2
                listToProcess.a(firstOut)
            }
            2 -> {
                val task = target as Runnable
                val store = payload as androidx.room.b0_2
                try {
                    task.run()
                } finally {
                    // In finally, so store.a() runs whether or not the task throws; an exception
                    // from the task still propagates.
                    store.a()
                }
            }
            3 -> {
                val operatorResult = target as t3.ValueConsumer
                val resultValue = payload
                operatorResult.accept(resultValue)
            }
            4 -> {
                val runnable = target as h2.FontRequests.ResultCallback
                val typeface = payload as Typeface?
                runnable.deliverTypeface(typeface)
            }
            5 -> {
                val track = target as k4.RendererHost.Forwarder
                val callback = payload as androidx.media3.common.f0_2?
                track.`this$0`.listener.forward(callback)
            }
            6 -> {
                val schedulerService = target as JobInfoSchedulerService
                val params = payload as JobParameters
                JobInfoSchedulerService.a
                // Passing false tells JobScheduler not to reschedule this job.
                schedulerService.jobFinished(params, false)
            }
            7 -> {
                val request = target as ApiRequest
                val throwable = payload as Throwable?
                val logger = AppContext.getInstance().logger
                val tag = LogUtil.tagFor(request)
                // A null throwable still yields an error entry with a fixed message rather than
                // being skipped.
                if (throwable == null) {
                    Log.e(tag, "An empty throwable object appears")
                } else {
                    Log.e(tag, throwable.message, throwable)
                }
            }
            8 -> {
                val chat = target as t3.StateHolder
                val captionCue = payload as androidx.media3.exoplayer.f0_2
                // The payload's apply turns the current state into the new one, which is stored
                // before being posted; TaskRunnable2 kind 4 then decrements pendingUpdates and
                // publishes only when it reaches zero.
                chat.state = captionCue.apply(chat.state)
                val completedContent = chat.state
                val update = TaskRunnable2(chat, 4, completedContent)
                val handler = chat.handler
                // Only post while the handler's thread is still running.
                if (handler.looper().thread.isAlive) {
                    // When the thread has died the update is dropped, so its TaskRunnable2
                    // decrement never happens.
                    handler.post(update)
                }
            }
            9 -> {
                val runnable = target as t3.WakeLockManager.LockState
                val shouldRelease = payload as AtomicBoolean
                // The flag is checked under the LockState monitor, so this release cannot
                // interleave with other code synchronized on the same object; it releases only
                // when the flag is true and a wake lock exists.
                synchronized(runnable) {
                    if (shouldRelease.get()) {
                        val wakeLock = runnable.wakeLock
                        if (wakeLock != null) {
                            wakeLock.release()
                        }
                    }
                }
            }
            10 -> {
                val task = target as vg.HttpTask
                // Same call as ConfigRunnable's default branch, but with false as the second
                // argument.
                task.deliver(payload, false)
            }
            else -> {
                val track = target as z3.TrackChangeListener
                val cueGroup = payload as PlaybackErrorEvent
                z3.TrackChangeListener.reportError(track, cueGroup)
            }
        }
    }
}
