/*
 * Wraps the case-creation HTTP calls as suspend functions that return a Result. Each method posts
 * a request through EasyHttp, bound to the application-wide lifecycle, and waits for the first
 * Result from executeFlow. The class holds no state, so calls need no order, except inside
 * tagBoard, where one request must succeed before the next runs.
 */
package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.http.api.AiGenerateGetPresetWriteStyleApi
import com.peldavex.ai.http.api.CaseStoryCateCaseStoryCateListApi
import com.peldavex.ai.http.api.CaseStoryCateCateListApi
import com.peldavex.ai.http.api.CaseStoryCateGetIdApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.ktx.executeFlow
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.lifecycle.ApplicationLifecycle
import kotlinx.coroutines.flow.first

class CaseCreateRepository {

    /**
     * A null name is sent as an empty string, and the type as decimal text, so 3 becomes "3".
     */
    suspend fun addCustomTag(type: Int, name: String?): Result<HttpData<CaseStoryCateGetIdApi.Bean>> {
        return EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(CaseStoryCateGetIdApi().setName(name.orEmpty()).setType(type.toString()))
            .executeFlow<HttpData<CaseStoryCateGetIdApi.Bean>>()
            .first()
    }

    /**
     * The caller builds the request; this method only sends it and reads a string payload, the
     * same as generateIntro.
     */
    suspend fun generateBaseInfo(api: IRequestApi): Result<HttpData<String>> {
        // 调用 AI 基础信息生成
        return EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(api)
            .executeFlow<HttpData<String>>()
            .first()
    }

    suspend fun generateIntro(api: IRequestApi): Result<HttpData<String>> {
        // 调用 AI 故事介绍生成
        return EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(api)
            .executeFlow<HttpData<String>>()
            .first()
    }

    suspend fun presetWriteStyles(): Result<HttpData<AiGenerateGetPresetWriteStyleApi.Bean>> {
        return EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(AiGenerateGetPresetWriteStyleApi())
            .executeFlow<HttpData<AiGenerateGetPresetWriteStyleApi.Bean>>()
            .first()
    }

    /**
     * A failure in the category-list request is returned at once. On success, its data is
     * discarded.
     */
    suspend fun tagBoard(keyword: String?): Result<HttpData<CaseStoryCateCaseStoryCateListApi.Bean>> {
        // 获取标签分类列表
        EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(CaseStoryCateCateListApi())
            .executeFlow<HttpData<CaseStoryCateCateListApi.Bean>>()
            .first()
            .getOrElse { return Result.failure(it) }
        // The keyword is sent as the case-story id, and null becomes an empty string.
        return EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(CaseStoryCateCaseStoryCateListApi().setCaseStoryId(keyword.orEmpty()))
            .executeFlow<HttpData<CaseStoryCateCaseStoryCateListApi.Bean>>()
            .first()
    }

}
