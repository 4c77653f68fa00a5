package com.peldavex.ai.compose.feature.case.model

/**
 * 封面类型：图片、视频（另有截帧图）、GIF 动图。
 */
enum class CaseCoverKind {
    IMAGE,
    VIDEO,
    GIF,
}
