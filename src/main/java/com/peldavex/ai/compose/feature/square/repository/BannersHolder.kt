package com.peldavex.ai.compose.feature.square.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.BannersApi
import com.peldavex.ai.http.model.HttpData

// Keeps the full generic response type available to the request at runtime.
class BannersHolder : TypedHolder<HttpData<List<BannersApi.Data>>>()
