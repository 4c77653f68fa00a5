/*
 * Copies a response with a contentless body that keeps its type and length.
 */
package app.net.context

import app.net.Response

fun Response.stripBody(): Response {
  return newBuilder().body(StrippedResponseBody(body.contentType(), body.contentLength())).build()
}
