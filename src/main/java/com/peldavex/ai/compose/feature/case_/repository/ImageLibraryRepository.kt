/*
 * Wraps the image-library HTTP endpoints as suspend functions that each return a Kotlin Result.
 * The first four methods take a prebuilt request, can show the shared LoadingManager overlay, run
 * the request inside a channelFlow that sends exactly one Result, and return that Result through
 * first(). The later methods build their own api object and attach it to an executor bound to
 * LifecycleOwnerHolder.instance. They then run executeFlow on Dispatchers.IO and map the response
 * into an UploadedImage, a String, a Page or a tag list.
 */
package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.http.api.AiGenerateImageApi
import com.peldavex.ai.http.api.SystemImgLibraryGetAllTagApi
import com.peldavex.ai.http.api.SystemImgLibraryListApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.manager.LoadingManager
import app.http2.TypedHolder as i_2
import progress.ApiRequest as g_2
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.http.api.AiGenerateGetGenerateImagePromptApi
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.cancel2.LifecycleOwnerHolder
import progress.ApiExecutor as ApiRequest
import progress.executeFlow

class ImageLibraryRepository {
    /**
     * A non-null response whose isSuccess is true becomes a success; anything else becomes a
     * failure carrying the server msg, which is null when the response itself is null. Exceptions
     * thrown by execute are caught and returned as a failure instead of propagating.
     */
    suspend fun generateImage(
        showLoading: Boolean,
        request: g_2<*>
    ): Result<HttpData<AiGenerateImageApi.Bean>> = channelFlow {
        // The overlay is shown before the try, so the matching hide in finally runs only for calls
        // that showed it.
        if (showLoading) {
            LoadingManager.showDefault()
        }
        try {
            try {
                // The anonymous subclass keeps the generic response type at runtime.
                val data = request.execute(object : i_2<HttpData<AiGenerateImageApi.Bean>>() {})
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            }
        } finally {
            if (showLoading) {
                LoadingManager.hide()
            }
        }
    }.first()

    /**
     * Uses the same show, execute, send and hide sequence as generateImage, but the typed holder
     * expects a plain String payload.
     */
    suspend fun generateImagePrompt(
        showLoading: Boolean,
        request: g_2<*>
    ): Result<HttpData<String>> = channelFlow {
        if (showLoading) {
            LoadingManager.showDefault()
        }

        try {
            try {
                val data = request.execute(object : i_2<HttpData<String>>() {})
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            }
        } finally {
            if (showLoading) {
                LoadingManager.hide()
            }
        }
    }.first()

    /**
     * Uses the same single-Result pattern, with the typed holder set to a paged list of library
     * entries.
     */
    suspend fun list(
        showLoading: Boolean,
        request: g_2<*>
    ): Result<HttpListData<SystemImgLibraryListApi.Data>> = channelFlow {
        if (showLoading) {
            LoadingManager.showDefault()
        }
        try {
            try {
                val data = request.execute(object : i_2<HttpListData<SystemImgLibraryListApi.Data>>() {})
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            }
        } finally {
            if (showLoading) {
                LoadingManager.hide()
            }
        }
    }.first()

    /**
     * Uses the same single-Result pattern, with the typed holder set to the tag payload.
     */
    suspend fun tags(
        showLoading: Boolean,
        request: g_2<*>
    ): Result<HttpData<SystemImgLibraryGetAllTagApi.Data>> = channelFlow {
        if (showLoading) {
            LoadingManager.showDefault()
        }

        try {
            try {
                val data = request.execute(object : i_2<HttpData<SystemImgLibraryGetAllTagApi.Data>>() {})
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            }
        } finally {
            if (showLoading) {
                LoadingManager.hide()
            }
        }
    }.first()


    /**
     * Holds one page of library entries; list() derives hasMore from the server's total or from
     * the page size.
     */
    data class Page(
        val items: List<SystemImgLibraryListApi.Data>,
        val hasMore: Boolean,
    )

            /**
             * mapCatching turns the IllegalStateExceptions thrown inside the lambda into a failed
             * Result instead of letting them escape the suspend call.
             */
            suspend fun generateImage(
                prompt: String,
                type: String,
            ): Result<UploadedImage> {
                val request = ApiRequest(LifecycleOwnerHolder.instance)
                val api = AiGenerateImageApi()
                api.prompt = prompt
                api.type = type
                request.api(api)
                return request.executeFlow<HttpData<AiGenerateImageApi.Bean>>().flowOn(Dispatchers.IO).first().mapCatching { resp ->
                    val data = resp.data ?: throw IllegalStateException("图片生成失败：未返回图片信息")
                    val showUrl = data.show_url.orEmpty()
                    val baseUrl = data.base_url.orEmpty()
                    val resourceId = data.resource_id.orEmpty()
                    // orEmpty maps null to an empty string, so a missing field and a blank field
                    // both fail here. For example, a response with a resource_id but a null
                    // show_url yields a failure.
                    if (showUrl.isBlank() || baseUrl.isBlank() || resourceId.isBlank()) {
                        throw IllegalStateException("图片生成失败：返回信息不完整")
                    }
                    // localUri is left empty; only the three remote fields come from the response.
                    UploadedImage(
                        localUri = "",
                        showUrl = showUrl,
                        baseUrl = baseUrl,
                        resourceId = resourceId,
                    )
                }
            }

    /**
     * Only one of role or map is sent: role when type is exactly "role", map for any other type. A
     * null data field becomes an empty string, so a success result can carry "".
     */
    suspend fun generateImagePrompt(type: String, role: Map<String, Any>?, map: Map<String, Any>?): Result<String> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        val api = AiGenerateGetGenerateImagePromptApi()
        api.type = type
        if (type == "role") {
            api.role = role
        } else {
            api.map = map
        }
        request.api(api)

        return request.executeFlow<HttpData<String>>().flowOn(Dispatchers.IO).first().map { resp ->
            resp.data.orEmpty()
        }
    }

    suspend fun list(type: String, sex: String?, tag: String?, page: Int, pageSize: Int): Result<Page> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        val api = SystemImgLibraryListApi()
        api.type = type
        // A null or blank sex is not set on the request, so the filter applies only when a value
        // is given.
        if (!sex.isNullOrBlank()) {
            api.sex = sex
        }
        // tag is attached only for type "2"; for any other type it is ignored even when it is
        // provided.
        if (type == "2" && !tag.isNullOrBlank()) {
            api.tag = tag
        }
        api.setPage(page)
        api.setPageSize(pageSize)
        request.api(api)

        return request.executeFlow<HttpListData<SystemImgLibraryListApi.Data>>().flowOn(Dispatchers.IO).first().map { resp ->
            val list = resp.data
            val items = list?.dataList?.toList().orEmpty()
            val totalCount = list?.totalCount ?: 0
            // Use the reported total when present; otherwise a full page implies more items.
            val hasMore = when {
                // Example: totalCount 45, pageSize 20, page 2 gives ceil(2.25) = 3 > 2, so true;
                // on page 3 the result is false.
                totalCount > 0 -> ceil(totalCount.toFloat() / pageSize.toFloat()) > page
                else -> items.size >= pageSize
            }
            Page(items = items, hasMore = hasMore)
        }
    }

    /**
     * A null data field becomes an empty list, so callers see success with no tags rather than a
     * failure.
     */
    suspend fun loadTags(): Result<List<String>> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.api(SystemImgLibraryGetAllTagApi())
        return request.executeFlow<HttpData<SystemImgLibraryGetAllTagApi.Data>>().flowOn(Dispatchers.IO).first().map { resp ->
            resp.data?.data_list.orEmpty()
        }
    }
}
