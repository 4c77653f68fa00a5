package com.peldavex.ai.compose.feature.square.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CaseStoryCateCateListApi
import com.peldavex.ai.http.model.HttpData

// Keeps the full generic response type available to the request at runtime.
class CaseCategoriesHolder : TypedHolder<HttpData<CaseStoryCateCateListApi.Bean>>()
