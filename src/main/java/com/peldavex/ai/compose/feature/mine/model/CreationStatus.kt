package com.peldavex.ai.compose.feature.mine.model

/** 我的作品的状态：草稿、审核中、审核失败、冻结、正常。 */
enum class CreationStatus {
    DRAFT,
    UNDER_REVIEW,
    FAILED,
    FROZEN,
    NORMAL,
}
