/*
 * User actions for the feedback screen: load, change the topic, add images, remove an image by
 * index, submit.
 */
package app.pages

sealed interface FeedbackIntent {
    data object Load : FeedbackIntent
    data class ChangeTopic(val value: String) : FeedbackIntent
    data class AddImages(val paths: List<String>) : FeedbackIntent
    data class RemoveImage(val index: Int) : FeedbackIntent
    data object Submit : FeedbackIntent
}
