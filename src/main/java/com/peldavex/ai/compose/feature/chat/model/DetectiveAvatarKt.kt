package com.peldavex.ai.compose.feature.chat.model
