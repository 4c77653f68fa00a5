/*
 * Image-upload request that, besides its fixed key, supplies a request interceptor through
 * HandlerProvider, and declares the Bean for the upload result.
 */
package com.peldavex.ai.http.api

import app.http2.HttpDefaults
import java.io.File
import net.request.HandlerProvider
import net.request.Keyed
import net.request.RequestInterceptor

/**
 * desc : 上传图片
 */
class UpdateImageApi : Keyed, HandlerProvider {
    private var type: String? = null
    private var file: File? = null

    /**
     * Reads HttpDefaults.interceptorOne on each call.
     */
    override fun getHandler(): RequestInterceptor = HttpDefaults.interceptorOne

    override fun getCacheKey(): String = "api/v1/system/upload"

    /**
     * 返回数据实体类
     * @property base_url 图片url
     * @property resource_id 资源id
     * @property show_url 展示url
     */
    data class Bean(val base_url: String? = "", val resource_id: String? = "0", val show_url: String? = "")
}
