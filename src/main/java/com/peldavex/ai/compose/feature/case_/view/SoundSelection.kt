/*
 * Selection state holds either one record id or a selected count.
 */
package com.peldavex.ai.compose.feature.case_.view

sealed interface SoundSelection {
    data class Single(val recordId: String) : SoundSelection
    data class Selected(val count: Int) : SoundSelection
}
