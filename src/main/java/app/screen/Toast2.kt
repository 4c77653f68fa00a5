/*
 * Toast-only effect type; its single case carries the message to display.
 */
package app.screen

/** 副作用：Toast */
sealed interface Toast2 {
    data class ShowToast(val message: String) : Toast2
}
