/*
 * Calls two AI generation endpoints and turns their replies into models: one endpoint produces
 * case maps with their locations, and the other produces extra locations for a map. The
 * context-based calls build the request from a CaseAiContext and run it through ApiExecutor on the
 * IO dispatcher. They take the first emission, which is a Result, and on success map the reply
 * items to CaseMap or MapMarker. Parsed items get 1-based ids, fallback names and coordinates from
 * randomFreePositions. The overloads that take a ready ApiRequest run it themselves inside a
 * channelFlow and can wrap it in the shared LoadingManager indicator. They turn any non-success
 * reply into a failed Result that carries the server message.
 */
package com.peldavex.ai.compose.feature.case_.repository

import app.cancel2.LifecycleOwnerHolder
import app.http2.TypedHolder
import com.peldavex.ai.compose.feature.case.model.CaseAiContext
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.MapMarker
import com.peldavex.ai.compose.feature.case.model.keepSingleHighlight
import com.peldavex.ai.compose.feature.case.model.randomFreePositions
import com.peldavex.ai.http.api.AiGenerateMapApi
import com.peldavex.ai.http.api.AiGeneratePositionApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.first
import mappers.toRoleParam
import progress.ApiExecutor
import progress.ApiRequest
import progress.executeFlow

/**
 * 地图生成仓库：根据案件信息+角色，请求接口生成地图和地点。
 */
class MapSetupRepository {

    // Runs the request once and delivers its outcome as a Result; the loading indicator is hidden in every case
    suspend fun generateMaps(showLoading: Boolean, executeFlow: ApiRequest<*>): Result<HttpData<AiGenerateMapApi.Bean>> = channelFlow<Result<HttpData<AiGenerateMapApi.Bean>>> {
        // With showLoading true the indicator is shown before the request and hidden in finally,
        // so it is hidden again even when execute throws; with false neither call is made.
        if (showLoading) LoadingManager.showDefault()
        try {
            // The anonymous TypedHolder subclass hands the full generic reply type HttpData<Bean>
            // to execute.
            val resp: HttpData<AiGenerateMapApi.Bean>? = executeFlow.execute(object : TypedHolder<HttpData<AiGenerateMapApi.Bean>>() {})
            // Only isSuccess == true counts as success; a null reply also becomes a failure, and
            // its message is then null.
            if (resp?.isSuccess == true) send(Result.success(resp))
            else send(Result.failure(Throwable(resp?.msg)))
        } catch (e: Throwable) {
            // Errors from execute are sent as a failed Result, so the caller gets a Result rather
            // than an exception.
            send(Result.failure(e))
        } finally {
            if (showLoading) LoadingManager.hide()
        }
    }.first()

    /**
     * Same steps as the generateMaps overload above, typed for the AiGeneratePositionApi.Bean
     * reply; loading, success and failure handling are identical.
     */
    suspend fun generatePositions(showLoading: Boolean, executeFlow: ApiRequest<*>): Result<HttpData<AiGeneratePositionApi.Bean>> = channelFlow<Result<HttpData<AiGeneratePositionApi.Bean>>> {
        if (showLoading) LoadingManager.showDefault()
        try {
            val resp: HttpData<AiGeneratePositionApi.Bean>? = executeFlow.execute(object : TypedHolder<HttpData<AiGeneratePositionApi.Bean>>() {})
            if (resp?.isSuccess == true) send(Result.success(resp))
            else send(Result.failure(Throwable(resp?.msg)))
        } catch (e: Throwable) {
            send(Result.failure(e))
        } finally {
            if (showLoading) LoadingManager.hide()
        }
    }.first()

    /**
     * 生成地图。
     * 返回最多5个 CaseMap，每个 CaseMap 最多取6个地点，坐标由 randomFreePositions 分配。
     */
    suspend fun generateMaps(
        context: CaseAiContext,
        roles: List<CaseRole>,
    ): Result<List<CaseMap>> {
        // A new ApiExecutor is created for each call, bound to the shared LifecycleOwnerHolder
        // instance.
        val request = ApiExecutor(LifecycleOwnerHolder.instance)
        // Only name is always sent; blank optional fields stay unset, and role is set only when
        // roles is non-empty.
        val api = AiGenerateMapApi().also { a ->
            a.name = context.name
            if (context.background.isNotBlank()) a.background = context.background
            if (context.type.isNotBlank()) a.type = context.type
            if (context.motive.isNotBlank()) a.motive = context.motive
            if (context.intro.isNotBlank()) a.intro = context.intro
            if (context.baseInfo.isNotBlank()) a.base_info = context.baseInfo
            if (roles.isNotEmpty()) a.role = roles.map { it.toRoleParam() }
        }
        request.api(api)
        // The flow runs on Dispatchers.IO and first() yields a Result; the map block runs only on
        // success, while a failure passes through unchanged. A null data list gives an empty list
        // of maps.
        return request.executeFlow<HttpData<List<AiGenerateMapApi.BeanItem>>>().flowOn(Dispatchers.IO).first()
            .map { httpData ->
                val mapsFromApi = (httpData.data ?: emptyList()).take(5).mapIndexed { listIndex, bean ->
                    val rawMarkers = bean.position_list.orEmpty().filterNotNull().take(6)
                    // One coordinate pair is requested per kept marker. Any marker without a pair
                    // falls back to (0.5, 0.5); for example, with 3 raw markers and only 2 pairs
                    // returned, the third marker sits at (0.5, 0.5).
                    val freePositions = randomFreePositions(rawMarkers.size)
                    val markers = rawMarkers.mapIndexed { i, item ->
                        val (x, y) = freePositions.getOrElse(i) { 0.5f to 0.5f }
                        // Marker ids are 1-based within each map, so every map restarts at 1. A
                        // blank name becomes "地点 n", and only initState 1 marks a start point.
                        MapMarker(
                            id = (i + 1).toLong(),
                            name = item.name.orEmpty().ifBlank { "地点 ${i + 1}" },
                            description = item.desc.orEmpty(),
                            isStartPoint = item.initState == 1,
                            x = x,
                            y = y,
                        )
                    }
                    // The map id is the 1-based list index and a blank name becomes "地图 n". A
                    // non-blank image_id wins over img_id.
                    CaseMap(
                        id = (listIndex + 1).toLong(),
                        name = bean.name.orEmpty().ifBlank { "地图 ${listIndex + 1}" },
                        imageUrl = bean.img.orEmpty(),
                        imageId = bean.image_id.orEmpty().ifBlank { bean.img_id.orEmpty() },
                        imagePath = bean.path.orEmpty(),
                        markers = markers,
                    )
                }
                // Start points come from initState == 1 and go through keepSingleHighlight over
                // the whole list at once, not map by map.
                mapsFromApi.keepSingleHighlight()
            }
    }

