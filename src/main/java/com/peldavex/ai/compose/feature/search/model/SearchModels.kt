package com.peldavex.ai.compose.feature.search.model
