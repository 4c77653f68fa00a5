/*
 * Mutable description of the case being started, with an optional detective profile that defaults
 * to null.
 */
package com.peldavex.ai.compose.feature.case_.start.model

data class StartPlaySource(
    var caseId: String = "",
    var title: String = "",
    var intro: String = "",
    var coverUrl: String = "",
    var musicUrl: String = "",
    var showBaseInfo: String = "",
    var detective: StartPlayDetective? = null
)
