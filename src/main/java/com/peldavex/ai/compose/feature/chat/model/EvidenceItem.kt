/*
 * Holds one evidence entry; image, description and foundAt are read-only aliases that return
 * thumbModel, desc and source unchanged.
 */
package com.peldavex.ai.compose.feature.chat.model

data class EvidenceItem(
    val id: String,
    val name: String,
    val desc: String,
    val source: String,
    val thumbModel: Any?,
    val iconRes: Int = 0,
    val evidenceId: String
) {
    /** 详审页证物面板读取的名字：图片、描述、来源。 */
    val image: Any? get() = thumbModel
    val description: String get() = desc
    val foundAt: String get() = source
}
