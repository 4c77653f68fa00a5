package com.peldavex.ai.views

import com.peldavex.ai.StartFlow
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import widget.CrashHandler

/**
 * Crash handling: the application installs CrashHandler as the default handler; an uncaught
 * exception is logged and handed on to the handler that was there before it.
 */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    private val before = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun tearDown() {
        StartFlow.settle()
        Thread.setDefaultUncaughtExceptionHandler(before)
        stopKoin()
    }

    @Test
    fun uncaughtExceptionIsLoggedAndHandedOn() {
        assertTrue(before is CrashHandler)
        var handedOn: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn = e }
        // As AppApplication does: the handler chains to the one set before it.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(ApplicationProvider.getApplicationContext<Application>()))
        val boom = IllegalStateException("boom")
        Thread({ throw boom }, "worker").apply { start(); join() }
        assertSame(boom, handedOn)
        assertTrue(ShadowLog.getLogsForTag("CrashHandler").any { it.msg.contains("Uncaught exception in thread worker") && it.throwable === boom })
    }
}
