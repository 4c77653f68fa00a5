/*
 * Parameterless request for protagonist filter options. Its Bean lists default to empty but stay
 * nullable.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * desc : 个人定制主角分类筛选接口
 */
class UserDiyProtagonistAllOptionsDataApi : Keyed {

    override fun getCacheKey(): String = "userDiyProtagonist/allOptionsData"

    data class Bean(
        val level: List<String>? = listOf(), val sex: List<String>? = listOf(), val style: List<String>? = listOf(),
    )
}
