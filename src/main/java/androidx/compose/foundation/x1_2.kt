/*
 * Bundles many unrelated two-argument callbacks behind one invoke, chosen by a_5 at construction.
 * The branches read values off their arguments, build saveable lists, join coroutine context
 * elements into text and pick a job out of a context. Others create view models from a dependency
 * scope, navigate from a rank entry, or compose content that emits a filled container holding one
 * line of text. The locals declared before the when are shared: alignment and modifier feed the
 * layout branches, job is the result of variant 16, and index is the loop counter in variant 10
 * while staying 0 everywhere else.
 */
package androidx.compose.foundation

import androidx.compose.foundation.layout.j3_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material3.k7_2
import androidx.compose.runtime.e3_2

import casedetail.CaseDetailRoute
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.case_.component.ImageLibrarySheetContent
import com.peldavex.ai.compose.feature.case_.repository.CaseRepository
import com.peldavex.ai.compose.feature.case_.viewmodel.ImageLibraryViewModel
import com.peldavex.ai.compose.feature.chat.data.CasePlaySettingsRepository
import com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore
import com.peldavex.ai.compose.feature.rank.model.RankEntry
import com.peldavex.ai.compose.feature.rank.model.RankTab
import designsystem.AppText
import designsystem.AppTextStyle
import profile.UserProfileRoute
import resources.R
import theme.AppColors
import theme.AppSpacing

import kotlin.coroutines.CoroutineContext

class x1_2 : fj.p_2<Any?, Any?, Any?> {

    @JvmField
    val a_5: Int

