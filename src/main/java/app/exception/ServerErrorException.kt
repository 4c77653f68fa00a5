package app.exception

/**
 * The server could not be reached although the network is up.
 */
class ServerErrorException(message: String, cause: Throwable? = null) : HttpException(message, cause)
