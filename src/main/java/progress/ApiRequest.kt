package progress

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import api.ApiField
import app.http.HttpCallback
import app.http2.CachePolicy
import app.http2.TypedHolder
import http.AppContext
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.util.concurrent.Executors
import net.request.DefaultRequest
import net.request.ExecutorHolder
import net.request.HandlerProvider
import net.request.Keyed
import net.request.RetryPolicy
import net2.NetInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import thread.ThreadMode

/**
 * One HTTP request: the api object ([Keyed]) names the path and carries the parameters (its fields),
 * the server ([DefaultRequest]) gives the base URL. [execute] with a callback runs in the background
 * and answers on the main thread; [execute] with a [TypedHolder] runs on the calling thread and
 * returns the decoded result.
 */
abstract class ApiRequest<T>(val owner: LifecycleOwner) {
    var requestApi: Keyed? = null
        private set
    private var server: DefaultRequest? = null
    private var tag: Any? = null

    protected abstract fun method(): String

    @Suppress("UNCHECKED_CAST")
    fun api(api: Keyed): T {
        requestApi = api
        if (api is DefaultRequest) server = api
        return this as T
    }

    fun request(api: Keyed): T = api(api)

    fun setApi(api: Keyed): T = api(api)

    fun addApi(api: Keyed): T = api(api)

    @Suppress("UNCHECKED_CAST")
    fun server(server: DefaultRequest): T {
        this.server = server
        return this as T
    }

    @Suppress("UNCHECKED_CAST")
    fun setTag(tag: Any?): T {
        this.tag = tag
        return this as T
    }

    /** The cache key: the api's path. */
    fun cacheKey(): String? = requestApi?.cacheKey

