/*
 * Provides lambda factories for lists: one stores loaded timbres in the state, one builds a
 * staggered grid body, and two are index-based callbacks that tolerate indexes outside their list.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import com.peldavex.ai.compose.feature.chat.view.ListItemLambda
import com.peldavex.ai.compose.feature.home.model.HomeItem
import com.peldavex.ai.compose.feature.mine.viewModel.CaseRecordViewModel
import com.peldavex.ai.http.api.TimbresApi
import app.state3.LoadStatus

/**
 * Setting the list always switches the status to Content, even when the list is empty.
 */
fun setAllTimbres(timbres: List<TimbresApi.SystemTimbre>): (SoundLibraryState) -> SoundLibraryState {
    return { state ->
        state.copy(uiState = LoadStatus.Content, allTimbres = timbres)
    }
}

fun squareGridContent(list: List<com.peldavex.ai.compose.feature.creator.model.Square>): LazyStaggeredGridScope.() -> Unit {
    return {
        items(count = list.size, key = null, contentType = ListItemLambda(list, 1)) { index ->
            mineContentItem(list[index])
        }
    }
}

fun homeItemKey(list: List<HomeItem>): (Int) -> Any {
    // An index outside the list falls back to the index itself, so index 7 on a 5-item list gives
    // 7.
    return { index:Int->
        list.getOrNull(index)?.id ?: index
    }
}

fun refreshCaseRecord(list: List<CaseRecordViewModel>): (Int) -> Unit {
    // Indexes outside the list do nothing instead of throwing.
    return { index: Int ->
        list.getOrNull(index)?.refresh()
    }
}
