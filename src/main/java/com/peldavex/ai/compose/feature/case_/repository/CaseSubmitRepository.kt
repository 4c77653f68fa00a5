/*
 * Submits a case draft either as a new case or as an edit of an existing one, and both paths
 * return the reply mapped to CaseCreateResult. Each path converts the draft with toCreateRequest,
 * copies that body onto an API object and runs the ApiRequest on the IO dispatcher, taking the
 * first result.
 */
package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.compose.feature.case.model.CaseCreateResult
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.http.api.CaseStoryCreateApi
import com.peldavex.ai.http.api.CaseStoryEditApi
import com.peldavex.ai.http.model.HttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiRequest
import progress.executeFlow

class CaseSubmitRepository {
    suspend fun createCase(draft: CaseDraft): Result<CaseCreateResult> {
        val request = ApiRequest()
        request.api(CaseStoryCreateApi().apply {
            // The body's fields are copied one by one onto the snake_case API properties. A new
            // draft field must be added both here and in editCase.
            val body = draft.toCreateRequest()
            name = body.name
            cover_img = body.coverImg
            cover_img_id = body.coverImgId
            cover_video = body.coverVideo
            cover_video_id = body.coverVideoId
            intro = body.intro
            back_music = body.backMusic
            back_music_id = body.backMusicId
            base_info = body.baseInfo
            writing_style = body.writingStyle
            is_public = body.isPublic
            role = body.role
            map = body.map
            cate_id = body.cateId
        })
        return request.executeFlow<HttpData<CaseStoryCreateApi.Bean>>(true)
            .flowOn(Dispatchers.IO)
            .first()
            .map { response ->
                response.data.toCreateResult()
            }
    }

    suspend fun editCase(draft: CaseDraft): Result<CaseCreateResult> {
        // A blank caseId returns an IllegalStateException failure before any request is built,
        // because an edit needs a target id.
        val id = draft.caseId.takeIf { it.isNotBlank() }
            ?: return Result.failure(IllegalStateException("缺少案件 id，无法提交修改"))

        val request = ApiRequest()
        request.api(CaseStoryEditApi().apply {
            this.id = id
            val body = draft.toCreateRequest()
            name = body.name
            cover_img = body.coverImg
            cover_img_id = body.coverImgId
            cover_video = body.coverVideo
            cover_video_id = body.coverVideoId
            intro = body.intro
            back_music = body.backMusic
            back_music_id = body.backMusicId
            base_info = body.baseInfo
            writing_style = body.writingStyle
            is_public = body.isPublic
            role = body.role
            map = body.map
            cate_id = body.cateId
        })
        // The edit reply is decoded as CaseStoryCreateApi.Bean, the same type as creation, so both
        // paths share toCreateResult.
        return request.executeFlow<HttpData<CaseStoryCreateApi.Bean>>(true)
            .flowOn(Dispatchers.IO)
            .first()
            .map { response ->
                response.data.toCreateResult()
            }
    }
}
