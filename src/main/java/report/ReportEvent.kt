/*
 * Report events: the submission finished, or a toast message to show.
 */
package report

sealed interface ReportEvent {
    data object SubmittedEvent : ReportEvent
    data class ShowToastEvent(val message: String) : ReportEvent
}
