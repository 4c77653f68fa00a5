package com.peldavex.ai

import com.peldavex.ai.util.AppStore
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric runs every test in one process, with a fresh application but the statics of the one
 * before. Before each test's application starts, this forgets what the last test stored (its
 * sign-in above all), so each test starts as a fresh install does, in any order.
 */
class FreshStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppStore.cache.clear()
    }
}
