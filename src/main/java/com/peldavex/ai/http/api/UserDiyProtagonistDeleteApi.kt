/*
 * Request to delete a personal protagonist by a string id set through setId.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * desc : 删除个人主角接口
 */
class UserDiyProtagonistDeleteApi : Keyed {
    private var id: String? = null      // 主角id

    fun setId(id: String?) {
        this.id = id
    }

    override fun getCacheKey(): String = "userDiyProtagonist/delete"
}
