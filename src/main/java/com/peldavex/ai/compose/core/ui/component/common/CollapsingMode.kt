package com.peldavex.ai.compose.core.ui.component.common

/** How the collapsing toolbar moves (the play-record screen names it CollapsingMode). */
typealias CollapsingMode = CollapsingToolbarState
