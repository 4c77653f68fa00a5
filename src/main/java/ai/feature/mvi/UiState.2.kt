/*
 * Immutable screen state. currentMap and remainingMarkerSlots are recomputed from maps and
 * currentMapId on every read. For example, 4 markers leave 2 slots, 7 markers leave 0, and no
 * current map leaves 6.
 */
package ai.feature.mvi

import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case.model.DraftNameConflict

data class UiState2(
    val stage: CaseContentStatus = CaseContentStatus.LOADING,
    val errorMessage: String? = null,
    val maps: List<CaseMap> = emptyList(),
    val currentMapId: Long? = null,
    val markerMode: Boolean = false,
    val selectedMarkerId: Long? = null,
    val generateCount: Int = 1,
    val isGeneratingPositions: Boolean = false,
    val auditFailedReason: String? = null,
    val isSubmitting: Boolean = false,
    val draftConflict: DraftNameConflict? = null,
) {
    /**
     * Null when currentMapId is null or matches no map; if ids repeat, the first match wins.
     */
    val currentMap: CaseMap?
        get() = maps.firstOrNull { it.id == currentMapId }

    /** 当前地图剩余可用标点位数（每张地图最多 6 个） */
    val remainingMarkerSlots: Int
        get() = (6 - (currentMap?.markers?.size ?: 0)).coerceAtLeast(0)

    /** The map screen's names: [remainingMarkerSlots] as a call, the audit's reason as the reject notice. */
    fun remainingMarkerSlots(): Int = remainingMarkerSlots

    val rejectReason: String? get() = auditFailedReason
}
