/*
 * Passes the case id and optional cover URL to the view model's prepare step.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.start.viewmodel.StartPlayViewModel

fun prepareCase(startVm: StartPlayViewModel, caseId: String, coverUrl: String?) {
    startVm.prepare(caseId, coverUrl)
}
