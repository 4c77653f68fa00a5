package cache

import java.lang.reflect.Type
import progress.ApiRequest

/**
 * Default when no cache is set: nothing is kept.
 */
class DefaultCacheStrategy : CacheStrategy {
    override fun read(request: ApiRequest<*>, type: Type, maxAge: Long): Any? = null

    override fun write(request: ApiRequest<*>, result: Any): Boolean = false

    override fun clear() {}
}
