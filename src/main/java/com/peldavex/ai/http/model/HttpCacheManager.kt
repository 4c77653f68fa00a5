package com.peldavex.ai.http.model

import android.app.Application

/**
 * 网络请求缓存管理：启动时记下 Application，供接口缓存使用。
 */
object HttpCacheManager {

    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
