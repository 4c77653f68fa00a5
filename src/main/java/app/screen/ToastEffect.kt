/*
 * Effect type with one case, a toast carrying its message text.
 */
package app.screen

/** 副作用：Toast 提示 */
sealed interface ToastEffect {
    data class ShowToast(val message: String) : ToastEffect
}
