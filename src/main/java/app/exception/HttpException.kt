package app.exception

/**
 * Base of the HTTP layer's failures; the message can be replaced after construction.
 */
open class HttpException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    private var replacedMessage: String? = null

    fun setMessage(message: String) {
        replacedMessage = message
    }

    override val message: String?
        get() = replacedMessage ?: super.message
}
