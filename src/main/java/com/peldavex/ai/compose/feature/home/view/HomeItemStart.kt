package com.peldavex.ai.compose.feature.home.view

import com.peldavex.ai.compose.feature.case_.start.CasePlayStartRequest
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.home.model.HomeItem

/** 从首页条目开始案件：把条目的 id、封面、视频、标题、简介、音乐交给 CasePlayStarter。 */
internal fun CasePlayStarter.start(item: HomeItem) = start(
    CasePlayStartRequest(
        caseId = item.id,
        coverUrl = item.coverUrl,
        coverVideoUrl = item.videoUrl,
        title = item.title,
        intro = item.intro,
        musicUrl = item.musicUrl,
        showBaseInfo = item.showBaseInfo,
    )
)
