/*
 * Bundles many unrelated actions behind one ActionCallback. The integer a picks a branch of
 * invoke, and b_3 and c carry that branch's two inputs, cast to the types the branch expects. Many
 * branches hand a part of c to a ValueCallback held in b_3, or write a value into a state object.
 * Others rebuild link text, copy a share link to the clipboard or, for any kind other than 0 to
 * 14, apply a peer's new settings to a multiplexed connection. Passing the wrong types for the
 * chosen kind fails with a ClassCastException at the first cast.
 */
package androidx.compose.foundation.lazy.layout

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.ui.platform.v2_2
import app.toast.ToastUtil
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.MapMarker
import com.peldavex.ai.compose.feature.case.model.PresetWriteStyle
import com.peldavex.ai.compose.feature.case_.view.SoundSelection
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseUiState
import com.peldavex.ai.compose.feature.mine.model.CaseDifficulty
import app.task.TaskQueues
import fj.ActionCallback
import fj.ValueCallback
import hk.ConnectionSettings
import hk.DataStream
import hk.ErrorCode
import hk.MultiplexedConnection
import j1.AnnotatedText
import java.io.IOException
import kotlin.jvm.internal.Ref
import app.resources.StringResources
import app.clipboard.ClipboardHelper
import r0.StateHolder
import r0.StateRegistry
import ve.SquareContract

