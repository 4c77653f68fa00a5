package uistate

/** 列表页的加载状态（加载中、内容、空、错误）。 */
typealias ListUiState = app.state3.LoadStatus
