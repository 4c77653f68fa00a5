/*
 * Wraps the case-creation backend calls in suspend functions. Each one builds an ApiRequest, runs
 * executeFlow on Dispatchers.IO, takes the first emitted Result and maps its HttpData payload into
 * a model. The tag board picks one of two endpoints depending on whether a case id is given.
 * Companion helpers turn each endpoint's bean into a CaseTagBoard and drop any entry without a
 * name. The methods share no state, so they can be called in any order.
 */
package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.compose.feature.case.model.PresetWriteStyle
import com.peldavex.ai.http.api.AiGenerateBaseInfoApi
import com.peldavex.ai.http.api.AiGenerateGetPresetWriteStyleApi
import com.peldavex.ai.http.api.AiGenerateIntroApi
import com.peldavex.ai.http.api.CaseStoryCateCaseStoryCateListApi
import com.peldavex.ai.http.api.CaseStoryCateCateListApi
import com.peldavex.ai.http.api.CaseStoryCateGetIdApi
import progress.ApiRequest
import progress.executeFlow
import com.peldavex.ai.http.model.HttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import ai.feature.mvi.AiGenerateParams
import ai.feature.mvi.CaseTag
import ai.feature.mvi.CaseTagBoard

/**
 * 案件创作 Repository。
 *
 * 覆盖：
 *  - 字典标签看板（[tagBoard]）：未选案件用公共字典，进入已有案件用该案件的字典。
 *  - 自定义标签新增（[addCustomTag]）。
 *  - AI 生成基础信息（[generateBaseInfo]）、AI 生成简介（[generateIntro]）。
 *  - AI 写作预设选择数据（[presetWriteStyles]）。
 */
class CaseCreateRepository {

    // ======================== Tag 看板（未选案件 / 已有案件两路） ========================

    /**
     * [caseId] 非空：进入已有案件，调 [CaseStoryCateCaseStoryCateListApi]。
     * [caseId] 为空（null/空白）：未选案件，调 [CaseStoryCateCateListApi]。
     * data 为空时返回空看板。
     */
    suspend fun tagBoard(caseId: String?): Result<CaseTagBoard> {
        // Both branches use this one dispatcher. flowOn moves only the upstream request work, and
        // first() ends the flow after a single emission.
        val d = Dispatchers.IO
        // A blank id is treated like null, so a caseId of "  " goes to the public dictionary
        // endpoint instead of sending an empty id.
        return if (caseId.isNullOrBlank()) {
            val request = ApiRequest()
            request.api(CaseStoryCateCateListApi())
            // A null data payload becomes an empty CaseTagBoard rather than a failure, and a
            // failed Result passes through map unchanged.
            request.executeFlow<HttpData<CaseStoryCateCateListApi.Bean>>(false).flowOn(d).first()
                .map { it.data?.cateBoardBeanToModel() ?: CaseTagBoard() }
        } else {
            val request = ApiRequest()
            // The case id is set on the API object before it is handed to the request.
            request.api(CaseStoryCateCaseStoryCateListApi().also { it.setCaseStoryId(caseId) })
            request.executeFlow<HttpData<CaseStoryCateCaseStoryCateListApi.Bean>>(false).flowOn(d).first()
                .map { it.data?.caseStoryCateBeanToModel() ?: CaseTagBoard() }
        }
    }

    /**
     * 新增自定义标签。服务端未回传 id / name（或为空白）时回退为入参 [name]；isUser 恒为 true。
     * 失败原样返回异常。
     */
    suspend fun addCustomTag(type: Int, name: String): Result<CaseTag> {
        val request = ApiRequest()
        request.api(CaseStoryCateGetIdApi().also { it.setName(name); it.setType(type.toString()) })
        return request.executeFlow<HttpData<CaseStoryCateGetIdApi.Bean>>(true)
            .flowOn(Dispatchers.IO).first().map { data ->
                val bean = data.data
                // Server values are used only when they are non-blank. For example, if the input
                // is "poison" and the server returns id "" and name "Poison", the tag becomes id
                // "poison" and name "Poison".
                val id = bean?.id?.takeIf { it.isNotBlank() } ?: name
                val tagName = bean?.name?.takeIf { it.isNotBlank() } ?: name
                CaseTag(id = id, name = tagName, isUser = true)
            }
    }

    // ======================== AI 生成 ========================

