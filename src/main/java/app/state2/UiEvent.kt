/*
 * One-off UI events: a toast carrying its message text, or a blocked signal.
 */
package app.state2

sealed interface UiEvent {
    data class ShowToast(val message: String) : UiEvent
    data object Blocked : UiEvent
}
