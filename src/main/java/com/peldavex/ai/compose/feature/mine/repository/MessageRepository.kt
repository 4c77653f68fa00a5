package com.peldavex.ai.compose.feature.mine.repository

import app.cancel2.LifecycleOwnerHolder
import com.peldavex.ai.http.api.MessageAllReadApi
import com.peldavex.ai.http.api.MessageDetailApi
import com.peldavex.ai.http.api.MessageInteractionAllReadApi
import com.peldavex.ai.http.api.MessageInteractionListApi
import com.peldavex.ai.http.api.MessageNoticeListApi
import com.peldavex.ai.http.api.MessageNoticeUnreadApi
import com.peldavex.ai.http.api.MessageReadApi
import com.peldavex.ai.http.api.MessageSystemListApi
import com.peldavex.ai.http.api.MessageSystemReadApi
import com.peldavex.ai.http.api.MessageSystemUnreadApi
import com.peldavex.ai.http.api.UserUnreadMessageApi
import net.request.Keyed
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.ktx.executeFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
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

    /** 系统消息一页。 */
    suspend fun systemMessages(page: Int, pageSize: Int): Result<MessagePage<MessageSystemListApi.Item>> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(MessageSystemListApi().apply { this.page = page.toString(); page_size = pageSize.toString() })
        return channelFlow { systemMessagesFlow(false, request) }.flowOn(Dispatchers.IO).first()
            .map { MessagePage(it.getData()?.total ?: 0, it.getData()?.data_list.orEmpty()) }
    }

    /** 通知消息一页。 */
    suspend fun noticeMessages(page: Int, pageSize: Int): Result<MessagePage<MessageNoticeListApi.Item>> =
        call<MessageNoticeListApi.Data>(MessageNoticeListApi().apply { this.page = page.toString(); page_size = pageSize.toString() })
            .map { MessagePage(it?.total ?: 0, it?.data_list.orEmpty()) }

    /** 互动消息一页。 */
    suspend fun interactionMessages(page: Int, pageSize: Int): Result<MessagePage<MessageInteractionListApi.Item>> =
        call<MessageInteractionListApi.Data>(MessageInteractionListApi().apply { this.page = page.toString(); page_size = pageSize.toString() })
            .map { MessagePage(it?.total ?: 0, it?.data_list.orEmpty()) }

    suspend fun systemUnread(): Result<Int> =
        call<MessageSystemUnreadApi.Data>(MessageSystemUnreadApi()).map { it?.unread_count ?: 0 }

    suspend fun noticeUnread(): Result<Int> = unread(2)

    suspend fun interactionUnread(): Result<Int> = unread(1)

    private suspend fun unread(bizType: Int): Result<Int> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(MessageNoticeUnreadApi().apply { biz_type = bizType.toString() })
        return channelFlow { noticeUnreadFlow(false, request) }.flowOn(Dispatchers.IO).first()
            .map { it.getData()?.unread_count ?: 0 }
    }

    /** bizType：0 系统，1 互动，2 通知。 */
    suspend fun markRead(bizType: Int, messageId: String): Result<Any?> =
        call<Any>(if (bizType == 0) MessageSystemReadApi().apply { message_id = messageId }
            else MessageReadApi().apply { biz_type = bizType.toString(); message_id = messageId })

    suspend fun markAllRead(bizType: Int): Result<Any?> =
        call<Any>(if (bizType == 1) MessageInteractionAllReadApi() else MessageAllReadApi().apply { biz_type = bizType.toString() })

    /** 系统消息详情。 */
    suspend fun systemMessageDetail(id: String): Result<MessageDetailApi.Data> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(MessageDetailApi().apply { setId(id) })
        return channelFlow { systemMessageDetailFlow(false, request) }.flowOn(Dispatchers.IO).first()
            .mapCatching { it.getData() ?: throw Throwable(it.msg) }
    }

    /** 成功（code 200/0）时给出 data，否则以服务端 msg 失败。 */
    private suspend inline fun <reified T> call(api: Keyed): Result<T?> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(api)
        return request.executeFlow<HttpData<T>>(showLoading = false)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { if (it.isSuccess()) it.getData() else throw Throwable(it.msg) }
    }
}
