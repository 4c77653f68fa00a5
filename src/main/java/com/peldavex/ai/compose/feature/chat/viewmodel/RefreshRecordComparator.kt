/*
 * Orders chat history records by created_at, earliest first, the same rule as
 * HistoryRecordComparator.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import com.peldavex.ai.http.api.CasePlayRoleChatHistoryApi

private class RefreshRecordComparator : Comparator<CasePlayRoleChatHistoryApi.Record> {
    /**
     * A null created_at, if the type allows it, sorts before any value.
     */
    override fun compare(
        a: CasePlayRoleChatHistoryApi.Record,
        b: CasePlayRoleChatHistoryApi.Record,
    ): Int = compareValues(a.created_at, b.created_at)
}
