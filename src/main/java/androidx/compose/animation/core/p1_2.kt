/*
 * Implements a one-argument function object that carries two captured values, `first` and
 * `second`, and uses `kind` to choose which body runs on each call. Every branch casts the
 * captured pair and the argument to the types it expects, so a kind paired with the wrong objects
 * fails with ClassCastException only when invoked. Some branches mutate the captured objects (a
 * transition list, scroll accumulators, overflow state, a graphics layer) and return Unit. Others
 * hand back a new value, such as a disposable-effect result, a copied state or an observer
 * remover.
 */
package androidx.compose.animation.core

import androidx.collection.f_2
import androidx.compose.foundation.gestures.y1_2
import androidx.compose.foundation.layout.a2_2
import androidx.compose.foundation.layout.f2_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.layout.x0_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.material3.k5_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.j1_2
import androidx.compose.runtime.l1_2
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.u1_2
import androidx.lifecycle.LifecycleOwner
import com.peldavex.ai.compose.feature.case_.view.CaseMapViews
import com.peldavex.ai.compose.feature.case_.view.StateUpdateLambda
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundLibraryState
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel
import com.peldavex.ai.compose.feature.chat.view.ChatListItemContent
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.compose.feature.main.view.LifecycleObserverRemover
import com.peldavex.ai.util.VideoPlayerHolder
import kotlin.jvm.internal.Ref
import ai.feature.mvi.CaseTag
import ai.feature.mvi.TagCategory
import java.util.ArrayList
import java.util.LinkedHashMap

