package app.errors

import app.exception.HttpException
import com.peldavex.ai.http.model.HttpData

/**
 * The server answered with a failure code; [result] is its reply.
 */
open class ServerException(message: String, val result: HttpData<*>) : HttpException(message)
