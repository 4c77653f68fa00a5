/*
 * One-shot notice effect whose only case shows a toast message.
 */
package app.screen

sealed interface Notice {
    data class ShowToast(val message: String) : Notice
}
