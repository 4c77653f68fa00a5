/*
 * Holds one deferred call for later execution: run() picks a branch by kind, casts target and
 * payload to that branch's types and acts on them. Several branches forward a value through the
 * dispatcher's listener chain; others update audio capabilities after an output device change,
 * finish a fragment transition, enforce a strict-mode penalty, retry a timed-out network call or
 * report an HTTP failure. Every kind other than 0 to 7 is treated as an HTTP failure, and
 * mismatched argument types throw ClassCastException.
 */
package app.audio.processing

import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.util.Log
import app.net.Call
import sg.AppContext
import sg.LogUtil
import t3.Constants

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] and [payload].
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val outer = target as AudioEventDispatcher
                val exc = payload as Exception?
                Constants.deviceInfo
                outer.listener.`this$0`.s.W(exc)
            }
            1 -> {
                val outer = target as AudioEventDispatcher
                val exc = payload as androidx.media3.exoplayer.e_2
                // The empty synchronized block waits until no other thread holds the monitor of
                // exc and releases it at once, before the value is forwarded.
                synchronized(exc) {}
                Constants.deviceInfo
                outer.listener.`this$0`.s.g0(exc)
            }
            2 -> {
                val inner = target as AudioOutputSink.RoutingCallback
                val info = payload as AudioDeviceInfo
                // Nothing is done unless a routing is active and the renderer has a capabilities
                // receiver; the cast throws if inner.listener is another listener type.
                if (inner.activeRouting != null) {
                    (inner.listener as CodecAudioRenderer.SinkListener).`this$0`.capabilitiesReceiver?.let { mapper ->
                        if (!info.equals(mapper.routedDevice)) {
                            // Recomputing happens only for a device different from the stored one,
                            // and the new device is stored first, so repeated callbacks for the
                            // same device do nothing.
                            mapper.routedDevice = info
                            val ctx = mapper.context
                            val audio = mapper.audioAttributes
                            val capabilities = mapper.supportedEncodings()
                            val flags = CaseChatRepository.defaultEncodings
                            // registerReceiver with a null receiver registers nothing and returns
                            // the current sticky Intent for that action, or null, which serves as
                            // the HDMI plug state here.
                            val state = CaseChatRepository.capabilitiesFor(ctx, ctx.registerReceiver(null, IntentFilter("android.media.action.HDMI_AUDIO_PLUG")), audio, info, capabilities)
                            mapper.onNewCapabilities(state)
                        }
                    }
                }
            }
            3 -> {
                val callback = target as androidx.compose.ui.contentcapture.a_2
                val views = payload as android.util.LongSparseArray<*>
                androidx.compose.ui.contentcapture.a_2.b.a(callback, views)
            }
            4 -> {
                val effect = target as androidx.fragment.app.r0_2.c_2
                val operation = payload as androidx.fragment.app.d_2.g_2
                if (androidx.fragment.app.z_2.K(2)) {
                    Log.v("FragmentManager", "Transition for operation ".plus(effect).plus(" has completed"))
                }
                effect.c(operation)
            }
            5 -> {
                val violation = target as String
                val policyException = payload as g3.PolicyViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".plus(violation), policyException)
                // Logs and then rethrows, so the violation propagates out of run() on whichever
                // thread executes it.
                throw policyException
            }
            6 -> {
                val listener = target as k4.AudioRenderer.Callback
                val key = payload as String?
                Constants.deviceInfo
                listener.renderer.notifyName(key)
            }
            7 -> {
                val caller = target as vg.RetryCallback
                val call = payload as Call
                val chat = caller.request
                if (app.cancel2.LifecycleCallCanceller.isActive(chat.lifecycleOwner)) {
                    // Retries only while the request's lifecycle owner is active. Example: with
                    // retryCount 0 the count becomes 1, the clone replaces the old call in
                    // caller.holder, is enqueued with caller as its callback, and the log shows 1
                    // over the configured limit.
                    caller.retryCount += 1
                    val clone = call.clone()
                    caller.holder.call = clone
                    clone.enqueue(caller)
                    LogUtil.log(chat, "The request timed out, a delayed retry is being performed, the number of retries: ".plus(caller.retryCount).plus(" / ").plus(AppContext.getInstance().retryLimit))
                } else {
                    LogUtil.log(chat, "LifecycleOwner has been destroyed and the request cannot be made")
                }
            }
            else -> {
                val task = target as vg.HttpTask
                val throwable = payload as Throwable?
                val apiRequest = task.request
                val callback = task.listener
                // Listener callbacks run only if a listener exists and its owner is still active,
                // failure before end; the failure is logged in every case.
                callback?.let { cb ->
                    if (app.cancel2.LifecycleCallCanceller.isActive(apiRequest.lifecycleOwner)) {
                        cb.onHttpFail(throwable)
                        cb.onHttpEnd(apiRequest.handle)
                    }
                }
                LogUtil.log(apiRequest, "Http request fail")
            }
        }
    }
}
