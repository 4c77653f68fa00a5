/*
 * Defines an exception with no message or cause, identified only by its type.
 */
package app.error

class AppException : Exception()
