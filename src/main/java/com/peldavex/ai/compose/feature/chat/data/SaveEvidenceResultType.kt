/*
 * Carries the generic evidence-save response type, HttpData of CasePlayEvidenceSaveApi.Data,
 * through TypedHolder.
 */
package com.peldavex.ai.compose.feature.chat.data

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CasePlayEvidenceSaveApi
import com.peldavex.ai.http.model.HttpData

class SaveEvidenceResultType : TypedHolder<HttpData<CasePlayEvidenceSaveApi.Data>>() {

}
