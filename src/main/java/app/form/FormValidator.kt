/*
 * Gathers standalone top-level helpers that share no state: a composable that builds a bar from a
 * title, colors, actions and a navigation lambda, bit packing for floats and doubles, index and
 * progression arithmetic, checks that an encoder or decoder is the Json kind, serialization errors
 * for missing fields or unknown subclasses, and sign-up form validators. Each validator returns
 * null when the input passes and otherwise the message for the first failed rule, so the order of
 * the when branches decides which message the user sees.
 */
package app.form

import androidx.compose.material3.d8_2
import androidx.compose.material3.v_2
import androidx.compose.runtime.j2_2
import androidx.compose.ui.graphics.f1_2
import androidx.compose.ui.graphics.w_2
import app.scene.SceneLambda
import app.widget.ButtonWrapper3
import com.peldavex.ai.compose.feature.case_.view.ScopedActionLambda
import com.peldavex.ai.compose.feature.rank.view.RankTitleContent
import com.tencent.bugly.proguard.i1_2
import fj.q_2
import java.io.InputStream
import kotlin.reflect.KClass
import qk.d0_2
import qk.f0_2
import qk.g0_2
import qk.y_2
import qk.z_2

fun RankCaseContent(
    title: String,
    barColors: d8_2,
    actions: q_2<*, *, *, *>,
    onNavigate: fj.a_2<*>,
    showNavigation: Boolean,
    composer: androidx.compose.runtime.l_2,
    changed: Int
) {

    val startedComposer: androidx.compose.runtime.n_2 = composer.p(2012700260)
    // Each argument ORs in one of two bits, picked by the composer's check on that argument, so
    // for example title adds 32 or 16 and showNavigation adds 131072 or 65536.
    val dirty: Int = changed or (if (startedComposer.M(null)) 4 else 2) or (
            if (startedComposer.M(title)) 32 else 16) or (
            if (startedComposer.M(barColors)) 256 else 128) or (
            if (startedComposer.l(actions)) 2048 else 1024) or (
            if (startedComposer.l(onNavigate)) 16384 else 8192) or (
            if (startedComposer.d(showNavigation)) 131072 else 65536)
    if (startedComposer.B(dirty and 1, (0x12493 and dirty) != 74898)) {
        startedComposer.x0()
        if ((changed and 1) != 0 && !startedComposer.e0()) {
            startedComposer.u()
        }
        startedComposer.X()
        v_2.a(
            o0.f_2.c(274256905, RankTitleContent(title), startedComposer),
            null,
            o0.f_2.c(-1511146357, ScopedActionLambda(showNavigation, onNavigate), startedComposer),
            actions,
            0.0f,
            null,
            barColors,
            startedComposer,
            (dirty and 0x1c00) or 0x186 or ((dirty shl 12) and 0x380000)
        )

    } else {
        startedComposer.u()
    }
    // Lets the restart scope call this function again with the same arguments.
    val scope: j2_2? = startedComposer.Y()
    if (scope != null) {
        // The stored wrapper keeps the original changed value, not dirty, so a rerun recomputes
        // the argument bits from scratch.
        scope.d = ButtonWrapper3(title, barColors, actions, onNavigate, showNavigation, changed)
    }

}

fun packFloats(high: Float, low: Float): Long {
    // The mask is needed because toLong sign-extends: low = -0f has raw bits 0x80000000, which
    // widens to 0xFFFFFFFF80000000 and would overwrite the high half without the mask.
    val packed: Long = (high.toRawBits().toLong() shl 32) or (low.toRawBits()
        .toLong() and 0xFFFFFFFFL)
    return packed
}

fun requireJsonEncoder(encoder: vj.d_2) {
    // check throws IllegalStateException with this message when the encoder is not an xj.n_2;
    // nothing is returned.
    check(encoder is xj.n_2) { "This serializer can be used only with Json format." +
            "Expected Encoder to be JsonEncoder, got ${encoder::class}" }
}

/**
 * Example with start 2, end 10: position 5 and fromEnd false gives 5 - 2 = 3; position 5 and
 * fromEnd true gives 5, since end - start = 8 is above 5; position 9 and fromEnd true gives 9 - 2
 * = 7.
 */
fun clampIndex(position: Int, start: Int, end: Int, fromEnd: Boolean): Int {
    // An empty or inverted range ignores position and returns 0 when fromEnd is set, else end -
    // start.
    val result: Int = if (start >= end) {
        if (fromEnd) 0 else end - start
    } else {
        if (if (!fromEnd) start <= position else end - start > position) {
            if (!fromEnd) {
                position - start
            } else {
                position
            }
        } else {
            if (if (fromEnd) start > position else end - start <= position) {
                if (fromEnd) end - start else 0
            } else {
                if (fromEnd) {
                    position - start
                } else {
                    position
                }
            }
        }
    }
    return result
}

fun requireJsonDecoder(decoder: vj.c_2): xj.g_2 {
    // The safe cast yields null rather than throwing, so checkNotNull reports the mismatch as
    // IllegalStateException.
    val jsonDecoder: xj.g_2? = decoder as? xj.g_2
        checkNotNull(jsonDecoder) {
            ("This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got ${decoder::class}")
        }
    return jsonDecoder
}

fun wrapInput(source: d0_2): y_2 {
    return y_2(source)
}

fun wrapOutput(sink: f0_2): z_2 {
    return z_2(sink)
}

