package com.peldavex.ai.compose.feature.case.model
