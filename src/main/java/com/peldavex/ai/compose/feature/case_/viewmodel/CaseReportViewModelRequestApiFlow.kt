/*
 * Builds the case report screen's data from the repository's assessment of the current save. It
 * checks that the assessment holds any content, then maps its fields into a CaseReportData,
 * turning missing text into empty strings and missing numbers into zero. It reads currentSaveId
 * and closeCaseDetailInfo when the flow is collected.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseLevelStep
import com.peldavex.ai.compose.feature.case.model.CaseReportData
import com.peldavex.ai.compose.feature.case.model.CaseReportStat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A cold flow that emits exactly one Result. Failures from getOrThrow or error are caught by
 * runCatching and emitted as a failure, and each new collection repeats the request.
 */
internal fun CaseReportViewModel.reportFlow(): Flow<Result<CaseReportData>> = flow {
    emit(
        runCatching {
            val assessment = repository.assessment(saveId = currentSaveId).getOrThrow()
            // The report is ready once any part of the assessment has been filled in.
            val hasAssessment = assessment.isAssessment == 1 ||
                !assessment.scoreData.isNullOrEmpty() ||
                assessment.expData != null ||
                !assessment.overallComment.isNullOrBlank()
            if (!hasAssessment) {
                // error throws an IllegalStateException, which reaches the collector as a failed
                // Result carrying this message.
                error("案件评价还在生成中，请稍后再试")
            }

            // The current level comes first, then each upLevel entry in order. The list is empty
            // when expData is null, and a non-numeric levelNextExp becomes null.
            val levelItems = buildList {
                assessment.expData?.let { expData ->
                    add(CaseLevelStep(expData.level, expData.levelName.orEmpty(), expData.levelNextExp.toIntOrNull()))
                    expData.upLevel.orEmpty().forEach { item ->
                        add(CaseLevelStep(item.level, item.levelName.orEmpty(), item.levelNextExp.toIntOrNull()))
                    }
                }
            }

            val resultTitle = assessment.isWin == 1
            val reportClose = closeCaseDetailInfo
            // A blank local saveId never counts as a match, even when currentSaveId is also blank.
            val sameSaveId = reportClose.saveId.isNotBlank() && reportClose.saveId == currentSaveId
            // Without a criminal from the server, fall back to the locally chosen suspect of the same save.
            val resolvedCriminal = assessment.subCriminal
                ?.takeIf { it.isNotBlank() }
                ?: if (sameSaveId) {
                    // For the same save, the suspect whose id equals caseName is used. If none
                    // matches, the name is empty and assessment.criminal is not consulted.
                    reportClose.suspects
                        .firstOrNull { suspect -> suspect.id == reportClose.caseName }
                        ?.name
                        .orEmpty()
                } else if (resultTitle) {
                    // Only on a win is the real criminal shown as the suspect.
                    assessment.criminal.orEmpty()
                } else {
                    ""
                }

            CaseReportData(
                success = resultTitle,
                suspectName = resolvedCriminal,
                murdererName = assessment.criminal.orEmpty(),
                subtitle = assessment.subtitle.orEmpty(),
                titleContent = assessment.title?.content.orEmpty(),
                titleRed = assessment.title?.red.orEmpty(),
                expBefore = assessment.expData?.before ?: 0,
                expAfter = assessment.expData?.after ?: 0,
                expGain = assessment.expData?.change ?: 0,
                levels = levelItems,
                stats = assessment.scoreData.orEmpty().map {
                    CaseReportStat(it.label.orEmpty(), it.value, it.min, it.max)
                },
                truthText = assessment.truth.orEmpty(),
                analysisText = assessment.overallComment.orEmpty(),
                clues = assessment.noFoundEvidence.orEmpty().mapNotNull { evidence ->
                    val text = evidence.text?.takeIf { it.isNotBlank() }
                        ?: listOfNotNull(
                            evidence.name,
                            evidence.description,
                            evidence.clue
                        ).filter { fragment -> fragment.isNotBlank() }.joinToString("：")
                    // Without usable text, the non-blank parts are joined, so name "Knife" and
                    // clue "blood" give "Knife：blood". Evidence whose result is blank is dropped.
                    text.takeIf { value -> value.isNotBlank() }
                },
                causalities = listOfNotNull(assessment.epilogue?.takeIf { it.isNotBlank() }),
                tips = assessment.suggestion.orEmpty().mapNotNull { suggestion ->
                    suggestion.takeIf { value -> value.isNotBlank() }
                }
            )
        }
    )
}
