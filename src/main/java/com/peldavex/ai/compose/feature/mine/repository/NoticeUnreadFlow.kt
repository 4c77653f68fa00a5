/*
 * Makes one unread-notice request inside a channel producer and sends a single Result to it,
 * wrapping the call in the shared loading indicator when showLoading is set.
 */
package com.peldavex.ai.compose.feature.mine.repository

import com.peldavex.ai.http.api.MessageNoticeUnreadApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

internal suspend fun ProducerScope<Result<HttpData<MessageNoticeUnreadApi.Data>>>.noticeUnreadFlow(
    showLoading: Boolean,
    request: ApiRequest<*>
) {
    if (showLoading) {
        LoadingManager.showDefault()
    }
    try {
        try {
            val resp = request.execute(NoticeUnreadHolder())
            // A null response also lands in the else branch, giving a failure whose Throwable
            // message is null.
            if (resp?.isSuccess() == true) {
                send(Result.success(resp))
            } else {
                send(Result.failure(Throwable(resp?.msg)))
            }
        } catch (e: Throwable) {
            send(Result.failure(e))
        }
    } finally {
        if (showLoading) {
            LoadingManager.hide()
        }
    }
}
