/*
 * Submission action carrying the report text and attached image paths.
 */
package report

sealed interface ReportAction  {
    data class SubmitAction(val content: String, val imagePaths: List<String>) : ReportAction
}
