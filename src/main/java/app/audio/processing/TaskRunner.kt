/*
 * Runs one deferred action per instance: the constructor stores a target, an integer selector and
 * an argument, and run() casts target and argument to the types that the selector's branch
 * expects, then does that branch's work. The branches deliver event counters, start or skip a file
 * download, hand off HTTP responses, forward audio format and session callbacks, swap a video
 * output surface, log a request's calling frame, classify the active network connection, start a
 * wake-lock thread and report a download failure. Any selector other than 0 to 10 is handled as a
 * track-change event. If target or arg does not match the selector, the cast throws
 * ClassCastException.
 */
package app.audio.processing

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.view.Surface
import androidx.activity.d0_2
import androidx.media3.common.f0_2
import androidx.media3.exoplayer.e_2
import app.state.DownloadEvent
import app.state.DownloadState
import progress.ApiRequest
import progress.DownloadRequest
import progress.ProgressUpdater
import media.MediaController
import renderer.AudioRenderer
import video.VideoSurfaceHolder
import network.HttpLogger
import network.HttpResponse
import http.AppContext
import http.LogUtil
import http.MainHandlerHolder
import platform.NetworkMonitor
import platform.WakeLockManager
import task.DownloadTask
import task.HttpTask
import metrics.TrackChangeListener
import lifecycle.LifecycleChecker
import schedule.Handler
import stats.EventCounters
import java.util.concurrent.atomic.AtomicBoolean

/**
 * target and arg are untyped so that one Runnable class can carry every branch below; type alone
 * decides how both are cast.
 */
