/*
 * Describes the preset write-style request, which has no fields, and the shape of its reply. The
 * reply Bean holds a list of Data entries, each with a title, subtitle and content. Both classes
 * compare and hash by value.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class AiGenerateGetPresetWriteStyleApi : Keyed {
    override fun getCacheKey(): String = "aiGenerate/getPresetWriteStyle"

    class Bean {
        val data_list: List<Data>? = emptyList()
        /**
         * Read-only alias of data_list, so it is null whenever data_list is.
         */
        val dataList: List<Data>? get() = data_list
        override fun toString(): String {
            return "Bean(data_list=$data_list)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bean) return false

            if (data_list != other.data_list) return false

            return true
        }

        override fun hashCode(): Int {
            return data_list?.hashCode() ?: 0
        }

    }

    class Data {
        val title: String? = ""
        val subtitle: String? = ""
        val content: String? = ""
        override fun toString(): String {
            return "Data(title=$title, subtitle=$subtitle, content=$content)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (content != other.content) return false

            return true
        }

        /**
         * Null fields count as 0 and each step multiplies by 31. Two Data objects that are equal
         * by the rule above therefore also get the same hash.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (content?.hashCode() ?: 0)
            return result
        }

    }
}
