/*
 * A fixed key, a nullable String id parameter, and a Bean for one activity record whose fields are
 * all nullable Strings defaulting to empty.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class SpreadActivityInfoApi : Keyed {
    override fun getCacheKey(): String = "spreadActivity/info"
    var id: String? = null

    data class Bean(
        val id: String? = "",     // 主键
        val name: String? = "",   // 活动名称
        val title: String? = "",  // 活动标题
        val tag: String? = "",    // 活动标签
        val content: String? = "",// 活动内容
        val btn_text: String? = "",// 按钮文案
        val status: String? = "", // 启用状态
        val order: String? = "",  // 排序
        val item_tips: String? = "", // 活动分享内容
        val item_high_tips: String? = "", // 高亮分享内容
        val type: String? = ""    // 类型

    )
}
