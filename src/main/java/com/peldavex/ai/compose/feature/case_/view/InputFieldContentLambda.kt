/*
 * Supplies the two content blocks of an input field, with _case choosing which one invoke runs.
 * Case 0 draws the held text in normal weight at the 14 sp dimension. The other case is a
 * decoration box that shows a placeholder while the held text is empty and then always draws the
 * inner text field.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import resources.Dimens28
import ai.ComposeColorUtils

class InputFieldContentLambda(
    val text: String,
    val _case: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (_case) {
        0 -> { val composer = p1 as Composer
                val __changed = (p2 as Int)
                // When the flags masked with 17 equal 16, the composer may skip to the group end
                // instead of drawing the Text.
                if (composer.shouldExecute((__changed and 17) != 16, __changed and 1)) Text(
                    text = text,
                    color = ComposeColorUtils.color(0xFF09090B),
                    fontSize = ComposeColorUtils.resolveSp(
                            composer,
                            Dimens28.sp_14
                        ),
                    fontWeight = FontWeight.Normal
                ) else composer.skipToGroupEnd() }
        else -> { @Suppress("UNCHECKED_CAST")
                val innerTextField = p0 as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                val changedIn = (p2 as Int)
                // When the caller left the inner field's bits at 0, it is compared with the stored
                // value and marked 4 if it changed or 2 if it did not.
                val __changed = if ((changedIn and 6) == 0) changedIn or (if (composer.changed(innerTextField)) 4 else 2) else changedIn
                if (composer.shouldExecute((__changed and 19) != 18, __changed and 1)) {
                    // Placeholder while nothing has been typed yet
                    if (text.length == 0) {
                        // Each branch opens its own replaceable group, the empty-text one holding
                        // the placeholder and the other left empty, so the slot table stays
                        // consistent when the text switches between empty and filled.
                        composer.startReplaceableGroup(346579445)
                        Text(
                            text = "\u8bf7\u8f93\u516518\u4f4d\u8eab\u4efd\u8bc1\u53f7\u7801",
                            color = ComposeColorUtils.color(0xFF55524E),
                            fontSize = ComposeColorUtils.resolveSp(
                                    composer,
                                    Dimens28.sp_14
                                ),
                            fontWeight = FontWeight.Normal
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(346911951)
                        composer.endReplaceableGroup()
                    }
                    // Passes only the inner field's own changed bits (mask 14) on to it.
                    innerTextField(composer, __changed and 14)
                } else composer.skipToGroupEnd() }
    }
}
