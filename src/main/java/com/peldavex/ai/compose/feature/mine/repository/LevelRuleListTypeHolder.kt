/*
 * A TypedHolder subclass that pins the HttpData list-of-rules response type for request calls.
 */
package com.peldavex.ai.compose.feature.mine.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.UserCaseStoryLevelRuleApi
import com.peldavex.ai.http.model.HttpData

class LevelRuleListTypeHolder :
    TypedHolder<HttpData<List<UserCaseStoryLevelRuleApi.Data>>>()
