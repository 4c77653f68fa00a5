/*
 * Picks one of five behaviours by kind and applies p0 to target. Both are cast unchecked, so a
 * mismatched pair fails with ClassCastException. Action kinds return Unit, kind 2 returns true,
 * and kind 3 returns a string.
 */
package com.peldavex.ai.compose.feature.square.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.modifiers.ParagraphLayoutCache
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.text.AnnotatedString
import com.peldavex.ai.compose.feature.welfare.viewmodel.ActivitySubmitViewModel
import com.peldavex.ai.compose.feature.square.contract.SquareContract
import submit.ActivitySubmitIntent
import app.scene.ComposeSwitchLambda
import content.ItemContentLambda

class SquareMultiLambda(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            // Kind 0 stores p0 as the new filter option in a MutableState target.
            0 -> {
                (target as MutableState<SquareContract.FilterOption>).value = p0 as SquareContract.FilterOption
                Unit
            }
            // Kind 1 hands the list in p0 to the submit view model as an AddImages intent.
            1 -> {
                (target as ActivitySubmitViewModel).handleIntent(ActivitySubmitIntent.AddImages(p0 as List<*>))
                Unit
            }
            // Kind 2 shows an AnnotatedString's text in place of a TextStringSimpleNode's own
            // text. It reuses the existing substitution when there is one.
            2 -> {
                val node = target as TextStringSimpleNode
                val updatedText = (p0 as AnnotatedString).text
                val substitution = node.textSubstitution
                if (substitution != null) {
                    if (updatedText != substitution.substitution) {
                        substitution.substitution = updatedText
                        val cache = substitution.layoutCache
                        if (cache != null) {
                            cache.text = updatedText
                            cache.style = node.style
                            cache.fontFamilyResolver = node.fontFamilyResolver
                            cache.overflow = node.overflow
                            cache.softWrap = node.softWrap
                            cache.maxLines = node.maxLines
                            cache.minLines = node.minLines
                            // Shifts the history left two bits and sets 2 in the low bits, so a
                            // value of 1 becomes 6.
                            cache.layoutHistory = cache.layoutHistory shl 2 or 2L
                            cache.markDirty()
                        }
                    }
                } else {
                    // A first substitution pairs the node's original text with the new text. It
                    // gets its own paragraph cache built from the node's current style settings,
                    // with density copied from the node's main layout cache.
                    val newSubstitution = TextStringSimpleNode.TextSubstitutionValue(node.text, updatedText)
                    val newCache = ParagraphLayoutCache(
                        updatedText,
                        node.style,
                        node.fontFamilyResolver,
                        node.overflow,
                        node.softWrap,
                        node.maxLines,
                        node.minLines
                    )
                    newCache.density = node.getLayoutCache().density
                    newSubstitution.layoutCache = newCache
                    node.textSubstitution = newSubstitution
                }
                // Semantics, measurement and draw are all invalidated, even when the text was
                // unchanged, so the node is re-read, re-measured and repainted.
                node.requireLayoutNode().invalidateSemantics()
                node.requireLayoutNode().invalidateMeasurements()
                node.invalidateDraw()
                true
            }
            // Kind 3 formats one element. An element identical to target prints as a fixed
            // placeholder instead of through its own toString.
            3 -> if (p0 === target) "(this Collection)" else p0.toString()
            else -> {
                (p0 as LazyListScope).item(content = ComposeSwitchLambda(ItemContentLambda(target, 11), true, -1382417108))
                Unit
            }
        }
    }
}
