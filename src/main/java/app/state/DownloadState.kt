package app.state

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import com.peldavex.ai.util.AppScopeHolder
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * 新版本安装包的下载与安装；下载地址取自 [StateHolder.current]。
 */
object DownloadState {
    val state = mutableStateOf<DownloadEvent>(DownloadEvent.DownloadIdle)

    /** 下载完成后是否已自动拉起过安装。 */
    var initialized = false

    private val client = OkHttpClient()

    fun post(event: DownloadEvent) {
        state.value = event
    }

    /** 已下载完成时拉起安装，否则开始下载（下载中不重复开始）。 */
    fun start(context: Context) {
        when (val current = state.value) {
            is DownloadEvent.DownloadComplete -> install(current, context)
            is DownloadEvent.DownloadProgressEvent -> return
            else -> download(context.applicationContext)
        }
    }

    private fun download(context: Context) {
        val url = StateHolder.current.value?.url ?: return
        val file = File(context.externalCacheDir ?: context.cacheDir, "update.apk")
        post(DownloadEvent.DownloadProgressEvent(0))
        AppScopeHolder.scope.launch {
            runCatching {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) error("HTTP ${response.code}")
                    val body = response.body ?: error("empty body")
                    val total = body.contentLength()
                    var done = 0L
                    var lastPercent = 0
                    file.outputStream().use { out ->
                        body.byteStream().use { input ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                out.write(buffer, 0, read)
                                done += read
                                val percent = if (total > 0) (done * 100 / total).toInt().coerceIn(0, 100) else 0
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    post(DownloadEvent.DownloadProgressEvent(percent))
                                }
                            }
                        }
                    }
                }
            }.onSuccess {
                post(DownloadEvent.DownloadComplete(file))
            }.onFailure {
                file.delete()
                post(DownloadEvent.DownloadFailed(it.message))
            }
        }
    }

    /** 通过系统安装器安装下载好的安装包。 */
    fun install(event: DownloadEvent.DownloadComplete, context: Context) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", event.file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
