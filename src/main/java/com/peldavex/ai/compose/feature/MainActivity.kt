package com.peldavex.ai.compose.feature

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import appContext.AppContextHolder
import backpress.BackPressTimes
import com.peldavex.ai.compose.core.navigation.AppNavHost
import resources.R

/**
 * 主界面：承载 Compose 导航（[AppNavHost]）；根页面上连按两次返回键退到后台。
 */
class MainActivity : ComponentActivity() {

    companion object {
        @JvmField
        var initToken: Int = 0
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppNavHost()
        }
        // Registered before NavDisplay's handler, so it only runs when the back stack has nothing to pop.
        onBackPressedDispatcher.addCallback(this) { onExitPress() }
    }

    private fun onExitPress() {
        val pressTimes = BackPressTimes.times
        pressTimes.copyInto(pressTimes, 0, 1, 2)
        pressTimes[1] = SystemClock.uptimeMillis()
        // 1.5 秒内第二次按返回键：退到后台
        if (pressTimes[0] >= SystemClock.uptimeMillis() - 1500) {
            moveTaskToBack(false)
            // Activities are finished 200 ms later, after the task has moved to the background.
            postDelayed({ AppContextHolder.finishAll(null) }, 200L)
        } else {
            Toast.makeText(this, R.string.home_exit_hint, Toast.LENGTH_SHORT).show()
        }
    }

    fun postDelayed(action: Runnable, delayMillis: Long): Boolean = handler.postDelayed(action, delayMillis)

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
