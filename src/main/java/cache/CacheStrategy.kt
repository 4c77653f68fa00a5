package cache

import java.lang.reflect.Type
import progress.ApiRequest

/**
 * Where responses of cached requests are kept.
 */
interface CacheStrategy {
    /** The cached result of [request] as [type], or null when none is younger than [maxAge] ms. */
    fun read(request: ApiRequest<*>, type: Type, maxAge: Long): Any?

    fun write(request: ApiRequest<*>, result: Any): Boolean

    fun clear()
}
