package exception

import app.exception.HttpException

/**
 * 业务异常：服务端按约定返回的错误（如 SSE 余额不足），[code] 为其错误码。
 */
class AppException(message: String, val code: Int = 0) : HttpException(message)
