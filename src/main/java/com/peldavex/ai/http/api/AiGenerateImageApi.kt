/*
 * Request descriptor for image generation that sends a type and a prompt. The reply Bean carries
 * base_url, resource_id and show_url strings.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class AiGenerateImageApi : Keyed {
    override fun getCacheKey(): String = "aiGenerate/image"
    var type: String? = null
    var prompt: String? = null

    class Bean {
        val base_url: String? = ""
        val resource_id: String? = ""
        val show_url: String? = ""
        override fun toString(): String {
            return "Bean(base_url=$base_url, resource_id=$resource_id, show_url=$show_url)"
        }

        /**
         * Equality covers all three fields, and hashCode combines the same fields, so Beans with
         * equal fields are equal and hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bean) return false

            if (base_url != other.base_url) return false
            if (resource_id != other.resource_id) return false
            if (show_url != other.show_url) return false

            return true
        }

        override fun hashCode(): Int {
            var result = base_url?.hashCode() ?: 0
            result = 31 * result + (resource_id?.hashCode() ?: 0)
            result = 31 * result + (show_url?.hashCode() ?: 0)
            return result
        }

    }
}