    /**
     * The byte parameter is not used; it only gives this constructor a signature distinct from the
     * one-argument constructor below.
     */
    constructor(marker: Byte, variant: Int) {
        a_5 = variant
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val variant = this.a_5
        val alignment = androidx.compose.ui.c_2.a_2.e
        val modifier = androidx.compose.ui.i_2.a_2.a
        var job: kotlinx.coroutines.u1_2? = null
        var index = 0
        return when (variant) {
            0 -> (second as y1_2).a.u()
            1 -> (first as j3_2).d(second as t1.c_2)
            2 -> {
                val state: androidx.compose.foundation.lazy.staggeredgrid.g0_2 = (second as LazyStaggeredGridState).c
                a.a_2.X0(arrayOf(state.b, state.d))
            }
            3 -> {
                val composer = first as androidx.compose.runtime.l_2
                val changed = second as Int
                // The second argument to B is true unless the two low bits of changed equal 2, so
                // changed = 2 yields false and changed = 3 yields true. When B returns false, only
                // u() runs.
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    val fillModifier = t2_2.d(modifier, 1.0f)
                    val measurePolicy = androidx.compose.foundation.layout.l_2.d(alignment, false)
                    val compositeKeyHash = composer.v().hashCode()
                    val localMap = composer.y()
                    val materialized = androidx.compose.ui.h.c(composer, fillModifier)
                    val factory = androidx.compose.ui.node.g_2.a_2.b_3
                    // If t() returns null, e3_2.f() runs and a NullPointerException is thrown, so
                    // nothing below executes in that case.
                    if (composer.t() == null) {
                        e3_2.f()
                        throw NullPointerException()
                    }
                    // Between r() and K(), the code calls D(factory) when m() is true or z()
                    // otherwise. It then hands measurePolicy, localMap, compositeKeyHash and the
                    // materialized modifier to E0, q0 and C0, and only after that emits the text.
                    // These steps must keep this order.
                    composer.r()
                    if (composer.m()) {
                        composer.D(factory)
                    } else {
                        composer.z()
                    }
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    ai.b.q0(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g_4)
                    ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, materialized)
                    // The text's modifier starts from the plain modifier rather than fillModifier,
                    // with AppSpacing.small added through e2_2.i.
                    val text = a1.i_2.U0(composer, R.string.load_more_no_more)
                    val style = AppTextStyle.SECONDARY
                    val color = AppColors.textSecondary
                    AppText(text, androidx.compose.foundation.layout.e2_2.i(modifier, 0.0f, AppSpacing.small, 1), style, null, color,
                        0L, 0L, 0, false, 0, 0, null, null, composer, 25008, 1048552)
                    composer.K()
                } else {
                    composer.u()
                }
                Unit
            }
            4 -> {
                val composer = first as androidx.compose.runtime.l_2
                // The second argument is ignored, and the value from h.a(1) is passed on instead.
                ImageLibrarySheetContent(composer, androidx.compose.runtime.h.a(1))
                Unit
            }
            5 -> {
                val composer = first as androidx.compose.runtime.l_2
                val changed = second as Int
                // Because index is still 0, the condition reduces to (changed and 3) != 2. This
                // branch emits nothing and calls u() only when B returns false.
                if (!composer.B(changed and 1, if ((changed and 3) != 2) true else index != 0)) {
                    composer.u()
                }
                Unit
            }
            6 -> {
                val composer = first as androidx.compose.runtime.l_2
                val changed = second as Int
                if (composer.B(changed and 1, if ((changed and 3) != 2) true else index != 0)) {
                    val color = androidx.compose.ui.graphics.b0_2.d
                    val base = AppSpacing.base
                    // Draws a fixed text in color b0_2.d, with a size from R.dimen.sp_16 and font
                    // value r_2.e.
                    k7_2.b("修改地图名称", null, color, ai.a_2.d0(composer, R.dimen.sp_16), null,
                        androidx.compose.ui.text.font.r_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 1573254, 0, 262058)
                } else {
                    composer.u()
                }
                Unit
            }
            7 -> {
                val composer = first as androidx.compose.runtime.l_2
                val changed = second as Int
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    val fillModifier = t2_2.d(modifier, 1.0f)
                    val base = AppSpacing.base
                    // Unlike variant 3, the R.dimen.dp_12 padding is applied to fillModifier, and
                    // the padded result is the one materialized below.
                    val paddedModifier = androidx.compose.foundation.layout.e2_2.i(fillModifier, 0.0f,
                        th.a_2.q0(composer, R.dimen.dp_12), 1)
                    val measurePolicy = androidx.compose.foundation.layout.l_2.d(alignment, false)
                    val compositeKeyHash = composer.v().hashCode()
                    val localMap = composer.y()
                    val materialized = androidx.compose.ui.h.c(composer, paddedModifier)
                    val factory = androidx.compose.ui.node.g_2.a_2.b_3
                    if (composer.t() == null) {
                        e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.D(factory)
                    } else {
                        composer.z()
                    }
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    ai.b.q0(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g_4)
                    ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, materialized)
                    val fontSize = ai.a_2.d0(composer, R.dimen.sp_11)
                    k7_2.b("没有更多消息了", null, ai.a_2.l(4285494142L), fontSize, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262122)
                    composer.K()
                } else {
                    composer.u()
                }
                Unit
            }
            8 -> {
                val tab = first as RankTab
                val entry = second as RankEntry
                // The id is turned into a string, and nothing happens when that string is empty or
                // equals "0".
                val string = kotlin.text.p_2.i0(entry.targetId).toString()
                if (string.length > 0 && string != "0") {
                    when (tab) {
                        // CASE opens CaseDetailRoute with 2 as its second argument, while PLAYER
                        // and CREATOR both open UserProfileRoute with the same string.
                        RankTab.CASE ->
                            AppNavigator.navigate(AppNavigator.INSTANCE, CaseDetailRoute(string, 2))
                        RankTab.PLAYER, RankTab.CREATOR ->
                            AppNavigator.navigate(AppNavigator.INSTANCE, UserProfileRoute(string))
                    }
                }
                Unit
            }
            9 -> {
                val saverScope = first as r0.m_2
                val range = second as j1.h.b
                // range.a is stored as is, while range.b is passed through j1.w_2.a with saver
                // w_2.i and the scope; s0 packs both into one array.
                a.a_2.s0(arrayOf<Any?>(range.a, j1.w_2.a(range.b, j1.w_2.i, saverScope)))
            }
            10 -> {
                val saverScope = first as r0.m_2
                val items: List<o1.a_2> = (second as o1.b).a
                // The capacity equals items.size, so the list never grows. Each item goes through
                // j1.w_2.a with saver w_2.z in order, using index as the counter.
                val list = ArrayList<Any?>(items.size)
                val size = items.size
                while (index < size) {
                    list.add(j1.w_2.a(items[index], j1.w_2.z, saverScope))
                    index++
                }
                list
            }
            11 -> (second as s1.f_2.a_2).a
            12 -> (second as j1.m0_2).a
            13 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // Joins without a leading separator: starting from "" with elements A then B gives
                // "A" and then "A, B".
                if (acc.length == 0) element.toString() else acc + ", " + element
            }
            14 -> {
                val scope = first as fl.a_2
                val parameters = second as cl.a_2
                // The first parameter must be a String, and the repository is fetched from the
                // scope by its type.
                val argument = parameters.a(0, String::class) as String
                ImageLibraryViewModel(argument, scope.a(CaseRepository::class) as CaseRepository)
            }
            15 -> {
                val scope = first as fl.a_2
                CasePlaySettingsStore(scope.a(CasePlaySettingsRepository::class) as CasePlaySettingsRepository)
            }
            16 -> {
                val current = first as kotlinx.coroutines.u1_2?
                val element = second as CoroutineContext.Element
                // The first non-null job found is kept, so once current is set it wins over any
                // later element. When current is null and the element is not a u1_2, the result is
                // null.
                if (current != null) {
                    job = current
                } else if (element is kotlinx.coroutines.u1_2) {
                    job = element
                }
                job
            }
            // Returns the second argument unchanged and ignores the first.
            17 -> second
            else -> {
                val composer = first as androidx.compose.runtime.l_2
                val changed = second as Int
                // This is the same guard as variant 5: nothing is emitted, and u() runs only when
                // B returns false.
                if (!composer.B(changed and 1, if ((changed and 3) != 2) true else index != 0)) {
                    composer.u()
                }
                Unit
            }
        }
    }

    // The argument is ignored; this constructor always selects variant 4.
    constructor(variant: Int) {
        a_5 = 4
    }
}
