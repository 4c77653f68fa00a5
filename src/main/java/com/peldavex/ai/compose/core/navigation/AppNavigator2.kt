package com.peldavex.ai.compose.core.navigation

/** 应用级导航入口的另一名字：[AppNavigator] 的伴生对象（navigate / navigateUp / requireNavigator ...）。 */
typealias AppNavigator2 = AppNavigator
