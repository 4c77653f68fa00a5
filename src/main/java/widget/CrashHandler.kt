package widget

import android.app.Application
import android.os.Process
import android.util.Log
import kotlin.system.exitProcess

/**
 * 全局异常捕获：记下崩溃日志，再交给原先的处理器（系统的处理器会结束进程）。
 */
class CrashHandler(private val application: Application) : Thread.UncaughtExceptionHandler {

    /** The handler set before this one. */
    private val nextHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("CrashHandler", "Uncaught exception in thread " + thread.name + " of " + application.packageName, throwable)
        val next = nextHandler
        if (next != null && next !== this) {
            next.uncaughtException(thread, throwable)
            return
        }
        Process.killProcess(Process.myPid())
        exitProcess(10)
    }
}
