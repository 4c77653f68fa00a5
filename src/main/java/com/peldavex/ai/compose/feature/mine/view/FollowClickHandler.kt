/*
 * Turns one untyped click argument into either a load-more request or an item selection, chosen by
 * kind. The constructor references and the argument are cast separately in each branch, so kind
 * must match what was passed in, or invoke throws ClassCastException.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.mine.model.FollowType
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFansViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFollowingViewModel

/**
 * Callback shared by the follow list and the creations list; [kind] selects the behaviour.
 */
internal class FollowClickHandler(
    private val ownerRef: Any,
    private val kind: Int,
    private val secondRef: Any,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val followingViewModel = ownerRef as FollowFollowingViewModel
                val fansViewModel = secondRef as FollowFansViewModel

                val type = p1 as FollowType

                // Whichever view model selectViewModel returns for this type receives the
                // load-more call.
                selectViewModel(type, followingViewModel, fansViewModel).loadMore()
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val onItemSelected = ownerRef as (MineCreationItem) -> Unit

                @Suppress("UNCHECKED_CAST")
                val selectedState = secondRef as MutableState<String?>
                val item = p1 as MineCreationItem

                // The state is cleared before the callback runs, so the callback sees it as null.
                selectedState.value = null
                onItemSelected(item)
            }
        }
    }
}
