/*
 * Selects one of twenty-one numbered two-argument functions, or a fallback for any other id, by
 * the id fixed at construction. The functions are composable content bodies guarded by the
 * composer's B check, save functions that flatten state objects into values through a.a_2 and
 * j1.w_2, factories that build view models or a coroutine scope from a scope and a parameter
 * holder, and two coroutine context folds. Callers keep one instance per id and call invoke. Each
 * branch casts both arguments to the types its id expects, so a mismatched argument throws
 * ClassCastException.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.i8_2
import androidx.compose.material3.k7_2
import com.peldavex.ai.compose.core.navigation.AppNavHostKt
import com.peldavex.ai.compose.feature.chat.data.CaseChatRepository
import com.peldavex.ai.compose.feature.chat.view.ChatViewKt
import com.peldavex.ai.compose.feature.chat.viewmodel.ChatListState
import com.peldavex.ai.compose.feature.chat.viewmodel.SuspectListViewModel
import com.peldavex.ai.compose.feature.mine.repository.MessageRepository
import com.peldavex.ai.compose.feature.mine.view.MineViewKt
import com.peldavex.ai.compose.feature.mine.view.SettingScreenKt
import com.peldavex.ai.compose.feature.mine.viewModel.MessageDetailViewModel
import com.peldavex.ai.compose.feature.rank.view.RankScreenKt
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * id is read on every invoke and never changes, so one instance always runs the same branch.
 */
public class c_2(@JvmField public val id: Int) : fj.p_2<Any?, Any?, Any?> {

   /**
    * The first argument is dropped; only id is kept.
    */
   public constructor(ignored: Int, id: Int) : this(id)

   public override fun invoke(p1: Any?, p2: Any?): Any? {
      // Any id outside 0 to 20, negatives included, reaches createApplicationScope, so an
      // unexpected id builds a scope instead of failing.
      return when (this.id) {
         0 -> alignHorizontally(p1 as Int, p2 as t1.m_2)
         1 -> saveLazyGridState(p1 as r0.m_2, p2 as LazyGridState)
         2 -> saveOffsetState(p1 as r0.m_2, p2 as i8_2)
         3 -> appNavHostContent(p1 as androidx.compose.runtime.l_2, p2 as Int)
         4 -> navTransition(p1 as androidx.compose.animation.h, p2 as Int)
         5 -> chatViewContent(p1 as androidx.compose.runtime.l_2, p2 as Int)
         6 -> emptySurfaceContent(p1 as androidx.compose.runtime.l_2, p2 as Int)
         7 -> mineViewContent(p1 as androidx.compose.runtime.l_2, p2 as Int)
         8 -> settingScreenContent(p1 as androidx.compose.runtime.l_2, p2 as Int)
         9 -> rankSortTitle(p1 as androidx.compose.runtime.l_2, p2 as Int)
         10 -> createMessageDetailViewModel(p1 as fl.a_2, p2 as cl.a_2)
         11 -> saveFloatPair(p1 as r0.m_2, p2 as s1.l_2)
         12 -> saveWrappedValue(p1 as r0.m_2, p2 as s1.a_2)
         13 -> saveWrappedHolder(p1 as r0.m_2, p2 as s1.h)
         14 -> savePairWithSaver(p1 as r0.m_2, p2 as j1.h.a_2)
         15 -> saveFourValues(p1 as r0.m_2, p2 as j1.g0_2)
         16 -> saveRangeValue(p1 as r0.m_2, p2 as s1.n_2)
         17 -> combineContexts(p1 as CoroutineContext, p2 as CoroutineContext.Element)
         18 -> emptySelectionContent(p1 as androidx.compose.runtime.l_2, p2 as Int)
         19 -> createSuspectListViewModel(p1 as fl.a_2, p2 as cl.a_2)
         20 -> updateThreadContext(p1 as pj.a0_2, p2 as CoroutineContext.Element)
         else -> createApplicationScope(p1 as fl.a_2, p2 as cl.a_2)
      }
   }

