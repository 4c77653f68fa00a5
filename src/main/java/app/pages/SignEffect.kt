/*
 * One-shot sign events: a toast, or success with reward coins and membership.
 */
package app.pages

sealed interface SignEffect {
    data class SignToast(val message: String) : SignEffect
    data class SignSuccess(val rewardCoins: Int, val isMember: Boolean) : SignEffect
}
