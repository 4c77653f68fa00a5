/*
 * Bundles many single-method callbacks into one class so one instance can act as a listener
 * notifier, a frame filter, a color component transform, a Guava Function, a Gson
 * ObjectConstructor, a codec ranker and several Compose interfaces. Only apply reads kind,
 * choosing between two extractions; the other overrides ignore it. The companion object holds
 * stateless static helpers for hash combining, string building, platform lookups and Compose
 * modifier and composer steps.
 */
package app.audio.processing

import android.graphics.Bitmap
import android.graphics.Insets
import android.os.Build
import android.view.autofill.AutofillManager
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.t2_2
import com.google.common.collect.d4_2
import java.util.concurrent.ConcurrentSkipListMap

class SharedHelpers (@JvmField val kind: Int) : t3.ListenerGroup.Notifier, a5.TagDecoder.FrameFilter, androidx.compose.foundation.text.selection.b0_2, androidx.compose.ui.graphics.colorspace.i_2, androidx.compose.ui.text.input.r0_2, com.google.common.base.Function<Any?, Any?>, com.google.gson.internal.ObjectConstructor<Any>, d4.CodecLookup.Ranker {
    override fun a(j0: androidx.compose.foundation.text.selection.j0_2): androidx.compose.foundation.text.selection.a0_2 {
        return androidx.compose.foundation.text.selection.e0_2.e(androidx.compose.foundation.text.selection.a0_2(j0.j().a(j0.j().c), j0.h().a(j0.h().d), j0.i() === androidx.compose.foundation.text.selection.n_2.CROSSED), j0)
    }

    /**
     * Kind 19 returns lowerBound() of the input; every other kind returns an Entry's value, so an
     * input of the wrong type throws ClassCastException.
     */
    override fun apply(i: Any?): Any? {
        val i2 = kind
        return if (i2 != 19) {
            return (i as j5.Entry).value
        } else {
            (i as d4_2<*>).lowerBound()
        }
    }

