/*
 * Many unrelated one-argument callbacks share this class. Each instance holds a captured object
 * and a case index, and invoke casts that object (and usually its argument) to the types the
 * chosen case needs before running that case's body. The cases range from layout placement and
 * pager scroll handling to drawing a platform Drawable and forwarding UI events to view models.
 * The index is fixed at construction, so an instance always runs the same branch. A captured
 * object or argument of the wrong type fails with a ClassCastException at the cast.
 */
package androidx.compose.animation.core

import android.graphics.drawable.Drawable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.ModalBottomSheetDialogWrapper
import androidx.compose.material3.SliderState
import androidx.compose.material3.k5_2
import asset.AssetListUiState
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.case.model.DraftItem
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectUiState
import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.DraftsViewModel
import com.peldavex.ai.compose.feature.home.model.CommentItem
import com.peldavex.ai.compose.feature.login.viewmodel.ForgotPasswordViewModel
import com.peldavex.ai.compose.feature.mine.model.CreationStatus
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFollowingViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel
import com.peldavex.ai.compose.feature.rank.model.RankEntry
import com.peldavex.ai.compose.feature.rank.model.RankTab
import com.peldavex.ai.compose.feature.shop.view.ShopItemContent
import com.peldavex.ai.compose.feature.shop.view.ShopItemContentType
import com.peldavex.ai.compose.feature.shop.view.ShopItemKey
import com.peldavex.ai.compose.feature.welfare.viewmodel.ActivitySubmitViewModel
import com.peldavex.ai.http.api.MusicLibraryOfficialApi
import app.home.mvi.CommentAction
import app.casefeature.navigation.CaseDetail
import app.pages.FeedbackIntent
import app.screen.FollowIntent
import app.signup.ResetPasswordAction

/**
 * Single-argument function that runs one of several bodies, chosen by [a], on the captured [b_3].
 */
