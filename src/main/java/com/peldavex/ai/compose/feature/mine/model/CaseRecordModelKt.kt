package com.peldavex.ai.compose.feature.mine.model
