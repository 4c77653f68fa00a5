/*
 * Configures Glide. a() routes i_2 models to UrlModelLoader, built on the app's shared client. b()
 * sets the disk cache folder, the memory sizes and the default drawables. The two overrides share
 * no state.
 */
package com.peldavex.ai.http.glide

import android.content.Context
import androidx.compose.ui.graphics.colorspace.m_2
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.bumptech.glide.k_2
import config.AppContext
import java.io.File
import java.io.InputStream
import k8.f_2
import k8.g_2
import m8.i_2
import m8.s_2
import app.resources.DrawableIds

class GlideConfig : w8.a_2() {

    override fun a(context: Context, glide: c_2, registry: k_2) {
        val callFactory = AppContext.getInstance().client
        val loaderFactory = UrlModelLoader.UrlModelLoaderFactory(callFactory)
        val modelLoaderRegistry: s_2 = registry.a
        // 替换已注册的 InputStream 模型加载器并清空加载器缓存
        synchronized(modelLoaderRegistry) {
            val registryFactory = modelLoaderRegistry.a
            synchronized(registryFactory) {
                registryFactory.e()
                registryFactory.a(
                    i_2::class.java,
                    InputStream::class.java,
                    loaderFactory
                )
            }
            modelLoaderRegistry.b.a.clear()
        }
    }

    /**
     * 应用glide配置
     */
    override fun b(context: Context, builder: d_2) {
        //--------------设置缓存
        val externalCacheDir = File(context.cacheDir, "glide")
        // A regular file named glide would stop mkdirs from making the folder, so it is deleted
        // first.
        if (externalCacheDir.exists() && externalCacheDir.isFile) {
            externalCacheDir.delete()
        }
        // If the folder cannot be made, b() returns before touching builder, so none of the
        // settings below are applied.
        if ((!externalCacheDir.exists() && !externalCacheDir.mkdirs())) {
            return
        }

        builder.run {
            //设置磁盘缓存
            this.i = m_2(externalCacheDir, 8)
            //--------------设置内存大小
            g_2(g_2.a_2(context)).let { sizes ->
                //内存缓存
                var memoryCacheSize = (1.2 * sizes.b).toLong()
                f = f_2(memoryCacheSize)
                //bitmap池
                var bitmapPoolSize = (1.2 * sizes.a).toLong()
                d = j8.i_2(bitmapPoolSize)
            }
            //--------------设置glide-RequestOptions
            y8.g_2().w(DrawableIds.image_loading_ic)
                .k(DrawableIds.image_error_ic).let {
                    m = e_2(it)
                }
        }
    }
}
