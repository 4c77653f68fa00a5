package com.peldavex.ai.compose.feature.mine.repository

import com.peldavex.ai.http.api.MessageNoticeUnreadApi
import com.peldavex.ai.http.model.HttpData
import app.http2.TypedHolder

/** 请求结果的类型标记 */
internal class NoticeUnreadHolder : TypedHolder<HttpData<MessageNoticeUnreadApi.Data>>()
