package com.peldavex.ai.login

import android.view.View
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.settings.Ui
import org.junit.Assert.assertTrue

/** A guest on the main screen: tab 我的, whose 签到 needs an account, opens the login page. */
fun guestOpensLogin(): View {
    StartFlow.startServer()
    val root = StartFlow.launch(MainActivity::class.java).get().window.decorView
    assertTrue(StartFlow.idleUntil { Ui.click(root, "我的") })
    assertTrue(StartFlow.idleUntil { Ui.click(root, "签到") })
    assertTrue(StartFlow.idleUntil { Ui.shows(root, "找回密码") })
    return root
}
