package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.compose.feature.case.model.CaseDraft
import ai.feature.mvi.CaseTagBoard

/** 编辑草稿的加载结果，可带标签分组。 */
data class EditDraftLoad(
    val draft: CaseDraft,
    val tagBoard: CaseTagBoard?,
)
