/*
 * Holds one reward card's label and amount as display text.
 */
package com.peldavex.ai.compose.feature.mine.view.component

data class Reward(val label: String, val amount: String)
