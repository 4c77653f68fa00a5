/*
 * Packs many small one-argument functions into one class: invoke casts its argument to the type
 * the id expects and returns that body's result, and the bodies that only cast return Unit. Ids 0
 * to 28 each have a body, with 8, 9, 11, 12 and 13 sharing one, and any other id treats the
 * argument as a TimberWeightsBean. An argument of the wrong type for an id fails the cast with
 * ClassCastException. Cases 3, 6 and 15 pack two floats into one Long, or unpack them, with x's
 * raw bits in the high 32 bits and y's in the low 32 bits.
 */
package app.ui

import android.content.Context
import androidx.compose.animation.a0_2
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.a1_2
import androidx.compose.animation.core.b2_2
import androidx.compose.animation.core.c2_2
import androidx.compose.animation.core.m_2
import androidx.compose.animation.core.o_2
import androidx.compose.animation.h
import androidx.compose.animation.v1_2
import androidx.compose.animation.v_2
import androidx.compose.foundation.gestures.g_2
import androidx.compose.foundation.j1_2
import androidx.compose.foundation.k1_2
import androidx.compose.foundation.text.selection.l0_2
import androidx.compose.foundation.text.selection.v0_2
import androidx.compose.runtime.snapshots.w_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.layout.u1_2
import androidx.compose.ui.platform.e2_2
import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.platform.i1_2
import androidx.compose.ui.text.input.j_2
import app.casefeature.navigation.CaseDetail
import app.casefeature.navigation.SoundSelect
import app.paths.FilePaths
import app.util.ArrayLists
import com.peldavex.ai.bean.TimberWeightsBean
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.MyCaseItem
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel
import com.peldavex.ai.http.api.TimbresApi
import com.peldavex.ai.http.api.UserInfoApi
import ai.feature.mvi.LibraryImage
import ai.feature.mvi.TabState
import app.net.context.ContextElement
import j1.f0_2
import kotlin.text.isNotBlank
import java.math.BigDecimal
import t1.f_2

/**
 * A single function object; [id] selects which body [invoke] runs.
 */
class LambdaDispatcher(@JvmField val id: Int) : Function1<Any?, Any?> {

    // Always selects the user-status body; the state itself is not kept.
    constructor(state: UserState) : this(18)

    override fun invoke(p: Any?): Any? = when (id) {

        0 -> {
            p as f0_2
            Unit
        }

        1 -> {
            p as a1_2
            // p.f is read before and after the call on TransitionKt.b's value, and the rest runs
            // only if it changed. With a non-null spec, l() runs when playTimeNanos exceeds the
            // new frame time. Otherwise g takes that time, and if b is null, h is set from (1 -
            // e.a(0)) * p.f. For example, e.a(0) = 0.25 and p.f = 1000 give hj.a_2.c(750.0). With
            // no spec, o() runs only for a non-zero frame time.
            val lastFrameTimeNanos = p.f
            ((TransitionKt.b as kotlin.i_2<*>).value as w_2).d(p, TransitionKt.a, p.g)
            val currentFrameTimeNanos = p.f
            if (lastFrameTimeNanos != currentFrameTimeNanos) {
                val finiteAnimationSpec = p.n
                if (finiteAnimationSpec != null) {
                    val playTimeNanos = finiteAnimationSpec.a
                    if (playTimeNanos > currentFrameTimeNanos) {
                        p.l()
                    } else {
                        finiteAnimationSpec.g = currentFrameTimeNanos
                        if (finiteAnimationSpec.b == null) {
                            finiteAnimationSpec.h = hj.a_2.c((1.0 - finiteAnimationSpec.e.a(0)) * p.f)
                        }
                    }
                } else if (currentFrameTimeNanos != 0L) {
                    p.o()
                }
            }
            Unit
        }

        2 -> {
            p as f_2
            val value = p.a
            androidx.compose.animation.core.l_2(value)
        }

        3 -> {
            p as m_2
            val x = p.a
            val y = p.b
            // The mask stops a negative y, whose sign bit is set, from sign-extending over x's
            // bits. For example, x = 1.0f (bits 0x3F800000) and y = 0f pack to 0x3F80000000000000.
            val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 4294967295L)
            u0.b(packed)
        }

        4 -> {
            p as androidx.compose.animation.core.l_2
            p.a
        }

        5 -> {
            p as y_2
            androidx.compose.foundation.c_2.a
            val context = p.f(h0_2.b_3) as Context
            val density = p.f(i1_2.h_3) as t1.c_2
            // Context and density are always read, but a null config makes the result null.
            val config = p.f(k1_2.a) as j1_2?
            if (config != null) {
                androidx.compose.foundation.b(context, density, config.a, config.b)
            } else null
        }

