/*
 * A named holder subclass bound to the evidence icon update response type, usable instead of an
 * anonymous object.
 */
package com.peldavex.ai.compose.feature.chat.data

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CasePlayEvidenceUpdateIconApi
import com.peldavex.ai.http.model.HttpData

internal class UpdateEvidenceIconHolder : TypedHolder<HttpData<CasePlayEvidenceUpdateIconApi.Data>>()
