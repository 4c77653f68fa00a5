/*
 * Request descriptor whose cache key is the endpoint path; it carries no fields.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 添加使用时间
 */
class AddTeenagersModelTimeApi : Keyed {
    override fun getCacheKey(): String = "user/addTeenagersModelTime"

}
