/*
 * Maps one argument to one result by the selector a_5 fixed at construction, the same way a2_2
 * does. invoke casts args0 to its branch's type and throws ClassCastException for any other type.
 * A selector without its own branch reaches the last one, a CasePlaySettings copy. Branches
 * convert between two numbers and one packed Long, set rotation keyframes, register demo
 * factories, read a user's balance and points, or copy UI state records.
 */
package androidx.compose.animation.core

import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.demo.demo.viewmodel.DemoDetailViewModel
import com.peldavex.ai.compose.demo.demo.viewmodel.DemoListViewModel
import com.peldavex.ai.compose.feature.case.model.MyCaseItem
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectUiState
import com.peldavex.ai.compose.feature.chat.model.CasePlaySettings
import com.peldavex.ai.http.api.UserInfoApi

import data.DemoRepository
import app.ui.message.DemoModule
import load.LoadResult
import presentation.DemoViewModel
import tag.TagListState

import java.math.BigDecimal
import java.math.BigInteger
import java.text.DecimalFormat

class b2_2(@JvmField val a_5: Int) : Function1<Any?, Any?> {

    constructor(state: UserState, a_5: Int) : this(a_5)

    override fun invoke(args0: Any?): Any? {
        return when (a_5) {
            0 -> {
                t1.f_2((args0 as l_2).a)
            }
            1 -> {
                val packed = (args0 as t1.j_2).a
                // Both halves are read as signed Ints before becoming Floats, so a high half of 3
                // and a low half of 0xFFFFFFFF give (3.0f, -1.0f).
                m_2((packed shr 32).toInt().toFloat(), (packed and 0xFFFFFFFFL).toInt().toFloat())
            }
            3 -> {
                val value = args0 as o_2
                // b goes in the high half and c in the low half. Masking the low half stops a
                // negative Float's sign-extended bits from overwriting b's bits.
                val packed = (java.lang.Float.floatToRawIntBits(value.b).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(value.c).toLong() and 0xFFFFFFFFL)
                androidx.compose.foundation.gestures.g_2(value.a, packed, value.d)
            }
            4 -> {
                args0 as androidx.compose.ui.input.pointer.i0_2
                true
            }
            5 -> {
                ((args0 as Animatable<*, *>).d() as Number).toFloat()
                throw NullPointerException()
            }
            6 -> {
                val list = args0 as List<*>
                val page = list[0] as Int
                val pageOffset = list[1] as Float
                androidx.compose.foundation.pager.b(page, pageOffset, a7.a_2(list, 5))
            }
            7 -> {
                args0 as androidx.compose.ui.layout.u1_2.a_2
                Unit
            }
            8 -> {
                args0 as List<*>
                Unit
            }
            // The nullable cast lets null through, so the result is true only for null, and a
            // non-null value of another type still throws.
            9 -> {
                (args0 as u0.c_2?) == null
            }
            10 -> {
                val vector = args0 as m_2
                val packed = (java.lang.Float.floatToRawIntBits(vector.a).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(vector.b).toLong() and 0xFFFFFFFFL)
                u0.b(packed)
            }
            11 -> {
                args0 as androidx.compose.ui.text.input.h0_2
                Unit
            }
            12 -> {
                // keyframes of a 6 s rotation in quarter turns, each held before the next
                val formatter = args0 as p0_2.b
                // The total duration of 6000 equals the last frame's time. Each angle is given
                // twice: 90 at 300 and again at 1500, then the next 300 ms carry it to 180 at
                // 1800. b_3 is set only on the frame at 300.
                formatter.a = 6000
                formatter.a(90.0f, 300).b_3 = h0.q_2.a
                formatter.a(90.0f, 1500)
                formatter.a(180.0f, 1800)
                formatter.a(180.0f, 3000)
                formatter.a(270.0f, 3300)
                formatter.a(270.0f, 4500)
                formatter.a(360.0f, 4800)
                formatter.a(360.0f, 6000)
                Unit
            }
            13 -> {
                args0 as androidx.compose.ui.semantics.k0_2
                Unit
            }
            14 -> {
                val node = args0 as androidx.compose.ui.node.f2_2
                // The cast throws if the node is another kind of f2_2. p is cleared before T()
                // runs on the result of k_2.f.
                val semanticsNode = node as androidx.compose.material3.internal.ParentSemanticsNode
                semanticsNode.p = false
                androidx.compose.ui.node.k_2.f(semanticsNode).T()
                false
            }
            15 -> {
                val deviceContext = args0 as al.a_2
                // One Singleton definition for DemoRepository and three Factory definitions for
                // view models are added in turn, all with el.b.c and an empty list. The singleton
                // goes through yk.e_2 and the others through yk.a_2.
                deviceContext.a(yk.e_2(wk.a_2(el.b.c, DemoRepository::class, DemoModule.RepositoryFactory(),
                    wk.b.Singleton, emptyList())))
                deviceContext.a(yk.a_2(wk.a_2(el.b.c, DemoViewModel::class, DemoModule.ViewModelFactory(), wk.b.Factory,
                    emptyList())))
                deviceContext.a(yk.a_2(wk.a_2(el.b.c, DemoListViewModel::class, DemoModule.DemoViewModelFactory(),
                    wk.b.Factory,
                    emptyList())))
                deviceContext.a(yk.a_2(wk.a_2(el.b.c, DemoDetailViewModel::class, DemoModule.SecondViewModelFactory(),
                    wk.b.Factory,
                    emptyList())))
                Unit
            }
            16 -> {
                // String templates call toString, so a null c or d appears as "null".
                val dim = args0 as bk.b
                "${dim.c}=${dim.d}"
            }
            17 -> {
                UserState.amountOf((args0 as UserInfoApi.Bean).points)
            }
            18 -> {
                UserInfoApi.Bean.copyMasked(args0 as UserInfoApi.Bean, -8388609, -1)
            }
            19 -> {
                val price = (args0 as UserInfoApi.Bean).balance
                // thousands separators on the integer part, "0" when the value can't be parsed
                try {
                    // A zero becomes a scale-0 zero so its plain text is "0". For example,
                    // 1234567.50 strips to 1234567.5 and prints "1,234,567.5", and -1200 strips to
                    // -1.2E+3, whose plain "-1200" prints "-1,200". -0.5 splits into "-0" and "5",
                    // and since BigInteger("-0").abs() is 0, the sign is added back by hand. The
                    // grouping separator follows the default locale.
                    val bd = a.a_2.f1(price)
                    val normalized = if (bd.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else bd.stripTrailingZeros()
                    val plain = normalized.toPlainString()
                    val intPart = plain.substringBefore('.')
                    val fracPart = plain.substringAfter('.', "")
                    val formattedInt = (if (intPart.startsWith("-")) "-" else "") +
                            DecimalFormat("#,###").format(BigInteger(intPart).abs())
                    if (fracPart.isNotEmpty()) "$formattedInt.$fracPart" else formattedInt
                } catch (e: Throwable) {
                    "0"
                }
            }
            20 -> {
                ((args0 as UserInfoApi.Bean).displayName ?: "")
            }
            21 -> {
                args0 as androidx.compose.foundation.lazy.staggeredgrid.f0_2
                Unit
            }
            22 -> {
                val span = args0 as androidx.compose.foundation.lazy.grid.w_2
                androidx.compose.foundation.lazy.grid.c_2(ai.b.u(span.a()))
            }
            // Int division truncates toward zero, so 7 gives 1 and -7 gives -1.
            23 -> {
                (args0 as Int) / 4
            }
            24 -> {
                (args0 as MyCaseItem).id
            }
            25 -> {
                TagListState.copyMasked(args0 as TagListState, LoadResult.Idle, null, false, 54)
            }
            26 -> {
                // Selectors 26 to 28 differ only in the last three Booleans and the mask: 26 sets
                // the third true with 4095, 27 sets the second true with 6143, and 28 sets none
                // with 6655.
                SoundSelectUiState.copyMasked(args0 as SoundSelectUiState, null, null, 0, null, null, null, 0.0f,
                    0.0f, null, false, false, true, 4095)
            }
            27 -> {
                SoundSelectUiState.copyMasked(args0 as SoundSelectUiState, null, null, 0, null, null, null, 0.0f,
                    0.0f, null, false, true, false, 6143)
            }
            28 -> {
                SoundSelectUiState.copyMasked(args0 as SoundSelectUiState, null, null, 0, null, null, null, 0.0f,
                    0.0f, null, false, false, false, 6655)
            }
            else -> {
                CasePlaySettings.copyMasked(args0 as CasePlaySettings, false, 0, false, false, "", 31)
            }
        }
    }
}
