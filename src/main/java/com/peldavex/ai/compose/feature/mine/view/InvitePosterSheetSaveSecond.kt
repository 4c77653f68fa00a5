/*
 * Runs the supplied suspend save action once, suspending until it completes.
 */
package com.peldavex.ai.compose.feature.mine.view

suspend fun runSaveSecond(doSave: suspend () -> Unit) {
    doSave()
}