        6 -> {
            p as g_2
            val value = p.a
            val packedValue = p.b_3
            // Reverses the packing of case 3: the high half becomes x and the low half becomes y.
            val x = Float.fromBits((packedValue shr 32).toInt())
            val y = Float.fromBits((4294967295L and packedValue).toInt())
            val radius = p.c
            o_2(value, x, y, radius)
        }

        7 -> {
            p as Float
            Unit
        }

        8,
        9,
        11,
        12,
        13,
        -> {
            p as u1_2.a_2
            Unit
        }

        10 -> {
            p as e2_2
            Unit
        }

        14 -> {
            p as v0_2
            // A null from p.a() gives null. Otherwise the end is the value minus the low 32 bits
            // of p.f, so 10 with a low half of 4 gives j_2(0, 6).
            val number = p.a()
            if (number != null) {
                val intValue = number.toInt()
                val packedRange = p.f
                j1.h0_2.c
                j_2(0, intValue - (packedRange and 4294967295L).toInt())
            } else null
        }

        15 -> {
            p as u0.b
            val packedValue = p.a
            // Only when the masked bits differ from the constant are both halves unpacked into an
            // m_2. Otherwise the shared l0_2.a is returned.
            if ((packedValue and 9223372034707292159L) != 9205357640488583168L) {
                m_2(
                    Float.fromBits((packedValue shr 32).toInt()),
                    Float.fromBits((p.a and 4294967295L).toInt()),
                )
            } else l0_2.a
        }

        16 -> {
            p as a6.g_2
            androidx.navigation3.ui.a_2(p)
        }

        17 -> {
            p as ContextElement
            // Returns null when next is absent or is not a ContextElement.
            p.next as? ContextElement
        }

        18 -> {
            p as UserInfoApi.Bean
            UserState.parseStatus(p.status)
        }

        19 -> {
            p as UserInfoApi.Bean
            // The count goes through ArrayLists.parseDecimal and then toInt. Case 21 is true only
            // for amounts above zero, so zero and negative amounts give false.
            ArrayLists.parseDecimal(p.count).toInt()
        }

        20 -> {
            p as UserInfoApi.Bean
            // Only the exact string "1" is true; "true" or " 1" give false.
            p.flag == "1"
        }

        21 -> {
            p as UserInfoApi.Bean
            ArrayLists.parseDecimal(p.amount) > BigDecimal.ZERO
        }

        22 -> {
            p as LibraryImage
            p.id
        }

        23 -> {
            p as h
            // Enter combines two transitions built from the same spec arguments, and exit does the
            // same with its own arguments. p.a receives both as one v_2, with v1_2(false, d_2).
            val enter = a0_2.b(androidx.compose.animation.core.j_2.c(340, 180, null, 4), 2).b(
                a0_2.f(
                    androidx.compose.animation.core.j_2.c(
                        340,
                        180,
                        null,
                        4,
                    ),
                    b2_2(23),
                ),
            )
            val exit = a0_2.c(androidx.compose.animation.core.j_2.c(180, 0, null, 6), 2).b(
                a0_2.h(
                    androidx.compose.animation.core.j_2.c(
                        180,
                        0,
                        null,
                        6,
                    ),
                    c2_2(21),
                ),
            )
            androidx.compose.animation.c_2.b_3
            p.a(
                v_2(enter, exit),
                v1_2(
                    false,
                    androidx.compose.animation.d_2,
                ),
            )
        }

        // Returns the argument unchanged, and fails if it is not a String.
        24 -> p as String

        25 -> {
            p as CaseRole
            val navigator = AppNavigator2.instance
            val roleId = p.id
            AppNavigator2.navigate(
                navigator,
                SoundSelect(roleId),
            )
            Unit
        }

        26 -> {
            p as MyCaseItem
            val storyId = p.caseStoryId
            // A blank caseStoryId skips navigation, and Unit is returned either way; otherwise
            // CaseDetail gets the id and 2.
            if (storyId.isNotBlank()) {
                val navigator = AppNavigator2.instance
                val modelId = p.caseStoryId
                AppNavigator2.navigate(navigator, CaseDetail(modelId, 2))
            }
            Unit
        }

        27 -> {
            p as TimbresApi.SystemTimbre
            p.id
        }

        28 -> {
            p as TabState
            p.copy()
        }

        else -> {
            p as TimberWeightsBean
            SoundSelectViewModel.MODELS
            FilePaths.join(p.timbreId, ":", p.weight)
        }
    }
}
