/*
 * Packs many three-argument content lambdas into one class: invoke switches on the integer a_5
 * given at construction, casts its three arguments to the types that branch expects, and returns a
 * result. Branch 0 returns the value of x0_2.h1 built from a measured placeable; every other
 * branch reads p2 as the composer l_2 and p3 as an Int, passes bits of that Int to composer.B, and
 * either emits a screen, text or indicator, or calls composer.u(), then returns Unit. Each caller
 * must pass arguments of the types its selector's branch casts to, or a ClassCastException
 * follows.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.layout.q2_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.material3.k7_2
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.layout.x0_2

import com.peldavex.ai.compose.feature.case_.view.CaseDetailScreenKt
import com.peldavex.ai.compose.feature.home.view.HomeDetailScreenKt
import com.peldavex.ai.compose.feature.login.LoginScreenKt
import com.peldavex.ai.compose.feature.mine.view.MineDetailScreenKt
import com.peldavex.ai.compose.feature.mine.view.MineScreenKt
import com.peldavex.ai.compose.feature.shop.view.ShopScreenKt
import com.peldavex.ai.compose.feature.welfare.view.WelfareScreenKt

/**
 * Several content lambdas in one class; [a_5] selects the one that runs.
 */
class a_2(@JvmField val a_5: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Every branch casts p1, p2 and p3 without checks, so a selector that does not match the given
     * arguments fails at the cast rather than later.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (a_5) {
            0 -> {
                val scope = p1 as x0_2
                val measurable = p2 as androidx.compose.ui.layout.u0_2
                val constraints = p3 as t1.a_2

                // The spacing c_2.a is converted through scope.C1 and then doubled, because the
                // child is measured with doubleSpacing passed to t1.b.i and the reported width
                // takes the same amount back off.
                val spacingPx = scope.C1(c_2.a)
                val constraintsValue = constraints.a
                val doubleSpacing = spacingPx * 2

                val placeable = measurable.M(t1.b.i(doubleSpacing, 0, constraintsValue))
                val height = placeable.b_3

                // Worked example: spacingPx 8 gives doubleSpacing 16; a placeable whose a_5 is 120
                // reports width 104, with the placeable's own b_3 as height, and o0_2 receives the
                // placeable, spacingPx and 1.
                return x0_2.h1(
                    scope,
                    placeable.a_5 - doubleSpacing,
                    height,
                    androidx.compose.foundation.lazy.grid.o0_2(placeable, spacingPx, 1)
                )
            }

            1 -> {
                val state = p1 as com.king.ultraswiperefresh.s_2
                val composer = p2 as l_2
                var changed = p3 as Int
                // When bits 2 and 4 (mask 6) are both clear, 4 is ORed in if composer.M(state)
                // returns true, otherwise 2, so later tests see an explicit value for the state
                // argument; for example changed 1 becomes 5 or 3.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(state)) 4 else 2)
                }
                // The second argument is true unless changed masked with 0x13 equals exactly 18:
                // changed 3 gives 3, passing true, while changed 18 gives 18, passing false.
                if (composer.B(
                        changed and 1, (changed and 0x13) != 18
                    )
                ) {
                    // Only the state and changed masked with 0xe come from the caller; every other
                    // argument is a fixed null, false, zero or the mask 8190.
                    com.king.ultraswiperefresh.indicator.classic.b.a(
                        state, null, null, null, null, null, false, null,
                        null, null, 0.0f, 0.0f, null, composer, changed and 0xe, 0, 8190
                    )
                } else {
                    composer.u()
                }
                return Unit
            }

            2 -> {
                val scope = p1 as q2_2
                val composer = p2 as l_2
                val changed = p3 as Int
                // Here changed is not adjusted first, and the second argument is false only when
                // changed masked with 0x11 equals exactly 16.
                if (composer.B(
                        changed and 1, (changed and 0x11) != 16
                    )
                ) {
                    val color = ai.a_2.l(4285624698L)
                    sc.d_2.a
                    // Emits a fixed label in the packed color from ai.a_2.l, with the sp_14 size
                    // resolved through the composer.
                    k7_2.b(
                        "取消", null, color, ai.a_2.d0(composer, nc.c_2.sp_14), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 390, 0, 262122
                    )
                } else {
                    composer.u()
                }
                return Unit
            }

            3 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.e_2
                val composer = p2 as l_2
                val changed = p3 as Int
                if (composer.B(changed and 1, (changed and 0x11) != 16)) {
                    // The modifier is full width (fraction 1.0) and is then given the dp_96 value
                    // resolved through the composer.
                    val fillWidth = t2_2.d(androidx.compose.ui.i_2.a_2.a, 1.0f)
                    sc.d_2.a
                    val modifier = t2_2.f(fillWidth, th.a_2.q0(composer, nc.c_2.dp_96))
                    val measurePolicy = androidx.compose.foundation.layout.l_2.d(
                        androidx.compose.ui.c_2.a_2.e,
                        false
                    )
                    // Key hash, local map and materialized modifier are read before the node is
                    // emitted so they can be written into it below.
                    val compositeKeyHash = composer.v().hashCode()
                    val localMap = composer.y()
                    val materialized = androidx.compose.ui.h.c(composer, modifier)
                    val constructor = androidx.compose.ui.node.g_2.a_2.b_3
                    // If composer.t() returns null, e3_2.f() is called and a NullPointerException
                    // is thrown, so nothing below runs.
                    if (composer.t() == null) {
                        e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    // composer.m() decides between passing the constructor to composer.D and
                    // calling composer.z().
                    if (composer.m()) {
                        composer.D(constructor)
                    } else {
                        composer.z()
                    }
                    // Between composer.r() and composer.K(), the measure policy, local map, key
                    // hash, the h_3 entry and the materialized modifier go to ai.b helpers keyed
                    // by g_2.a_2 fields, and only then is the text emitted.
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    ai.b.q0(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g_4)
                    ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, materialized)
                    k7_2.b(
                        "模型加载中…", null, ai.a_2.l(4288384895L),
                        ai.a_2.d0(composer, nc.c_2.sp_11), null, null, null, 0L, null, null,
                        ai.a_2.d0(composer, nc.c_2.sp_16), 0, false, 0, 0, null, null, composer, 390, 0, 260074
                    )
                    // composer.K() is reached once on every path that passed composer.r().
                    composer.K()
                } else {
                    composer.u()
                }
                return Unit
            }

            4 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.e_2
                val composer = p2 as l_2
                val changed = p3 as Int
                if (composer.B(
                        changed and 1, (changed and 0x11) != 16
                    )
                ) {
                    // Passes a fixed message; the two trailing 6 values go to LoadingItem
                    // unchanged.
                    HomeDetailScreenKt.LoadingItem("评论加载中…", null, null, composer, 6, 6)
                } else {
                    composer.u()
                }
                return Unit
            }

            5 -> {
                val entry = p1 as ef.g_2
                val composer = p2 as l_2
                val changed = p3 as Int
                if (composer.B(
                        changed and 1, (changed and 0x11) != 16
                    )
                ) {
                    // Neither p1 nor any bit of changed reaches WelfareScreen; it receives null
                    // and 0.
                    WelfareScreenKt.WelfareScreen(null, composer, 0)
                } else {
                    composer.u()
                }
                return Unit
            }

            6 -> {
                val key = p1 as fd.e_2
                val composer = p2 as l_2
                var changed = p3 as Int
                // Same adjustment as branch 1, here driven by the fd.e_2 key.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(key)) 4 else 2)
                }
                if (composer.B(
                        changed and 1, (changed and 0x13) != 18
                    )
                ) {
                    // Only the key and changed masked with 0xe are forwarded to a.a_2.n0.
                    a.a_2.n0(key, null, composer, changed and 0xe)
                } else {
                    composer.u()
                }
                return Unit
            }

            7 -> {
                val scope = p1 as q2_2
                val composer = p2 as l_2
                val changed = p3 as Int
                if (composer.B(
                        changed and 1, (changed and 0x11) != 16
                    )
                ) {
                    // Emits a fixed label through ad.c_2.a; the values 6 and 1048574 are passed
                    // unchanged.
                    ad.c_2.a(
                        "回传结果并返回", null, null, null, 0L, 0L, 0L, 0, false,
                        0, 0, null, null, composer, 6, 1048574
                    )
                } else {
                    composer.u()
                }
                return Unit
            }

            8 -> {
                val entry = p1 as he.j_2
                val composer = p2 as l_2
                val changed = p3 as Int
                if (composer.B(
                        changed and 1, (changed and 0x11) != 16
                    )
                ) {
                    MineScreenKt.MineScreen(null, null, composer, 0)
                } else {
                    composer.u()
                }
                return Unit
            }

            9 -> {
                val key = p1 as he.p_2
                val composer = p2 as l_2
                var changed = p3 as Int
                // As in branch 6, the key adjusts changed, yet MineDetailScreen receives only
                // key.a and 0, not the adjusted bits.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(key)) 4 else 2)
                }
                if (composer.B(
                        changed and 1, (changed and 0x13) != 18
                    )
                ) {
                    MineDetailScreenKt.MineDetailScreen(key.a, null, composer, 0)
                } else {
                    composer.u()
                }
                return Unit
            }

            11 -> {
                val key = p1 as md.l_2
                val composer = p2 as l_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(key)) 4 else 2)
                }
                if (composer.B(
                        changed and 1, (changed and 0x13) != 18
                    )
                ) {
                    // Like branch 9, CaseDetailScreen gets only key.a and 0 even after changed was
                    // adjusted.
                    CaseDetailScreenKt.CaseDetailScreen(key.a, null, composer, 0)
                } else {
                    composer.u()
                }
                return Unit
            }

            12 -> {
                val entry = p1 as ue.d_2
                val composer = p2 as l_2
                val changed = p3 as Int
                if (composer.B(
                        changed and 1, (changed and 0x11) != 16
                    )
                ) {
                    ShopScreenKt.ShopScreen(null, null, null, composer, 0)
                } else {
                    composer.u()
                }
                return Unit
            }

            13 -> {
                val state = p1 as com.king.ultraswiperefresh.s_2
                val composer = p2 as l_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(state)) 4 else 2)
                }
                if (composer.B(
                        changed and 1, (changed and 0x13) != 18
                    )
                ) {
                    // Identical to branch 1, reached with selector 13.
                    com.king.ultraswiperefresh.indicator.classic.b.a(
                        state, null, null, null, null, null, false, null,
                        null, null, 0.0f, 0.0f, null, composer, changed and 0xe, 0, 8190
                    )
                } else {
                    composer.u()
                }
                return Unit
            }

            else -> {
                // This branch runs for selector 10 and any value not listed above, so those
                // callers must pass a zd.g_2 as p1.
                val entry = p1 as zd.g_2
                val composer = p2 as l_2
                val changed = p3 as Int
                if (composer.B(
                        changed and 1, (changed and 0x11) != 16
                    )
                ) {
                    LoginScreenKt.LoginScreen(null, composer, 0)
                } else {
                    composer.u()
                }
                return Unit
            }
        }
    }
}
