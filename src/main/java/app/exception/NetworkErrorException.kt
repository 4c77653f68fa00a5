package app.exception

/**
 * No network connection.
 */
class NetworkErrorException(message: String, cause: Throwable? = null) : HttpException(message, cause)
