/*
 * Holds whether a loading indicator shows and its message, hidden and empty by default.
 */
package com.peldavex.ai.manager

data class LoadingUiState(
    val visible: Boolean = false,
    val message: String = ""
)
