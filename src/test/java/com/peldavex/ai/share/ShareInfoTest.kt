package com.peldavex.ai.share

import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.share.repository.ShareInfoRepository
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
 * The share poster's link, through the repository the share sheet takes from Koin: the QR link
 * names the case and the sharer's code; a case the server doesn't know gives its message.
 */
@RunWith(RobolectricTestRunner::class)
class ShareInfoTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun qrCodeUrl(id: String, code: String): Result<String>? {
        StartFlow.startServer()
        val repository = GlobalContext.get().get<ShareInfoRepository>()
        var result: Result<String>? = null
        CoroutineScope(Dispatchers.Main).launch { result = repository.qrCodeUrl(id, code) }
        StartFlow.idleUntil { result != null }
        return result
    }

    @Test
    fun qrLinkNamesCaseAndSharer() {
        val result = qrCodeUrl("2", "U777")
        assertEquals("http://127.0.0.1/share.html?=2&user_code=U777", result?.getOrNull())
    }

    @Test
    fun unknownCaseGivesServerMessage() {
        val result = qrCodeUrl("999", "U777")
        assertTrue(result!!.isFailure)
        assertEquals("案件不存在", result.exceptionOrNull()?.message)
    }
}
