package app.exception

/**
 * The response has no body.
 */
class NullBodyException(message: String, cause: Throwable? = null) : HttpException(message, cause)
