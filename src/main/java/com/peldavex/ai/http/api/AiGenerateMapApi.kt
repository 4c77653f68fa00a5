/*
 * Describes the map-generation request, which sends the story fields plus a role list, and the
 * shape of its reply. Bean is itself an ArrayList of BeanItem, so the reply is a plain list. Each
 * BeanItem has image and path strings and a list of Position entries. All three reply classes
 * compare and hash by value.
 */
package com.peldavex.ai.http.api

import com.peldavex.ai.http.model.pickFirstNonZero
import net.request.Keyed

class AiGenerateMapApi : Keyed {
    override fun getCacheKey(): String = "aiGenerate/map"
    var name: String? = null
    var type: String? = null
    var background: String? = null
    var motive: String? = null
    var intro: String? = null
    var base_info: String? = null
    var role: List<RoleParam>? = null

    /**
     * Adds no members, so a Bean is used exactly like a list of BeanItem.
     */
    class Bean : ArrayList<BeanItem>()

    class BeanItem {

        val img: String? = ""
        /**
         * img_id and image_id are separate fields, and equality compares each of them on its own.
         */
        val img_id: String? = ""
        val image_id: String? = ""
        val name: String? = ""
        val path: String? = ""
        val position_list: List<Position>? = emptyList()
        override fun toString(): String {
            return "BeanItem(img=$img, img_id=$img_id, image_id=$image_id, name=$name, path=$path, position_list=$position_list)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BeanItem) return false

            if (img != other.img) return false
            if (img_id != other.img_id) return false
            if (image_id != other.image_id) return false
            if (name != other.name) return false
            if (path != other.path) return false
            if (position_list != other.position_list) return false

            return true
        }

        override fun hashCode(): Int {
            var result = img?.hashCode() ?: 0
            result = 31 * result + (img_id?.hashCode() ?: 0)
            result = 31 * result + (image_id?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (path?.hashCode() ?: 0)
            result = 31 * result + (position_list?.hashCode() ?: 0)
            return result
        }

    }

    class Position {
        val desc: String? = ""
        val init: Int? = null
        val is_init: Int? = null
        val name: String? = ""

        /**
         * Derived on each read from is_init and init through pickFirstNonZero, with is_init passed
         * first; the stored fields stay unchanged.
         */
        val initState: Int get() = pickFirstNonZero(is_init,init)

        override fun toString(): String {
            return "Position(desc=$desc, init=$init, is_init=$is_init, name=$name)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Position) return false

            if (desc != other.desc) return false
            if (init != other.init) return false
            if (is_init != other.is_init) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            var result = desc?.hashCode() ?: 0
            // Each nullable Int field adds its own value, or 0 when null. Example: with desc,
            // is_init and name null and init 1, the result goes 0, then 31*0+1 = 1, then 31*1+0 =
            // 31, then 31*31+0 = 961.
            result = 31 * result + (init ?: 0)
            result = 31 * result + (is_init ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            return result
        }

    }
}
