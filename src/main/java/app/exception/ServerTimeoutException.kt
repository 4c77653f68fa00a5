package app.exception

/**
 * The server did not answer in time.
 */
class ServerTimeoutException(message: String, cause: Throwable? = null) : HttpException(message, cause)
