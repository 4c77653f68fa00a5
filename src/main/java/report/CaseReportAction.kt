/*
 * Submission action for a case report, with its type and image paths.
 */
package report

sealed interface CaseReportAction {
    data class CaseSubmitAction(
        val caseId: String,
        val content: String,
        val reportType: String,
        val imagePaths: List<String>
    ) : CaseReportAction
}
