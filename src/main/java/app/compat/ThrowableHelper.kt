/*
 * Adds and reads suppressed exceptions through Throwable methods found by reflection, so it still
 * runs where they are missing: adding then does nothing and reading returns an empty list.
 */
package app.compat

import java.lang.reflect.Method

open class ThrowableHelper {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    @Suppress("UNCHECKED_CAST")
    open fun getSuppressed(exception: Throwable): List<Throwable> {
        val suppressed = SuppressedMethods.getSuppressedMethod?.invoke(exception)
        if (suppressed != null) {
            // The reflective call returns an array, which asList wraps without copying.
            return (suppressed as Array<Throwable>).asList()
        }
        return emptyList()
    }

    // Throwable's suppressed-exception methods, looked up by reflection; null when not found.
    object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            // Matching the single Throwable parameter pins the exact signature, not just the name.
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
