package app.state3

/**
 * 列表页的加载状态：首次加载中、出错、无数据、有内容。
 */
sealed class LoadStatus {
    data object Idle : LoadStatus()
    data object Error : LoadStatus()
    /** A finished load, with or without data. */
    sealed class Success : LoadStatus()
    data object Empty : Success()
    data object Content : Success()
}
