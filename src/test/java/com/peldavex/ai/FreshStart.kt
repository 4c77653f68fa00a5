package com.peldavex.ai

import com.peldavex.ai.util.AppStore
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import stubs.server.CasePlayEndpoints

/**
 * Robolectric runs every test in one process, with a fresh application but the statics of the one
 * before. Before each test's application starts, this forgets what the last test stored (its
 * sign-in above all) and the stand-in server's case saves (the server hands an unfinished save of a
 * case back to whoever starts that case again), so each test starts as a fresh install does, in any order.
 */
class FreshStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppStore.cache.clear()
        CasePlayEndpoints.SAVES.clear()
        StartFlow.opened.clear()
    }
}