class TaskRunner(
    @JvmField val target: Any?,
    @JvmField val type: Int,
    @JvmField val arg: Any?
) : Runnable {
    override fun run() {
        val t = this.target
        val a = this.arg
        when (type) {
            0 -> {
                val dispatcher = t as EventDispatcher
                val counters = a as EventCounters
                dispatcher.listener.`this$0`.s.N(counters)
            }
            1 -> {
                val downloadRequest = t as DownloadRequest
                val stackTrace = a as Array<StackTraceElement>?
                val taskHandler: Handler = downloadRequest.handler
                // If the request's lifecycle owner is no longer active, nothing is downloaded and
                // only a log line is written.
                if (!LifecycleChecker.isLifecycleActive(downloadRequest.lifecycleOwner)) {
                    LogUtil.print(downloadRequest, "LifecycleOwner has been destroyed and the request cannot be made")
                } else {
                    LogUtil.printStackTrace(downloadRequest, stackTrace)
                    // The task is fully configured before fileExists() or download() runs, so both
                    // see the request's options, listener and target.
                    val downloadTask = DownloadTask(downloadRequest, downloadRequest.file)
                    downloadTask.fileHash = null
                    downloadTask.options = downloadRequest.options
                    downloadTask.listener = downloadRequest.listener
                    downloadTask.target = d0_2(downloadRequest, 5)
                    // If the file already exists, the task is completed through the handler
                    // instead of being fetched again.
                    if (downloadTask.fileExists()) {
                        val concat = downloadRequest.file.path.concat(" download file already exists, skip download")
                        LogUtil.print(downloadRequest, concat)
                        // Both runnables go to the same handler, so the ActionRunnable (selector
                        // 19) runs before the ProgressUpdater (selector 0).
                        val actionRunnable = ActionRunnable(downloadTask, 19)
                        MainHandlerHolder.post(taskHandler, actionRunnable)
                        val progressUpdater = ProgressUpdater(downloadTask, 0)
                        MainHandlerHolder.post(taskHandler, progressUpdater)
                    } else {
                        downloadTask.download()
                    }
                }
            }
            2 -> (t as MediaController).handleResponse(a as HttpResponse)
            3 -> (t as AudioRenderer.Listener).owner.onFormat(a as f0_2)
            4 -> {
                val listener = t as AudioRenderer.Listener
                val audioSessionId = a as e_2
                synchronized(audioSessionId) {}
                listener.owner.onAudioSession(audioSessionId)
            }
            5 -> {
                val videoSurfaceHolder = t as VideoSurfaceHolder
                val surfaceTexture = a as SurfaceTexture
                // The previous texture and surface are read before the fields are overwritten, so
                // they can still be released afterwards.
                val surfaceTexture2: SurfaceTexture? = videoSurfaceHolder.surfaceTexture
                val surface: Surface? = videoSurfaceHolder.surface
                val mSurface = Surface(surfaceTexture)
                videoSurfaceHolder.surfaceTexture = surfaceTexture
                videoSurfaceHolder.surface = mSurface
                // Listeners switch to the new Surface before the old texture and surface are
                // released, so none of them is left holding a released surface.
                for (error in videoSurfaceHolder.listeners) {
                    error.onSurfaceChanged(mSurface)
                }
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release()
                }
                if (surface != null) {
                    surface.release()
                }
            }
            6 -> {
                val httpRequest = t as ApiRequest
                val stackTrace = a as Array<StackTraceElement>?
                val logger: HttpLogger = AppContext.instance().httpLogger
                val tag: String? = LogUtil.tag(httpRequest)
                // Only the first frame with a positive line number whose class does not start with
                // the excluded prefix is logged; the return then ends run(). A null trace or no
                // matching frame logs nothing.
                if (stackTrace != null) {
                    var i = 0
                    while (i < stackTrace.size) {
                        val stack = stackTrace[i]
                        val lineNumber = stack.lineNumber
                        val className = stack.className
                        if (lineNumber > 0 && !className.startsWith("com.hjq.http")) {
                            HttpLogger.log(tag, "RequestCode = (" + stack.fileName + ":" + lineNumber + ") ")
                            return
                        }
                        i++
                    }
                }
            }
            7 -> {
                val networkMonitor = t as NetworkMonitor.Callback
                val context = a as Context
                val monitor = networkMonitor.`this$0`
                // A null service gives code 0 without checking network state.
                val systemService = context.getSystemService("connectivity") as ConnectivityManager?
                // Map the active connection to a network type code
                val networkType = run {
                    if (systemService == null) {
                        return@run 0
                    }
                    val activeNetworkInfo: NetworkInfo? = try {
                        systemService.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@run 0
                    }
                    // No active network, or one that is not connected, gives code 1.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        return@run 1
                    }
                    // The code comes from NetworkInfo.type, and for types 0, 4 and 5 also from the
                    // subtype. For example, type 1 gives 2, type 0 with subtype 13 gives 5, and
                    // type 0 with an unlisted subtype such as 16 gives 6.
                    when (activeNetworkInfo.type) {
                        0, 4, 5 -> when (activeNetworkInfo.subtype) {
                            1, 2 -> 3
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            // Subtype 20 gives 9 only on API level 29 or higher; on older levels
                            // it gives 0.
                            20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                            else -> 6
                        }
                        1 -> 2
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }
                // On API level 31 or higher, code 5 is not stored directly:
                // Api31.resolveMobileType decides the final value for the monitor. Every other
                // code goes straight to updateNetworkType.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    NetworkMonitor.Api31.resolveMobileType(context, monitor)
                } else {
                    monitor.updateNetworkType(networkType)
                }
            }
            8 -> {
                val wakeLockManager = t as WakeLockManager
                val atomicBoolean = a as AtomicBoolean
                // The worker thread starts only while the flag is true; the same AtomicBoolean
                // goes with it as the argument of RoutingRunnable selector 9.
                if (atomicBoolean.get()) {
                    Thread(RoutingRunnable(wakeLockManager.wakeLockHolder, 9, atomicBoolean), "ExoPlayer:WakeLockManager").start()
                }
            }
            9 -> {
                val downloadTask2: DownloadTask = t as DownloadTask
                val throwable = a as Throwable
                val downloadRequest2 = downloadTask2.request
                val resultFile = downloadTask2.file
                // Cleanup happens only when a listener exists and the lifecycle is active: the
                // notification is cancelled, the partial file is deleted, the shared download
                // state is cleared, and a failure event carrying the throwable's message is
                // posted.
                if (downloadTask2.listener != null && LifecycleChecker.isLifecycleActive(downloadRequest2.lifecycleOwner)) {
                    val notificationHolder = downloadTask2.listener as NotificationHolder
                    val notificationManager = notificationHolder.notificationManager
                    if (notificationManager != null) {
                        notificationManager.cancel(10086)
                    }
                    resultFile.delete()
                    DownloadState.current = null
                    DownloadState.post(DownloadEvent.Failure(throwable.message))
                }
                // The failure is logged in every case, even when the cleanup above was skipped.
                val concat2 = "Download file fail, file path = ".concat(resultFile.path)
                LogUtil.print(downloadRequest2, concat2)
            }
            10 -> {
                val httpTask = t as HttpTask
                val response = a
                val data = response
                val downloadRequest3: ApiRequest<*> = httpTask.request
                // onHttpStart is called only when a listener is set and the owner's lifecycle is
                // active. The log line and deliver() below run in every case.
                if (httpTask.listener != null && LifecycleChecker.isLifecycleActive(downloadRequest3.lifecycleOwner)) {
                    val url = downloadRequest3.url
                    val listener = httpTask.listener!!
                    listener.onHttpStart(url)
                }
                val httpUrl = "Http request start"
                LogUtil.print(downloadRequest3, httpUrl)
                // The argument is passed to deliver unchanged, with true as the second argument.
                httpTask.deliver(data, true)
            }
            else -> TrackChangeListener.onTrackChanged(t as TrackChangeListener, a as TrackChangeEvent)
        }
    }

}
