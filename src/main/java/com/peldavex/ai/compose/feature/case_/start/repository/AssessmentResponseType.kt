/*
 * Names the response type that assessmentFlow passes to request.execute for decoding.
 */
package com.peldavex.ai.compose.feature.case_.start.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CasePlayAssessmentApi
import com.peldavex.ai.http.model.HttpData

class AssessmentResponseType : TypedHolder<HttpData<CasePlayAssessmentApi.Data>>()
