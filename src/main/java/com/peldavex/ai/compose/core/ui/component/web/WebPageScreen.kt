package com.peldavex.ai.compose.core.ui.component.web

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import resources.R
import sizing.fontSizeResource

/**
 * 应用内网页：顶栏（返回、标题）和加载 [url] 的 WebView，加载中显示进度圈。
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebPageScreen(title: String, url: String, onBack: () -> Unit) {
    val webViewRef = remember { mutableStateOf<WebView?>(null) }
    val isLoading = remember { mutableStateOf(true) }
    LaunchedEffect(url) { isLoading.value = true }
    DisposableEffect(Unit) {
        onDispose { webViewRef.value?.destroy() }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_44))
                .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(dimensionResource(R.dimen.dp_36))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onBack,
                    ),
            ) {
                Icon(
                    painter = painterResource(R.drawable.return_icon),
                    contentDescription = "返回",
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_18)),
                    tint = Color.White,
                )
            }
            Text(
                text = title,
                color = Color.White,
                fontSize = fontSizeResource(R.dimen.sp_18),
                fontWeight = FontWeight.Bold,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Color.White),
        ) {
            if (url.isNotBlank()) {
                AndroidView(
                    factory = { context -> createWebView(context, url, isLoading, webViewRef) },
                    modifier = Modifier.fillMaxSize(),
                )
                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(dimensionResource(R.dimen.dp_36)),
                        color = Color(0xFFE8C086),
                        strokeWidth = dimensionResource(R.dimen.dp_2),
                    )
                }
            }
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
private fun createWebView(
    context: android.content.Context,
    url: String,
    isLoading: MutableState<Boolean>,
    webViewRef: MutableState<WebView?>,
): WebView = WebView(context).apply {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    webViewClient = PageLoadingWebViewClient(isLoading)
    loadUrl(url)
    webViewRef.value = this
}
