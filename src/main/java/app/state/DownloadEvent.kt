package app.state

import java.io.File

/** 安装包下载的状态。 */
sealed interface DownloadEvent {
    data object DownloadIdle : DownloadEvent

    /** [progress] 为 0 到 100 的百分比。 */
    data class DownloadProgressEvent(val progress: Int) : DownloadEvent

    data class DownloadComplete(val file: File) : DownloadEvent

    data class DownloadFailed(val message: String?) : DownloadEvent
}
