/*
 * Fills the lazy scope it receives. In mode 1 it first adds two leading entries built from
 * viewModel and the header callbacks. It then adds the timbres of viewModel.allTimbres filtered by
 * viewModel.currentGenderTab, each drawn by TimbreItemContent, followed by a trailing subtitle
 * entry. The count, content type function, key getter and item content all take the same filtered
 * list, so their indexes agree.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.SoundLibraryState
import androidx.compose.foundation.lazy.d0_2

class TimbreListContent(
    val mode: Int,
    val viewModel: SoundLibraryState,
    val onBack: (Any?) -> Any?,
    val onVoiceSelect: (Any?, Any?) -> Any?,
    val onHeaderClick: (Any?) -> Any?,
    val onRename: (Any?) -> Any?,
    val itemContent: () -> Any?,
    val onItemClick: (Any?) -> Any?,
    val onItemLongClick: (Any?) -> Any?,
    val onItemDelete: (Any?) -> Any?
) : (Any?) -> Any {

    override fun invoke(p0: Any?): Any {
        val lazyScope = p0 as d0_2
        val currentMode = mode
        // Modes other than 1 start directly with the timbre list.
        if (currentMode == 1) {
            val contentSlot = InvestSheetLambda2(viewModel, onBack, onVoiceSelect, onHeaderClick, onRename, itemContent)
            d0_2.c(lazyScope, null, o0.e_2(contentSlot, true, -234431183), 3)
            d0_2.c(lazyScope, null, CaseBadgeLambdas.titleLambda, 3)
        }
        val timbreList = viewModel.allTimbres
        val genderSubscriptType = viewModel.currentGenderTab
        // 1: male voices only, 2: female voices only, otherwise all
        val filteredTimbres = when (genderSubscriptType) {
            // This is exact equality with the literal, so a timbre with any other or null sex is
            // left out under tabs 1 and 2.
            1 -> timbreList.filter { it.sex == "\u7537\u58f0" }
            2 -> timbreList.filter { it.sex == "\u5973\u58f0" }
            else -> timbreList
        }
        val contentTypeFn = ad.a_2(27)
        val sizeT = filteredTimbres.size
        val s = androidx.compose.foundation.text.d2_2(contentTypeFn, 2, filteredTimbres)
        val keyListT = IndexedListGetter(filteredTimbres, 1)
        val timbreLazyListContent2 = TimbreItemContent(filteredTimbres, viewModel, currentMode, onItemClick, onItemLongClick, onItemDelete)
        val composableLambda2 = o0.e_2(timbreLazyListContent2, true, 802480018)
        lazyScope.a(sizeT, s, keyListT, composableLambda2)
        // Added after the list in every mode, even when the filtered list is empty.
        d0_2.c(lazyScope, null, CaseBadgeLambdas.subtitleLambda, 3)
        return Unit
    }
}
