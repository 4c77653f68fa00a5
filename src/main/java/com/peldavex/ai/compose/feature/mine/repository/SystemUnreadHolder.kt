/*
 * Type marker for requests whose response is HttpData of MessageSystemUnreadApi.Data.
 */
package com.peldavex.ai.compose.feature.mine.repository

import com.peldavex.ai.http.api.MessageSystemUnreadApi
import com.peldavex.ai.http.model.HttpData
import app.http2.TypedHolder

internal class SystemUnreadHolder : TypedHolder<HttpData<MessageSystemUnreadApi.Data>>()
