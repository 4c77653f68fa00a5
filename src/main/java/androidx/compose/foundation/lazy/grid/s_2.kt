/*
 * Zero-argument callback whose kind, set in the constructor, picks one of seventeen actions in
 * invoke: kinds 0 through 15, plus a fallback. Kind 0 builds a grid item provider from the current
 * interval content and a fresh key index map. Kind 1 checks a packed offset. Most other kinds pass
 * a stored value to a stored function, set a MutableState or call a view model. The fallback
 * builds a map from each alternate JSON name to the index of its descriptor element, and throws
 * when a name is claimed twice.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.layout.o1_2
import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.core.ui.component.image.AspectRatio
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case_.viewmodel.MapSetupViewModel
import com.peldavex.ai.compose.feature.mine.model.MessageType
import com.peldavex.ai.compose.feature.shop.model.GoldCoinPlan
import com.peldavex.ai.compose.feature.shop.model.PayChannel
import com.peldavex.ai.compose.feature.shop.model.PayTarget
import com.peldavex.ai.compose.feature.shop.model.formatPrice
import com.peldavex.ai.compose.feature.shop.viewModel.ShopViewModel
import com.peldavex.ai.compose.feature.teen.view.TeenPageState
import com.peldavex.ai.http.api.TimbresApi
import com.peldavex.ai.ui.activity.common.BrowserActivity
import kotlin.jvm.internal.Ref
import ai.feature.mvi.CaseMapAction
import mvi.CaseState

class s_2 : () -> Any? {
    /**
     * The meaning of b_3 and c depends on this kind; invoke casts both according to the branch it
     * takes.
     */
    val a_5: Int
    val b_3: Any?
    val c: Any?

    constructor(
        layout: androidx.compose.foundation.text.input.internal.selection.e_2,
        offset: Ref.LongRef,
        otherOffset: Ref.LongRef
    ) {
        // This constructor always sets kind 1, so invoke only reads b_3 as the offset; the layout
        // is kept in c.
        a_5 = 1
        this.b_3 = offset
        this.c = layout
    }

    constructor(first: Any?, kind: Int, second: Any?) {
        a_5 = kind
        b_3 = first
        c = second
    }

    override fun invoke(): Any? {
        return when (this.a_5) {
            0 -> {
                val contentState = this.b_3 as androidx.compose.runtime.h0_2<*>
                val state = this.c as LazyGridState
                val intervalContent = contentState.value as m_2
                // The key index map is rebuilt on every call, from the state's current range value
                // and the latest interval content.
                val keyIndexMap = o1_2(state.d.e.value as lj.e_2, intervalContent)
                q_2(state, intervalContent, keyIndexMap)
            }
            1 -> {
                val offset = this.b_3 as Ref.LongRef
                // Only an unspecified packed offset is allowed through.
                if ((offset.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    throw NullPointerException()
                }
                Unit
            }
            2 -> {
                (this.b_3 as androidx.lifecycle.q_2).c(this.c as androidx.lifecycle.x_2)
                Unit
            }
            // Returns whatever c returns for the stored string.
            3 -> (this.b_3 as androidx.room.a_2.a_3).c(this.c as String)
            4 -> {
                val ratio = this.b_3 as AspectRatio?
                (this.c as MutableState<Any?>).value = ratio
                Unit
            }
            5 -> {
                val viewModel = this.b_3 as MapSetupViewModel
                (this.c as MutableState<Any?>).value = false
                viewModel.handleIntent(CaseMapAction.Submit)
                Unit
            }
            6 -> {
                (this.b_3 as (Any?) -> Any?).invoke(this.c as CaseState?)
                Unit
            }
            7 -> {
                (this.b_3 as (Any?) -> Any?).invoke((this.c as CaseRole).roleKey)
                Unit
            }
            8 -> {
                (this.b_3 as (Any?) -> Any?).invoke((this.c as TimbresApi.SystemTimbre).id)
                Unit
            }
            9 -> {
                val first = this.b_3 as () -> Any?
                val second = this.c as () -> Any?
                first.invoke()
                second.invoke()
                Unit
            }
            10 -> {
                (this.b_3 as (Any?) -> Any?).invoke(this.c as MessageType?)
                Unit
            }
            11 -> {
                val action = this.b_3 as () -> Any?
                val flag = this.c as MutableState<Any?>
                action.invoke()
                // The flag becomes true only after the action returns; if the action throws, the
                // flag is left unchanged.
                flag.value = true
                Unit
            }
            12 -> {
                val viewModel = this.b_3 as ShopViewModel
                val plan = (this.c as MutableState<Any?>).value as GoldCoinPlan?
                if (plan == null) {
                    Unit
                } else {
                    // The pay target carries the plan id, the literal "1", the formatted price,
                    // the coin count joined with a fixed suffix, and the plan's extra field.
                    viewModel.pay(
                        PayTarget(
                            plan.id,
                            "1",
                            formatPrice(plan.price),
                            a4.d0_2.k(plan.coins, " \u91d1\u5e01"),
                            plan.extra
                        )
                    )
                    Unit
                }
            }
            13 -> {
                (this.b_3 as (Any?) -> Any?).invoke(this.c as PayChannel?)
                Unit
            }
            14 -> {
                val pageState = this.b_3 as TeenPageState?
                (this.c as MutableState<Any?>).value = pageState
                Unit
            }
            // Returns whatever the activity's back handler returns for this state.
            15 -> BrowserActivity.handleBack(this.b_3 as BrowserActivity, this.c as MutableState<Any?>)
            else -> {
                val descriptor = this.b_3 as uj.e_2
                val json = this.c as xj.b
                val map = LinkedHashMap<String, Int>()
                // This call runs with the descriptor and json before any names are collected.
                kotlinx.serialization.json.internal.l_2.d(descriptor, json)
                val elementCount = descriptor.e()
                for (i in 0 until elementCount) {
                    // Only the first xj.u_2 annotation on each element is used; any later ones are
                    // ignored.
                    val annotations: Iterable<*> = descriptor.g(i)
                    val jsonNamesList = ArrayList<xj.u_2>()
                    for (annotation in annotations) {
                        if (annotation is xj.u_2) {
                            jsonNamesList.add(annotation)
                        }
                    }
                    val jsonNames = jsonNamesList.firstOrNull()
                    if (jsonNames != null) {
                        val names: Array<String>? = jsonNames.names
                        if (names != null) {
                            for (name in names) {
                                // The label used in error messages depends on the descriptor kind:
                                // enum descriptors say "enum value", all others say "property".
                                val kindName = if (descriptor.kind == uj.j_2.b.a) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // This catches repeats across elements and within one element. For
                                // example, element 0 naming ["a","b"] and element 2 naming ["b"]
                                // fail on "b", and names ["a","a"] on a single element also fail.
                                if (map.containsKey(name)) {
                                    val message = "The suggested name '" + name + "' for " + kindName + " " + descriptor.f(i) +
                                        " is already one of the names for " + kindName + " " +
                                        descriptor.f(map.getValue(name)) +
                                        " in " + descriptor
                                    throw xj.h(a.a_2.G0(-1, message, null, null, null), message, -1, null, null, null)
                                }
                                // The first element to claim a name keeps it, because a repeat
                                // throws before it can overwrite.
                                map[name] = i
                            }
                        }
                    }
                }
                // When no element declares names, the shared empty map is returned instead of the
                // new map.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
        }
    }
}
