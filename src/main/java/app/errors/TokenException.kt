package app.errors

import app.exception.HttpException

/**
 * The server answered that the user is not signed in (or the token is no longer valid).
 */
class TokenException(message: String) : HttpException(message)
