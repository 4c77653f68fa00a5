package app.exception

/**
 * The request was cancelled or broke off.
 */
class RequestCancelledException(message: String, cause: Throwable? = null) : HttpException(message, cause)
