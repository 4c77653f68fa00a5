/*
 * Sends a POST request with OkHttp, reads the response body line by line as a server-sent event
 * stream and exposes the parsed events as Kotlin Flows. stream calls connectOnce in a loop;
 * connectOnce builds the URL, headers and body, runs the call and hands the body to
 * readEventStream, which groups lines into events and passes each one to dispatch to be emitted as
 * an SseEvent. Each connection reports whether a done or error event was seen, and stream
 * reconnects after a delay when none was, within the request's timeout settings. streamAs sits on
 * top of stream, mapping events to SseResult values, decoding the done payload with Gson and
 * turning thrown errors into one Failure. Both flows run upstream on Dispatchers.IO, and every
 * instance shares one lazily built OkHttpClient.
 */
package com.peldavex.ai.http.sse

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.peldavex.ai.util.AppStore
import com.peldavex.ai.util.LoginUtils
import exception.AppException
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import http.AppContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.BufferedSource
import app.params.SignedParams
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext

/**
 * SSE 流式客户端。
 *
 * 发起 POST 请求，逐行解析 `event:` / `data:` 协议并转换为 [SseEvent]，
 * 由 [stream] / [streamAs] 以 Flow 形式透出。
 *
 * ## 断线重连
 *  服务端未发送 `done`（或 `error`）就关闭连接时，按 [SseRequest.timeout] 给出的间隔与次数重新建立连接；
 *  每次重连都是一条全新的 HTTP 请求。收集方取消协程时，重连循环随之退出。
 */
class SseClient {

