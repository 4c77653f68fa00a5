/*
 * Keeps the inputs for position generation in private nullable fields, each written only through
 * its own setter, and reports the fixed cache key "aiGenerate/position". MapParam groups
 * MapPositionParam entries under a name, and Bean and BeanNode build a nested list of named nodes.
 */
package com.peldavex.ai.http.api

import com.peldavex.ai.http.model.pickFirstNonZero
import net.request.Keyed

class AiGeneratePositionApi : Keyed {
    private var background: String? = null
    private var base_info: String? = null
    private var intro: String? = null
    private var motive: String? = null
    private var name: String? = null
    private var num: String? = null
    private var type: String? = null
    private var role: List<RoleParam>? = null
    private var map: List<MapParam>? = null
    private var map_name: String? = null

    fun setBackground(background: String?) {
        this.background = background
    }

    fun setBaseInfo(base_info: String?) {
        this.base_info = base_info
    }

    fun setIntro(intro: String?) {
        this.intro = intro
    }

    fun setMotive(motive: String?) {
        this.motive = motive
    }

    override fun getCacheKey(): String = "aiGenerate/position"

    fun setName(name: String?) {
        this.name = name
    }

    fun setNum(num: String?) {
        this.num = num
    }

    /**
     * Takes an ArrayList but stores it as a read-only List. The caller's list object is kept as
     * passed, so later changes the caller makes to it show through here.
     */
    fun setRole(role: java.util.ArrayList<RoleParam>?) {
        this.role = role
    }

    fun setType(type: String?) {
        this.type = type
    }

    /**
     * A list of top-level BeanNode entries; each node's position_list holds further BeanNode
     * values, so the entries form a tree of any depth.
     */
    class Bean : java.util.ArrayList<AiGeneratePositionApi.BeanNode>()

    data class BeanNode(
        val name: String = "",
        val desc: String = "",
        val init: Int = 0,
        val is_init: Int? = null,
        val position_list: List<AiGeneratePositionApi.BeanNode> = listOf()
    ) {
        /**
         * Worked out on each read by passing is_init, which may be null, ahead of init, which
         * defaults to 0, to pickFirstNonZero.
         */
        val isInit: Int
            get() = pickFirstNonZero(is_init, init)
    }

    data class MapParam(
        val name: String = "",
        val position_list: List<MapPositionParam> = listOf()
    )

    data class MapPositionParam(
        val name: String = "",
        val desc: String = "",
        val init: Int = 0
    )

    fun setMapName(map_name: String?) {
        this.map_name = map_name
    }

    fun setMap(map: java.util.ArrayList<MapParam>?) {
        this.map = map
    }
}
