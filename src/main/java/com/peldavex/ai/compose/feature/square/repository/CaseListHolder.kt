package com.peldavex.ai.compose.feature.square.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CaseStoryListApi
import com.peldavex.ai.http.model.HttpListData

// Keeps the full generic response type available to the request at runtime.
class CaseListHolder : TypedHolder<HttpListData<CaseStoryListApi.Data>>()