    /**
     * These values are created once and shared by every SseClient instance, so changing a media
     * type, the Gson setup or a timeout affects all streams.
     */
    companion object {
        /** The shared client the repositories stream through. */
        val default: SseClient by lazy { SseClient() }
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        private val FORM_MEDIA_TYPE = "application/x-www-form-urlencoded; charset=utf-8".toMediaType()
        private val gson: Gson = Gson()
        /**
         * The 600 second read timeout lets a stream stay silent that long between reads before
         * OkHttp throws SocketTimeoutException, while connecting and writing are limited to 15
         * seconds.
         */
        private val sharedClient: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .build()
        }
    }

    /**
     * connectOnce gets its OkHttpClient only through this function, which returns the shared
     * client.
     */
    private val clientFactory: () -> OkHttpClient = { sharedClient }

    /**
     * 建立长连接、解析 SSE，并把事件通过协程 emit 出来。
     *
     * - `event: alldata` / `all_data`：data 非空时 emit [SseEvent.AllData]。
     * - `event: message`：data 为 JSON 对象或数组时 emit [SseEvent.JsonData]；
     *   否则作为文本（JSON 字符串会先取出其内容），非空时 emit [SseEvent.Delta]。
     * - `event: done`：从 data 中读取 code/msg，emit [SseEvent.Done]。
     * - `event: error`：从 data 中读取 code/message，emit [SseEvent.ServerError]。
     * - `event: handle` / `start`：透出 [SseEvent.Handle] / [SseEvent.Start]。
     * - 其它事件：data 非空时 emit [SseEvent.Unknown]。
     *
     * 单次连接结束时若未收到 `done` 或 `error`，按 [SseRequest.timeout] 重连。
     *
     * @return Flow<SseEvent>，在 [Dispatchers.IO] 上执行
     */
    fun stream(request: SseRequest): Flow<SseEvent> = flow {
        // Counts reconnects, not connections, because the first connectOnce call is not counted:
        // with maxRetries = 2 and no done event, three connections are made before the loop stops.
        var reconnectAttempt = 0
        while (!connectOnce(request)) {
            // Without timeout settings, a connection that closes early is not retried and the flow
            // completes. Exceptions thrown by connectOnce are not caught in this loop and end the
            // flow.
            val retry = request.timeout ?: break
            if (reconnectAttempt >= retry.maxRetries) {
                SseErrors.checkMessage("✖ 已重连 $reconnectAttempt 次仍未收到 done，停止重连")
                break
            }
            reconnectAttempt++
            SseErrors.checkMessage(
                "↻ 服务端提前关闭连接（未收到 done），${retry.delayMs}ms 后第 $reconnectAttempt/${retry.maxRetries} 次重连"
            )
            // delay is cancellable, so a collector that cancels during the wait ends the loop
            // before the next connection is made.
            delay(retry.delayMs)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 把 [stream] 的事件转换为 [SseResult]：
     * Delta → [SseResult.Delta]；AllData / JsonData → [SseResult.RawData]；
     * done → 将 data 解析为 [T]（JSON 同时含 `code` 与 `data` 时取 `data`）后透出 [SseResult.Success]；
     * done 的 code 不是 0/200、error 事件或请求异常 → 透出 [SseResult.Failure]。
     * code 为 -401 / -402 / -403 时清除登录状态。
     *
     * 整条流在 [Dispatchers.IO] 上执行。
     */
    fun <T> streamAs(request: SseRequest, type: Type): Flow<SseResult<T>> = flow {
        // The same fallback text replaces a blank message, whether it comes from a server event or
        // from an exception.
        val errMsg = { m: String? -> if (m.isNullOrBlank()) "请求失败，请稍后重试" else m }
        try {
            // Events are handled in arrival order. The first Done with a failing code, or any
            // ServerError, throws out of collect, which ends collection of stream and its
            // connection, so one Failure is emitted.
            stream(request).collect { ev ->
                when (ev) {
                    is SseEvent.Delta -> {
                        emit(SseResult.Delta(ev.text))
                    }
                    is SseEvent.AllData -> emit(SseResult.RawData(ev.json))
                    is SseEvent.JsonData -> emit(SseResult.RawData(ev.json))
                    is SseEvent.Done -> {
                        // Only codes 0 and 200 count as success. For example, code 500 or -401
                        // becomes an exception that the catch block below turns into a Failure.
                        when (ev.code) {
                            0, 200 -> {}
                            else -> throw SseErrors.createError(ev.code, errMsg(ev.message))
                        }
                        val jsonStr = ev.json
                        val done: T? = if (jsonStr != null && !jsonStr.isBlank()) {
                            try {
                                var element: JsonElement = JsonParser.parseString(jsonStr)
                                if (element is JsonObject) {
                                    val obj = element.asJsonObject
                                    val payload = obj.get("data")
                                    // If the done data is an object with both a code field and a
                                    // data field, only the data part is decoded. For example,
                                    // {"code":0,"data":{"id":1}} decodes {"id":1} into T, while a
                                    // plain {"id":1} is decoded whole.
                                    if (obj.has(ResponseJson.F_CODE) && payload != null) {
                                        element = payload
                                    }
                                }
                                // A JSON null payload, including "data":null, gives a null value
                                // instead of being passed to Gson.
                                if (element !is JsonNull) gson.fromJson<T>(element, type) else null
                            } catch (e: Exception) {
                                // A payload that does not parse or does not map to T still
                                // produces a Success, with a null value.
                                null
                            }
                        } else {
                            null
                        }
                        // The connection is still read after done until the server closes it, so
                        // events that arrive later are still mapped after this Success.
                        emit(SseResult.Success(done))
                    }
                    is SseEvent.ServerError -> {
                        throw SseErrors.createError(ev.code, errMsg(ev.message))
                    }
                    else -> {}
                }
            }
        } catch (e: CancellationException) {
            // 协程取消须重新抛出，不能当作失败结果发出。
            throw e
        } catch (e: Throwable) {
            // SseException and AppException keep their own code. Network I/O errors become -1000
            // with a fixed message, and anything else becomes -1001. SocketTimeoutException and
            // UnknownHostException must come before IOException, which they extend.
            val res = when (e) {
                is SseException -> SseResult.Failure(e.code, errMsg(e.message), e)
                is AppException -> SseResult.Failure(e.code, errMsg(e.message), e)
                is SocketTimeoutException -> SseResult.Failure(-1000, "连接超时，请重试", e)
                is UnknownHostException -> SseResult.Failure(-1000, "网络连接失败，请检查网络", e)
                is IOException -> SseResult.Failure(-1000, "网络异常，请稍后重试", e)
                else -> SseResult.Failure(-1001, errMsg(e.message), e)
            }
            SseErrors.checkMessage("✖ 失败 code=${res.code} message=${res.message}")
            // For these three codes, login state is cleared before the Failure reaches the
            // collector.
            if (res.code == -401 || res.code == -402 || res.code == -403) {
                LoginUtils.clear()
            }
            emit(res)
        }
    }.flowOn(Dispatchers.IO)

    // ────────────────────────────────────────────────────────────────
    //  内部实现
    // ────────────────────────────────────────────────────────────────

    /** 单次连接：建立连接并解析整条 SSE 流；收到 `done` 或 `error` 事件返回 true，服务端提前关闭返回 false。 */
    private suspend fun FlowCollector<SseEvent>.connectOnce(request: SseRequest): Boolean {
        // Joins the server base path and the endpoint with exactly one slash: a base of "x/" and
        // an endpoint of "/chat" give "x/chat".
        val url = "${com.peldavex.ai.http.model.RequestServer().path.trimEnd('/')}/${request.endpoint.trimStart('/')}"
        val urlBuilder = url.toHttpUrl().newBuilder()
            .apply { request.query.forEach { (k, v) -> addQueryParameter(k, v) } }
        val requestBuilder = Request.Builder()
            .url(urlBuilder.build())
            .addHeader("Accept", "text/event-stream")
            .addHeader("Cache-Control", "no-cache")
        mapOf("token" to AppStore.getCachedString("kv_token")).forEach { (k, v) -> requestBuilder.addHeader(k, v) }

        // LinkedHashMap keeps insertion order, so signed parameters come first and a request field
        // with the same key overwrites its value in place.
        val bodyMap = LinkedHashMap<String, String>().apply {
            if (request.signed) putAll(SignedParams.buildSignedParams())
            // Iterable values are flattened into indexed keys, so ids = [3, 7] becomes ids[0]=3
            // and ids[1]=7. Null items and null values become empty strings.
            request.body.forEach { (k, v) ->
                when (v) {
                    is Iterable<*> -> v.forEachIndexed { index, item ->
                        this["$k[$index]"] = item?.toString() ?: ""
                    }
                    else -> this[k] = v?.toString() ?: ""
                }
            }
        }

        // JSON bodies send the flat map as one object of string values. Form bodies URL-encode
        // each key and value and join the pairs with &.
        when (request.bodyType) {
            SseRequest.BodyType.JSON -> requestBuilder.method("POST", gson.toJson(bodyMap).toRequestBody(JSON_MEDIA_TYPE))
            SseRequest.BodyType.FORM -> requestBuilder.method(
                "POST",
                bodyMap.entries.joinToString("&") {
                    "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}"
                }.toRequestBody(FORM_MEDIA_TYPE),
            )
        }
        // The app's network client must already be initialised, even though the call itself is
        // made with clientFactory.
        if (AppContext.instance.client == null)
            throw SseException(-1001, "网络客户端尚未初始化（NetworkClient.init 未执行）")
        // 同步执行的 Call；外层 Flow 运行在 Dispatchers.IO。
        val call = clientFactory().newCall(requestBuilder.build())

        // 外层协程结束时取消请求
        val parentListener = currentCoroutineContext()[Job]?.invokeOnCompletion { call.cancel() }
        var httpResponse: Response? = null
        return try {
            SseErrors.checkMessage("… 等待服务端响应头  url=${call.request().url}")
            // Set once execute returns, so the watchdog cancels the call only if no headers
            // arrived within 60 seconds.
            var headerArrived = false
            // coroutineScope waits for its child coroutines, so the watchdog is cancelled in
            // finally as soon as execute returns or throws. Otherwise the scope would not finish
            // until the 60 second delay had run.
            httpResponse = coroutineScope {
                // 60 秒内未收到响应头则取消请求
                val headerWatchdog = launch(Dispatchers.IO) {
                    delay(60_000)
                    if (!headerArrived) call.cancel()
                }
                try {
                    // execute blocks this IO thread until the headers arrive. A cancel from the
                    // watchdog or from the parent job makes it throw an IOException.
                    val response = call.execute()
                    headerArrived = true
                    response
                } finally {
                    headerWatchdog.cancel()
                }
            }

            val code = httpResponse.code
            val message = httpResponse.message
            // A status outside the 2xx range becomes an SseException carrying the raw HTTP status,
            // so streamAs reports it unchanged: 401 stays 401, not -401, and does not clear the
            // login.
            if (!httpResponse.isSuccessful) {
                SseErrors.checkMessage("✖ HTTP $code $message  url=${call.request().url}")
                throw SseException(code, "请求失败（HTTP $code $message）".trim())
            }
            val contentType = httpResponse.headers["Content-Type"]
            val transferEncoding = httpResponse.headers["Transfer-Encoding"]
            SseErrors.checkMessage("← HTTP $code  contentType=$contentType  chunked=$transferEncoding")

            // A response with no body throws instead of returning false, so it is not retried.
            val source = httpResponse.body?.source()
                ?: throw SseException(-1001, "服务端没有返回内容")
            readEventStream(source)
        } catch (e: IOException) {
            // I/O errors are logged and rethrown, so stream does not retry them; it reconnects
            // only when this method returns false.
            SseErrors.checkMessage("✖ 读取中断: ${e.javaClass.simpleName}: ${e.message}")
            throw e
        } finally {
            // Runs on every exit path: it detaches the parent listener, cancels the call and
            // closes the response so that its connection is released.
            parentListener?.dispose()
            call.cancel()
            httpResponse?.close()
        }
    }

    /**
     * 逐行解析半结构化 SSE：
     * - 空行：一条完整事件分隔，分发并重置
     * - `event: xxx` → 事件名
     * - `data: xxx` → data（允许同一事件多行 data，以换行拼接）
     * - `:` 开头的行：注释，忽略
     * - 其它行视作 data 追加（宽松处理非规范输出）
     *
     * @return true 表示看到了 `done` 或 `error` 事件，false 表示服务端提前关闭连接——
     *         此时流"看起来干净结束"，需由调用方重连。
     */
    private suspend fun FlowCollector<SseEvent>.readEventStream(source: BufferedSource): Boolean {
        var doneSeen = false
        var event: String? = null
        val dataBuf = StringBuilder()
        var hasData = false
        var lineCount = 0

        while (true) {
            // Checked before each line is read, so a cancelled collector stops parsing even while
            // the server keeps sending data.
            currentCoroutineContext().ensureActive()
            // readUtf8Line returns null only at the end of the stream, which counts as an early
            // close unless done or error was already seen.
            val line = source.readUtf8Line() ?: break // EOF

            when {
                // A blank line closes an event. Repeated blank lines with nothing pending are
                // skipped.
                line.isEmpty() -> {
                    // 空行表示一条事件结束
                    if (event != null || hasData) {
                        // Counts dispatched events, not raw lines.
                        lineCount++
                        if (dispatch(event ?: "message", dataBuf.toString(), lineCount)) doneSeen = true
                        event = null
                        dataBuf.setLength(0)
                        hasData = false
                    }
                }
                // If a second event: line comes before the blank line, it replaces the first name.
                line.startsWith("event:") -> event = line.substring(6).trim()
                line.startsWith("data:")  -> {
                    // Several data lines are joined with newlines, so "data: a" followed by "data:
                    // b" gives "a\nb".
                    if (hasData) dataBuf.append('\n')
                    // All leading whitespace after "data:" is removed, but trailing whitespace is
                    // kept: "data:  hi " contributes "hi ".
                    dataBuf.append(line.substring(5).trimStart())
                    hasData = true
                }
                line.startsWith(":")      -> Unit // 注释行，忽略
                else -> {
                    // 宽松模式：把非标行视作 data 的追加
                    if (hasData) dataBuf.append('\n')
                    // Any other line is appended as data, for example the continuation of a value
                    // that spans several lines.
                    dataBuf.append(line)
                    hasData = true
                }
            }
        }

        // 兼容未以空行结尾就 EOF 的情况：把最后一条事件正常发出
        if (event != null || hasData) {
            // A final event cut off by end of stream sets doneSeen just like one closed by a blank
            // line.
            lineCount++
            if (dispatch(event ?: "message", dataBuf.toString(), lineCount)) doneSeen = true
        }
        return doneSeen
    }

    /**
     * 按 [event] 分发单条事件，业务分支集中在此，让 [readEventStream] 只做稳定的行解析。
     *
     * @return true 当事件为 `done` 或 `error`
     */
    private suspend fun FlowCollector<SseEvent>.dispatch(
        event: String,
        data: String,
        lineCount: Int,
    ): Boolean {
        // Event names match without regard to case, so DONE and Done also stop reconnection.
        when (event.lowercase()) {
            "start" -> emit(SseEvent.Start(data.takeIf { it.isNotBlank() }))
            "message" -> {
                val text = data.trim()
                if (text.isEmpty()) return false
                val parsed = runCatching { JsonParser.parseString(text) }.getOrNull()
                // Text that parses as an object or array is passed on whole as JsonData.
                if (parsed is JsonObject || parsed is JsonArray) {
                    emit(SseEvent.JsonData(text))
                } else {
                    // A JSON string literal is unwrapped, so "\"hi\"" becomes hi. Text that cannot
                    // be read as a single JSON value falls back to the trimmed text.
                    val delta = try {
                        JsonParser.parseString(text).asString
                    } catch (e: Exception) {
                        text
                    }
                    // An empty string literal unwraps to an empty string, and nothing is emitted.
                    if (delta.isNotEmpty()) emit(SseEvent.Delta(delta))
                }
            }
            "handle" -> emit(SseEvent.Handle(data.takeIf { it.isNotBlank() }))
            "alldata", "all_data" -> {
                if (data.isNotBlank()) emit(SseEvent.AllData(data))
            }
            "error" -> {
                // Blank data, or data that is not a JSON object, gives code -1001, with the raw
                // data used as the message when there is any. An object with no code field reads
                // as code 0.
                val (code, message) = if (data.isBlank()) {
                    -1001 to "请求失败，请稍后重试"
                } else try {
                    val m = JsonParser.parseString(data).asJsonObject
                    ResponseJson.readCode(m) to ResponseJson.readFirstString(m, "message", "msg")
                } catch (e: Exception) {
                    -1001 to data
                }
                emit(SseEvent.ServerError(code, message))
            }
            "done" -> {
                // msg is checked before message here, the reverse of the error branch. Blank or
                // non-object data falls back to a default SseEnvelope.
                val env = if (data.isBlank()) SseEnvelope<Any>() else try {
                    val m = JsonParser.parseString(data).asJsonObject
                    val code = ResponseJson.readCode(m)
                    SseEnvelope<Any>(msg = ResponseJson.readFirstString(m, "msg", "message"), code = code)
                } catch (e: Exception) {
                    SseEnvelope<Any>()
                }
                // json keeps the raw data so that streamAs can decode the payload.
                emit(SseEvent.Done(code = env.code, message = env.msg, json = data.takeIf { it.isNotBlank() }))
            }
            else -> if (data.isNotBlank()) {
                emit(SseEvent.Unknown(event, data))
            }
        }
        // Both done and error end the current connection cleanly, with no reconnect.
        return event.lowercase() == "done" || event.lowercase() == "error"
    }

    private object ResponseJson {
        const val F_CODE  = "code"
        /**
         * Accepts numbers and numeric strings: 200 and "200" both give 200. A missing field, null
         * or a non-numeric value such as "ok" gives 0.
         */
        fun readCode(m: JsonObject): Int =
            m.get(F_CODE)?.takeIf { it !is JsonNull }?.let {
                try {
                    it.asInt
                } catch (e: Exception) {
                    runCatching { it.asString.toIntOrNull() }.getOrNull() ?: 0
                }
            } ?: 0
        /**
         * Returns the first key that is present and not null, even if its value is not a string.
         * An object stored under msg gives "" and does not fall through to message.
         */
        fun readFirstString(m: JsonObject, vararg keys: String): String {
            for (k in keys) {
                val element = m.get(k)
                if (element != null && element !is JsonNull) {
                    return runCatching { element.asString }.getOrDefault("")
                }
            }
            return ""
        }
    }
}
