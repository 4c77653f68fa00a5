/*
 * One-shot feedback-screen events: a toast message or a successful submission.
 */
package app.pages

sealed interface FeedbackEffect {
    data class ShowToast(val message: String) : FeedbackEffect
    data object SubmitSuccess : FeedbackEffect
}
