package com.peldavex.ai

import com.peldavex.ai.util.AppStore
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import stubs.server.CasePlayEndpoints

/**
 * Robolectric runs every test in one process, with a fresh application but the statics of the one
 * before. Before each test's application starts, this forgets what the last test stored (its
 * sign-in above all) and the stand-in server's case saves (the server hands an unfinished save of a
 * case back to whoever starts that case again), so each test starts as a fresh install does, in any order.
 * The store's DataStore is made anew as well, in the new application's files: a write runs its edit in
 * its caller's context, and one whose main-thread step was dropped with the last test's looper would
 * hold the store's writer, and each later write, for good.
 */
class FreshStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppStore.cache.clear()
        AppStore.appContext = null
        val store = AppStore::class.java.getDeclaredField("appDataStore\$delegate").apply { isAccessible = true }.get(null)
        store.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(store, null)
        CasePlayEndpoints.SAVES.clear()
        StartFlow.opened.clear()
    }
}
