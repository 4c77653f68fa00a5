/*
 * Exposes a CaseResultViewModel as a no-argument callback that restarts its assessment process.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.CaseResultViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference registered as retryAssessmentProcess; restarts the
 * assessment process on [CaseResultViewModel].
 */
class CaseResultAssessmentRetry(
    receiver: Any?,
) : FunctionReferenceImpl(
    0,
    receiver,
    CaseResultViewModel::class.java,
    "retryAssessmentProcess",
    "retryAssessmentProcess()V",
    0,
), () -> Unit {
    /**
     * Passes true to startAssessmentProcess; a receiver of any other type makes the cast throw.
     */
    override fun invoke() {
        (receiver as CaseResultViewModel).startAssessmentProcess(true)
    }
}