public class v1_2 public constructor(@JvmField public val b_3: Any?,
        @JvmField public val a: Int,) : Function1<Any?, Any?> {
  /**
   * The return value depends on the branch: Unit for side-effect cases, a Boolean for case 2 and
   * the final list-adding case, the resulting delta for the pager case, and whatever the delegated
   * call returns elsewhere.
   */
  public override fun invoke(p1: Any?): Any? {
    return when (this.a) {
      0 -> {
        val transition = (this.b_3) as Transition<*>
        `TransitionKt$c`(transition)
      }
      1 -> {
        val layout = (this.b_3) as androidx.compose.ui.layout.u1_2
        androidx.compose.ui.layout.u1_2.a_2.q(p1 as
            androidx.compose.ui.layout.u1_2.a_2,
            layout, 0,
            0)
        Unit
      }
      2 -> {
        val consumer = this.b_3 as androidx.compose.foundation.layout.d1_2
        val node = p1 as androidx.compose.ui.node.f2_2
        // Copies p from the visited node into the consumer's o, so the node must also be of the
        // consumer's type; the branch always yields false.
        consumer.o = (node as
            androidx.compose.foundation.layout.d1_2).p
        false
      }
      3 -> {
        val testContext = this.b_3 as androidx.compose.foundation.lazy.v_2
        val index = p1 as Int
        androidx.compose.foundation.lazy.c0_2.k(testContext, index)
      }
      4 -> {
        val pagerState = (this.b_3) as PagerState
        var delta = p1 as Float
        // Scroll handling takes a raw delta, accumulates sub-unit leftovers, clamps the move to
        // the allowed range and returns either the input delta or the clamped amount.
        val currentAbsolute = t3.b.v(pagerState)
        // Adds the leftover fraction stored in i by the previous call, so tiny deltas accumulate;
        // only the part hj.a_2.c extracts is consumed, and the rest is written back to i.
        val deltaWithRemainder = pagerState.i + delta
        val deltaToConsume = hj.a_2.c(deltaWithRemainder)
        pagerState.i = deltaWithRemainder - deltaToConsume
        // Deltas under 1e-4 in magnitude skip every position update and are returned as given,
        // though the remainder in i was already updated above.
        if (!(Math.abs(delta) < 1.0E-4f)) {
          val absolute = currentAbsolute + deltaToConsume
          // Clamps the target between h_3 and g; changed records whether clamping altered it.
          val absoluteCoerced = lj.f_2.r(absolute, pagerState.h_3, pagerState.g)
          val changed = !(absolute == absoluteCoerced)
          val consume = absoluteCoerced - currentAbsolute
          pagerState.j = consume.toFloat()
          if (Math.abs(consume) != 0L) {
            pagerState.H.setValue(consume.toFloat() > 0.0f)
            pagerState.I.setValue(consume.toFloat() < 0.0f)
          }
          val density = (pagerState.p.getValue()) as androidx.compose.foundation.pager.f0_2
          // Tries to shift the current layout value by the negated consume. If that works and b_3
          // exists, b_3 must shift as well, otherwise consumedDistance is nulled and the fallback
          // below runs.
          var consumedDistance = density.l(-(consume.toInt()))
          if (consumedDistance != null) {
            val previous = pagerState.b_3
            if (previous != null) {
              val updated = previous.l(-(consume.toInt()))
              if (updated != null) {
                pagerState.b_3 = updated
              } else {
                consumedDistance = null
              }
            }
          }
          var consumedFraction: Float
          // On the shifted path the new value goes straight to h and D is signalled. Otherwise the
          // consumed pixels become a fraction of pages.q() added to the animatable, and i() is
          // called on the stored measured page if there is one.
          if (consumedDistance != null) {
            pagerState.h(consumedDistance, pagerState.a, true)
            ai.b.s0(pagerState.D)
          }
          else {
            val scrollingLayout = pagerState.d
            val pages = scrollingLayout.a
            val animatable = scrollingLayout.c
            // Guards against dividing by zero. For example, a consume of 50 with q() of 200 adds
            // 0.25.
            consumedFraction = if (pages.q() != 0) consume.toInt().toFloat() / pages.q() else 0.0f
            animatable.h(animatable.q() + consumedFraction)
            val measuredPage = pagerState.z.getValue()
            (measuredPage as androidx.compose.ui.layout.y1_2?)?.i()
          }
          // When clamping changed the target, the clamped consume is returned instead of the
          // requested delta.
          delta = if (changed) consume.toFloat() else delta
        }
        delta
      }
      5 -> {
        // Places every captured element at offset (0, 0) in list order.
        val placeables = this.b_3 as ArrayList<*>
        val scope = p1 as androidx.compose.ui.layout.u1_2.a_2
        val size = placeables.size
        var i = 0
        while (i < size) {
          androidx.compose.ui.layout.u1_2.a_2.q(scope,
              placeables[i] as androidx.compose.ui.layout.u1_2, 0, 0)
          ++i
        }
        Unit
      }
      6 -> {
        val manager = this.b_3 as TextFieldSelectionManager
        androidx.compose.foundation.text.q0_2(manager)
      }
      7 -> {
        (this.b_3 as androidx.compose.foundation.text.contextmenu.internal.d_2).h_3?.invalidateContentRect()
        Unit
      }
      8 -> {
        val drawable = this.b_3 as Drawable
        val drawScope = p1 as androidx.compose.ui.graphics.drawscope.d_2
        val canvas = drawScope.o1().a()
        // The long from d() packs two floats: the upper 32 bits decode to the right bound and the
        // lower 32 bits to the bottom. Fractions truncate toward zero, so 99.7 becomes 99.
        drawable.setBounds(0, 0, java.lang.Float.intBitsToFloat((drawScope.d() shr 32).toInt()).toInt(),
            java.lang.Float.intBitsToFloat((drawScope.d() and 0xffffffffL).toInt()).toInt())
        drawable.draw(androidx.compose.ui.graphics.c_2.a(canvas))
        Unit
      }
      9 -> {
        val pointerPosition = this.b_3 as androidx.compose.foundation.text.contextmenu.provider.a_2
        androidx.compose.foundation.lazy.layout.a0_2(pointerPosition, 1)
      }
      10 -> {
        val pointerHandler = (this.b_3) as androidx.compose.foundation.text.v1_2
        val pressPositionChange = p1 as androidx.compose.ui.input.pointer.x_2
        // Hands the derived value to the handler first, then calls a() on the same change.
        pointerHandler.e(androidx.compose.ui.input.pointer.p0_2.f(pressPositionChange, false))
        pressPositionChange.a()
        Unit
      }
      11 -> {
        val state = (this.b_3) as k5_2
        val content = p1 as androidx.compose.ui.graphics.o0_2
        val offset = state.d.j.q()
        val currentValue = state.d.e().a()
        var heightOffsetLimit = 0.0f
        // heightOffsetLimit is how far offset lies below currentValue, and zero when it does not.
        if (offset < currentValue) {
          heightOffsetLimit = currentValue - offset
        }
        // For example, a lower-half float of 400 and a gap of 100 give (400 + 100) / 400 = 1.25;
        // with no gap the factor stays 1.
        val scrimActivity = if (heightOffsetLimit > 0.0f) {
          (java.lang.Float.intBitsToFloat((content.d() and 0xffffffffL).toInt()) + heightOffsetLimit) /
              java.lang.Float.intBitsToFloat((content.d() and 0xffffffffL).toInt())
        }
        else {
          1.0f
        }
        content.o(scrimActivity)
        content.D1(th.a_2.o(0.5f, 0.0f))
        Unit
      }
      12 -> {
        val setContent = this.b_3 as ModalBottomSheetDialogWrapper
        // Shows the dialog, then returns whatever j2_2 builds from it.
        setContent.show()
        androidx.compose.foundation.text.j2_2(setContent, 1)
      }
      13 -> {
        val sliderState = this.b_3 as SliderState
        // Calls b(0f) before invoking the callback m.
        sliderState.b(0.0f)
        sliderState.m.invoke()
        Unit
      }
      14 -> {
        val context = this.b_3 as j1.g0_2
        var cacheParams = p1 as j1.b.c_2
        val request = cacheParams.a as j1.b.a_2
        // Only requests of either j1.h type with a null b are rebuilt with the captured context.
        // The first kind returns at once, while the second falls through to the shared return. Any
        // other request comes back unchanged.
        if (request is j1.h.b) {
          if (request.b == null) {
            return j1.b.c_2.a(cacheParams, j1.h.b(request.a, context, request.c), 0, 0, 14)
          }
        }
        if (request is j1.h.a_2) {
          if (request.b == null) {
            cacheParams = j1.b.c_2.a(cacheParams, j1.h.a_2(request.a, context, request.c), 0, 0, 14)
          }
        }
        cacheParams
      }
      15 -> {
        val state = this.b_3 as androidx.collection.g0_2
        val value = p1
        // Values of that snapshot type get V(4) before being passed to d on the captured
        // collection.
        if (value is androidx.compose.runtime.snapshots.f0_2) {
          value.V(4)
        }
        state.d(value)
        Unit
      }
      16 -> {
        val viewModel = this.b_3 as BgmSelectViewModel
        val stateFlow = viewModel.mutableState
        val bgmId = p1 as MusicLibraryOfficialApi.Data
        val track = bgmId.id
        // Tracks with a null id are ignored. Picking the selected track clears the selection and
        // picking another selects it, so with 7 selected, tapping 7 gives null and tapping 9 gives
        // 9.
        if (track != null) {
          val current = stateFlow.getValue() as BgmSelectUiState
          val selected = (stateFlow.getValue() as
              BgmSelectUiState).selectedTrackId
          viewModel.setState(current.copy(selectedTrackId = if (selected != null && selected == track) {
                null
              }
              else {
                track
              }))
        }
        Unit
      }
      17 -> {
        val item = p1 as DraftItem
        (this.b_3 as DraftsViewModel).continueDraft(item.id)
        Unit
      }
      18 -> {
        val store = (this.b_3) as StartPlayStore
        store.setStep(StartPlayStore.Step.IdentitySelect)
        androidx.compose.foundation.lazy.layout.w0_2(store, 2)
      }
      19 -> {
        val state = this.b_3 as androidx.compose.runtime.i1_2
        val item = p1 as androidx.compose.ui.layout.a0_2
        // Falls back to 0 when v() is null, so 0f is stored; only the low 32 bits are read as a
        // float.
        val targetContentHeight = (item.v())?.t(item, 0L) ?: 0L
        state.h(java.lang.Float.intBitsToFloat((targetContentHeight and 0xffffffffL).toInt()))
        Unit
      }
      20 -> {
        (this.b_3 as androidx.compose.runtime.j1_2).r(p1 as Int)
        Unit
      }
      21 -> {
        // Returns a copy whose isTop is the opposite of the action's flag.
        val toggleEvent = this.b_3 as CommentAction.ToggleTop
        (p1 as CommentItem).copy(isTop = !toggleEvent.isTop)
      }
      22 -> {
        val viewModel = this.b_3 as ForgotPasswordViewModel
        val password = p1 as String
        viewModel.handleIntent(ResetPasswordAction.ChangeConfirmPassword(password))
        Unit
      }
      23 -> {
        // The second ToggleFollow argument is always true.
        val userId = p1 as String
        (this.b_3 as FollowFollowingViewModel).handleIntent(FollowIntent.ToggleFollow(userId, true))
        Unit
      }
      24 -> {
        val viewModel = (this.b_3) as MineViewModel
        val item = p1 as MineCreationItem
        // NORMAL and UNDER_REVIEW items navigate to the detail screen only when
        // kotlin.text.p_2.P(id) is false; any other status opens the editor.
        when (item.status) {
          CreationStatus.NORMAL, CreationStatus.UNDER_REVIEW -> {
            if (!kotlin.text.p_2.P(item.id)) {
                AppNavigator.navigate(AppNavigator.INSTANCE, CaseDetail(item.id, 2))
              }
          }
          else -> {
            viewModel.editCase(item.id)
          }
        }
        Unit
      }
      25 -> {
        // Forwards the entry to the captured callback with the tab fixed to CREATOR.
        val rankEntry = p1 as RankEntry
        (this.b_3 as Function2<RankTab, RankEntry, Any?>).invoke(RankTab.CREATOR, rankEntry)
        Unit
      }
      26 -> {
        val state = this.b_3 as AssetListUiState
        val lazyListScope = p1 as androidx.compose.foundation.lazy.d0_2
        val items = state.records
        val key = androidx.compose.foundation.text.n2_2(13)
        val size = items.size
        // Registers one item per record, with key, content type and content all built from the
        // same records list.
        lazyListScope.a(size, ShopItemKey(key, items), ShopItemContentType(items),
            o0.e_2(ShopItemContent(items, state), true, 2039820996))
        Unit
      }
      27 -> {
        val func = this.b_3 as Function0<Unit>
        func.invoke()
        Unit
      }
      28 -> {
        val index = p1 as Int
        (this.b_3 as ActivitySubmitViewModel).handleIntent(FeedbackIntent.RemoveImage(index))
        Unit
      }
      else -> {
        // Covers every index above 28. It rebuilds the element from r2().n, replacing its second
        // argument with j1.i0_2.e built from node.p and z's b() (or b0_2.h_3 when z is null), and
        // copies the other fields. When n is null nothing is built.
        val node = (this.b_3) as g0.o_2
        val it = p1 as MutableList<j1.f0_2>
        val size = node.r2().n
        val elementToAdd = if (size != null) {
          val input = size.a_5
          val poster = node.z
          val optionsToAdd = if (poster != null) {
              poster.b()
            }
            else {
              androidx.compose.ui.graphics.b0_2.h_3
            }
          j1.f0_2(j1.e0_2(input.a,
              j1.i0_2.e(node.p, optionsToAdd, 0L, null, null, null, 0L, null, 0, 0L, 16777214),
              input.c, input.d, input.e, input.f, input.g, input.h, input.i, input.j),
              size.b, size.c)
        }
        else{
          null
        }
        if (elementToAdd != null) {
          it.add(elementToAdd)
        }
        // True exactly when an element was appended.
        elementToAdd != null
      }
    }
    }

}
