/*
 * Posts a JSON body to an event-stream endpoint and emits each non-empty data payload into the
 * calling flow until the body ends or a [DONE] line arrives.
 */
package com.peldavex.ai.compose.feature.chat.data

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * SSE 流式调用：逐行读取响应中的 data: 行并发出，收到 [DONE] 时结束
 */
internal suspend fun kotlinx.coroutines.flow.FlowCollector<String>.streamSse(
    url: String,
    jsonBody: String,
    headers: Map<String, String>,
) {
    val client = OkHttpClient()
    val requestBody = jsonBody.toRequestBody("application/json".toMediaType())
    val request = Request.Builder().url(url).post(requestBody).apply {
        addHeader("Accept", "text/event-stream")
        headers.forEach { (k, v) -> addHeader(k, v) }
    }.build()

    val call = client.newCall(request)
    // Blocks the calling thread; use closes the response on break, throw or end of stream.
    call.execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        val source = response.body!!.source()
        while (true) {
            val line = source.readUtf8Line() ?: break
            // Only data lines count; substring(5) removes "data:", so "data: hi" emits "hi".
            if (!line.startsWith("data:")) continue
            val data = line.substring(5).trim()
            if (data == "[DONE]") break
            if (data.isNotEmpty()) emit(data)
        }
    }
}
