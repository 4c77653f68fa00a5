/*
 * Singleton that holds two private hour constants: OFF_START_HOUR 22 and OFF_END_HOUR 6.
 */
package com.peldavex.ai.compose.feature.teen.model

object TeenModeGate {
    private const val OFF_START_HOUR = 22
    private const val OFF_END_HOUR = 6
}
