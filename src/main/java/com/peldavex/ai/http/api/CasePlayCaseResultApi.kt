/*
 * Defines the case result request and its response shape. The id names the play, and Data holds
 * the verdict, named criminals, avatar, truth and title, with no scores or experience data.
 */
package com.peldavex.ai.http.api

import com.peldavex.ai.http.model.CaseResultTitle
import net.request.Keyed

class CasePlayCaseResultApi:Keyed {
    var id: String? = null
    /**
     * As in the assessment Data, is_assessment defaults to the is_win passed to the same
     * constructor; avatar is public here.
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
        val avatar:String? = "",
        /**
         * 真相
         */
        val truth: String? = "",
        /**
         * 称号
         */
        val title: CaseResultTitle? = null,
    ) {
        // camelCase names the result view model reads (no backing fields, not serialized).
        val isWin get() = is_win
        val isAssessment get() = is_assessment
        val subCriminal get() = sub_criminal
    }

    override fun getCacheKey(): String = "caseStoryPlay/getCaseResult"
}
