package com.peldavex.ai.compose.feature.main.view

import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.WebPageRoutes

/** 在应用内网页中打开链接。 */
internal object WebLoader {
    fun requestLoadUrl(url: String) {
        AppNavigator.navigate(WebPageRoutes.WebPage(url = url))
    }
}
