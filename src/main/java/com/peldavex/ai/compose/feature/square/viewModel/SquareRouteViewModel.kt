package com.peldavex.ai.compose.feature.square.viewModel

/** 广场页（SquareRoute）的共享 view model：tab、筛选、分类选项与轮播图，即 SquareViewModel2。 */
typealias SquareRouteViewModel = SquareViewModel2
