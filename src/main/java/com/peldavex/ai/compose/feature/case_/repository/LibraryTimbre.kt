/*
 * Holds a system timbre from the timbres API together with a model string.
 */
package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.http.api.TimbresApi

data class LibraryTimbre(
    val model: String,
    val timbre: TimbresApi.SystemTimbre,
)