    override fun compareCodecPriority(`object`: Any): Int {
        val name = (`object` as d4.CodecDetails).name
        // Returns 1 for names with either prefix on any SDK; below SDK 26 one exact decoder name
        // gets -1; everything else is 0. Example: a name beginning with c2.android gives 1, that
        // exact name gives -1 on SDK 25 and 0 on SDK 26.
        return if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            1
        } else if (Build.VERSION.SDK_INT < 26) {
            if ((name == "OMX.MTK.AUDIO.DECODER.RAW")) -1 else 0
        } else {
            0
        }
    }

    override fun c(AUDIO: j1.TextInputHost): androidx.compose.ui.text.input.q0_2 {
        return androidx.compose.ui.text.input.q0_2(AUDIO, androidx.compose.ui.text.input.z_2.a_2.a)
    }

    override fun isAllowedDevice(value: Int, MODEL: Int, MANUFACTURER: Int, PRODUCT: Int, DEVICE: Int): Boolean {
        // With value 2 the device is rejected only for MODEL 80, MANUFACTURER 73 and PRODUCT 67,
        // and DEVICE is ignored; for any other value, rejection needs MODEL 65, MANUFACTURER 80,
        // PRODUCT 73 and DEVICE 67. Every other combination is allowed.
        var isAllowed = true
        if (value == 2) {
            isAllowed = MODEL != 80 || MANUFACTURER != 73 || PRODUCT != 67

        } else if ((MODEL != 65 || MANUFACTURER != 80) || PRODUCT != 73 || DEVICE != 67) {
            isAllowed = true
        } else {
            isAllowed = false
        }
        return isAllowed
    }

    override fun f(colorComponent: Double): Double {
        // Works on the magnitude and restores the sign with copySign, so negative inputs mirror
        // positive ones. Magnitudes from 0.04045 up use the power curve and smaller ones are
        // scaled linearly: 0.5 gives about 0.214, 0.04 about 0.0031 and -0.5 about -0.214.
        val abs = if (colorComponent < 0.0) -colorComponent else colorComponent
        return Math.copySign(if ((abs >= 0.04045)) Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4) else abs * 0.07739938080495357, colorComponent)
    }

    override fun construct(): Any {
        // Each call returns a new empty map with natural key ordering, so keys must be Comparable
        // and non-null or insertion throws.
        return ConcurrentSkipListMap<Any, Any>()
    }

    override fun invoke(listener: Any) {
        // Throws ClassCastException if the listener passed in is not an AudioPipeline.Listener.
        val httpManager = listener as AudioPipeline.Listener
        httpManager.onEvent()
    }

    companion object {
        @JvmStatic
        fun hashCombineList(result: Int, prime: Int, list: List<*>): Int {
            // Adds the list's hash to result before multiplying, and Int overflow wraps. Example:
            // result 1, prime 31 and an empty list, whose hash is 1, give (1 + 1) * 31 = 62.
            return (list.hashCode() + result) * prime
        }

        @JvmStatic
        fun hashCombineBoolean(result: Int, boolean: Boolean, prime: Int): Int {
            // Boolean.hashCode is 1231 for true and 1237 for false, so result 0 with true and
            // prime 31 gives 38161.
            return (boolean.hashCode() + result) * prime
        }

        @JvmStatic
        fun getInsetsBottom(insets: Insets): Int {
            return insets.bottom
        }

        @JvmStatic
        fun getHardwareConfig(): Bitmap.Config {
            return Bitmap.Config.HARDWARE
        }

        @JvmStatic
        fun castToCaptureSession(session: Any): ContentCaptureSession {
            // Throws ClassCastException for any other object.
            return session as ContentCaptureSession
        }

        @JvmStatic
        fun rememberInteractionSource(composer: androidx.compose.runtime.n_2): androidx.compose.foundation.interaction.i_2 {
            val remember = androidx.compose.foundation.interaction.i_2()
            // The same new instance passed to composer.E is returned to the caller.
            composer.E(remember)
            return remember
        }

        @JvmStatic
        fun applyPadding(baseDescent: Int, composer: androidx.compose.runtime.n_2, main: androidx.compose.ui.i_2): androidx.compose.ui.i_2 {
            // Resolves a dimension for baseDescent through composer and wraps main with a shape
            // built from it.
            return a1.ModifierExtensions.withShape(main, a0.ShapeTokens.shapeOf(th.ComposeDimenUtils.dimen(composer, baseDescent)))
        }

        @JvmStatic
        fun applyClickable(firstBaseline: Array<androidx.compose.ui.graphics.b0_2>, extractLetterSpacing: Int, center: androidx.compose.ui.i_2, animateFloatAsState: a0.ShapeSpec, PREF_ACCESS_POINT: Int): androidx.compose.ui.i_2 {
            // The array is turned into a list and combined with extractLetterSpacing before being
            // applied to center together with the shape spec and PREF_ACCESS_POINT.
            return androidx.compose.foundation.f_2.a(center, androidx.compose.ui.graphics.w_2.a_2.c(extractLetterSpacing, a.ArrayHelpers.toList(firstBaseline)), animateFloatAsState, PREF_ACCESS_POINT)
        }

        @JvmStatic
        fun getAutofillManagerClass(): Class<*> {
            return AutofillManager::class.java
        }

        @JvmStatic
        fun rememberViewModel(Kotlin: kotlin.jvm.internal.ReflectionFactory, AUDIO: Class<*>, end: fl.Scope, composer: androidx.compose.runtime.n_2): Any? {
            // Resolves the Kotlin class of AUDIO through the reflection factory, fetches its
            // instance from the scope, passes it to composer.E and returns it, possibly null.
            val remember = end.get(Kotlin.getOrCreateKotlinClass(AUDIO))
            composer.E(remember)
            return remember
        }

        @JvmStatic
        fun concatWithChar(value: Char, MODEL: String, ensureSpace: String): String {
            // value goes last although it is the first parameter: 'b' with "a" and " " gives "a
            // b".
            return MODEL + ensureSpace + value
        }

        @JvmStatic
        fun concatWithLong(start: String, end: Long): String {
            return start + end
        }

        @JvmStatic
        fun appendChar(actualSource: StringBuilder, delimiter: String, c: Char): String {
            // Mutates the caller's builder, and the returned string is its whole content, not only
            // the two appended parts.
            actualSource.append(delimiter)
            actualSource.append(c)
            return actualSource.toString()
        }

        @JvmStatic
        fun applyLayoutModifier(extractLetterSpacing: Int, composer: androidx.compose.runtime.n_2, result2: androidx.compose.ui.i_2.a_2, composer2: androidx.compose.runtime.n_2) {
            // composer resolves the dimension while composer2 receives the resulting modifier.
            e2_2.c(composer2, t2_2.p(result2, th.ComposeDimenUtils.dimen(composer, extractLetterSpacing)))
        }

        @JvmStatic
        fun writeBooleans(composer: androidx.compose.runtime.n_2, disableShutter: Boolean, focusSelected: Boolean, loopAllowed: Boolean) {
            composer.W(disableShutter)
            composer.W(focusSelected)
            composer.W(loopAllowed)
        }
    }
}
