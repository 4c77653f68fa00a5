/*
 * Wraps three HTTP calls for a spread activity: loading its details, loading the activity list,
 * and sharing it. Each call builds an ApiRequest bound to LifecycleOwnerHolder.instance. It runs
 * that request as a flow on the IO dispatcher and takes only the first emitted Result. submit
 * uploads the local screenshots first, then sends their resource ids to the share request, all
 * while a loading indicator is shown. No state is kept between calls.
 */
package com.peldavex.ai.compose.feature.welfare.repository

import app.cancel2.LifecycleOwnerHolder
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.feedback.repository.FeedbackImageUploader
import com.peldavex.ai.http.api.SpreadActivityInfoApi
import com.peldavex.ai.http.api.SpreadActivityListApi
import com.peldavex.ai.http.api.SpreadActivityShareApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.ktx.executeFlow
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiRequest

/**
 * 传播活动 Repository。
 *
 * 处理活动详情（SpreadActivityInfoApi）、活动列表（SpreadActivityListApi）
 * 以及提交分享（SpreadActivityShareApi）。
 */
class SpreadActivityRepository {

    /** 获取活动详情，返回 SpreadActivityInfoApi.Bean */
    suspend fun info(activityId: String): Result<SpreadActivityInfoApi.Bean> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(SpreadActivityInfoApi().apply {
            id = activityId
        })
        // mapCatching turns a null data payload into a failed Result, so callers never see a
        // successful null.
        return request.executeFlow<HttpData<SpreadActivityInfoApi.Bean>>()
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { result ->
                result.data ?: throw IllegalStateException("活动详情返回为空")
            }
    }

    /** 获取活动列表 */
    suspend fun list(): Result<List<SpreadActivityListApi.Item>> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(SpreadActivityListApi())
        // A null payload maps to an empty list, so an empty result can mean either no activities
        // or no data returned.
        return request.executeFlow<HttpData<List<SpreadActivityListApi.Item>>>()
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { result ->
                result.data ?: emptyList()
            }
    }

    /**
     * 上传截图后提交推广。
     *
     * @param activityId 活动 ID
     * @param topic 话题，为空白时不提交
     * @param imagePaths 本地截图路径
     */
    suspend fun submit(
        activityId: String,
        topic: String,
        imagePaths: List<String>
    ): Result<Unit> {
        // Only this entry wraps the request in the loading indicator. No images are submitted
        // unless every upload succeeded, so the activity is never shared with a partial upload.
        return LoadingManager.withLoading("提交中...") {
            val uploaded = FeedbackImageUploader.uploadAll(imagePaths, "3")
            if (uploaded.isFailure) {
                // If the failed upload carries no exception, a default IllegalStateException
                // stands in so the Result is still a failure.
                Result.failure(uploaded.exceptionOrNull() ?: IllegalStateException("截图上传失败"))
            } else {
                // orEmpty covers a successful upload with a null value, which then submits with no
                // image ids.
                submitActivity(activityId, topic, uploaded.getOrNull().orEmpty())
            }
        }
    }

    private suspend fun submitActivity(
        activityId: String,
        topic: String,
        images: List<UploadedImage>,
    ): Result<Unit> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(SpreadActivityShareApi().apply {
            activity_id = activityId
            // Each uploaded image contributes its resourceId, kept in the same order as
            // imagePaths.
            setImageIds(ArrayList(images.map { it.resourceId }))
            // A blank topic such as "  " is sent as null.
            this.topic = topic.takeIf { it.isNotBlank() }
        })
        // The response body is dropped; map {} keeps only success or failure.
        return request.executeFlow<HttpData<Any>>()
            .flowOn(Dispatchers.IO)
            .first()
            .map { }
    }
}
