/*
 * Builds one-shot network requests for the official music list and the tag list, each through a
 * new ApiExecutor bound to LifecycleOwnerHolder.instance. Every method configures an Api object,
 * hands it to the executor, then waits for the first Result the resulting flow produces.
 * fetchTagList simply delegates to tagList, while fetchOfficialMusic sends the same official-music
 * request through executeOfficialMusicFlow inside a channelFlow and returns a list-shaped response
 * wrapper.
 */
package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.http.api.MusicLibraryOfficialApi
import com.peldavex.ai.http.api.MusicLibraryTagListApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.LifecycleOwnerHolder
import progress.ApiExecutor
import progress.executeFlow

/**
 * 官方音乐库：拉取官方音乐列表（MusicLibraryOfficialApi）与标签列表（MusicLibraryTagListApi）。
 */
class MusicRepository {

    suspend fun official(page: Int, pageSize: Int, tag: String?): Result<HttpData<List<OfficialMusicItem>>> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance)
        val api = MusicLibraryOfficialApi().also { a: MusicLibraryOfficialApi ->
            a.page = page
            a.page_size = pageSize
            // A null or blank tag leaves a.tag unset, so both "" and "  " mean no tag filter.
            if (tag != null && tag.isNotBlank()) a.tag = tag
        }
        request.api(api)
        // first() suspends until the flow emits once and then cancels it; flowOn moves only the
        // upstream request work onto IO.
        return request.executeFlow<HttpData<List<OfficialMusicItem>>>().flowOn(Dispatchers.IO).first()
    }

    suspend fun tagList(): Result<List<MusicTagItem>> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance)
        request.api(MusicLibraryTagListApi())
        // Result.map leaves failures untouched, while a successful response with null data becomes
        // an empty list instead of a failure.
        return request.executeFlow<HttpData<List<MusicTagItem>>>().flowOn(Dispatchers.IO).first()
            .map { it.data ?: emptyList() }
    }

    /** 官方音乐一页（BgmSelectViewModel 的列表请求），失败与空响应为 failure。 */
    suspend fun fetchOfficialMusic(page: Int, pageSize: Int, tag: String?): Result<HttpListData<MusicLibraryOfficialApi.Data>> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance)
        request.api(MusicLibraryOfficialApi().also { a ->
            a.page = page
            a.page_size = pageSize
            if (tag != null && tag.isNotBlank()) a.tag = tag
        })
        // The first value sent from inside the channelFlow becomes the returned Result, and the
        // producer is cancelled after it.
        return channelFlow { executeOfficialMusicFlow(false, request) }.first()
    }

    suspend fun fetchTagList(): Result<List<MusicTagItem>> = tagList()
}

/** 官方音乐条目：接口 MusicLibraryOfficialApi 的数据项。 */
typealias OfficialMusicItem = MusicLibraryOfficialApi.Data

/** 音乐标签：标签列表接口返回的标签名。 */
typealias MusicTagItem = String
