package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** 调查/问讯页的底色：整页深色背景，内容画在上面。 */
@Composable
fun InvestPageBackground(content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF151311))) {
        content()
    }
}