   // Horizontal offset for bias -1, mirrored in right-to-left layouts
   private fun alignHorizontally(size: Int, layoutDirection: t1.m_2): Int {
      // In Rtl the factor is 1 + 1 = 2; in Ltr it is 1 - 1 = 0. With size 100, Ltr gives round(0 *
      // 50) = 0 and Rtl gives round(2 * 50) = 100.
      return Math.round((1 + (if (layoutDirection != t1.m_2.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
   }

   private fun saveLazyGridState(scope: r0.m_2, state: LazyGridState): Any? {
      // scope is unused; only the grid's g() and h() values go to X0, in that order.
      return a.a_2.X0(state.g(), state.h())
   }

   private fun saveOffsetState(scope: r0.m_2, state: i8_2): Any? {
      return a.a_2.X0(state.a, state.c.q(), state.b.q())
   }

   private fun appNavHostContent(composer: androidx.compose.runtime.l_2, changed: Int): Unit {
      // The body runs only when composer.B returns true for bit 0 of changed and for the low two
      // bits not being 2. With changed = 2 the second argument is false. When B returns false,
      // composer.u() is called instead of emitting AppNavHost.
      if (composer.B(changed and 1, (changed and 3) != 2)) {
         AppNavHostKt.AppNavHost(null, null, composer, 0)
      } else {
         composer.u()
      }

      return Unit
   }

   /**
    * Enter and exit share navAnimationSpec and differ only in their offset and effect; scope and
    * changed are unused.
    */
   private fun navTransition(scope: androidx.compose.animation.h, changed: Int): androidx.compose.animation.v_2 {
      val animationSpec = AppNavHostKt.navAnimationSpec
      val enterOffset = ae.d_2(13)
      androidx.compose.animation.a0_2.a_5
      val enterEffect = androidx.compose.animation.q0_2(enterOffset)
      val enter = androidx.compose.animation.w0_2(androidx.compose.animation.a2_2(null,
            androidx.compose.animation.w1_2(animationSpec, enterEffect), null, null, null, 125))
      val exitOffset = androidx.compose.animation.core.q1_2(17)
      val exitEffect = androidx.compose.animation.s0(exitOffset)
      val exit = androidx.compose.animation.y0_2(androidx.compose.animation.a2_2(null,
            androidx.compose.animation.w1_2(animationSpec, exitEffect), null, null, null, 125))
      androidx.compose.animation.c_2.b_3
      return androidx.compose.animation.v_2(enter, exit)
   }

   private fun chatViewContent(composer: androidx.compose.runtime.l_2, changed: Int): Unit {
      // changed is ignored; ChatView always receives h.a(1), and there is no B check here.
      ChatViewKt.ChatView(composer, androidx.compose.runtime.h.a(1))
      return Unit
   }

   private fun emptySurfaceContent(composer: androidx.compose.runtime.l_2, changed: Int): Unit {
      // No content is emitted on either path; when B returns false, the composer only gets u().
      if (!composer.B(changed and 1, (changed and 3) != 2)) {
         composer.u()
      }

      return Unit
   }

   private fun mineViewContent(composer: androidx.compose.runtime.l_2, changed: Int): Unit {
      MineViewKt.MineView(composer, androidx.compose.runtime.h.a(1))
      return Unit
   }

   private fun settingScreenContent(composer: androidx.compose.runtime.l_2, changed: Int): Unit {
      SettingScreenKt.SettingScreen(composer, androidx.compose.runtime.h.a(1))
      return Unit
   }

   private fun rankSortTitle(composer: androidx.compose.runtime.l_2, changed: Int): Unit {
      if (composer.B(changed and 1, (changed and 3) != 2)) {
         val color = RankScreenKt.rankTextColor
         sc.d_2.a
         // Both text sizes are resolved with the composer before the text call and passed as its
         // fourth and eleventh arguments.
         val sp12 = ai.a_2.d0(composer, nc.c_2.sp_12)
         val sp20 = ai.a_2.d0(composer, nc.c_2.sp_20)
         k7_2.b("\u6309\u7834\u6848\u7ecf\u9a8c\u503c\u6392\u5e8f", null, color, sp12, null, null, null,
               n3.b.h(0.07), null, null, sp20, 0, false, 0, 0, null, null, composer, 100663686, 0, 259818)
      } else {
         composer.u()
      }

      return Unit
   }

   private fun createMessageDetailViewModel(scope: fl.a_2, params: cl.a_2): MessageDetailViewModel {
      // The first parameter must be a non-null String; anything else throws ClassCastException
      // before the repository is looked up.
      val argument = params.a(0, String::class) as String
      return MessageDetailViewModel(scope.a(MessageRepository::class) as MessageRepository, argument)
   }

   private fun saveFloatPair(scope: r0.m_2, value: s1.l_2): Any? {
      // The two fields are passed to s0 in order a, b, so restoring depends on that order.
      return a.a_2.s0(value.a, value.b)
   }

   private fun saveWrappedValue(scope: r0.m_2, value: s1.a_2): Any? {
      // The wrapped value is returned unchanged as the saved form; scope is unused.
      return value.a
   }

   private fun saveWrappedHolder(scope: r0.m_2, value: s1.h): Any? {
      return value.a
   }

   private fun savePairWithSaver(scope: r0.m_2, value: j1.h.a_2): Any? {
      // Only b goes through j1.w_2.a with saver i and the scope; a is stored as it is.
      return a.a_2.s0(value.a, j1.w_2.a(value.b, j1.w_2.i, scope))
   }

   private fun saveFourValues(scope: r0.m_2, value: j1.g0_2): Any? {
      val first = value.a
      // The same saver h is applied to all four fields in order a, b, c, d, and the results are
      // passed to s0 in that order.
      val saver = j1.w_2.h
      return a.a_2.s0(j1.w_2.a(first, saver, scope), j1.w_2.a(value.b, saver, scope),
            j1.w_2.a(value.c, saver, scope), j1.w_2.a(value.d, saver, scope))
   }

   private fun saveRangeValue(scope: r0.m_2, value: s1.n_2): Any? {
      // a is first wrapped by s1.n_2.a_2 and saved with saver j1.y_2.e; b is stored as it is.
      return a.a_2.s0(j1.w_2.a(s1.n_2.a_2(value.a), j1.y_2.e, scope), value.b)
   }

   // Adds an element to a context, keeping the continuation interceptor last
   private fun combineContexts(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
      var result: CoroutineContext = element
      val removed = acc.minusKey(element.key)
      if (removed !== EmptyCoroutineContext) {
         val interceptor = removed[ContinuationInterceptor]
         if (interceptor == null) {
            result = kotlin.coroutines.c_2(removed, element)
         } else {
            val left = removed.minusKey(ContinuationInterceptor)
            if (left === EmptyCoroutineContext) {
               result = kotlin.coroutines.c_2(result, interceptor)
            } else {
               result = kotlin.coroutines.c_2(kotlin.coroutines.c_2(left, element), interceptor)
            }
         }
      }

      return result
   }

   private fun emptySelectionContent(composer: androidx.compose.runtime.l_2, changed: Int): Unit {
      if (!composer.B(changed and 1, (changed and 3) != 2)) {
         composer.u()
      }

      return Unit
   }

   private fun createSuspectListViewModel(scope: fl.a_2, params: cl.a_2): SuspectListViewModel {
      // The first parameter must be a non-null String; both dependencies are looked up from scope
      // by class.
      val argument = params.a(0, String::class) as String
      return SuspectListViewModel(scope.a(CaseChatRepository::class) as CaseChatRepository,
            scope.a(ChatListState::class) as ChatListState, argument)
   }

   @Suppress("UNCHECKED_CAST")
   private fun updateThreadContext(state: pj.a0_2, element: CoroutineContext.Element): pj.a0_2 {
      // Elements of any other type leave state untouched. For a match, the value from C0 and the
      // element are written at the same index d of b and c, and d then advances by one, so both
      // arrays stay aligned.
      if (element is kotlinx.coroutines.u1_2<*>) {
         val value = element.C0(state.a)
         val values = state.b
         val index = state.d
         values[index] = value
         val elements = state.c
         state.d = index + 1
         elements[index] = element as kotlinx.coroutines.u1_2<Any?>
      }

      return state
   }

   private fun createApplicationScope(scope: fl.a_2, params: cl.a_2): Any? {
      // Each call creates a fresh job combined with o0_2.a, so scopes built by separate calls do
      // not share a job.
      val job = kotlinx.coroutines.e_2.a()
      return kotlinx.coroutines.a0_2.a(kotlinx.coroutines.o0_2.a + job)
   }
}
