/*
 * Holds a file and two type strings for an upload, supplies a shared interceptor and a
 * long-timeout HTTP client, and models the reply as a Bean. The setters only store values, and
 * nothing in this class reads them back.
 */
package com.peldavex.ai.http.api

import app.http2.HttpDefaults
import http.AppContext
import java.io.File
import java.util.concurrent.TimeUnit
import net.request.ExecutorHolder
import net.request.HandlerProvider
import net.request.Keyed
import net.request.RequestInterceptor
import okhttp3.OkHttpClient

class FileUploadApi : Keyed, HandlerProvider, ExecutorHolder {

    /**
     * Stays null until setFile is called, because there is no default file.
     */
    private var file: File? = null

    private var use_type:String? = null

    private var type: String? = null

    override fun getHandler(): RequestInterceptor {
        return HttpDefaults.interceptorOne
    }

    fun setFile(file: File) {
        this.file = file
    }

    // Shared client with ten-minute timeouts for uploads
    override fun getExecutor(): OkHttpClient {
        // The !! throws if the shared client is null. newBuilder derives a separate client, so the
        // longer timeouts leave the shared client unchanged.
        return AppContext.instance.client!!.newBuilder().apply {
            readTimeout(10 * 60 * 1000L, TimeUnit.MILLISECONDS)
            connectTimeout(10 * 60 * 1000L, TimeUnit.MILLISECONDS)
            writeTimeout(10 * 60 * 1000L, TimeUnit.MILLISECONDS)
        }.build()
    }

    fun setType(type: String) {
        this.type = type
    }

    override fun getCacheKey(): String {
        return "common_api/fileUpload"
    }

    fun setUseType(use_type: String) {
        this.use_type = use_type
    }

    data class Bean(
        val base_url: String? = "",
        val resource_id: String? = "",
        val show_url: String? = "",
        val task_id: String? = "",
    ) {
        /**
         * Each getter turns a null field into an empty string. task_id has no such getter.
         */
        fun getBaseUrl(): String = base_url.orEmpty()
        fun getResourceId(): String = resource_id.orEmpty()
        fun getShowUrl(): String = show_url.orEmpty()
    }

}
