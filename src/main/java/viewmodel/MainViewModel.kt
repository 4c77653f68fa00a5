package viewmodel

import androidx.lifecycle.ViewModel
import app.flow.StateHolder
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 主页面：当前选中的底部 tab。
 */
class MainViewModel(private val tabStore: StateHolder) : ViewModel() {
    val selectedTabIndex: StateFlow<Int> = tabStore.selectedIndex.asStateFlow()

    fun selectTab(index: Int) {
        tabStore.selectedIndex.value = index
    }

    fun updateDestination(index: Int) {
        selectTab(index)
    }
}
