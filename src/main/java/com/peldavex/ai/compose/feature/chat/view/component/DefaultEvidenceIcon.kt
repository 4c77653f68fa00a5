package com.peldavex.ai.compose.feature.chat.view.component

/**
 * 证物没有图片时按来源类型给的默认图（本地占位图的 URI）：问讯得来的与地图搜证得来的各一张。
 */
fun defaultEvidenceIcon(type: String?): String = when (type?.trim()) {
    "character", "chat" -> "android.resource://com.peldavex.ai/drawable/evidence_chat_ic"
    else -> "android.resource://com.peldavex.ai/drawable/evidence_search_ic"
}
