/*
 * Names the response type that caseResultFlow passes to request.execute for decoding.
 */
package com.peldavex.ai.compose.feature.case_.start.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CasePlayCaseResultApi
import com.peldavex.ai.http.model.HttpData

class CaseResultResponseType : TypedHolder<HttpData<CasePlayCaseResultApi.Data>>()
