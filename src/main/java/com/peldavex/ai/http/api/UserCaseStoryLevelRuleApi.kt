/*
 * Story-dialogue level-rule request with no parameters. Its Data defaults give exp and level "0"
 * and is_complete 0, all nullable.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * desc : 故事对话等级规则接口
 */
class UserCaseStoryLevelRuleApi : Keyed {

    override fun getCacheKey(): String = "user/caseStoryLevelRule"

    /**
     * 返回数据实体类
     * @property is_complete 完结状态
     */
    data class Data(
        val exp: String? = "0", val is_complete: Int? = 0, val level: String? = "0",
        val name: String? = "", val stage: String? = ""
    )
}
