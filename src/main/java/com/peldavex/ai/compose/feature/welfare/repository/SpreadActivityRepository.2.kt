package com.peldavex.ai.compose.feature.welfare.repository

import progress.h
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.http.api.SpreadActivityInfoApi
import com.peldavex.ai.http.api.SpreadActivityListApi
import com.peldavex.ai.http.api.SpreadActivityShareApi
import com.peldavex.ai.http.executeFlow
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.a_2

/**
 * 传播活动 Repository。
 *
 * 处理活动详情（SpreadActivityInfoApi）、活动列表（SpreadActivityListApi）
 * 以及提交分享（SpreadActivityShareApi）。
 */
class SpreadActivityRepository {

    /** 获取活动详情，返回 SpreadActivityInfoApi.Bean */
    suspend fun info(activityId: String): Result<SpreadActivityInfoApi.Bean> {
        val request = h(a_2.b)
        request.c(SpreadActivityInfoApi().apply {
            setId(activityId)
        })
        // Only the first emission is used; a success with null data becomes a failure, so a
        // successful Result always holds a Bean.
        return request.executeFlow<HttpData<SpreadActivityInfoApi.Bean>>()
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { result ->
                result.data ?: throw IllegalStateException("活动详情返回为空")
            }
    }

    /** 获取活动列表 */
    suspend fun list(): Result<List<SpreadActivityListApi.ActivityData>> {
        val request = h(a_2.b)
        request.c(SpreadActivityListApi())
        // Null data counts as an empty list here, not a failure.
        return request.executeFlow<HttpData<List<SpreadActivityListApi.ActivityData>>>()
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { result ->
                result.data ?: emptyList()
            }
    }

    /**
     * 提交分享活动。
     *
     * @param activityId 活动 ID
     * @param topic 话题，为空白时不提交
     * @param images 已上传的图片列表
     */
    suspend fun submit(
        activityId: String,
        topic: String,
        images: List<UploadedImage>,
    ): Result<Unit> {
        // Only this entry wraps the request in the loading indicator.
        return LoadingManager.withLoading("提交中...") {
            submitActivity(activityId, topic, images)
        }
    }

    private suspend fun submitActivity(
        activityId: String,
        topic: String,
        images: List<UploadedImage>,
    ): Result<Unit> {
        val request = h(a_2.b)
        request.c(SpreadActivityShareApi().apply {
            setActivityId(activityId)
            setImageList(images.map { it.resourceId })
            // A blank topic, including whitespace only, is sent as null.
            setTopic(topic.takeIf { it.isNotBlank() })
        })
        // The payload is dropped; success maps to Unit and failures pass through.
        return request.executeFlow<HttpData<Any>>()
            .flowOn(Dispatchers.IO)
            .first()
            .map { }
    }
}