    /** Runs the request now on this thread and returns the result decoded as the holder's type. */
    @Suppress("UNCHECKED_CAST")
    fun <R> execute(holder: TypedHolder<R>): R {
        val type = (holder.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val policy = (requestApi as? RetryPolicy)?.policy ?: CachePolicy.DEFAULT
        if (policy == CachePolicy.USE_CACHE_ONLY || policy == CachePolicy.USE_CACHE_FIRST) {
            readCache(type)?.let { return it as R }
        }
        return try {
            call(type) as R
        } catch (e: Throwable) {
            if (policy == CachePolicy.USE_CACHE_AFTER_FAILURE) {
                readCache(type)?.let { return it as R }
            }
            throw e
        }
    }

    fun <R> send(holder: TypedHolder<R>): R = execute(holder)

    /** The same as [execute] with a holder (the form the repositories call). */
    fun <R> request(holder: TypedHolder<R>): R = execute(holder)

    /** Runs the request in the background; [listener] hears start, result and end on the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun execute(listener: HttpCallback<*>?) {
        val callback = listener as HttpCallback<Any?>?
        val api = requestApi ?: throw IllegalStateException("The request api is not set")
        val type = resultType(listener)
        val policy = (api as? RetryPolicy)?.policy ?: CachePolicy.DEFAULT
        deliver { callback?.onHttpStart(api) }
        WORKERS.execute {
            if (policy == CachePolicy.USE_CACHE_ONLY || policy == CachePolicy.USE_CACHE_FIRST) {
                val cached = runCatching { readCache(type) }.getOrNull()
                if (cached != null) {
                    deliver {
                        callback?.onHttpSuccess(cached, true)
                        callback?.onHttpEnd(api)
                    }
                    // Cache first: the network still refreshes the cache, without a second answer.
                    if (policy == CachePolicy.USE_CACHE_FIRST) runCatching { call(type) }
                    return@execute
                }
            }
            try {
                val result = call(type)
                deliver { callback?.onHttpSuccess(result, false) }
            } catch (e: Throwable) {
                val cached = if (policy == CachePolicy.USE_CACHE_AFTER_FAILURE) runCatching { readCache(type) }.getOrNull() else null
                if (cached != null) deliver { callback?.onHttpSuccess(cached, true) }
                else deliver { callback?.onHttpFail(e) }
            }
            deliver { callback?.onHttpEnd(api) }
        }
    }

    private fun readCache(type: Type): Any? {
        val api = requestApi as? RetryPolicy ?: return null
        return AppContext.instance.cacheStrategy?.read(this, type, api.timeout)
    }

    /** Builds, sends and decodes the call, retrying after timeouts; failures pass the response handler. */
    private fun call(type: Type): Any {
        val config = AppContext.instance
        val handler = config.handler ?: throw IllegalStateException("The response handler is not set")
        val api = requestApi ?: throw IllegalStateException("The request api is not set")
        var attempt = 0
        while (true) {
            try {
                val okRequest = buildRequest(api)
                val client = (api as? ExecutorHolder)?.executor ?: config.client!!
                config.logStrategy?.print("${okRequest.method} ${okRequest.url}")
                var response = client.newCall(okRequest).execute()
                response = config.interceptor?.interceptResponse(this, response) ?: response
                val result = handler.decode(this, response, type)
                if ((api as? RetryPolicy)?.policy?.let { it != CachePolicy.DEFAULT } == true) {
                    config.cacheStrategy?.write(this, result)
                }
                return result
            } catch (e: Throwable) {
                if (e is SocketTimeoutException && attempt < config.retryCount) {
                    attempt++
                    Thread.sleep(config.retryTime)
                    continue
                }
                throw handler.recoverError(this, e)
            }
        }
    }

    private fun buildRequest(api: Keyed): Request {
        val config = AppContext.instance
        val server = server ?: config.server ?: throw IllegalStateException("The server is not set")
        val params = LinkedHashMap<String, Any?>(config.params)
        collectFields(api, params)
        val headers = LinkedHashMap(config.headers)
        config.interceptor?.interceptArguments(this, params, headers)
        val values = params.filterValues { it != null } as Map<String, Any>
        val url = server.path + api.cacheKey
        val builder = Request.Builder()
        headers.forEach { (k, v) -> builder.addHeader(k, v) }
        if (tag != null) builder.tag(tag)
        if (method() == "GET") {
            val httpUrl = url.toHttpUrl().newBuilder()
            values.forEach { (k, v) -> httpUrl.addQueryParameter(k, v.toString()) }
            builder.url(httpUrl.build()).get()
        } else {
            val strategy = (api as? HandlerProvider)?.handler ?: server.handler ?: NetInterceptor()
            builder.url(url).method(method(), strategy.intercept(this, values))
        }
        val okRequest = builder.build()
        return config.interceptor?.interceptRequest(this, okRequest) ?: okRequest
    }

    private fun deliver(block: () -> Unit) {
        val run = Runnable {
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) block()
        }
        if (AppContext.instance.threadMode == ThreadMode.MAIN) MAIN.post(run) else run.run()
    }

    companion object {
        private val MAIN by lazy { Handler(Looper.getMainLooper()) }
        private val WORKERS = Executors.newCachedThreadPool { r -> Thread(r, "http-request").apply { isDaemon = true } }

        /** The api's own fields (and its superclasses'), less static, transient and ignored ones. */
        private fun collectFields(api: Any, params: MutableMap<String, Any?>) {
            var cls: Class<*>? = api.javaClass
            while (cls != null && cls != Any::class.java) {
                for (field in cls.declaredFields) {
                    val mod = field.modifiers
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic) continue
                    if (field.isAnnotationPresent(ApiField::class.java)) continue
                    field.isAccessible = true
                    params.putIfAbsent(field.name, field.get(api))
                }
                cls = cls.superclass
            }
        }

        /** The result type the listener declares (HttpCallback<X> / HttpCallbackProxy<X>), else Any. */
        private fun resultType(listener: Any?): Type {
            var cls: Class<*>? = listener?.javaClass
            while (cls != null && cls != Any::class.java) {
                val superType = cls.genericSuperclass
                if (superType is ParameterizedType && HttpCallback::class.java.isAssignableFrom(superType.rawType as Class<*>)) {
                    return superType.actualTypeArguments[0]
                }
                for (itf in cls.genericInterfaces) {
                    if (itf is ParameterizedType && itf.rawType == HttpCallback::class.java) {
                        return itf.actualTypeArguments[0]
                    }
                }
                cls = cls.superclass
            }
            return Any::class.java
        }
    }
}