    /** 生成案件基础信息。data 为空时返回空串。 */
    suspend fun generateBaseInfo(params: AiGenerateParams): Result<String> {
        // Copies the same six fields that generateIntro sends; only the API class differs.
        val api = AiGenerateBaseInfoApi().also {
            it.name = params.name
            it.background = params.background
            it.type = params.type
            it.motive = params.motive
            it.intro = params.intro
            it.baseInfo = params.baseInfo
        }
        val request = ApiRequest()
        request.api(api)
        // Null data becomes "", so callers cannot tell an empty generation from a missing one.
        return request.executeFlow<HttpData<String>>(true).flowOn(Dispatchers.IO).first()
            .map { it.data.orEmpty() }
    }

    /** 生成案件简介。data 为空时返回空串。 */
    suspend fun generateIntro(params: AiGenerateParams): Result<String> {
        val api = AiGenerateIntroApi().also {
            it.name = params.name
            it.background = params.background
            it.type = params.type
            it.motive = params.motive
            it.intro = params.intro
            it.baseInfo = params.baseInfo
        }
        val request = ApiRequest()
        request.api(api)
        return request.executeFlow<HttpData<String>>(true).flowOn(Dispatchers.IO).first()
            .map { it.data.orEmpty() }
    }

    // ======================== WriteStyle 预设 ========================

    /**
     * 拉取预设写作风格列表。
     * 缺省字段 fallback 空串；忽略 content 空的项。
     */
    suspend fun presetWriteStyles(): Result<List<PresetWriteStyle>> {
        val request = ApiRequest()
        request.api(AiGenerateGetPresetWriteStyleApi())
        return request.executeFlow<HttpData<AiGenerateGetPresetWriteStyleApi.Bean>>(false)
            .flowOn(Dispatchers.IO).first().map { data ->
                (data.data?.dataList ?: emptyList()).filterNotNull().map {
                    PresetWriteStyle(
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle.orEmpty(),
                        content = it.content.orEmpty()
                    )
                }.filter { it.content.isNotBlank() }
            }
    }

    companion object {
        /**
         * 把单条 (id, name) 转成 [CaseTag]（公共字典路径，isUser 恒为 false）。
         * name 为空时返回 null；id 为空时用 name 作 id。
         */
        private fun makeTag(id: Int?, name: String?): CaseTag? {
            // The name is trimmed before the emptiness check, so a name of "  " returns null and
            // mapNotNull drops that entry.
            val nm = name?.trim().orEmpty()
            if (nm.isEmpty()) return null
            // A numeric id of 7 becomes "7". A null id falls back to the trimmed name, so two
            // id-less tags with the same name end up with the same id.
            val sid = id?.toString() ?: nm
            return CaseTag(id = sid, name = nm, isUser = false)
        }

        /** 从字符串字段生成 CaseTag（id/name 都是 String，isUser 也是 String，"1" 为 true）。 */
        private fun makeFlaggedTag(id: String?, name: String?, isUser: String?): CaseTag? {
            val nm = name?.trim().orEmpty()
            if (nm.isEmpty()) return null
            // Unlike makeTag, a blank string id also falls back to the name. For example, id " "
            // with name " Revenge " gives id "Revenge".
            val sid = id?.trim()?.takeIf { it.isNotBlank() } ?: nm
            // Only a value that is exactly "1" after trimming marks a user tag; "true", "0" and
            // null all give false.
            return CaseTag(id = sid, name = nm, isUser = isUser?.trim() == "1")
        }

        /**
         * Converts the three lists independently. A null list becomes an empty column, and a null
         * item passes null fields to makeFlaggedTag and is dropped.
         */
        private fun CaseStoryCateCaseStoryCateListApi.Bean.caseStoryCateBeanToModel(): CaseTagBoard =
            CaseTagBoard(
                background = background.orEmpty().mapNotNull { makeFlaggedTag(it?.id, it?.name, it?.isUser) },
                type = caseType.orEmpty().mapNotNull { makeFlaggedTag(it?.id, it?.name, it?.isUser) },
                motive = caseMotive.orEmpty().mapNotNull { makeFlaggedTag(it?.id, it?.name, it?.isUser) }
            )

        /**
         * Has the same shape as the case-specific mapping but goes through makeTag, so every tag
         * from the public dictionary has isUser false.
         */
        private fun CaseStoryCateCateListApi.Bean.cateBoardBeanToModel(): CaseTagBoard = CaseTagBoard(
            background = background.orEmpty().mapNotNull { makeTag(it?.id, it?.name) },
            type = caseType.orEmpty().mapNotNull { makeTag(it?.id, it?.name) },
            motive = caseMotive.orEmpty().mapNotNull { makeTag(it?.id, it?.name) }
        )
    }
}
