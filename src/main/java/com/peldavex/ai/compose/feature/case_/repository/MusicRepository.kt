package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.http.api.MusicLibraryOfficialApi
import com.peldavex.ai.http.api.MusicLibraryTagListApi
import com.peldavex.ai.http.model.HttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.LifecycleOwnerHolder
import progress.ApiExecutor
import progress.executeFlow

/**
 * 官方音乐库：拉取官方音乐列表（MusicLibraryOfficialApi）与标签列表（MusicLibraryTagListApi）。
 */
class MusicRepository {

    /**
     * Returns the whole HttpData, unlike tagList, which unwraps data.
     */
    suspend fun official(page: Int, pageSize: Int, tag: String?): Result<HttpData<List<OfficialMusicItem>>> {
        val request = ApiExecutor(LifecycleOwnerHolder.getInstance())
        val api = MusicLibraryOfficialApi().also { a: MusicLibraryOfficialApi ->
            a.setPage(page)
            a.setPageSize(pageSize)
            // A null or blank tag leaves the filter unset.
            if (tag != null && tag.isNotBlank()) a.setTag(tag)
        }
        request.api(api)
        return request.executeFlow<HttpData<List<OfficialMusicItem>>>().flowOn(Dispatchers.IO).first()
    }

    suspend fun tagList(): Result<List<MusicTagItem>> {
        val request = ApiExecutor(LifecycleOwnerHolder.getInstance())
        request.api(MusicLibraryTagListApi())
        // Null data becomes an empty list, so success never carries null.
        return request.executeFlow<HttpData<List<MusicTagItem>>>().flowOn(Dispatchers.IO).first()
            .map { it.data ?: emptyList() }
    }
}
