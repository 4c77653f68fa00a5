/*
 * Defines the case assessment request and its response shape. The request carries an id, and the
 * response Data nests the verdict, score items, experience change with any level-ups, missed
 * evidence and suggestions. The nested classes only hold values. Each snake_case field keeps the
 * raw name, and the camelCase getters hand the same values to readers. The level-next-exp getters
 * turn null into an empty string, and getCacheKey ties the request to a fixed path.
 */
package com.peldavex.ai.http.api

import com.peldavex.ai.http.model.CaseResultTitle
import net.request.Keyed

class CasePlayAssessmentApi: Keyed {
    /**
     * Play id to assess; null until the caller sets it before sending.
     */
    var id: String? = null
    /**
     * Every field is nullable or defaulted, so a partial payload can still build. is_assessment
     * defaults to whatever is_win the same constructor call received, so Data(is_win = 1) gives
     * is_assessment 1.
     */
    data class Data(
        /**
         * 是否胜利活只是评估了
         */
        val is_win: Int? = 0,
        val is_assessment: Int? = is_win,
        /**
         * 最终指认的犯人名称
         */
        val criminal: String? = "",
        /**
         * 次犯人名称
         */
        val sub_criminal: String? = "",
        private val avatar:String? = "",
        /**
         * 真相
         */
        val truth: String? = "",
        /**
         * 称号
         */
        val title: CaseResultTitle? = null,
        val subtitle: String? = "",
        /**
         * 评价
         */
        val overall_comment: String? = "",
        val epilogue: String? = "",
        val exp_data: ExpData? = null,
        val score_data: List<Score>? = null,
        val no_found_evidence: List<MissedEvidence>? = null,
        /**
         * 建议
         */
        val suggestion: List<String>? = null
    ) {
        // camelCase names the report view model reads (no backing fields, not serialized).
        val isWin get() = is_win
        val isAssessment get() = is_assessment
        val subCriminal get() = sub_criminal
        val overallComment get() = overall_comment
        val expData get() = exp_data
        val scoreData get() = score_data
        val noFoundEvidence get() = no_found_evidence
    }
    /**
     * min and max default to 0 and 100; nothing here checks that value lies between them.
     */
    data class Score(
        /**
         * 评分项
         */
        val label: String? = "",
        /**
         * 分数
         */
        val value: Int = 0,
        val min: Int = 0,
        val max: Int = 100
    )
    /**
     * level defaults to 1 here but to 0 in UpLevel; up_level is null when no entries are given.
     */
    data class ExpData(
        /**
         * 原经验
         */
        val before: Int = 0,
        /**
         * 当前经验
         */
        val after: Int = 0,
        /**
         * 获得经验
         */
        val change: Int = 0,
        /**
         * 等级
         */
        val level: Int = 1,
        val level_name: String? = "",
        val level_next_exp: String? = "",
        val up_level: List<UpLevel>? = null,
    ) {
        val levelName get() = level_name
        /**
         * A null level_next_exp reads as "", so display code needs no null check.
         */
        val levelNextExp get() = level_next_exp.orEmpty()
        val upLevel get() = up_level
    }
    data class MissedEvidence(
        /**
         * 线索名称
         */
        val name: String? = "",
        /**
         * 描述
         */
        val description: String? = "",
        /**
         * 关键发现
         */
        val clue: String? = "",
        /**
         * 可追问 关键词
         */
        val text: String? = ""
    )
    data class UpLevel(
        /**
         * 等级
         */
        val level: Int = 0,
        val level_name: String? = "",
        val level_next_exp: String? = "",
    ) {
        val levelName get() = level_name
        val levelNextExp get() = level_next_exp.orEmpty()
    }
    /**
     * The key is fixed per class, so every instance shares it whatever id holds.
     */
    override fun getCacheKey(): String = "caseStoryPlay/getAssessment"
}
