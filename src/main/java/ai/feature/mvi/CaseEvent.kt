/*
 * Inputs to the case feature: load with an optional preselected image id, sex and tag changes,
 * retry, paging, selecting by id, and opening, editing, resetting and running the AI prompt
 * dialog.
 */
package ai.feature.mvi

sealed interface CaseEvent {
    data class Load(val initialSelectedImageId: String?) : CaseEvent
    data class ChangeSex(val sex: Int) : CaseEvent
    data class ChangeTag(val tag: String) : CaseEvent
    data object Retry : CaseEvent
    data object LoadNextPage : CaseEvent
    data class Select(val id: Int) : CaseEvent
    data class OpenAiDialog(val entry: AiImageEntry) : CaseEvent
    data object CloseAiDialog : CaseEvent
    data class ChangeAiPrompt(val value: String) : CaseEvent
    data object ResetAiPrompt : CaseEvent
    data object GenerateAiImage : CaseEvent
}
