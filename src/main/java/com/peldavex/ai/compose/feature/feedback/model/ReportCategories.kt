/*
 * Holds the report page's limits and texts, and builds labels that spell counts 1 to 3 as Chinese
 * numerals.
 */
package com.peldavex.ai.compose.feature.feedback.model

/**
 * 「问题举报」页面的限制与文案。
 */
object ReportCategories {
    const val MAX_DESCRIPTION = 200
    const val MAX_IMAGE_COUNT = 3

    /** 举报须知的标题与正文。 */
    const val NOTICE_BODY =
        "请根据实际情况选择举报原因，并尽可能提供相关说明或证据。平台将对举报内容进行核实，并根据审核结果对违规案件进行相应处理。请勿恶意举报、重复举报或提交虚假信息。"
    const val NOTICE_TITLE = "举报须知"

    private val CN_NUMBERS = listOf("一", "二", "三")

    /** 已添加数量标签：「已添加二张/最多三张」。 */
    @JvmStatic
    fun addedCountLabel(count: Int): String {
        // Count is 1-based: 2 reads index 1, giving 二, while 0 or 4 falls back to digits.
        val cn = CN_NUMBERS.getOrNull(count - 1) ?: count.toString()
        return "已添加${cn}张/最多三张"
    }

    /** 第 index（0 起）张截图的标题：「证据截图一」。 */
    @JvmStatic
    fun screenshotLabel(index: Int): String {
        // Index is 0-based: 0 gives 一, while 3 falls back to "4".
        val cn = CN_NUMBERS.getOrNull(index) ?: (index + 1).toString()
        return "证据截图$cn"
    }
}
