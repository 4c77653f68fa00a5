/*
 * Models one status message from case initialisation: parse turns raw JSON into a frame or null,
 * and toProgress maps a frame to the text and status the UI shows.
 */
package com.peldavex.ai.compose.feature.case_.start.model

import com.google.gson.annotations.SerializedName
import app.json.GsonProvider

data class InitProcessFrame(
    @SerializedName("status") val status: String = "",
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String = ""
) {
    /** 初始化流程进入"完成"终态 */
    val isOk: Boolean get() = status == STATUS_OK

    fun toProgress(): InitProgress {
        // A non-blank message wins; otherwise the status picks a default, e.g. {"status":"wait"}
        // yields the queue text and any unknown status gets the generic text.
        val text = message.ifBlank {
            when (status) {
                STATUS_OK -> "初始化完成"
                STATUS_WAIT -> "正在排队初始化…"
                else -> "正在初始化案件…"
            }
        }
        return InitProgress(message = text, status = status)
    }

    companion object {
        const val STATUS_PROCESS = "process"
        const val STATUS_OK = "ok"
        const val STATUS_WAIT = "wait"

        /** 空串、解析失败或 status 与 message 均为空时返回 null。 */
        fun parse(raw: String?): InitProcessFrame? {
            if (raw.isNullOrBlank()) return null
            val parsed = runCatching {
                GsonProvider.gson.fromJson(raw, InitProcessFrame::class.java)
            }.getOrNull() ?: return null
            // A frame with neither field has nothing to show, so it is treated like a failed
            // parse.
            if (parsed.status.isBlank() && parsed.message.isBlank()) return null
            return parsed
        }
    }
}
