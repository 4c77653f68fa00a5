package app.errors

import com.peldavex.ai.http.model.HttpData

/**
 * The server answered 40001 (balance insufficient).
 */
class AppException(message: String, result: HttpData<*>) : ServerException(message, result)
