/*
 * Save effects: show a toast message, or signal the save succeeded.
 */
package app.screen

sealed interface SaveEffect {
    data class ShowToast(val message: String) : SaveEffect
    data object SaveSuccess : SaveEffect
}
