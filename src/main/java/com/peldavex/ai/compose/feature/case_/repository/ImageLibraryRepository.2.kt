package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.http.api.AiGenerateGetGenerateImagePromptApi
import com.peldavex.ai.http.api.AiGenerateImageApi
import com.peldavex.ai.http.api.SystemImgLibraryGetAllTagApi
import com.peldavex.ai.http.api.SystemImgLibraryListApi
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.LifecycleOwnerHolder
import progress.ApiRequest

class ImageLibraryRepository {

    data class Page(
        val items: List<SystemImgLibraryListApi.Data>,
        val hasMore: Boolean,
    )

            suspend fun generateImage(
                prompt: String,
                type: String,
            ): Result<UploadedImage> {
                val request = ApiRequest(LifecycleOwnerHolder.instance)
                val api = AiGenerateImageApi()
                api.prompt = prompt
                api.type = type
                request.api(api)
                /**
                 * mapCatching turns the exceptions thrown below into a failed Result. Only the
                 * first emission of the flow is used.
                 */
                return request.executeFlow().flowOn(Dispatchers.IO).first().mapCatching { resp ->
                    val data = resp.data ?: throw IllegalStateException("图片生成失败：未返回图片信息")
                    val showUrl = data.showUrl.orEmpty()
                    val baseUrl = data.baseUrl.orEmpty()
                    val resourceId = data.resourceId.orEmpty()
                    // A blank field counts as missing, so an image is returned only when all three
                    // values are present.
                    if (showUrl.isBlank() || baseUrl.isBlank() || resourceId.isBlank()) {
                        throw IllegalStateException("图片生成失败：返回信息不完整")
                    }
                    // localPath stays empty because only the returned URLs and id are known.
                    UploadedImage(
                        localPath = "",
                        showUrl = showUrl,
                        baseUrl = baseUrl,
                        resourceId = resourceId,
                    )
                }
            }

    suspend fun generateImagePrompt(type: String, role: Map<String, String>?, map: Map<String, String>?): Result<String> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        val api = AiGenerateGetGenerateImagePromptApi()
        api.type = type
        // Only one of role or map is sent, chosen by type. The other stays unset even if supplied.
        if (type == "role") {
            api.role = role
        } else {
            api.map = map
        }
        request.api(api)

        // Missing data becomes an empty prompt on success, not a failure.
        return request.executeFlow().flowOn(Dispatchers.IO).first().map { resp ->
            resp.data.orEmpty()
        }
    }

    suspend fun list(type: String, sex: String?, tag: String?, page: Int, pageSize: Int): Result<Page> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        val api = SystemImgLibraryListApi()
        api.type = type
        if (!sex.isNullOrBlank()) {
            api.sex = sex
        }
        // A tag filter is sent only for type "2". A blank sex or tag is omitted.
        if (type == "2" && !tag.isNullOrBlank()) {
            api.tag = tag
        }
        api.page = page
        api.pageSize = pageSize
        request.api(api)

        return request.executeFlow().flowOn(Dispatchers.IO).first().map { resp ->
            val list = resp.data
            val items = list?.dataList?.toList().orEmpty()
            val totalCount = list?.totalCount ?: 0
            // Use the reported total when present; otherwise a full page implies more items.
            val hasMore = when {
                // Page is treated as 1-based. For example, 45 items with pageSize 20 give 3 pages,
                // so page 2 has more and page 3 does not.
                totalCount > 0 -> ceil(totalCount.toFloat() / pageSize.toFloat()) > page
                else -> items.size >= pageSize
            }
            Page(items = items, hasMore = hasMore)
        }
    }

    suspend fun loadTags(): Result<List<String>> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.api(SystemImgLibraryGetAllTagApi())
        return request.executeFlow().flowOn(Dispatchers.IO).first().map { resp ->
            resp.data?.getDataList().orEmpty()
        }
    }
}
