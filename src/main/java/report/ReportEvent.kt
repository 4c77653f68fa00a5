package report

/**
 * The same two cases as ReportEffect, declared as a separate type.
 */
sealed interface ReportEvent {
    data object Submitted : ReportEvent
    data class ShowToast(val message: String) : ReportEvent
}
