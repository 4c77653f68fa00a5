/*
 * Computes a download's whole-number percentage and pushes it to listeners, a notification and the
 * log, or, for mode 0, lets the task report progress itself. The percentage comes from the task's
 * downloaded and total counters and is kept in task.lastPercent between runs. A repeated run with
 * unchanged counters therefore does nothing. Events and notifications go out only when a notifier
 * exists and the task's id is still active.
 */
package progress

import common.LogUtil
import common.MainHandlerHolder
import download.DownloadTask
import app.cancel2.LifecycleCallCanceller
import math.MathUtils
import notification.NotificationBuilder
import app.state.DownloadEvent
import app.state.DownloadState

class ProgressUpdater(
    val task: DownloadTask,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // Mode 0 hands off entirely to the task, and any other value takes the computation
            // below.
            0 -> task.notifyProgress()
            else -> {
                val info = task.info
                val file = task.file
                val total = task.total
                val downloaded = task.downloaded
                if (task.notifier != null && LifecycleCallCanceller.isActive(info.id)) {
                    val writtenAfter = total.get()
                    val currentOffset = downloaded.get()
                }

                val writtenAfter = total.get()
                val currentOffset = downloaded.get()
                val handler = MainHandlerHolder.handler
                // A total of zero or less gives -1 instead of dividing, and the fraction is
                // truncated, e.g. 999 of 2000 gives 49.
                val currentProgress =
                    if (writtenAfter <= 0) -1 else {
                        ((currentOffset.toDouble() / writtenAfter.toDouble()) * 100.0).toInt()
                    }
                // Comparing with lastPercent keeps events, notifications and logs from repeating
                // while the percentage stays the same.
                if (currentProgress != task.lastPercent) {
                    task.lastPercent = currentProgress
                    run {
                        task.notifier?.let { notifier ->
                            if (LifecycleCallCanceller.isActive(info.id)) {
                                // Clamping turns the -1 unknown-total value into 0 and caps at 100
                                // if downloaded exceeds total.
                                val progress = MathUtils.clamp(task.lastPercent, 0, 100)
                                DownloadState.post(
                                    DownloadEvent.DownloadProgressEvent(
                                        MathUtils.clamp(progress, 0, 100)
                                    )
                                )
                                notifier.manager?.let { notificationManager ->
                                    val builder = notifier.builder
                                    builder.contentText = NotificationBuilder.fromText("下载中 $progress%")
                                    builder.progressMax = 100
                                    builder.progress = progress
                                    // 16 = auto-cancel flag, 2 = ongoing flag
                                    builder.setFlag(16, false)
                                    builder.setFlag(2, true)
                                    notificationManager.notify(10086, builder.build())
                                }
                            }
                        }
                    }
                    // Logs the unclamped percentage, so -1 can appear here.
                    LogUtil.log(
                        info,
                        "Download file progress change, downloaded: $downloaded / $total, progress: $currentProgress %, file path = ${file.path}"
                    )
                }
            }
        }
    }
}
