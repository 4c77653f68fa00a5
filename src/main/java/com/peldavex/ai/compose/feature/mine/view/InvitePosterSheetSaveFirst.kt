/*
 * Runs the supplied suspend save action once, in the caller's coroutine.
 */
package com.peldavex.ai.compose.feature.mine.view

suspend fun runSaveFirst(doSave: suspend () -> Unit) {
    doSave()
}
