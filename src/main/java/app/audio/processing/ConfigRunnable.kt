/*
 * Wraps one deferred call as a Runnable: the constructor keeps a target, an integer selector and a
 * payload, and run() casts both objects to the types the selected branch expects and forwards
 * them. The branches reach media playback objects, fragment transition completion, a home
 * redirect, a worker completion wrapper, connectivity receiver registration and HTTP result
 * delivery. A target or payload of the wrong type for its kind throws ClassCastException when run,
 * and every kind outside 0 to 6 takes the HTTP delivery branch.
 */
package app.audio.processing

import android.content.Context
import android.content.IntentFilter
import android.util.Log
import com.peldavex.ai.util.`LoginUtils$loginGetUserInfo$1`
import t3.Constants

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] and [payload].
 */
class ConfigRunnable(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val outer = target as AudioEventDispatcher
                val audioEntry = payload as androidx.media3.exoplayer.c_2?
                Constants.deviceInfo
                androidx.media3.exoplayer.e0_2.a_2.a(outer.listener.`this$0`.B, audioEntry)
            }
            1 -> {
                val activity = target as androidx.activity.j_2
                val dispatcher = payload as androidx.activity.e0_2
                androidx.activity.j_2.c(activity, dispatcher)
            }
            2 -> {
                val effect = target as androidx.fragment.app.r0_2.c_2
                val operation = payload as androidx.fragment.app.d_2.g_2
                // The verbose line is built only when z_2.K(2) returns true; effect.c(operation)
                // runs either way.
                if (androidx.fragment.app.z_2.K(2)) {
                    Log.v("FragmentManager", "Transition for operation ".plus(effect).plus(" has completed"))
                }
                effect.c(operation)
            }
            3 -> {
                val activityClass = target as Class<*>
                val redirectUtil = payload as app.ui.adapter2.ScreenRouter
                `LoginUtils$loginGetUserInfo$1`.redirectToHome(activityClass, redirectUtil)
            }
            4 -> {
                val completer = target as g.TaskQueue.Worker
                val instruction = payload as Runnable
                try {
                    instruction.run()
                } finally {
                    // finish() sits in finally, so the worker is completed even when the
                    // instruction throws; the exception still leaves run().
                    completer.finish()
                }
            }
            5 -> {
                val listener = target as k4.AudioRenderer.Callback
                val key = payload as androidx.media3.exoplayer.e_2?
                Constants.deviceInfo
                listener.renderer.notifyCounters(key)
            }
            6 -> {
                val monitor = target as t3.NetworkMonitor
                val ctx = payload as Context
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                // A new receiver instance is registered on every run, so running this kind twice
                // leaves two receivers for the same action.
                ctx.registerReceiver(monitor.ConnectivityReceiver(), filter)
            }
            else -> {
                val task = target as vg.HttpTask
                // RoutingRunnable's kind 10 makes the same call with false as the second argument.
                task.deliver(payload, true)
            }
        }
    }
}
