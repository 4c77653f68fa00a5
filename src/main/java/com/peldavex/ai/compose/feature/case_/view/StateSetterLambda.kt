/*
 * Writes the argument into the held MutableState, with _case choosing how. Most cases cast the
 * argument and store it directly, case 6 stores the negated Boolean, and cases 3 and 4 merge
 * picked URIs into the stored string list.
 */
package com.peldavex.ai.compose.feature.case_.view

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.home.model.HomeRole
import contract.SquareContract

class StateSetterLambda(
    val state: MutableState<Any?>,
    val _case: Int
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?) {
        when (_case) {
            0 -> {
                state.value = (p0 as String)
            }
            1 -> {
                state.value = (p0 as String)
            }
            2 -> {
                state.value = (p0 as Long)
            }
            3 -> {
                // New URIs go first, duplicates keep their first position, and the list is cut to
                // three, so a stored [a, b] plus a picked [c, a] becomes [c, a, b]. The current
                // value must already be a List of String.
                state.value = ((p0 as List<Uri>).map { uri ->
                        uri.toString()
                    } + (state.value as List<String>)).distinct().take(3)
            }
            4 -> {
                state.value = ((p0 as List<Uri>).map { uri ->
                        uri.toString()
                    } + (state.value as List<String>)).distinct().take(3)
            }
            5 -> {
                state.value = (p0 as HomeRole)
            }
            6 -> {
                state.value = !(p0 as Boolean)
            }
            7 -> {
                state.value = (p0 as Boolean)
            }
            8 -> {
                state.value = (p0 as Boolean)
            }
            else -> {
                state.value = (p0 as SquareContract.FilterOption)
            }
        }
    }
}
