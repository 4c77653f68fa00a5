/*
 * Renders the evidence tab body of a lazy list by switching on the load status in uiState. Idle
 * shows an empty box, and error and empty show the view model's refresh composables inside the
 * same spaced box. Content shows the evidence list. Selection and expansion are written back
 * through MutableState holders shared with the caller, which sees them on its next composition.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.peldavex.ai.compose.feature.chat.viewmodel.EvidenceViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.PagedState
import app.state3.LoadStatus

/**
 * 证据背包 Tab 渲染：按 [uiState] 的加载状态显示对应内容。
 */
internal class EvidenceTabItemRenderer(
    private val tabSpacing: Float,
    private val uiState: State<PagedState>,
    private val evidenceViewModel: EvidenceViewModel,
    private val selectedIndex: State<Int>,
    private val selectedTab: MutableState<Int>,
    private val expandedState: MutableState<Boolean>,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (uiState.value.uiState) {
            is LoadStatus.Idle -> {
                ContentBox(tabSpacing) { }
            }
            is LoadStatus.Error -> {
                ContentBox(tabSpacing) { evidenceViewModel.RefreshError() }
            }
            is LoadStatus.Empty -> {
                ContentBox(tabSpacing) { evidenceViewModel.RefreshEmpty() }
            }
            is LoadStatus.Content -> {
                EvidenceList(
                    uiState.value.listData,
                    selectedIndex = selectedIndex.value,
                    onSelect = remember { { index: Int -> selectedTab.value = index } },
                    onExpandToggle = remember { { expanded: Boolean -> expandedState.value = expanded } },
                )
            }
        }
    }
}
