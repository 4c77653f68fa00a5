/*
 * Declares a Keyed type with no fields and an empty nested Bean class.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CopyApi : Keyed {
    override fun getCacheKey(): String {
        return ""
    }

    class Bean
}
