/*
 * Loader that serves every i_2 model as an InputStream through HeicInterceptor, using the call
 * factory passed in by UrlModelLoaderFactory.
 */
package com.peldavex.ai.http.glide

import app.net.d_2
import app.net.z_2
import fetcher.HeicInterceptor
import g8.h
import java.io.InputStream
import m8.i_2
import m8.q_2
import m8.r_2
import m8.u_2

class UrlModelLoader(val factory: d_2.a_2) : q_2<i_2, InputStream> {

    override fun b(
        model: i_2,
        width: Int,
        height: Int,
        options: h
    ): q_2.a_2<InputStream> {
        return q_2.a_2(model, HeicInterceptor(factory, model))
    }

    /**
     * Returns true for every model, so this loader never declines one.
     */
    override fun a(url: i_2) = true

    class UrlModelLoaderFactory(factory: z_2) : r_2<i_2, InputStream> {
        val factory: d_2.a_2 = factory

        /**
         * Each call builds a new loader that shares the stored factory; multiFactory is ignored.
         */
        override fun d(multiFactory: u_2): q_2<i_2, InputStream> {
            return UrlModelLoader(factory)
        }
    }
}
