/*
 * Describes a version lookup that takes the calling page as a number. Its Data reply holds string
 * flags that helper methods parse.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class GetVersionApi : Keyed {

    private var from_page:String? = null

    fun setFromPage(fromPage: Int) {
        // Stored as text, so page 3 becomes "3".
        from_page = fromPage.toString()
    }

    override fun getCacheKey(): String {
        return "common_api/getVersion"
    }

    data class Data(
        val id: String? = "",
        val show_version: String? = "",
        val version: String? = "",
        val tips: String? = "",
        val url: String? = "",
        val is_force: String? = "0",
        val file_name: String? = "",
        val source: String? = ""
    ) {
        fun isForce() : Boolean{
            // Only a trimmed "1" counts: " 1 " gives true, while "0" or null gives false.
            return (is_force ?: "").trim() == "1"
        }

        fun versionCode(): Int {
            // Non-numeric text falls back to 0: "12" gives 12, while "1.2" or null gives 0.
            return (version ?: "").trim().toIntOrNull() ?: 0
        }
    }
}
