package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.http.api.CaseStoryCreateApi
import com.peldavex.ai.http.api.CaseStoryEditApi
import com.peldavex.ai.http.model.HttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class CaseSubmitRepository {
    suspend fun createCase(draft: CaseDraft): Result<CaseCreateResult> {
        val request = ch.h(zg.a_2.b)
        request.c(CaseStoryCreateApi().apply {
            // The draft is converted once, and each field is copied onto the API object.
            val body = draft.toCreateRequest()
            name = body.name
            coverImg = body.coverImg
            coverImgId = body.coverImgId
            coverVideo = body.coverVideo
            coverVideoId = body.coverVideoId
            intro = body.intro
            backMusic = body.backMusic
            backMusicId = body.backMusicId
            baseInfo = body.baseInfo
            writingStyle = body.writingStyle
            isPublic = body.isPublic
            role = body.role
            map = body.map
            cateId = body.cateId
        })
        // The data is passed to toCreateResult even when it is null.
        return request.executeFlow<HttpData<CaseStoryCreateApi.Bean>>(true)
            .flowOn(Dispatchers.IO)
            .first()
            .map { response ->
                response.data.toCreateResult()
            }
    }

    suspend fun editCase(draft: CaseDraft): Result<CaseCreateResult> {
        // A blank caseId fails here, before any request is built.
        val id = draft.caseId.takeIf { it.isNotBlank() }
            ?: return Result.failure(IllegalStateException("缺少案件 id，无法提交修改"))

        val request = ch.h(zg.a_2.b)
        request.c(CaseStoryEditApi().apply {
            this.id = id
            // These fields match createCase's. Keep the two lists in step so that create and edit
            // send the same body.
            val body = draft.toCreateRequest()
            name = body.name
            coverImg = body.coverImg
            coverImgId = body.coverImgId
            coverVideo = body.coverVideo
            coverVideoId = body.coverVideoId
            intro = body.intro
            backMusic = body.backMusic
            backMusicId = body.backMusicId
            baseInfo = body.baseInfo
            writingStyle = body.writingStyle
            isPublic = body.isPublic
            role = body.role
            map = body.map
            cateId = body.cateId
        })
        // The edit response is decoded with the create Bean type, so both paths produce the same
        // CaseCreateResult.
        return request.executeFlow<HttpData<CaseStoryCreateApi.Bean>>(true)
            .flowOn(Dispatchers.IO)
            .first()
            .map { response ->
                response.data.toCreateResult()
            }
    }
}
