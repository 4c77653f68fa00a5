/*
 * Mutable bundle for starting play: the case source, a save id, and optional play info that stays
 * null until it is set.
 */
package com.peldavex.ai.compose.feature.case_.start.model

import com.peldavex.ai.http.api.CasePlayInfoApi

data class StartPlayPayload(
    var source: StartPlaySource = StartPlaySource(),
    var saveId: String = "",
    var info: CasePlayInfoApi.Data? = null
)
