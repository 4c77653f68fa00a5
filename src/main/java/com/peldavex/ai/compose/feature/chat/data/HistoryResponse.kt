package com.peldavex.ai.compose.feature.chat.data

import com.peldavex.ai.http.api.CasePlayHistoryApi
import com.google.gson.annotations.SerializedName

/**
 * 历史记录响应
 */
internal data class HistoryResponse(
    val count: String? = "",
    @SerializedName("data_list") val records: List<CasePlayHistoryApi.Record>? = null
)
