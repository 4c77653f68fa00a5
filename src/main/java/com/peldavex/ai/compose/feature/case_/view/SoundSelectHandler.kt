/*
 * context and callback are untyped and are cast inside invoke according to sourceType. The caller
 * must pass the types each branch expects, or the cast throws ClassCastException. The shared
 * selectionState has a different role in each branch. Type 0 hands it to uploadAvatar. Type 1
 * passes it to every LibraryImageItem. Every other type resets it to NONE after sending the
 * action.
 */
package com.peldavex.ai.compose.feature.case_.view

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import ai.feature.mvi.CaseMapAction
import ai.feature.mvi.LibraryImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 三种单参回调共用的处理类，由 sourceType 区分：
// 0 - 选取头像后在协程中处理所选图片；1 - 渲染图库列表；其余 - 按替换模式把图库图片交给回调并复位模式。
class SoundSelectHandler(
    private val context: Any?,
    private val callback: Any?,
    private val selectionState: MutableState<ImageReplaceMode>,
    private val sourceType: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (sourceType) {
            0 -> {
                // For type 0, context must be a CoroutineScope, callback a Context and value a
                // Uri. The upload is launched, so invoke returns before it finishes.
                val scope = context as CoroutineScope
                val ctx = callback as Context
                val uri = value as Uri
                scope.launch {
                    uploadAvatar(ctx, uri, selectionState)
                }
            }

            1 -> {
                // Here value is the LazyListScope. Items are keyed by image id, so ids must be
                // unique within the list, as LazyList requires.
                val images = context as List<LibraryImage>
                val testTitle = callback as (ImageReplaceAction) -> Unit
                (value as LazyListScope).items(images, key = { it.id }) { image ->
                    LibraryImageItem(image, testTitle, selectionState)
                }
            }

            else -> {
                val currentMode = context as ImageReplaceMode
                val onAction = callback as (CaseMapAction) -> Unit
                val image = value as LibraryImage
                // Only REPLACE_CURRENT sends ChangeMapImageFromLibrary. Every other mode, NONE
                // included, sends AddMapFromLibrary.
                if (currentMode == ImageReplaceMode.REPLACE_CURRENT) {
                    onAction(CaseMapAction.ChangeMapImageFromLibrary(image.toUploadedImage()))
                } else {
                    onAction(CaseMapAction.AddMapFromLibrary(image.toUploadedImage()))
                }
                // The reset comes after the action, so the next library pick starts from NONE.
                selectionState.value = ImageReplaceMode.NONE
            }
        }
    }
}
