/*
 * Carries the HttpData response type that ExecuteFlowBlock hands to execute.
 */
package com.peldavex.ai.ktx

import app.http2.TypedHolder
import com.peldavex.ai.http.model.HttpData

class ResponseTypeHolder : TypedHolder<HttpData<*>>()
