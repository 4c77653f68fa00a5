package com.peldavex.ai.share

import android.content.ClipboardManager
import app.toast.ToastUtil
import com.peldavex.ai.settings.Ui
import toastcore.ToastCallback
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.MainActivity
import com.peldavex.ai.compose.feature.share.repository.ShareInfoRepository
import com.peldavex.ai.http.api.UserInfoApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Sharing a case: from the home tab's case detail, "分享" opens the poster sheet with the case's
 * title and QR label (saving waits for the QR link); a case the server doesn't know gives its message from the share repository.
 */
@RunWith(RobolectricTestRunner::class)
class ShareInfoTest {

    @After
    fun tearDown() {
        ToastUtil.interceptor = null
        StartFlow.settle()
        stopKoin()
    }

    /** Clicks the first Compose node under [root] whose text is [text] and that takes a click. */
    private fun click(root: View, text: String): Boolean {
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            if (text in texts && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        if (root is RootForTest) find(root.semanticsOwner.unmergedRootSemanticsNode)?.let {
            it.config[SemanticsActions.OnClick].action?.invoke()
            return true
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) if (click(root.getChildAt(i), text)) return true
        return false
    }

    @Test
    fun posterSheetFromCaseDetail() {
        StartFlow.startServer()
        val main = StartFlow.launch(MainActivity::class.java).get()
        val root = main.window.decorView
        assertTrue(StartFlow.idleUntil { StartFlow.advance(100); click(root, "测试案件1") })
        assertTrue(StartFlow.idleUntil { click(root, "分享") })
        assertTrue(StartFlow.idleUntil { StartFlow.latestDialog() != null })
        val sheet = StartFlow.latestDialog()!!.window!!.decorView
        assertTrue(StartFlow.texts(sheet).toString(), StartFlow.texts(sheet).containsAll(listOf("测试案件1", "扫码探案")))
        val toasts = mutableListOf<String>()
        ToastUtil.interceptor = ToastCallback { toasts += it.text.toString(); false }
        // No user code yet, so no QR link: the poster is not saved.
        assertTrue(Ui.click(sheet, "保存海报"))
        assertTrue(toasts.toString(), StartFlow.idleUntil { "分享二维码生成中，请稍候" in toasts })
        GlobalContext.get().get<UserState>().userInfo.value = UserInfoApi.Bean(code = "U777")
        // 复制链接 puts the server's share link on the clipboard.
        val clipboard = main.getSystemService(ClipboardManager::class.java)!!
        assertTrue(toasts.toString(), StartFlow.idleUntil { Ui.click(sheet, "复制链接"); "已复制" in toasts })
        assertEquals("分享链接", clipboard.primaryClip!!.description.label)
        assertEquals("http://127.0.0.1/share.html?=1&user_code=U777", clipboard.primaryClip!!.getItemAt(0).text)
        // The case has no cover: saving doesn't wait for one and goes on to the drawn poster, which
        // Robolectric, drawing no windows, never records.
        assertTrue(Ui.click(sheet, "保存海报"))
        assertTrue(toasts.toString(), StartFlow.idleUntil { toasts.last() == "海报尚未渲染完成，请稍候" })
    }

    @Test
    fun unknownCaseGivesServerMessage() {
        StartFlow.startServer()
        val repository = GlobalContext.get().get<ShareInfoRepository>()
        var result: Result<String>? = null
        CoroutineScope(Dispatchers.Main).launch { result = repository.qrCodeUrl("999", "U777") }
        StartFlow.idleUntil { result != null }
        assertTrue(result!!.isFailure)
        assertEquals("案件不存在", result!!.exceptionOrNull()?.message)
    }
}
