package app.exception

import okhttp3.Response

/**
 * The server answered with an HTTP status outside 2xx.
 */
class ResponseException(message: String, val response: Response) : HttpException(message)
