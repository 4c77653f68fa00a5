/*
 * Makes the StartPlayPayload available to the composition; it is null unless a provider above
 * supplies one.
 */
package com.peldavex.ai.compose.feature.chat.model

import androidx.compose.runtime.staticCompositionLocalOf
import com.peldavex.ai.http.model.StartPlayPayload

val LocalStartPlayPayload = staticCompositionLocalOf<StartPlayPayload?> { null }