    /**
     * 生成更多地点。
     * 请求 num 个地点，优先取与 mapName 同名且含地点的节点，有多少采集多少；
     * 坐标由 randomFreePositions 参考已有地点分配。
     */
    suspend fun generatePositions(
        context: CaseAiContext,
        roles: List<CaseRole>,
        maps: List<CaseMap>,
        mapName: String,
        num: Int,
        existingMarkers: List<MapMarker>,
    ): Result<List<MapMarker>> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance)
        // Request fields follow the same non-blank rules as generateMaps, plus mapName when it is
        // non-blank; num is always sent, as a string.
        val api = AiGeneratePositionApi().also { a ->
            a.setName(context.name)
            if (context.background.isNotBlank()) a.setBackground(context.background)
            if (context.type.isNotBlank()) a.setType(context.type)
            if (context.motive.isNotBlank()) a.setMotive(context.motive)
            if (context.intro.isNotBlank()) a.setIntro(context.intro)
            if (context.baseInfo.isNotBlank()) a.setBaseInfo(context.baseInfo)
            if (roles.isNotEmpty()) a.setRole(ArrayList(roles.map { it.toRoleParam() }))
            if (mapName.isNotBlank()) a.setMapName(mapName)
            a.setNum(num.toString())
            if (maps.isNotEmpty()) {
                // Existing maps go back with their markers, and the start point is encoded as
                // init 1 or 0, the same flag that is read back below.
                a.setMap(ArrayList(maps.map { m ->
                    AiGeneratePositionApi.MapParam(
                        name = m.name,
                        position_list = m.markers.map { marker ->
                            AiGeneratePositionApi.MapPositionParam(
                                name = marker.name,
                                init = if (marker.isStartPoint) 1 else 0,
                                desc = marker.description,
                            )
                        },
                    )
                }))
            }
        }
        request.api(api)
        // A failure passes through unchanged; on success a null or empty data list gives an empty
        // marker list.
        return request.executeFlow<HttpData<List<AiGeneratePositionApi.BeanNode>>>()
            .flowOn(Dispatchers.IO)
            .first()
            .map { httpData ->
                val nodes: List<AiGeneratePositionApi.BeanNode> = httpData.data ?: emptyList()
                if (nodes.isEmpty()) {
                    emptyList()
                } else {
                    // Only nodes with at least one position count. Example: nodes A (no positions)
                    // and B (2 positions) with mapName "A" leave only B, so B's positions are used
                    // even though the name does not match.
                    val filtered = nodes.filter { node -> node.position_list.isNotEmpty() }
                    // 有含地点的节点时取同名地图（否则第一个）的地点，否则直接用节点本身
                    val source = if (filtered.isNotEmpty()) {
                        (filtered.firstOrNull { it.name == mapName } ?: filtered.first()).position_list
                    } else {
                        nodes
                    }
                    // At most num items are kept; a num of zero or less leaves this empty, and no
                    // markers are returned.
                    val limited = source.take(num)
                    if (limited.isEmpty()) {
                        emptyList()
                    } else {
                        // Any item without a returned coordinate pair falls back to (0.5, 0.5).
                        val free = randomFreePositions(limited.size, existingMarkers.map { it.x to it.y })
                        limited.mapIndexed { i, item ->
                            val (x, y) = free.getOrElse(i) { 0.5f to 0.5f }
                            // Ids restart at 1 for this batch and do not continue from
                            // existingMarkers. Start points come from isInit == 1, and
                            // keepSingleHighlight is not applied to this list.
                            MapMarker(
                                id = (i + 1).toLong(),
                                name = item.name.ifBlank { "地点 ${i + 1}" },
                                description = item.desc,
                                isStartPoint = item.isInit == 1,
                                x = x,
                                y = y,
                            )
                        }
                    }
                }
            }
    }
}
