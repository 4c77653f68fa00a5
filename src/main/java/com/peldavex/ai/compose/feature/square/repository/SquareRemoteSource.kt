package com.peldavex.ai.compose.feature.square.repository

import app.cancel2.LifecycleOwnerHolder
import com.peldavex.ai.http.api.BannersApi
import com.peldavex.ai.http.api.CaseStoryCateCateListApi
import com.peldavex.ai.http.api.CaseStoryListApi
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiExecutor

/**
 * 广场的网络数据：轮播图与案件分类。每个请求经 sendBanners / sendCaseCategories 发出一个 Result，
 * 不显示加载框。
 */
class SquareRemoteSource {

    /** 轮播图（source 为展示位置）；成功而没有数据时为空列表。 */
    suspend fun fetchBanners(source: Int): Result<List<BannersApi.Data>> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance).api(BannersApi().apply { setSource(source) })
        return channelFlow { sendBanners(false, request) }.flowOn(Dispatchers.IO).first()
            .map { it.getData().orEmpty() }
    }

    /** 案件分类（背景、类型、动机）；成功而没有数据时为失败。 */
    suspend fun fetchCaseCategories(): Result<CaseStoryCateCateListApi.Bean> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance).api(CaseStoryCateCateListApi())
        return channelFlow { sendCaseCategories(false, request) }.flowOn(Dispatchers.IO).first()
            .mapCatching { it.getData() ?: error("分类数据为空") }
    }

    /** 案件列表一页（type 为 tab，其余为筛选；null 不筛选）；经 sendCaseList 发出。 */
    suspend fun fetchCaseList(
        page: Int,
        pageSize: Int,
        type: String?,
        difficulty: String?,
        backgroundCateId: String?,
        typeCateId: String?,
        motiveCateId: String?,
    ): Result<HttpListData<CaseStoryListApi.Data>> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance).api(CaseStoryListApi().apply {
            setPage(page)
            setPageSize(pageSize)
            setType(type)
            setDifficulty(difficulty)
            setBackgroundCateId(backgroundCateId)
            setTypeCateId(typeCateId)
            setMotiveCateId(motiveCateId)
            setTitle(null)
        })
        return channelFlow { sendCaseList(false, request) }.flowOn(Dispatchers.IO).first()
    }
}
