/*
 * SwitchInvoker packs unrelated one-argument functions behind a single function type, and the case
 * index given to the constructor picks the branch that every invoke call runs. Some branches take
 * an Int and wrap or rescale it. Others take a saved List and rebuild an object from its elements
 * in fixed positions, using restoreOrNull so that entries stored as false or null come back as
 * null. The rest take a module object and register repository and view model factories on it.
 */
package com.peldavex.ai.compose.feature.share.view.component

import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.ui.text.font.q_2
import com.peldavex.ai.compose.feature.search.viewModel.SearchViewModel
import com.peldavex.ai.compose.feature.search.repository.SearchRepository
import com.peldavex.ai.compose.feature.feedback.repository.FeedbackRepository
import com.peldavex.ai.compose.feature.feedback.repository.ReportRepository
import com.peldavex.ai.compose.feature.feedback.viewmodel.FeedbackViewModel
import com.peldavex.ai.compose.feature.feedback.viewmodel.ReportViewModel
import feedbackdi.FeedbackDi
import resultdi.ResultDi
import result.ResultDetailViewModel
import result.ResultViewModel
import searchdi.SearchDi
import j1.g0_2
import j1.r_2
import j1.u_2
import j1.w_2
import j1.y_2
import brush.m_2
import brush.n_2
import t1.o_2

/** Several single-argument functions in one class; [caseIndex] selects the one that runs. */
class SwitchInvoker(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type it expects, so a wrong argument throws ClassCastException,
     * and a null element where the code uses !! throws NullPointerException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Integer division truncates toward zero, so 25 gives -2 and -25 gives 2. Because
            // negation overflows, Int.MIN_VALUE stays negative and gives -214748364.
            0 -> {
                (p1 as Int)
                (-p1).div(10)
            }
            1 -> {
                val viewModelModule = (p1 as al.a_2)
                // Both result view models are registered with the Factory kind, in this order, and
                // the call returns Unit.
                viewModelModule.a((yk.a_2(wk.a_2(el.b.c, (ResultViewModel::class), ResultDi.ResultViewModelFactory(), wk.b.Factory, emptyList()))))
                viewModelModule.a((yk.a_2(wk.a_2(el.b.c, (ResultDetailViewModel::class), ResultDi.ResultDetailViewModelFactory(), wk.b.Factory, emptyList()))))
                Unit
            }
            2 -> {
                val it = (p1 as List<Any?>)
                // Element 0 must be a non-null String. Element 1 may be absent.
                j1.b((restoreOrNull(it[1], w_2.a_5.b) as List<Nothing>?), (it[0] as String?)!!)
            }
            3 -> {
                val it = (p1 as List<Any>)
                // Both elements must be non-null Ints, and element 0 is passed first.
                j1.h0_2((a1.d_2.o0((it[0] as Int?)!!, (it[1] as Int?)!!)))
            }
            4 -> {
                (p1 as Int)
                s1.j_2(p1)
            }
            5 -> {
                (p1 as Int)
                q_2(p1)
            }
            6 -> {
                // A false argument marks a missing value, so no list is read.
                if (p1 == false) {
                    // Both halves hold NaN when nothing was saved.
                    u0.b(9205357640488583168L)
                } else {
                    // The mask on the second float keeps sign extension out of the high half. For
                    // 1.0f and 2.0f the packed value is 0x3F80000040000000.
                    val it = (p1 as List<Any?>)
                    // Packs the two floats into one long, the first in the high 32 bits.
                    (u0.b(((it[0] as Float?)!!.toRawBits().toLong() shl 32) or ((it[1] as Float?)!!.toRawBits().toLong() and 0xffffffffL)))
                }
            }
            7 -> {
                val it = (p1 as List<Any?>)
                (j1.h.a_2((it[0] as String?)!!, (restoreOrNull(it[1], w_2.i.b) as g0_2?), null))
            }
            // The list holds nine entries in fixed order. Entries 0, 1, 2, 6 and 7 must restore to
            // non-null values, which are unwrapped through their a field, while entries 3, 4, 5
            // and 8 may be absent.
            8 -> {
                val it = (p1 as List<Any?>)
                (r_2(
                    (it[0]?.let { value -> w_2.q.b.invoke(value) } as s1.h?)!!.a,
                    (it[1]?.let { value -> w_2.r.b.invoke(value) } as s1.j_2?)!!.a,
                    (it[2]?.let { value -> w_2.v.b.invoke(value) } as o_2?)!!.a,
                    (restoreOrNull(it[3], w_2.l.b) as m_2?),
                    (restoreOrNull(it[4], y_2.a.b) as u_2?),
                    (restoreOrNull(it[5], w_2.A.b) as s1.f_2?),
                    (restoreOrNull(it[6], y_2.c.b) as s1.e_2?)!!.a,
                    (it[7]?.let { value -> w_2.s.b.invoke(value) } as s1.d_2?)!!.a,
                    (restoreOrNull(it[8], y_2.d.b) as n_2?)
                ))
            }
            9 -> {
                (p1 as Int)
                j1.g_2(p1)
            }
            // Only a minus character yields true.
            10 -> {
                (p1 as Char) == '-'
            }
            11 -> {
                val viewModelModule = (p1 as al.a_2)
                // The repository is registered with the Singleton kind before the view model,
                // which uses the Factory kind.
                viewModelModule.a((yk.e_2(wk.a_2(el.b.c, (SearchRepository::class), SearchDi.SearchRepositoryFactory(), wk.b.Singleton, emptyList()))))
                viewModelModule.a((yk.a_2(wk.a_2(el.b.c, (SearchViewModel::class), j1_2(18), wk.b.Factory, emptyList()))))
                Unit
            }
            12 -> {
                val viewModelModule = (p1 as al.a_2)
                // Both repositories are registered with the Singleton kind before the two view
                // models, which use the Factory kind.
                viewModelModule.a((yk.e_2(wk.a_2(el.b.c, (FeedbackRepository::class), FeedbackDi.FeedbackRepositoryFactory(), wk.b.Singleton, emptyList()))))
                viewModelModule.a((yk.e_2(wk.a_2(el.b.c, (ReportRepository::class), FeedbackDi.ReportRepositoryFactory(), wk.b.Singleton, emptyList()))))
                viewModelModule.a((yk.a_2(wk.a_2(el.b.c, (FeedbackViewModel::class), FeedbackDi.FeedbackViewModelFactory(), wk.b.Factory, emptyList()))))
                viewModelModule.a((yk.a_2(wk.a_2(el.b.c, (ReportViewModel::class), FeedbackDi.ReportViewModelFactory(), wk.b.Factory, emptyList()))))
                Unit
            }
            else -> {
                // Any index outside 0 to 12 lands here and writes a "type" entry and then a
                // "value" entry into p1.
                uj.a_2.a((p1 as uj.a_2), "type", wj.i1_2.b)
                uj.a_2.a(p1, "value", uj.i_2.c(("Any"), arrayOf<uj.e_2>()))
                Unit
            }
        }
    }

    /** Runs [restore] on [value], treating `false` and null as an absent value. */
    @Suppress("UNCHECKED_CAST")
    private fun restoreOrNull(value: Any?, restore: Any?): Any? =
        if (value == false || value == null) null else (restore as (Any?) -> Any?).invoke(value)
}