fun drawChildren(
    layout: j1.l_2,
    canvas: androidx.compose.ui.graphics.y_2,
    brush: w_2?,
    alpha: Float,
    shadow: f1_2?,
    decoration: s1.i_2?,
    drawStyle: a3.f_2?
) {
    val children = layout.h
    val size = children.size
    for (index in 0 until size) {
        // The cast throws ClassCastException for any child that is not a j1.n_2.
        val child = children[index] as j1.n_2
        child.a.l(canvas, brush, alpha, shadow, decoration, drawStyle)
        // Every child receives the same brush, alpha, shadow, decoration and draw style, and the
        // same canvas gets o(0f, child.a.d()) after each draw, so a later child sees the effect of
        // every earlier call.
        canvas.o(0f, child.a.d())
    }
}

fun lastProgressionElement(start: Int, end: Int, step: Int): Int {
    val result: Int
    if (step > 0) {
        if (start < end) {
            // With start 0, end 10, step 3: 10 mod 3 = 1 and 0 mod 3 = 0, so the result is 10 - 1
            // = 9, the last of 0, 3, 6, 9; mod keeps these remainders non-negative for negative
            // inputs.
            result = end - (end.mod(step) - start.mod(step)).mod(step)
        } else {
            result = end
        }
    } else if (step < 0) {
        if (start > end) {
            // With start 10, end 1, step -3: both mod 3 are 1, so the result is 1 + 0 = 1, the
            // last of 10, 7, 4, 1.
            result = end + (start.mod(-step) - end.mod(-step)).mod(-step)
        } else {
            result = end
        }
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
    return result
}

fun doubleToBits(d: Double): Long {
    com.google.common.base.l_2.e("not a normal value", isNormal(d))
    val exponent = Math.getExponent(d)
    // The mask keeps the 52 fraction bits; a value of 1.0 has fraction 0 and exponent 0, so the
    // result is 0x10000000000000.
    val significand = d.toRawBits() and 0xfffffffffffffL
    // Math.getExponent returns -1023 for zero and subnormals, which have no implicit leading bit,
    // so their fraction is shifted left instead of getting bit 52 set.
    val bits = if (exponent == -1023) {
        (significand shl 1)
    } else (significand or 0x10000000000000L)
    return bits
}

fun isNormal(d: Double): Boolean {
    // Math.getExponent returns 1024 only for NaN and infinities, so zero and subnormals also pass
    // this test.
    return Math.getExponent(d) <= 1023
}

fun createListSaver(save: fj.p_2<*, *, *>, restore: fj.l_2<*, *>): i1_2 {
    val saver = SceneLambda(save, 10)
    return i1_2(saver, restore)
}

fun toIntRect(rect: u0.c_2): t1.k_2 {
    // Math.round on a float rounds half up to an Int, so 1.5 becomes 2 and -1.5 becomes -1.
    return t1.k_2(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d))
}

fun openStreamDecoder(stream: InputStream): qk.p_2 {
    return qk.p_2(stream, g0_2())
}

fun throwMissingFields(seen: Int, goldenMask: Int, descriptor: uj.e_2) {
    val missingFields = ArrayList<String>()
    // The set bits are the required fields not yet seen: seen 0b101 with goldenMask 0b111 gives
    // 0b010, so only descriptor.f(1) is reported.
    val missingBits = seen.inv() and goldenMask

    // All 32 bit positions are scanned, so names are listed in ascending index order.
    for (index in 0..31) {
        if ((missingBits.ushr(index) and 1) != 0) {
            missingFields.add(descriptor.f(index))
        }
    }

    throw sj.c_2(missingFields, descriptor.a())
}

fun throwSubclassNotFound(serialName: String?, baseClass: KClass<*>) {
    val suffix: String =
        "in the polymorphic scope of '" + baseClass.simpleName + "'"
    // A null serialName means no discriminator was read, which gets its own message.
    val message: String = if (serialName == null) {
        "Class discriminator was missing and no default serializers were registered " +
                suffix + '.'
    } else {
        "Serializer for subclass '" +
                serialName + "' is not found " +
                suffix + ".\nCheck if class with serial name '" +
                serialName +
                "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '" +
                serialName +
                "' has to be '@Serializable', and the base class '" + baseClass.simpleName +
                "' has to be sealed and '@Serializable'."
    }
    throw sj.g_2(message)
}

fun validatePasswordConfirm(password: String, confirmPassword: String): String? = when {
    // The blank check comes first, so an empty confirmation gets this message even when the
    // password is also empty.
    confirmPassword.isBlank() -> "请再次确认密码"
    confirmPassword != password -> "两次输入的密码不一致"
    else -> null
}

fun validateGraphicCode(graphicCode: String): String? = when {
    graphicCode.isBlank() -> "请输入图形验证码"
    else -> null
}

fun validateMobile(mobile: String): String? = when {
    mobile.isBlank() -> "请输入手机号"
    // The length check must come before the next branch, because mobile[1] needs at least two
    // characters.
    mobile.length != 11 -> "请输入11位手机号"
    // For example 12345678901 fails here because its second digit, 2, is outside 3 to 9.
    mobile.first() != '1' || mobile[1] !in '3'..'9' -> "手机号格式不正确"
    // Non-digits are only checked after the prefix rule, so a string such as 13abcdefghi also gets
    // the format message, just from this branch.
    mobile.any { !it.isDigit() } -> "手机号格式不正确"
    else -> null
}

fun validatePassword(password: String): String? = when {
    password.isBlank() -> "请输入密码"
    // The 8 to 20 bounds are inclusive and count chars; a string of only spaces is caught earlier
    // as blank.
    password.length !in 8..20 -> "密码需为8-20位字符"
    else -> null
}
