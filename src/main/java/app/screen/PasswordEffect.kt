/*
 * Password screen effects: show a toast, or report a successful change.
 */
package app.screen

/** 副作用：Toast + 修改成功 */
sealed interface PasswordEffect {
    data class ShowToast(val message: String) : PasswordEffect

    /** 修改成功 */
    data object ChangeSuccess : PasswordEffect
}
