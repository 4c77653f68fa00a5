/*
 * Implements a one-argument function object with no captured values, where `kind` selects the
 * body. Several branches only cast their argument and return Unit or return it unchanged, so they
 * act as callbacks that still reject an argument of the wrong type. Others convert between a
 * packed long and a two-float vector, rebuild state objects from saved lists, derive fields from a
 * `UserInfoApi.Bean`, or return modified copies of UI state. Any kind above 28 treats the argument
 * as a user ID and navigates.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.layout.l3_2
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.selection.k_2
import androidx.compose.foundation.text.selection.v0_2
import androidx.compose.material3.i3_2
import androidx.compose.material3.i8_2
import androidx.compose.material3.l5_2
import androidx.compose.runtime.o1_2
import androidx.compose.ui.layout.u1_2
import androidx.compose.ui.semantics.h0_2
import androidx.compose.ui.semantics.k0_2
import androidx.compose.ui.text.input.j_2
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseResultUi
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundLibraryState
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel
import com.peldavex.ai.http.api.UserInfoApi
import route.UserIdRoute
import ai.feature.mvi.CaseTag

/** Single-argument lambda without captured values; [kind] selects which body runs. */
class q1_2(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            (value as () -> Any?).invoke()
            Unit
        }
        1 -> {
            val vector = value as m_2
            val x = vector.a
            val y = vector.b
            // Packs both floats into one long: x in the high bits, y in the low bits.
            val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            // `toRawBits` keeps the exact float bit patterns, and masking the low half stops sign
            // extension from overwriting x.
            t1.g_2(packed)
        }
        2 -> {
            val size = value as t1.l_2
            val packed = size.a
            // This branch reads the halves as integers, not float bits, so it does not reverse
            // kind 1. For example, `(3 shl 32) or 4` yields (3f, 4f).
            m_2((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
        }
        3 -> {
            // Kinds 3, 4, 8, 13 and 23 only check the argument's type and accept null where the
            // cast is nullable.
            value as u1_2.a_2?
            Unit
        }
        4 -> {
            value as u0.b?
            Unit
        }
        5 -> (value as l3_2).c
        6 -> {
            val list = value as List<*>
            // Restores a grid state from a saved list. Index 0 and index 1 must both exist, or the
            // lookup throws.
            LazyGridState((list[0] as Number).toInt(), (list[1] as Number).toInt())
        }
        7 -> {
            value as Int
            androidx.compose.foundation.lazy.grid.s0.a
            -1
        }
        8 -> {
            value as j1.f0_2?
            Unit
        }
        9 -> {
            val selectionState: k_2 = value as v0_2
            val text = selectionState.g.b
            val selection = selectionState.f
            j1.h0_2.c
            // Searches the text starting from the selection end, which is held in the low 32 bits
            // of `f`. If the end is 5 and `E0` returns 9, the result is `j_2(0, 4)`. A result of
            // -1 yields null.
            val end = a.a_2.E0((selection and 0xffffffffL).toInt(), text)
            if (end != -1) {
                j_2(0, end - (selectionState.f and 0xffffffffL).toInt())
            } else {
                null
            }
        }
        10 -> {
            h0_2.e(value as k0_2, 0)
            Unit
        }
        11 -> {
            value as l5_2?
            i3_2.a
            // Returns true for any argument, null included.
            true
        }
        12 -> {
            val list = value as List<*>
            // Restores from a list of three numbers, in index order 0, 1, 2.
            i8_2(
                (list[0] as Number).toFloat(),
                (list[1] as Number).toFloat(),
                (list[2] as Number).toFloat()
            )
        }
        13 -> {
            value as k0_2?
            Unit
        }
        14 -> {
            (value as o1_2.a_2).a?.invoke()
            Unit
        }
        15 -> {
            (value as m6.c_2).A0()
        }
        16 -> {
            value as androidx.window.layout.c_2
        }
        17 -> {
            // Kinds 16 and 17 return the argument unchanged after the cast.
            value as Int
        }
        18 -> {
            val bean = value as UserInfoApi.Bean
            UserState.toFlag(bean.getStatus())
        }
        19 -> {
            val bean = value as UserInfoApi.Bean
            // The count goes through `f1` and is then narrowed to Int.
            a.a_2.f1(bean.getCount()).toInt()
        }
        20 -> {
            val bean = value as UserInfoApi.Bean
            // True only when the type, after trimming, equals "2". A null type gives false.
            bean.getType()?.trim()?.toString() == "2"
        }
        21 -> {
            val bean = value as UserInfoApi.Bean
            UserState.toFlag(bean.getState())
        }
        22 -> {
            (value as CaseTag).name
        }
        23 -> {
            value as Long
            Unit
        }
        24 -> {
            val result = value as CaseResultUi
            // The copy keeps every field except the sixth, which is forced to true.
            CaseResultUi(
                result.solved,
                result.suspectName,
                result.murdererName,
                result.avatarUrl,
                result.truth,
                true,
                result.titleContent,
                result.titleRed,
                result.completed
            )
        }
        25 -> {
            val map = value as CaseMap
            // Returns a copy whose list field is replaced with an empty list, chosen by mask 255.
            CaseMap.copyWith(map, null, null, null, null, null, null, emptyList<Any?>(), 255)
        }
        26 -> {
            val state = value as SoundLibraryState
            SoundSelectViewModel.MODELS
            SoundLibraryState.copyWith(state, null, null, 0, null, null, null, 0.0f, 0.0f, null, false, false, false, 6655)
        }
        27 -> {
            val state = value as SoundLibraryState
            // Kinds 26, 27 and 28 differ only in the mask: 26 and 28 use the same one, and 27 uses
            // 4095.
            SoundLibraryState.copyWith(state, null, null, 0, null, null, null, 0.0f, 0.0f, null, false, false, false, 4095)
        }
        28 -> {
            val state = value as SoundLibraryState
            SoundLibraryState.copyWith(state, null, null, 0, null, null, null, 0.0f, 0.0f, null, false, false, false, 6655)
        }
        else -> {
            // Reached for every kind that is not 0 to 28. The argument must be a String user ID.
            val userId = value as String
            AppNavigator2.navigate(AppNavigator2.INSTANCE, UserIdRoute(userId))
            Unit
        }
    }

    constructor(state: UserState, kind: Int) : this(kind)
}
