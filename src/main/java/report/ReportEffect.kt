/*
 * Report screen effects: a toast message, or a completed submission.
 */
package report

sealed interface ReportEffect {
    data class ShowToast(val message: String) : ReportEffect
    data object SubmittedEffect : ReportEffect
}
