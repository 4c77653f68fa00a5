/*
 * Builds the decoration for a text field. When invoked with the field's inner text composable, it
 * stacks a grey hint and the field in a full-width Box. The hint's visibility is read from the
 * caller-owned MutableState, so updating that state on each edit shows the hint for an empty field
 * and hides it otherwise.
 */
package com.peldavex.ai.compose.feature.feedback.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.resources.DimenIds
import ai.ComposeColorUtils

// Text field decoration that shows a hint while the text is empty:
// variant 0 is the feedback field, any other variant the report field.
class InnerTextFieldSlot(
    private val textState: MutableState<String>,
    private val variant: Int
    ) {
        @Composable
        operator fun invoke(innerTextField: @Composable () -> Unit) {
            when (variant) {
                0 -> {
                    Box(
                        modifier = Modifier.fillMaxWidth(1f)
                    ) {
                        // Reading textState.value here subscribes this composition to the text, so
                        // the hint recomposes away once the first character is typed.
                        if (textState.value.isEmpty()) {
                            Text(
                                text = "请输入问题说明...",
                                color = ComposeColorUtils.color(0xFF737373),
                                fontSize = ComposeColorUtils.dimenSp(DimenIds.sp_14),
                                fontWeight = FontWeight.Normal,
                            )
                        }
                        // Drawn after the hint, so the field's own text and cursor sit on top of
                        // it within the Box.
                        innerTextField()
                    }
                }
                else -> {
                    Box(
                        modifier = Modifier.fillMaxWidth(1f)
                    ) {
                        if (textState.value.isEmpty()) {
                            // Unlike the variant 0 hint, this one sets a line height from
                            // DimenIds.sp_22 and keeps the default font weight.
                            Text(
                                text = "请补充违规的具体情况，便于平台核实",
                                color = ComposeColorUtils.color(0xFF737373),
                                fontSize = ComposeColorUtils.dimenSp(DimenIds.sp_14),
                                lineHeight = ComposeColorUtils.dimenSp(DimenIds.sp_22),
                            )
                        }
                        innerTextField()
                    }
                }
            }
        }
    }
