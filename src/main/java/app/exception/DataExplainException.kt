package app.exception

/**
 * The response body could not be parsed.
 */
class DataExplainException(message: String, cause: Throwable? = null) : HttpException(message, cause)
