package com.peldavex.ai.compose.feature.square.view

import com.peldavex.ai.http.api.CaseStoryListApi

// 广场页 toCaseItem 读的名字
val CaseStoryListApi.Data.playCount: String? get() = play_num
val CaseStoryListApi.Data.solveRate: String? get() = success_rate
val CaseStoryListApi.Data.tags: List<String>? get() = category_names
val CaseStoryListApi.Data.cover: String? get() = cover_img
