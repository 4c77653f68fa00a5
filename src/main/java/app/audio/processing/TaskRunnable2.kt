/*
 * Holds one deferred action as a Runnable: run() chooses a branch by kind, casts target and
 * payload and carries the action out. Branches forward an exception through the dispatcher's
 * listener chain, apply view states for a list of changes inside a container, cache the
 * AudioManager and open a condition, pretty-print and chunk an HTTP log, count down pending state
 * updates, refresh a showing dialog's window animations and report playback metrics. Kind 4 is the
 * follow-up that RoutingRunnable kind 8 posts, and every kind other than 0 to 5 reports metrics.
 */
package app.audio.processing

import android.content.Context
import android.media.AudioManager
import android.media.metrics.PlaybackMetrics
import android.os.Handler
import android.text.TextUtils
import android.view.ViewGroup
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import progress.ApiRequest
import sg.AppContext
import sg.LogUtil
import sg.MainHandlerHolder
import a5.CaseTextFieldKt
import t3.Constants

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] and [payload].
 */
class TaskRunnable2(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val service = target as AudioEventDispatcher
                val exc = payload as Exception?
                Constants.deviceInfo
                service.listener.`this$0`.s.Q(exc)
            }
            1 -> {
                val effectImpl = target as androidx.fragment.app.d_2.g_2
                val container = payload as ViewGroup
                (effectImpl.c as List<androidx.fragment.app.d_2.h>).forEach { change ->
                    val operationView = change.a.c.view
                    if (operationView != null) {
                        change.a.a.applyState(operationView, container)
                    }
                }
            }
            2 -> {
                val ctx = target as Context
                val listener = payload as t3.BlockingCondition
                // The AudioManager, possibly null, is stored in the shared cache before open() is
                // called on the condition.
                r3.AudioManagerCache.audioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                listener.open()
            }
            3 -> {
                val request = target as ApiRequest
                var logParam = payload as String?
                val appContext = AppContext.getInstance().logger
                val tag = LogUtil.tagFor(request)
                val handler: Handler = MainHandlerHolder.mainHandler
                if (logParam != null) {
                    // Text beginning with { or [ is parsed and re-serialized with 4-space
                    // indentation, and org.json's escaped \/ is turned back into /; invalid JSON
                    // prints a stack trace and the raw text is kept. Example: {"p":"a\/b"} becomes
                    // an indented object holding "p": "a/b".
                    try {
                        if (logParam.startsWith("{")) {
                            val jsonObject = JSONObject(logParam)
                            val jsonString = jsonObject.toString(4)
                            logParam = if (!TextUtils.isEmpty(jsonString)) {
                                jsonString.replace("\\/", "/")
                            } else {
                                ""
                            }
                        } else if (logParam.startsWith("[")) {
                            val jsonArray = JSONArray(logParam)
                            val jsonString = jsonArray.toString(4)
                            logParam = if (!TextUtils.isEmpty(jsonString)) {
                                jsonString.replace("\\/", "/")
                            } else {
                                ""
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // Null or empty text logs nothing; otherwise it is joined with " \n" before
                // printing.
                if (!TextUtils.isEmpty(logParam)) {
                    var finalLog = CaseTextFieldKt.concat(" \n", logParam!!)
                    // Long messages are printed in pieces of at most 3600 characters.
                    if (finalLog.length <= 3600) {
                        m4.HttpLogger.printLine(tag, finalLog)
                    } else {
                        // Example: 8000 characters print as 3600, 3600 and then the remaining 800
                        // after the loop; exactly 7200 prints 3600 in the loop and 3600 after it.
                        while (finalLog.length > 3600) {
                            val chunk = finalLog.substring(0, 3600)
                            finalLog = finalLog.substring(3600)
                            m4.HttpLogger.printLine(tag, chunk)
                        }
                        m4.HttpLogger.printLine(tag, finalLog)
                    }
                }
            }
            4 -> {
                val chat = target as t3.StateHolder
                val value = payload
                chat.pendingUpdates -= 1
                // Only the update that brings the counter to 0 publishes. Example: with 2 pending,
                // the first run leaves 1 and publishes nothing, and the second reaches 0 and
                // publishes its value; if the counter is already 0 it goes to -1 and nothing is
                // published.
                if (chat.pendingUpdates == 0) {
                    chat.publish(value)
                }
            }
            5 -> {
                val dialog = target as app.ui.adapter2.AppDialog
                val option = payload as app.ui.adapter2.AppDialog.Options
                // Only a showing dialog is updated, and a null window is skipped.
                if (dialog.isShowing) {
                    val animationRes = option.windowAnimations
                    val window = dialog.window
                    window?.setWindowAnimations(animationRes)
                }
            }
            else -> {
                val track = target as z3.TrackChangeListener
                val cueGroup = payload as PlaybackMetrics
                z3.TrackChangeListener.reportMetrics(track, cueGroup)
            }
        }
    }
}
