/*
 * Feedback submission carrying text plus image ids and URLs, each null until the caller sets it.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 提交问题/反馈。user/question
 */
class UserQuestionApi : Keyed {

    var content: String? = null

    var image_ids: String? = null

    var image_urls: String? = null

    override fun getCacheKey(): String = "user/question"
}
