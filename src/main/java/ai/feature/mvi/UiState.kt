/*
 * State keeps one TabState per sex value alongside tag and AI dialog fields.
 */
package ai.feature.mvi

data class UiState(
    val sex: Int = 1,
    val tabs: Map<Int, TabState> = emptyMap(),
    val tags: List<String> = emptyList(),
    val tag: String = "",
    val aiDialogVisible: Boolean = false,
    val aiPrompt: String = "",
    val aiDefaultPrompt: String = "",
    val isAiPromptLoading: Boolean = false,
    val isAiGenerating: Boolean = false,
) {
    /**
     * An unknown sex yields a fresh default TabState, which is not stored in tabs.
     */
    fun currentTabState(): TabState = tabs[sex] ?: TabState()
}
