/*
 * Passes BanChangedResult through unchanged; decoding any other type throws ClassCastException.
 */
package com.peldavex.ai.compose.core.navigation

object BanChangedResultKey : NavResultKey<BanChangedResult> {
    override fun toRawValue(value: BanChangedResult): Any = value
    override fun fromRawValue(raw: Any): BanChangedResult = raw as BanChangedResult
}
