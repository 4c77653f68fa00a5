/*
 * Actions a screen can send: change the real name text, change the ID card text, or submit.
 */
package app.screen

sealed interface Action {
    data class ChangeRealName(val value: String) : Action
    data class ChangeIdCard(val value: String) : Action
    data object Submit : Action
}
