/*
 * Implements one Function1 whose body is picked by a, which each secondary constructor fixes. With
 * a = 0 it raises the scope's a flag, calls p with flag b on every f0_2 in e and then in c, and
 * lowers the flag. With a = 1 it returns a copy of the incoming SoundLibraryState built from the
 * bean, list and map.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.i3_2
import androidx.compose.runtime.l1_2
import androidx.compose.ui.layout.u1_2
import com.peldavex.ai.bean.AddSoundBean
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundLibraryState
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel
import com.peldavex.ai.http.api.TimbresApi

/**
 * One-argument function that backs two lambdas; [a] selects which body runs.
 */
class d0_2 private constructor(
    val a: Int,
    val d: Any?,
    val e: Any?,
    val c: List<*>,
    val b: Boolean
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (a) {
            0 -> {
                val state: i3_2 = d as l1_2
                val items = e as ArrayList<*>
                val scope = arg as u1_2.a_2
                // The flag is raised once for both lists and lowered only after the second loop,
                // so every p call sees it set.
                scope.a = true
                var i = 0; val itemCount = items.size; while (i < itemCount) { (items[i] as f0_2).p(scope, b); i++ }
                var j = 0; val listCount = c.size; while (j < listCount) { (c[j] as f0_2).p(scope, b); j++ }
                scope.a = false
                // read for its side effect only
                state.value
                return Unit
            }
            else -> {
                val map = d as Map<*, *>
                val bean = e as AddSoundBean
                val state = arg as SoundLibraryState
                val models = SoundSelectViewModel.MODELS
                var integer: Int? = null
                // With b true the id comes from the SystemTimbre that X1 returns for c, and stays
                // null if that is null; with b false the id is always null.
                if (b) {
                    val timbre = kotlin.collections.t_2.X1(c) as TimbresApi.SystemTimbre?
                    if (timbre != null) {
                        integer = timbre.getId()
                    }
                }
                // With b true the list and map are replaced by v_2 and the result of b1(); with b
                // false the copy keeps c and d.
                val timbres = if (b) kotlin.collections.v_2 else c
                val map1 = if (b) kotlin.collections.f0_2.b1() else map
                // unparsable or missing values fall back to the current state
                val pitchText = bean.getPitch()
                val pitchValue = (if (pitchText != null) kotlin.text.n_2.t(pitchText) else null) ?: state.pitch
                val speedText = bean.getSpeed()
                val speedValue = (if (speedText != null) kotlin.text.n_2.t(speedText) else null) ?: state.speed
                return state.copy(
                    timbres = timbres,
                    selectedTimbreId = integer,
                    timbreMap = map1,
                    pitch = pitchValue,
                    speed = speedValue
                )
            }
        }
    }

    /**
     * Reorders arguments into the primary slots: map to d, bean to e, list to c, with a fixed at
     * 1.
     */
    constructor(flag: Boolean, list: List<*>, receiver: Map<*, *>, extra: AddSoundBean) : this(
        1, receiver, extra, list, flag
    )

    constructor(receiver: l1_2, extra: ArrayList<*>, list: List<*>, flag: Boolean) : this(
        0, receiver, extra, list, flag
    )
}
