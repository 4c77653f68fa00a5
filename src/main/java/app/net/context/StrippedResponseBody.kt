/*
 * Response body holding no bytes that still reports the given content type and length. Any attempt
 * to read its content throws.
 */
package app.net.context

import app.net.MediaType
import app.net.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.Source
import okio.Timeout
import okio.buffer

/** A response body that has no content but retains the original metadata. */
class StrippedResponseBody(
	val contentType: MediaType?,
	val contentLength: Long
) : ResponseBody(), Source {
	
	override fun contentType(): MediaType? = contentType
	
	override fun contentLength(): Long = contentLength
	
	override fun timeout(): Timeout = Timeout.NONE
	
	override fun read(sink: Buffer, byteCount:Long): Long {
		// error() throws IllegalStateException, so every read fails, including a zero-byte read.
		error(
			"""
            Unreadable ResponseBody! These Response objects have bodies that are stripped:
             * Response.cacheResponse
             * Response.networkResponse
             * Response.priorResponse
             * EventSourceListener
             * WebSocketListener
            (It is safe to call contentType() and contentLength() on these response bodies.)
            """.trimIndent()
		)
    }

    /**
     * The buffered source wraps this object, so reading from it reaches read() and throws. close()
     * has nothing to release.
     */
    override fun source(): BufferedSource = buffer()
	override fun close() {}
}
