/*
 * Checks whether a case has ended by comparing its trimmed status with "2".
 */
package com.peldavex.ai.compose.feature.chat.model

import com.peldavex.ai.http.api.CasePlayInfoApi

/** 案件结束状态值：status == "2" 表示案件已结束。 */
const val CASE_STATUS_FINISHED = "2"

/** 案件是否已结束（status == "2"，忽略前后空格）。 */
fun CasePlayInfoApi.Data?.isCaseFinished(): Boolean = this?.status?.trim().orEmpty() == CASE_STATUS_FINISHED

/**
 * Plain-function form of the extension. Null data or a null status gives false.
 */
@JvmName("isCaseFinishedData")
fun isCaseFinished(data: CasePlayInfoApi.Data?): Boolean = data.isCaseFinished()
