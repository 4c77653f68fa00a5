/*
 * Provides the id reserved for an unknown suspect and its placeholder card.
 */
package com.peldavex.ai.compose.feature.case.model

const val UNKNOWN_SUSPECT_ID = "unknown"

private val UnknownSuspectCard = CloseCaseSuspect(UNKNOWN_SUSPECT_ID, "未知人物", "")
