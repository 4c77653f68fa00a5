package state

/** 列表页的加载状态（首次加载中、出错、无数据、有内容）。 */
typealias UiStateList = app.state3.LoadStatus
