/*
 * Lists, as one sealed interface, every case-map action: choosing and replacing maps, editing
 * markers, generating positions, and saving or submitting drafts. The objects carry no data, and
 * each data class carries only its own payload.
 */
package ai.feature.mvi

import com.peldavex.ai.compose.feature.case.model.MapMarker
import com.peldavex.ai.compose.feature.case.model.UploadedImage

/**
 * Because the interface is sealed, a when over CaseMapAction with no else branch must name each
 * subtype, so adding a new subtype breaks every such when until it is handled.
 */
sealed interface CaseMapAction {
    data object Load : CaseMapAction

    /** 通过 uri 加入地图 */
    data class AddMap(val uri: String) : CaseMapAction

    /** 点选地图库现成条目作为当前地图 */
    data class SelectMap(val mapId: Long) : CaseMapAction

    /** 通过 uri 更换当前地图图片 */
    data class ChangeMapImage(val uri: String) : CaseMapAction

    /** 从图库选择地图 */
    data class AddMapFromLibrary(val image: UploadedImage) : CaseMapAction

    /** 从图库更换地图 */
    data class ChangeMapImageFromLibrary(val image: UploadedImage) : CaseMapAction

    data object DeleteMap : CaseMapAction

    data class RenameMap(val name: String) : CaseMapAction

    data object ToggleMarkerMode : CaseMapAction

    /**
     * The coordinates are taken as given; nothing here checks their range or the six-marker limit
     * that UiState2 reports.
     */
    data class AddMarker(val x: Float, val y: Float) : CaseMapAction

    data class UpdateMarker(val marker: MapMarker) : CaseMapAction

    data class DeleteMarker(val markerId: Long) : CaseMapAction

    data class MoveMarker(val markerId: Long, val dx: Float, val dy: Float) : CaseMapAction

    data object ClearMarkers : CaseMapAction

    data class SelectMarker(val markerId: Long) : CaseMapAction

    /** 设为起点 */
    data class SetStartPoint(val markerId: Long) : CaseMapAction

    data class ChangeGenerateCount(val count: Int) : CaseMapAction

    data object GeneratePositions : CaseMapAction

    data object SaveDraft : CaseMapAction

    data object Submit : CaseMapAction

    /** 处理草稿重名冲突：overwrite 表示是否覆盖 */
    data class ResolveDraftConflict(val overwrite: Boolean) : CaseMapAction

    /** 关闭重名冲突弹窗 */
    data object DismissDraftConflict : CaseMapAction
}