// Shared callback whose behaviour is selected by the kind passed to the constructor.
class l1_2(
    @JvmField val b_3: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?
) : ActionCallback {

    override fun invoke(): Any? {
        return when (a) {
            0 -> {
                // Kind 0 passes registry and holder to k1_2, together with the value from
                // kotlin.collections.f0_2.b1(), and returns whatever k1_2 produces.
                val registry = b_3 as StateRegistry
                val holder = c as StateHolder
                k1_2(registry, kotlin.collections.f0_2.b1(), holder)
            }
            1 -> {
                val scope = b_3 as TextLinkScope?
                val text = c as AnnotatedText?
                if (scope != null) {
                    val listeners = scope.c
                    // With no listeners the stored scope.b_3 is kept. Otherwise a builder seeded
                    // with it goes to each listener in list order, all sharing the same builder,
                    // and its b becomes the new value.
                    val updated = if (listeners.isEmpty()) {
                        scope.b_3
                    } else {
                        val builder = androidx.compose.foundation.text.r1_2(scope.b_3)
                        val size = listeners.size
                        for (i in 0 until size) {
                            listeners[i].invoke(builder)
                        }
                        builder.b
                    }
                    scope.b_3 = updated
                    // The result is stored back on the scope before returning, and if it is null
                    // the caller gets the original text instead.
                    return updated ?: text
                }
                // A null scope leaves nothing to apply, so text is returned as given.
                text
            }
            2 -> {
                val owner = b_3 as androidx.compose.foundation.text.contextmenu.internal.d_2
                val provider = c as androidx.compose.foundation.text.contextmenu.provider.e_2
                val target = owner.f
                val callback = androidx.activity.b0_2(provider, 4)
                // The callback built by g_2 must fill ref during owner.e.d. If ref is still unset
                // when d returns, the branch throws UninitializedPropertyAccessException instead
                // of returning null.
                val ref = Ref.ObjectRef<Any?>()
                owner.e.d("dataBuilder", target, androidx.compose.foundation.g_2(ref, 4, callback))
                ref.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
            }
            3 -> {
                androidx.compose.foundation.text.contextmenu.internal.w_2.a(b_3 as Context, c as TextClassification)
                Unit
            }
            4 -> {
                val node = b_3 as androidx.compose.runtime.n_2
                val change = c as androidx.compose.runtime.h1_2
                node.h0(change.a, change.g, change.b, true)
                Unit
            }
            5 -> {
                val state = b_3 as androidx.compose.runtime.l1_2
                val selection = c as androidx.compose.runtime.l1_2
                // The selection changes only when at least one id is selected. For example, three
                // selected ids set Selected(3), while an empty set leaves the previous selection
                // as it was.
                if (!(state.value as CaseUiState).selectedIds.isEmpty()) {
                    selection.value = SoundSelection.Selected((state.value as CaseUiState).selectedIds.size)
                }
                Unit
            }
            6 -> {
                // Kinds 6 to 9, 13 and 14 differ only in what they take from c for the callback in
                // b_3. Kinds 8, 13 and 14 pass c itself, which may be null.
                val callback = b_3 as ValueCallback<Any?, Any?>
                callback.invoke((c as PresetWriteStyle).content)
                Unit
            }
            7 -> {
                val callback = b_3 as ValueCallback<Any?, Any?>
                callback.invoke((c as MapMarker).id)
                Unit
            }
            8 -> {
                val callback = b_3 as ValueCallback<Any?, Any?>
                callback.invoke(c as CaseRole?)
                Unit
            }
            9 -> {
                val callback = b_3 as ValueCallback<Any?, Any?>
                callback.invoke((c as androidx.compose.runtime.l1_2).value as String?)
                Unit
            }
            10 -> {
                val difficulty = b_3 as CaseDifficulty?
                (c as androidx.compose.runtime.l1_2).value = difficulty
                Unit
            }
            11 -> {
                val view = b_3 as v2_2?
                val action = c as ActionCallback
                // The view call is skipped when b_3 is null, but action always runs afterwards.
                view?.a()
                action.invoke()
                Unit
            }
            12 -> {
                val context = b_3 as Context?
                val shareUrl = c as androidx.compose.runtime.l1_2
                // When p_2.P reports true for the current value, only the waiting toast is shown,
                // and nothing is copied or recorded.
                if (kotlin.text.p_2.P(shareUrl.value as String)) {
                    ToastUtil.show("分享链接获取中，请稍候")
                } else {
                    val url = shareUrl.value as String?
                    if (url.isNullOrEmpty()) {
                        ToastUtil.show(context?.getString(StringResources.copy_error))
                    } else if (context != null) {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clipData = ClipData.newPlainText("分享链接", url)
                        clipboard.setPrimaryClip(clipData)
                        ToastUtil.show(context.getString(StringResources.toast_copied))
                    }
                    // This call runs for every value that reaches this branch, whether or not the
                    // copy above took place.
                    ClipboardHelper.recordSelfCopiedLink(context, url)
                }
                Unit
            }
            13 -> {
                val callback = b_3 as ValueCallback<Any?, Any?>
                callback.invoke(c as SquareContract.FilterOption?)
                Unit
            }
            14 -> {
                val callback = b_3 as ValueCallback<Any?, Any?>
                callback.invoke(c as String?)
                Unit
            }
            else -> {
                // Any kind other than 0 to 14, negatives included, handles a settings frame read
                // on a multiplexed connection.
                val owner = b_3 as MultiplexedConnection.ReaderTask
                val frame = c as ConnectionSettings
                val settingsRef = Ref.ObjectRef<ConnectionSettings>()
                val connection = owner.`this$0`
                var delta = 0L
                var streams: Array<DataStream>? = null
                // The writer lock is taken before the connection lock and held until writeSettings
                // finishes. No other holder of the writer lock can write between the settings swap
                // and that write.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val old = connection.peerSettings
                        val merged = ConnectionSettings()
                        // old is merged first and frame second, so frame's entries are applied
                        // after old's.
                        merged.merge(old)
                        merged.merge(frame)
                        settingsRef.element = merged
                        // delta is the change in window size. For example, an old window of 65535
                        // and a merged one of 100000 give 34465, and a smaller new window gives a
                        // negative delta.
                        delta = merged.windowSize().toLong() - old.windowSize()
                        // Streams are copied only when the window changed and some streams exist.
                        // The loop below then runs outside the connection locks on a fixed array.
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            streams = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = settingsRef.element
                        // The queued onSettings task receives settingsRef, whose element already
                        // holds the merged settings.
                        TaskQueues.execute(
                            connection.writerQueue,
                            "${connection.connectionName} onSettings",
                            androidx.compose.foundation.text.contextmenu.internal.b(connection, 9, settingsRef)
                        )
                    }
                    try {
                        connection.writer.writeSettings(settingsRef.element)
                    } catch (e: IOException) {
                        // A failed write closes the whole connection with PROTOCOL_ERROR for both
                        // codes, keeping the IOException as the cause.
                        connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                    }
                }

                // Apply the window size change to every open stream and wake up waiting writers.
                streams?.forEach { stream ->
                    synchronized(stream) {
                        // Every copied stream shifts its send window by the same delta under its
                        // own lock. Waiting threads are woken only when delta is positive, since a
                        // shrink gives them no more room.
                        stream.sendWindow += delta
                        if (delta > 0L) {
                            (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
                Unit
            }
        }
    }
}
