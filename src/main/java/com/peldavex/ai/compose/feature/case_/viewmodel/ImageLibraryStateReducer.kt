/*
 * Turns a tab's old state into the next one after a page of images loads. It merges or replaces
 * the image list, keeps a still-valid selection or picks one by the owner's tag, and marks the tab
 * loaded with the new page and the repository's hasMore.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case_.repository.ImageLibraryRepository
import ai.feature.mvi.LibraryImage
import ai.feature.mvi.TabState
import app.state3.LoadStatus

class ImageLibraryStateReducer(
    private val dedupeEnabled: Boolean,
    private val records: List<LibraryImage>,
    private val repository: ImageLibraryRepository.Page,
    private val pageIndex: Int,
    private val owner: ImageLibraryViewModel
) : (TabState) -> TabState {
    override fun invoke(state: TabState): TabState {
        // With dedupe on, new records go first and distinctBy keeps the first of each id, so
        // records [3,4] over state [4,5] give [3,4,5] with the new 4.
        val combined = if (dedupeEnabled) (records + state.images).distinctBy { it.id } else records
        val selectedId = resolveSelected(combined, state.selectedId)
        // Empty only when combined is empty; any image gives Content.
        val status = if (dedupeEnabled && combined.isNotEmpty()) {
            LoadStatus.Content
        } else if (combined.isEmpty()) {
            LoadStatus.Empty
        } else {
            LoadStatus.Content
        }

        return TabState(
            listState = status,
            images = combined,
            selectedId = selectedId,
            loaded = true,
            page = pageIndex,
            hasMore = repository.hasMore,
            isLoadingMore = false
        )
    }

    private fun resolveSelected(images: List<LibraryImage>, selectedId: Int?): Int? {
        if (selectedId != null && images.any { it.id == selectedId }) return selectedId
        // Otherwise the first image whose imageId equals the owner's tag, or null when none
        // matches.
        return images.firstOrNull { it.imageId == owner.tag }?.id
    }
}
