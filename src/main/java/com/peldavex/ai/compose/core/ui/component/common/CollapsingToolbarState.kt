package com.peldavex.ai.compose.core.ui.component.common

/**
 * How the collapsing toolbar moves away: the callers pass Translate (the bar slides up by translation).
 */
enum class CollapsingToolbarState {
    Translate
}
