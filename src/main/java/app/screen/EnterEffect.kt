/*
 * Effects a screen emits once: a toast message, or entry success.
 */
package app.screen

/** 副作用：Toast + 进入成功 */
sealed interface EnterEffect {
    data class ShowToast(val message: String) : EnterEffect

    /** 验证成功 */
    data object EnterSuccess : EnterEffect
}
