package errors

/**
 * 静默异常：调用方照常做清理，但不弹出错误提示。
 */
class SilentException(message: String? = null) : Exception(message)
