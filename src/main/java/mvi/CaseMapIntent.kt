package mvi

import ai.feature.mvi.CaseMapAction
import ai.feature.mvi.UiState2
import com.peldavex.ai.compose.feature.case.model.MapMarker
import com.peldavex.ai.compose.feature.case.model.UploadedImage

/** The map step's screen (drawMapScreen) state: the map view model's [UiState2]. */
typealias CaseMapUiState = UiState2

/** What the image library's AI generation gets for a map: the kind, the map's name and markers, the dialog's texts. */
typealias ImageGenerateRequest = model.AiConfig

/** What the map step's screen sends; [toAction] gives the map view model's [CaseMapAction]. */
sealed interface CaseMapIntent {
    data object Retry : CaseMapIntent
    data class SetGenerateCount(val count: Int) : CaseMapIntent
    data object GenerateMarkers : CaseMapIntent
    /** The add-marker button: marker mode on/off. */
    data object MarkerTap : CaseMapIntent
    /** A tap on the map in marker mode, at the map's relative (0..1) position. */
    data class LocationSet(val x: Float, val y: Float) : CaseMapIntent
    /** A marker dragged to the relative position ([x], [y]). */
    data class MarkerMove(val markerId: Long, val x: Float, val y: Float) : CaseMapIntent
    data class MarkerSelect(val markerId: Long) : CaseMapIntent
    data object ClearMarkers : CaseMapIntent
    data object MapDelete : CaseMapIntent
    data class MapSelect(val mapId: Long) : CaseMapIntent
    data class MarkerUpdate(val marker: MapMarker) : CaseMapIntent
    data class MarkerSetStart(val markerId: Long) : CaseMapIntent
    data class MarkerDelete(val markerId: Long) : CaseMapIntent
    data class MapRename(val name: String) : CaseMapIntent
    /** An image from the device (Uri string): a new map, or the current map's image when [replace]. */
    data class MapImagePicked(val uri: String, val replace: Boolean) : CaseMapIntent
    /** An image from the image library: a new map, or the current map's image when [replace]. */
    data class MapImageSelected(val image: UploadedImage, val replace: Boolean) : CaseMapIntent
    /** An AI-generated image, taken like a library image. */
    data class MapImageGenerated(val image: UploadedImage, val replace: Boolean) : CaseMapIntent
}

/**
 * The view model's action for [intent]. A drag gives the marker's new position, the action its move, so the
 * current position comes from [state].
 */
fun CaseMapIntent.toAction(state: UiState2): CaseMapAction = when (this) {
    CaseMapIntent.Retry -> CaseMapAction.Load
    is CaseMapIntent.SetGenerateCount -> CaseMapAction.ChangeGenerateCount(count)
    CaseMapIntent.GenerateMarkers -> CaseMapAction.GeneratePositions
    CaseMapIntent.MarkerTap -> CaseMapAction.ToggleMarkerMode
    is CaseMapIntent.LocationSet -> CaseMapAction.AddMarker(x, y)
    is CaseMapIntent.MarkerMove -> {
        val marker = state.currentMap?.markers?.firstOrNull { it.id == markerId }
        CaseMapAction.MoveMarker(markerId, x - (marker?.x ?: x), y - (marker?.y ?: y))
    }
    is CaseMapIntent.MarkerSelect -> CaseMapAction.SelectMarker(markerId)
    CaseMapIntent.ClearMarkers -> CaseMapAction.ClearMarkers
    CaseMapIntent.MapDelete -> CaseMapAction.DeleteMap
    is CaseMapIntent.MapSelect -> CaseMapAction.SelectMap(mapId)
    is CaseMapIntent.MarkerUpdate -> CaseMapAction.UpdateMarker(marker)
    is CaseMapIntent.MarkerSetStart -> CaseMapAction.SetStartPoint(markerId)
    is CaseMapIntent.MarkerDelete -> CaseMapAction.DeleteMarker(markerId)
    is CaseMapIntent.MapRename -> CaseMapAction.RenameMap(name)
    is CaseMapIntent.MapImagePicked -> if (replace) CaseMapAction.ChangeMapImage(uri) else CaseMapAction.AddMap(uri)
    is CaseMapIntent.MapImageSelected ->
        if (replace) CaseMapAction.ChangeMapImageFromLibrary(image) else CaseMapAction.AddMapFromLibrary(image)
    is CaseMapIntent.MapImageGenerated ->
        if (replace) CaseMapAction.ChangeMapImageFromLibrary(image) else CaseMapAction.AddMapFromLibrary(image)
}
