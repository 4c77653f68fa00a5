package logger

import android.util.Log
import http.AppContext

/**
 * Default log strategy: request and response lines to logcat under the configured tag, only while
 * logging is enabled.
 */
open class HttpLogger {
    open fun print(message: String) {
        val config = AppContext.instance
        if (config.logEnabled) {
            Log.d(config.logTag, message)
        }
    }
}
