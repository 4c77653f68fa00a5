package model

import ai.feature.mvi.AiImageEntry

/**
 * What the image library's "立即生成" asks the AI for: the kind ("role", "map", ...), the fields it
 * is generated from, and the dialog's title and prompt label.
 */
data class AiConfig(
    val type: String,
    val payload: Map<String, Any>,
    val title: String,
    val promptTitle: String,
) {
    /** The view model's form of it: the payload goes under the kind's own key. */
    fun toEntry(): AiImageEntry = AiImageEntry(
        aiType = type,
        role = payload.takeIf { type == "role" },
        map = payload.takeIf { type != "role" },
        dialogTitle = title,
        promptLabel = promptTitle,
    )
}
