/*
 * Runs one single-argument callback chosen by functionId. invoke() casts p1 to the type that
 * branch expects and returns either a converted value, a projection of a model (id, sign-in
 * counts, flags), a new state object, or Unit after a side effect such as navigation. Several
 * branches only cast and return a constant, so their one visible effect is the ClassCastException
 * thrown on a mismatched argument. The object keeps no state besides functionId, and any id not
 * listed is handled as a MessageItem.
 */
package androidx.activity

import android.content.res.Resources
import androidx.compose.animation.a2_2
import androidx.compose.animation.core.q1_2
import androidx.compose.animation.h
import androidx.compose.animation.q0_2
import androidx.compose.animation.s0
import androidx.compose.animation.v_2
import androidx.compose.animation.w0_2
import androidx.compose.animation.w1_2
import androidx.compose.animation.y0_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.selection.v0_2
import androidx.compose.ui.layout.u1_2
import androidx.compose.ui.semantics.d0_2
import androidx.compose.ui.semantics.h0_2
import androidx.compose.ui.semantics.k0_2
import app.casefeature.navigation.CaseResult
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.NavigationTransitions
import com.peldavex.ai.compose.feature.case.model.CaseSaveRecord
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundLibraryState
import com.peldavex.ai.compose.feature.chat.model.Suspect
import com.peldavex.ai.compose.feature.mine.model.FollowUserItem
import com.peldavex.ai.compose.feature.mine.model.MessageItem
import com.peldavex.ai.http.api.UserInfoApi
import extensions.NumberExtensions
import functions.UnaryCallback
import geometry.Bounds
import geometry.PackedPosition
import textlayout.TextLayoutInfo
import transitions.OffsetFunction
import userroutes.UserIdRoute

/**
 * Single-argument function whose behaviour is selected by [functionId].
 */
class DispatchingUnaryFunction(
    @JvmField val functionId: Int,
) : UnaryCallback<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (functionId) {
            0 -> {
                p1 as Resources
                return true
            }
            1 -> {
                p1 as androidx.compose.animation.core.l_2
                return p1.a.toInt()
            }
            2 -> {
                // Example: packedValue 0x3F800000_40000000 gives a high word that decodes to 1.0f
                // and a low word that decodes to 2.0f.
                p1 as PackedPosition
                // The two floats are packed into the high and low 32 bits.
                return androidx.compose.animation.core.m_2(
                    Float.fromBits((p1.packedValue shr 32).toInt()),
                    Float.fromBits((p1.packedValue and 0xffffffffL).toInt())
                )
            }
            3 -> {
                p1 as androidx.compose.animation.core.o_2
                return Bounds(
                    p1.a,
                    p1.b,
                    p1.c,
                    p1.d
                )
            }
            4 -> {
                p1 as u1_2.a_2
                return Unit
            }
            5 -> {
                p1 as u1_2.a_2
                return Unit
            }
            6 -> {
                p1 as Int
                return null
            }
            7 -> {
                p1 as List<*>
                // The list must hold at least two Numbers in the order index, offset; [3, 40]
                // restores item 3 scrolled by 40, and a shorter list throws
                // IndexOutOfBoundsException.
                return LazyListState(
                    firstVisibleItemIndex = (p1[0] as Number).toInt(),
                    firstVisibleItemScrollOffset = (p1[1] as Number).toInt()
                )
            }
            8 -> {
                p1 as TextLayoutInfo
                return Unit
            }
            9 -> {
                p1 as u1_2.a_2
                return Unit
            }
            10 -> {
                p1 as v0_2
                // When b() is null the whole result is null; otherwise the first argument is the
                // low 32 bits of p1.f minus that value, so a low word of 12 and a b() of 5 give 7.
                val selectionStart = p1.b() ?: return null
                return androidx.compose.ui.text.input.j_2(
                    (p1.f and 0xffffffffL).toInt() - selectionStart.toInt(),
                    0
                )
            }
            11 -> {
                p1 as k0_2
                p1.a(d0_2.A, Unit)
                return Unit
            }
            12 -> {
                p1 as k0_2
                h0_2.g(p1)
                return Unit
            }
            13 -> {
                p1 as TextLayoutInfo
                return Unit
            }
            14 -> {
                p1 as k0_2
                return Unit
            }
            15 -> {
                p1 as h
                val spec = NavigationTransitions.slideSpec
                // Both halves use the same NavigationTransitions.slideSpec and differ only in the
                // offset source wrapped inside: OffsetFunction(13) for the first and q1_2(17) for
                // the second.
                return v_2(
                    w0_2(
                        a2_2(
                            null,
                            w1_2(spec, q0_2(OffsetFunction(13)))
                        )
                    ),
                    y0_2(
                        a2_2(
                            null,
                            w1_2(spec, s0(q1_2(17)))
                        )
                    )
                )
            }
            16 -> {
                p1 as UserInfoApi.Bean
                // orZero turns a missing signDays into 0 before conversion, so a null count never
                // reaches the caller; branches 17 and 20 follow the same rule.
                return NumberExtensions.orZero(p1.signDays()).toInt()
            }
            17 -> {
                p1 as UserInfoApi.Bean
                return NumberExtensions.orZero(p1.nextSignDays()).toInt()
            }
            18 -> {
                p1 as UserInfoApi.Bean
                // Only the exact string "1" counts; unlike branch 19, surrounding whitespace makes
                // this false.
                return p1.status() == "1"
            }
            19 -> {
                p1 as UserInfoApi.Bean
                // The value is trimmed first, so " 1 " is true; a null state gives null, which
                // never equals "1", so the result is false.
                return p1.state()?.trim() == "1"
            }
            20 -> {
                p1 as UserInfoApi.Bean
                return NumberExtensions.orZero(p1.totalSignDays()).toInt()
            }
            21 -> {
                p1 as CaseSaveRecord
                // A blank caseId skips navigation, and the branch still returns Unit.
                if (p1.caseId().isNotBlank()) {
                    AppNavigator.navigate(CaseResult(p1.caseId()))
                }
                return Unit
            }
            22 -> {
                p1 as SoundLibraryState
                // Branches 22 and 23 pass identical arguments and differ only in the final int,
                // 6143 here and 4095 in branch 23, which tells copyState what to build from p1.
                return SoundLibraryState.copyState(
                    p1, null, null, 0, null, null, null, 0.0f,
                    0.0f, null, false, false, false, 6143
                )
            }
            23 -> {
                p1 as SoundLibraryState
                return SoundLibraryState.copyState(
                    p1, null, null, 0, null, null, null, 0.0f,
                    0.0f, null, false, false, false, 4095
                )
            }
            24 -> {
                p1 as Suspect
                return p1.id()
            }
            25 -> {
                p1 as Int
                // Int negation wraps: -Int.MIN_VALUE is still Int.MIN_VALUE.
                return -p1
            }
            26 -> {
                p1 as String
                AppNavigator.navigate(UserIdRoute(p1))
                return Unit
            }
            27 -> {
                p1 as FollowUserItem
                return p1.id()
            }
            28 -> {
                p1 as Int
                // Negation happens before division, and Kotlin Int division truncates toward zero:
                // 25 gives -2, -25 gives 2 and 9 gives 0.
                return -p1 / 10
            }
            else -> {
                // Every id not listed, including negative ones, ends up here, so p1 must be a
                // MessageItem or the cast throws.
                p1 as MessageItem
                return p1.id()
            }
        }
    }
}
