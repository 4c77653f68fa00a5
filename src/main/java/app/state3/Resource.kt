/*
 * Models a loaded value as success with data, error with an optional message and cause, or
 * loading.
 */
package app.state3

sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val message: String?, val exception: Throwable? = null) : Resource<Nothing>()
    data object Loading : Resource<Nothing>()
}
