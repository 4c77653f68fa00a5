/*
 * Implements several unrelated callback interfaces in one class: a selection adjuster, a double
 * mapping, a frame filter, a sorted-collection factory and a listener event. kind is read only by
 * f() and h(); the other methods ignore it and no method keeps state, so one instance can serve
 * every interface. The companion holds stateless static helpers for arithmetic, builders, casts
 * and node updates.
 */
package app.audio.processing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlendMode
import android.media.MediaCodecInfo
import android.view.WindowManager
import androidx.compose.foundation.layout.p2_2
import androidx.compose.foundation.text.selection.a0_2
import androidx.compose.foundation.text.selection.b0_2
import androidx.compose.foundation.text.selection.e0_2
import androidx.compose.foundation.text.selection.j0_2
import androidx.compose.foundation.text.selection.n_2
import androidx.compose.runtime.b2_2
import app.compose.NodeUpdates
import app.metadata.FrameDecoder
import app.playerutil.ListenerRegistry
import java.util.TreeMap
import java.util.TreeSet
import kotlin.reflect.KMutableProperty1

class CallbackAdapter(val kind: Int) :
    ListenerRegistry.Event<Any?>,
    b0_2,
    androidx.compose.runtime.f_2,
    androidx.compose.ui.graphics.colorspace.i_2,
    com.google.gson.internal.g_2<Any>,
    FrameDecoder.FrameFilter {

    override fun a(selection: j0_2): a0_2 {
        // With no previous selection, the result comes straight from e0_2.a with b0_2.a_2.b.a.
        val previous = selection.d() ?: return e0_2.a(selection, b0_2.a_2.b.a)
        val newStart: a0_2.a_2
        val newEnd: a0_2.a_2
        val adjusted: a0_2.a_2
        val original: a0_2.a_2
        // selection.a() decides which end moves. When true, the start is recomputed from j()
        // against previous.a and previous.b is kept. When false, the start is kept and the end is
        // recomputed from h().
        if (selection.a()) {
            newStart = e0_2.b(selection, selection.j(), previous.a)
            newEnd = previous.b
            adjusted = newStart
            original = previous.a
        } else {
            newStart = previous.a
            newEnd = e0_2.b(selection, selection.h(), previous.b)
            adjusted = newEnd
            original = previous.b
        }

        // If the moved end lands where it already was, previous itself is returned and no new
        // object is built.
        if (adjusted == original) {
            return previous
        }
        // The result is crossed if the handles are CROSSED, or if they are COLLAPSED with the
        // start's b beyond the end's b. For example, COLLAPSED with start b 7 and end b 3 is
        // crossed.
        val crossed =
            selection.i() == n_2.CROSSED || (selection.i() == n_2.COLLAPSED && newStart.b > newEnd.b)
        return e0_2.e(a0_2(newStart, newEnd, crossed), selection)
    }

    /**
     * Has nothing to cancel, so calling it has no effect.
     */
    override fun cancel() {}

    override fun f(value: Double): Double {
        return when (kind) {
            // Only kind 15 converts the value; every other kind returns it unchanged.
            15 -> androidx.compose.ui.graphics.colorspace.e_2.d(androidx.compose.ui.graphics.colorspace.e_2.d, value)
            else -> value
        }
    }

    override fun accept(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Accepts exactly two fixed id sequences, and with majorVersion 2 the fourth id is not
        // checked. For example, (2, 67, 79, 77, 0) passes but (3, 67, 79, 77, 0) does not.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) ||
                (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))
    }

    override fun h(): Any {
        return when (kind) {
            // Kind 22 yields an empty TreeSet and every other kind an empty TreeMap. Neither has a
            // comparator, so elements must be mutually Comparable or inserting throws
            // ClassCastException.
            22 -> TreeSet<Any>()
            else -> TreeMap<Any, Any>()
        }
    }

    /**
     * A listener of any type other than EventSource.Listener throws ClassCastException.
     */
    override fun invoke(listener: Any?) {
        (listener as EventSource.Listener).onEvent()
    }

    companion object {
        @JvmStatic
        fun scaleOffset(offset: Float, originalStart: Float, originalSize: Float, targetStart: Float): Float {
            // Multiplies by originalSize rather than dividing. For example, offset 5,
            // originalStart 2, originalSize 3 and targetStart 10 give 3 * 3 + 10 = 19.
            return (offset - originalStart) * originalSize + targetStart
        }

        @JvmStatic
        fun hashCombine(x: Int, y: Int, multiplier: Int): Int {
            // Int.hashCode() is the value itself, so x 2, y 3 and multiplier 31 give 5 * 31 = 155;
            // overflow wraps silently.
            return (x.hashCode() + y) * multiplier
        }

        @JvmStatic
        fun hashCombineLong(x: Int, y: Int, z: Long): Int {
            // Long.hashCode() folds the high 32 bits into the low ones. For example, z 1, x 2 and
            // y 31 give (1 + 2) * 31 = 93.
            return (z.hashCode() + x) * y
        }

        @JvmStatic
        fun getOutConfig(options: BitmapFactory.Options): Bitmap.Config? {
            return options.outConfig
        }

        /**
         * Unchecked cast: any other type throws ClassCastException and null throws
         * NullPointerException.
         */
        @JvmStatic
        fun toPerformancePoint(obj: Any?): MediaCodecInfo.VideoCapabilities.PerformancePoint =
            obj as MediaCodecInfo.VideoCapabilities.PerformancePoint

        @JvmStatic
        fun applyNodeSemantics(
            composer: androidx.compose.runtime.n_2,
            modifier: p2_2,
            stateComposer: androidx.compose.runtime.n_2,
            state: b2_2,
            value: Int
        ): Int {
            // Sets modifier through composer and state through stateComposer, then returns value
            // unchanged.
            NodeUpdates.set(composer, androidx.compose.ui.node.g_2.a_2.f_4, modifier)
            NodeUpdates.set(stateComposer, androidx.compose.ui.node.g_2.a_2.e_4, state)
            return value
        }

        @JvmStatic
        fun appendIntAndString(builder: StringBuilder, intValue: Int, stringValue: String?): String {
            // A null stringValue is appended as the text null, and the returned string includes
            // whatever builder already held.
            builder.append(intValue)
            builder.append(stringValue)
            return builder.toString()
        }

        @JvmStatic
        fun newBuilderWith(s: String?): StringBuilder {
            // A null s likewise becomes the four characters null.
            return StringBuilder().append(s)
        }

        @JvmStatic
        fun mutablePropertyOf(
            owner: Class<*>,
            name: String,
            signature: String,
            flags: Int,
            factory: kotlin.jvm.internal.k0_2
        ): KMutableProperty1<*, *> {
            // Wraps owner, name, signature and flags in a t_2 and hands it to factory.
            return factory.mutableProperty1(kotlin.jvm.internal.t_2(owner, name, signature, flags))
        }

        @JvmStatic
        fun applyNodeLayers(
            hash: Int,
            composer: androidx.compose.runtime.l_2,
            setter: androidx.compose.ui.node.g_2.a_2.b,
            actionComposer: androidx.compose.runtime.l_2,
            action: androidx.compose.ui.node.g_2.a_2.a
        ) {
            // setWithKey runs before execute, both through NodeUpdates.
            NodeUpdates.setWithKey(composer, hash, setter)
            NodeUpdates.execute(actionComposer, action)
        }

        @JvmStatic
        fun setLayoutInDisplayCutoutMode(params: WindowManager.LayoutParams, mode: Int) {
            // This field exists only from API 28 on.
            params.layoutInDisplayCutoutMode = mode
        }

        @JvmStatic
        fun sumOfHashes(x: Int, y: Int, z: Int): Int {
            return com.google.android.gms.internal.play_billing.j0_2.q(x) + y + z
        }

        @JvmStatic
        fun srcOverBlendMode(): BlendMode {
            // BlendMode requires API 29 or later.
            return BlendMode.SRC_OVER
        }
    }
}
