/*
 * Dispatches a two-argument call to one of twenty-six numbered branches or a fallback, chosen by
 * the integer passed at construction. Most branches take a composer-typed p1 and an Int flags
 * value p2 and emit UI. That UI ranges from plain delegation to screen content to an edit icon,
 * text labels, a daily-reward card and a list of rank rules. Other branches pick an item key from
 * an id, turn objects into saved-value lists using p1, compare two values, or build view models
 * from values fetched out of p1 and p2 by class. The instance holds no state beyond the selector,
 * so each call depends only on it and the two arguments.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.n2_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.material3.g2_2
import androidx.compose.material3.k5_2
import androidx.compose.material3.k7_2
import androidx.compose.material3.l5_2
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.h
import androidx.compose.ui.graphics.a1_2
import com.peldavex.ai.compose.core.ui.component.loading.LoadingOverlay
import com.peldavex.ai.compose.feature.case_.repository.IdentityRepository
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.compose.feature.case_.view.CaseMapViews
import com.peldavex.ai.compose.feature.case_.view.FaqContent
import com.peldavex.ai.compose.feature.case_.view.HelpCenterContent
import com.peldavex.ai.compose.feature.case_.view.TITLE_COLOR
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseSettingsViewModel
import com.peldavex.ai.compose.feature.mine.model.CaseRecordTab
import com.peldavex.ai.compose.feature.mine.repository.CaseRecordRepository
import com.peldavex.ai.compose.feature.mine.view.MineComposables
import com.peldavex.ai.compose.feature.mine.viewModel.CaseFilterHolder
import com.peldavex.ai.compose.feature.mine.viewModel.CaseRecordViewModel
import com.peldavex.ai.compose.feature.rank.model.RankRuleData
import com.peldavex.ai.compose.feature.rank.view.RankScreenKt2
import com.peldavex.ai.compose.feature.square.repository.SquareRemoteSource
import com.peldavex.ai.compose.feature.square.viewModel.SquareViewModel
import com.peldavex.ai.compose.feature.square.viewModel.SquareViewModel2
import com.peldavex.ai.compose.feature.welfare.repository.SpreadActivityRepository
import com.peldavex.ai.compose.feature.welfare.viewmodel.ActivitySubmitViewModel
import com.peldavex.ai.http.api.MusicLibraryOfficialApi
import com.peldavex.ai.http.api.UserCoinRecordsApi
import com.peldavex.ai.http.model.StartPlayPayload
import app.resources.DimenIds
import app.resources.DrawableIds
import compose.theme.DimensionTokens

// Several small lambdas merged into one class; a_5 selects which one runs.
class l_2(
    @JvmField val a_5: Int
) : (Any?, Any?) -> Any? {

    /**
     * The first parameter is discarded, so l_2(x, 5) behaves exactly like l_2(5).
     */
    constructor(ignored: Int, id: Int) : this(id)

    /**
     * Each branch casts p1 and p2 to the types it expects, so arguments meant for another selector
     * fail with ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any selector outside 0 to 25 reaches the else branch, which behaves like branch 2.
        when (a_5) {
  0 -> {
    p1 as w_2
    p2 as Int
    return c_2(ai.b.u(1))
  }
  1 -> {
    p1 as r0.m_2
    return (p2 as k5_2).d.g.value as l5_2
  }
  2 -> {
    p1 as androidx.compose.runtime.l_2
    p2 as Int
    // With p2 = 2, p2 and 1 is 0 and (p2 and 3) != 2 is false; with p2 = 3 both are set. When B
    // returns false only p1.u() runs, and this branch emits nothing either way.
    if (!app.form.B(p2 and 1, (p2 and 3) != 2)) {
      p1.u()
    }
    return Unit
  }
  3 -> {
    p1 as androidx.compose.runtime.l_2
    // Branches 3, 7, 8, 9 and 12 ignore p2 and pass h.a(1) to a content function instead of the
    // incoming flags.
    LoadingOverlay(p1, h.a(1))
    return Unit
  }
  4 -> {
    p1 as Int
    p2 as MusicLibraryOfficialApi.Data
    // Keys an item by its id when present, otherwise by the index in p1: id 42 gives 42, and a
    // null id at index 3 gives 3. Two items sharing an id get the same key.
    return p2.id ?: p1
  }
  5 -> {
    p1 as androidx.compose.runtime.l_2
    p2 as Int
    // Content is emitted only when B accepts the low flag bits, otherwise p1.u() runs instead;
    // branches 6, 11 and 13 follow the same pattern.
    if (app.form.B(p2 and 1, (p2 and 3) != 2)) {
      val painter = h1.b.a(DrawableIds.case_edit_icon, 0, p1)
      val tint = androidx.compose.ui.graphics.b0_2.h_3
      val scale = DimensionTokens.scale
      val size = th.a_2.q0(p1, DimenIds.dp_32)
      // The icon carries the content description "Edit", the fixed tint h_3 and a modifier built
      // from the dp_32 dimension resolved through p1.
      g2_2.a(painter, "Edit", t2_2.l(androidx.compose.ui.i_2.a_2.a, size), tint, p1, 3128, 0)
    } else {
      p1.u()
    }
    return Unit
  }
  6 -> {
    p1 as androidx.compose.runtime.l_2
    p2 as Int
    if (app.form.B(p2 and 1, (p2 and 3) != 2)) {
      val color = TITLE_COLOR
      val scale = DimensionTokens.scale
      // The label is drawn in TITLE_COLOR with a size resolved from DimenIds.sp_8 through p1.
      k7_2.b("人物简介", null, color, ai.a_2.d0(p1, DimenIds.sp_8), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, p1, 390, 24576, 245738)
    } else {
      p1.u()
    }
    return Unit
  }
  7 -> {
    p1 as androidx.compose.runtime.l_2
    HelpCenterContent(p1, h.a(1))
    return Unit
  }
  8 -> {
    p1 as androidx.compose.runtime.l_2
    FaqContent(p1, h.a(1))
    return Unit
  }
  9 -> {
    p1 as androidx.compose.runtime.l_2
    CaseMapViews.Content(p1, h.a(1))
    return Unit
  }
  10 -> {
    p1 as r0.m_2
    p2 as androidx.compose.runtime.snapshots.s_2
    return androidx.compose.runtime.snapshots.t_2.d(p2).c
  }
  11 -> {
    p1 as androidx.compose.runtime.l_2
    p2 as Int
    if (app.form.B(p2 and 1, (p2 and 3) != 2)) {
      val fillModifier = t2_2.c
      val boxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false)
      // Three nodes are built here, each by the same sequence. It reads a key hash and locals,
      // checks p1.t(), calls r(), then chooses D or z by m(). Finally it writes policy, locals,
      // key hash and modifier in that order.
      val boxKeyHash = p1.v().hashCode()
      val boxLocals = p1.y()
      val boxModifier = androidx.compose.ui.h.c(p1, fillModifier)
      val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
      // A null t() result ends the branch with NullPointerException after e3_2.f() runs, before
      // the node is started.
      if (p1.t() == null) {
        e3_2.f()
        throw NullPointerException()
      }
      p1.r()
      if (p1.m()) {
        app.form.D(nodeFactory)
      } else {
        p1.z()
      }
      // These setter references are read once here and reused for the column and row nodes below.
      val setPolicy = androidx.compose.ui.node.g_2.a_2.f_4
      ai.b.E0(p1, setPolicy, boxPolicy)
      val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
      ai.b.E0(p1, setLocals, boxLocals)
      val setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4
      ai.b.q0(p1, boxKeyHash, setKeyHash)
      val nodeUpdate = androidx.compose.ui.node.g_2.a_2.h_3
      ai.b.C0(p1, nodeUpdate)
      val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
      ai.b.E0(p1, setModifier, boxModifier)
      val scale = DimensionTokens.scale
      val paddingStart = th.a_2.q0(p1, DimenIds.dp_10)
      val paddingTop = th.a_2.q0(p1, DimenIds.dp_12)
      val modifier = androidx.compose.ui.i_2.a_2.a
      val columnModifier = e2_2.k(modifier, paddingStart, paddingTop, 0.0f, 0.0f, 12)
      val columnPolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.d_2.c, androidx.compose.ui.c_2.a_2.m, p1, 0)
      val columnKeyHash = p1.v().hashCode()
      val columnLocals = p1.y()
      val columnMaterialized = androidx.compose.ui.h.c(p1, columnModifier)
      if (p1.t() == null) {
        e3_2.f()
        throw NullPointerException()
      }
      p1.r()
      if (p1.m()) {
        app.form.D(nodeFactory)
      } else {
        p1.z()
      }
      ai.b.E0(p1, setPolicy, columnPolicy)
      ai.b.E0(p1, setLocals, columnLocals)
      a4.j0_2.n(columnKeyHash, p1, setKeyHash, p1, nodeUpdate)
      ai.b.E0(p1, setModifier, columnMaterialized)
      val titleSize = ai.a_2.d0(p1, DimenIds.sp_14)
      val titleLineHeight = ai.a_2.d0(p1, DimenIds.sp_14)
      val titleWeight = androidx.compose.ui.text.font.r_2.g
      val textColor = androidx.compose.ui.graphics.b0_2.d
      k7_2.b("每日领福利", null, textColor, titleSize, null, titleWeight, null, 0L, null, null, titleLineHeight, 0, false, 1, 0, null, j1.i0_2(0L, 0L, null, null, 0L, 0, 0L, j1.v_2(false), 16252927), p1, 1573254, 27648, 104362)
      a1.a_2.p(DimenIds.dp_6, p1, modifier, p1)
      k7_2.b("免费领取不容错过！", null, textColor, ai.a_2.d0(p1, DimenIds.sp_10), null, null, null, 0L, null, null, ai.a_2.d0(p1, DimenIds.sp_14), 0, false, 1, 0, null, j1.i0_2(0L, 0L, null, null, 0L, 0, 0L, j1.v_2(false), 16252927), p1, 390, 27648, 104426)
      // r() runs three times in this branch and K three times. This first K follows the two texts,
      // and the last two come after the row's content.
      app.form.K()
      val alignment = androidx.compose.ui.c_2.a_2.g
      val buttonBackground = androidx.compose.foundation.f_2.b(a5.g_2.o(t2_2.h(e2_2.k(androidx.compose.foundation.layout.q_2.a.a(modifier, alignment), th.a_2.q0(p1, DimenIds.dp_10), 0.0f, 0.0f, th.a_2.q0(p1, DimenIds.dp_10), 6), th.a_2.q0(p1, DimenIds.dp_20), 0.0f, 2), p1, DimenIds.dp_14), ai.a_2.l(4290746735L), a1_2.a)
      // When g() returns the sentinel l_2.a_2.a, a new x_2(22) is created and handed to E. On
      // later runs the value from g() is reused and cast to () -> Unit.
      var onClick = p1.g()
      if (onClick == androidx.compose.runtime.l_2.a_2.a) {
        onClick = androidx.compose.foundation.gestures.x_2(22)
        app.form.E(onClick)
      }
      val buttonModifier = e2_2.i(androidx.compose.foundation.z_2.c(15, buttonBackground, onClick as () -> Unit, null, false), th.a_2.q0(p1, DimenIds.dp_6), 0.0f, 2)
      val rowPolicy = n2_2.a(androidx.compose.foundation.layout.d_2.h(th.a_2.q0(p1, DimenIds.dp_2)), androidx.compose.ui.c_2.a_2.k, p1, 48)
      val rowKeyHash = p1.v().hashCode()
      val rowLocals = p1.y()
      val rowMaterialized = androidx.compose.ui.h.c(p1, buttonModifier)
      if (p1.t() == null) {
        e3_2.f()
        throw NullPointerException()
      }
      p1.r()
      if (p1.m()) {
        app.form.D(nodeFactory)
      } else {
        p1.z()
      }
      ai.b.E0(p1, setPolicy, rowPolicy)
      ai.b.E0(p1, setLocals, rowLocals)
      a4.j0_2.n(rowKeyHash, p1, setKeyHash, p1, nodeUpdate)
      ai.b.E0(p1, setModifier, rowMaterialized)
      val buttonTextSize = ai.a_2.d0(p1, DimenIds.sp_10)
      val buttonWeight = androidx.compose.ui.text.font.r_2.e
      // The button label uses the same text call shape as the title, with its own fixed color and
      // weight e.
      k7_2.b("去领取", null, ai.a_2.l(4279768856L), buttonTextSize, null, buttonWeight, null, 0L, null, null, ai.a_2.d0(p1, DimenIds.sp_10), 0, false, 1, 0, null, j1.i0_2(0L, 0L, null, null, 0L, 0, 0L, j1.v_2(false), 16252927), p1, 1573254, 27648, 104362)
      androidx.compose.foundation.t0_2.a(h1.b.a(DrawableIds.invite_btn, 0, p1), null, t2_2.m(modifier, th.a_2.q0(p1, DimenIds.dp_4), th.a_2.q0(p1, DimenIds.dp_6)), null, null, 0.0f, null, p1, 56, 120)
      app.form.K()
      app.form.K()
    } else {
      p1.u()
    }
    return Unit
  }
  12 -> {
    p1 as androidx.compose.runtime.l_2
    MineComposables.Content(p1, h.a(1))
    return Unit
  }
  13 -> {
    p1 as androidx.compose.runtime.l_2
    p2 as Int
    if (app.form.B(p2 and 1, (p2 and 3) != 2)) {
      // Each rule becomes one RuleItem in list order; an empty rules list emits nothing.
      val iterator = RankRuleData.rules().iterator()
      while (true) {
        if (iterator.hasNext()) {
          RankScreenKt2.RuleItem(iterator.next(), p1, 0)
        } else {
          break
        }
      }
    } else {
      p1.u()
    }
    return Unit
  }
  14 -> {
    p1 as Int
    p2 as UserCoinRecordsApi.Data
    return p2.id ?: p1
  }
  15 -> {
    p1 as fl.a_2
    p2 as cl.a_2
    val argument = p2.a(0, String::class) as String
    // The value at index 0 of p2 must be a String; a value of another type fails the cast before
    // the view model is built.
    return ActivitySubmitViewModel(p1.a(SpreadActivityRepository::class) as SpreadActivityRepository, argument)
  }
  16 -> {
    p1 as fl.a_2
    p2 as cl.a_2
    // Here the value at index 0 is a CaseRecordTab, and two dependencies are taken from p1 by
    // class.
    val tab = p2.a(0, CaseRecordTab::class) as CaseRecordTab
    return CaseRecordViewModel(tab, p1.a(CaseRecordRepository::class) as CaseRecordRepository, p1.a(CaseFilterHolder::class) as CaseFilterHolder)
  }
  17 -> {
    p1 as r0.m_2
    p2 as j1.b
    // Builds a two-element array of p2.b and then the converted p2.a for a.a_2.s0. Position is the
    // only thing tying each entry to its field.
    return a.a_2.s0(arrayOf<Any?>(p2.b, j1.w_2.a(p2.a, j1.w_2.a_5, p1)))
  }
  18 -> {
    p1 as r0.m_2
    p2 as s1.m_2
    val first = t1.o_2(p2.a)
    val saver = j1.w_2.v
    // Both fields go through t1.o_2 and the same saver v, p2.a first and p2.b_3 second.
    return a.a_2.s0(arrayOf<Any?>(j1.w_2.a(first, saver, p1), j1.w_2.a(t1.o_2(p2.b_3), saver, p1)))
  }
  19 -> {
    p1 as r0.m_2
    p2 as List<*>
    // The list is presized to p2.size and filled by index, so the output matches the input in
    // length and order, and an empty input gives an empty list. Each element must be a j1.b.c_2.
    val saved = ArrayList<Any?>(p2.size)
    val size = p2.size
    for (i in 0 until size) {
      saved.add(j1.w_2.a(p2[i] as j1.b.c_2, j1.w_2.b_3, p1))
    }
    return saved
  }
  20 -> {
    p1 as r0.m_2
    // Branches 20, 21 and 22 ignore p1 and return the a field of p2.
    return (p2 as s1.j_2).a
  }
  21 -> {
    p1 as r0.m_2
    return (p2 as j1.l0_2).a
  }
  22 -> {
    p1 as r0.m_2
    p2 as s1.n_2.a_2
    return p2.a
  }
  23 -> {
    // Uses equals, so two nulls compare equal, and the result is returned boxed as a Boolean.
    return p1 == p2
  }
  24 -> {
    p1 as fl.a_2
    p2 as cl.a_2
    // The payload comes from index 0 of p2 and is passed last, after the two dependencies taken
    // from p1.
    val payload = p2.a(0, StartPlayPayload::class) as StartPlayPayload
    return CaseSettingsViewModel(p1.a(IdentityRepository::class) as IdentityRepository, p1.a(StartPlayRepository::class) as StartPlayRepository, payload)
  }
  25 -> {
    p1 as fl.a_2
    p2 as cl.a_2
    val argument = p2.a(0, String::class) as String
    // The String argument goes first in this constructor, ahead of the two dependencies.
    return SquareViewModel(argument, p1.a(SquareRemoteSource::class) as SquareRemoteSource, p1.a(SquareViewModel2::class) as SquareViewModel2)
  }
  else -> {
    p1 as androidx.compose.runtime.l_2
    p2 as Int
    // Fallback for unknown selectors: only p1.u() can run, so nothing is emitted.
    if (!app.form.B(p2 and 1, (p2 and 3) != 2)) {
      p1.u()
    }
    return Unit
  }
}
    }
}
