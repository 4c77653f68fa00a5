package com.peldavex.ai.home

import app.home.mvi.CommentAction
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel
import kotlinx.coroutines.runBlocking
import com.peldavex.ai.util.AppStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.CommentEndpoints

/**
 * A case's comments through the comment view model, taken from Koin as the detail screen takes it:
 * a sent comment is listed first, a like counts; a blank comment is not sent, and nothing stays submitting.
 */
@RunWith(RobolectricTestRunner::class)
class CaseCommentTest {

    @After
    fun tearDown() {
        StartFlow.settle()
        stopKoin()
    }

    private fun model(): CaseCommentViewModel {
        StartFlow.startServer()
        runBlocking { AppStore.put("kv_token", "demo-token") }
        CommentEndpoints.COMMENTS.clear()
        return GlobalContext.get().get<CaseCommentViewModel>().also {
            it.caseId = "3"
            it.handleIntent(CommentAction.LoadFirstPage)
        }
    }

    @Test
    fun submittedCommentIsListedAndLiked() {
        val model = model()
        model.handleIntent(CommentAction.SubmitComment("真相只有一个", null, null))
        assertTrue(StartFlow.idleUntil { model.commentsState.value.size == 1 })
        val comment = model.commentsState.value.first()
        assertEquals("真相只有一个", comment.content)
        assertEquals(1, model.totalState.value)
        assertEquals("3", CommentEndpoints.COMMENTS.first()["relation_id"])

        model.handleIntent(CommentAction.ToggleLike(comment.id, "0", false))
        assertTrue(StartFlow.idleUntil { model.commentsState.value.first().isLiked })
        assertEquals(1, model.commentsState.value.first().likeCount)
        assertEquals("1", CommentEndpoints.COMMENTS.first()["like"])
    }

    @Test
    fun blankCommentIsNotSent() {
        val model = model()
        model.handleIntent(CommentAction.SubmitComment("   ", null, null))
        StartFlow.idleUntil(1_000) { false }
        assertTrue(CommentEndpoints.COMMENTS.isEmpty())
        assertTrue(model.commentsState.value.isEmpty())
        assertFalse(model.state.value.submitting)
    }
}
