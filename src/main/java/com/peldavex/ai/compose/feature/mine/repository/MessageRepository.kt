package com.peldavex.ai.compose.feature.mine.repository

import app.cancel2.LifecycleOwnerHolder
import com.peldavex.ai.http.api.UserUnreadMessageApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.ktx.executeFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiRequest

/**
 * 消息：我的页的未读红点（user/unreadMessageCount）。
 */
class MessageRepository {

    /** 是否有未读消息；没有该字段时按无未读。 */
    suspend fun hasUnreadMessage(): Result<Boolean> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(UserUnreadMessageApi())
        return request.executeFlow<HttpData<UserUnreadMessageApi.Data>>(showLoading = false)
            .flowOn(Dispatchers.IO)
            .first()
            .map { it.getData()?.unread_message == true }
    }
}
