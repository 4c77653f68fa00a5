package app.exception

/**
 * A downloaded file's MD5 does not match.
 */
class Md5Exception(message: String, cause: Throwable? = null) : HttpException(message, cause)