/** Single-argument lambda holding two captured values; [kind] selects which body runs. */
class p1_2(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        // Adds the animation state to the transition's collection `i`, then returns an `m0_2`
        // built with kind 1 and the same pair as the value the effect scope receives.
        0 -> {
            val transition = first as Transition<Any?>
            val animationState = second as Transition<Any?>.d_2<*, *>
            value as DisposableEffectScope?
            transition.i.add(animationState)
            m0_2(transition, 1, animationState)
        }
        1 -> {
            val state = first as y1_2
            val onDelta = second as (Float) -> Any?
            value as Long

            // Reads the accumulated amount and zeroes it before calling `onDelta`, so each
            // accumulated amount is delivered once. For example, `e = 3.5` passes 3.5 and leaves
            // 0.
            val result = state.e
            state.e = 0f
            onDelta(result)
            Unit
        }
        2 -> {
            val delta = first as Ref.FloatRef
            val performScroll = second as (Float) -> Any?
            val preScrollDelta = value as Float
            // The ref keeps the remaining delta across calls. For example, an element of 10 and a
            // pre-scroll of 4 leaves 6, which is passed to `performScroll`.
            delta.element -= preScrollDelta
            performScroll(delta.element)
            Unit
        }
        3 -> {
            val overflowState = first as u0_2
            val measurePolicy: w0_2 = second as x0_2
            val placeable = value as u1_2?
            val mainAxisSize: Int
            val crossAxisSize: Int
            // A null placeable records a 0×0 size and stores null in `e`. Otherwise both axes come
            // from the measure policy.
            if (placeable != null) {
                mainAxisSize = measurePolicy.f(placeable)
                crossAxisSize = measurePolicy.j(placeable)
            } else {
                mainAxisSize = 0
                crossAxisSize = 0
            }
            val size = f_2.a(mainAxisSize, crossAxisSize)
            overflowState.g = f_2(size)
            overflowState.e = placeable
            Unit
        }
        4 -> {
            val node = first as a2_2
            val placeable = second as u1_2
            val scope = value as u1_2.a_2
            // The offset packs x in the high 32 bits and y in the low 32 bits. For example, `(5
            // shl 32) or 7` places at x=5, y=7, and the low half's `toInt` keeps a negative y
            // negative.
            val offset = node.o.invoke(scope).a
            if (node.p) {
                u1_2.a_2.r(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
            } else {
                u1_2.a_2.y(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
            }
            Unit
        }
        5 -> {
            val node = first as f2_2
            val placeable = second as u1_2
            val scope = value as u1_2.a_2
            // `o` and `p` are converted through `scope.C1` in both paths. The flag `s` only
            // chooses which placement call receives them.
            if (node.s) {
                u1_2.a_2.q(scope, placeable, scope.C1(node.o), scope.C1(node.p))
            } else {
                scope.j(placeable, scope.C1(node.o), scope.C1(node.p), 0.0f)
            }
            Unit
        }
        6 -> {
            val layer = first as androidx.compose.ui.graphics.layer.b
            val animation = second as LazyLayoutItemAnimation
            // The animatable's current value is read as a Number and applied to the layer through
            // `g`. `c` runs after every update.
            val alpha = ((value as Animatable<*, *>).d() as Number).toFloat()
            layer.g(alpha)
            animation.c.invoke()
            Unit
        }
        7 -> {
            val snackbarState = first as k5_2
            val block = second as () -> Any?
            value as Throwable?
            if (!snackbarState.d()) {
                block()
            }
            Unit
        }
        8 -> {
            val holder = first as VideoPlayerHolder
            value as DisposableEffectScope
            // The result of `h`, built from the holder and the second captured value, is what this
            // disposable effect returns.
            androidx.navigationevent.compose.h(holder, 1, second)
        }
        9 -> {
            val onUpdate = first as (TagCategory, CaseTag) -> Any?
            val category = second as TagCategory
            val tag = value as CaseTag
            onUpdate(category, tag)
            Unit
        }
        10 -> {
            val scaleState = first as l1_2<*>
            val offsetState = second as l1_2<*>
            val graphicsLayerScope = value as GraphicsLayerScope
            // Scale goes to both `A` and `o`. The offset long holds raw float bits, unlike the
            // integer halves in kind 4: the high half becomes one float and the low half the
            // other.
            graphicsLayerScope.A(CaseMapViews.getScale(scaleState))
            graphicsLayerScope.o((scaleState.getValue() as Number).toFloat())
            graphicsLayerScope.F(Float.fromBits((CaseMapViews.getOffset(offsetState) shr 32).toInt()))
            graphicsLayerScope.l(Float.fromBits(((offsetState.getValue() as u0.b).a and 0xffffffffL).toInt()))
            Unit
        }
        11 -> {
            val viewModel = first as SoundSelectViewModel
            val soundName = second as String
            viewModel.selectSound(value as Int, soundName)
            Unit
        }
        12 -> {
            val newModels = first as ArrayList<*>
            val cachedModels = second as LinkedHashMap<*, *>
            val it = value as SoundLibraryState
            SoundSelectViewModel.MODELS
            // Returns a copy of the state carrying the new list and the cached map. The remaining
            // arguments are placeholders whose use the final mask decides.
            SoundLibraryState.copyWith(it, null, null, 0, newModels, null, cachedModels, 0.0f, 0.0f, null, false, false, false, 8111)
        }
        13 -> {
            val viewModel = first as InvestigateViewModel
            val currentModelId = second as l1_2<*>
            val modelId = value as String
            // The current-model-id state is wrapped in a `StateUpdateLambda` so `selectModel` can
            // report back through it.
            viewModel.selectModel(modelId, StateUpdateLambda(currentModelId, 2))
            Unit
        }
        14 -> {
            val owner = first as LifecycleOwner?
            val currentLifecycleOwner = second as j1_2<*>
            value as DisposableEffectScope
            // With a null owner, registration is skipped, but a remover holding null is still
            // returned.
            val observer = androidx.lifecycle.compose.c_2(currentLifecycleOwner, 1)
            owner?.lifecycle?.a(observer)
            LifecycleObserverRemover(owner, observer)
        }
        15 -> {
            val messages = first as List<*>
            val onCopySuccess = second as (Any?) -> Any?
            val scope = value as LazyListScope
            // Messages and the copy callback are wrapped in one content object, which is handed to
            // the list scope through `e_2`.
            val content = ChatListItemContent(messages, 2, onCopySuccess)
            LazyListScope.c(scope, null, o0.e_2(content, true, 1134991327), 3)
            Unit
        }
        else -> {
            // Any kind outside 0 to 15 lands here. The scale value is applied to both `A` and `o`,
            // and the alpha value to `u`.
            val scaleState = first as i3_2<*>
            val alphaState = second as i3_2<*>
            val graphicsLayerScope = value as GraphicsLayerScope
            graphicsLayerScope.A((scaleState.getValue() as Number).toFloat())
            graphicsLayerScope.o((scaleState.getValue() as Number).toFloat())
            graphicsLayerScope.u((alphaState.getValue() as Number).toFloat())
            Unit
        }
    }
}
