/*
 * Shows a bottom sheet of chat model options over a dimmed backdrop and reports the chosen model
 * id only when the user confirms. Selection is held locally, starting from the caller's selected
 * id or the first option; tapping a row changes only that local state. The confirm button sends it
 * through onModelClick. A tap on the backdrop calls onDismiss, and onBackClick is handed on
 * unchanged to CoinBalanceRow.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.peldavex.ai.compose.core.ui.component.common.coloredShadow
import com.peldavex.ai.compose.feature.chat.model.ChatModelOption
import app.resources.DimenIds
import app.resources.DrawableIds
import theme.dpValue
import units.spValue

/**
 * The caller owns the real selection: the panel never calls onModelClick on a row tap, only on
 * confirm, so closing it through onDismiss leaves the caller's model unchanged.
 */
@Composable
fun ModelSwitchPanel(
    title: String,
    options: List<ChatModelOption>,
    selectedModelId: String?,
    onModelClick: (String?) -> Unit,
    onDismiss: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // Keyed on options and selectedModelId, so a new list or a new external selection replaces any
    // unconfirmed local choice; recompositions with the same keys keep the user's pick.
    var selectedOption by remember(options, selectedModelId) {
        // With selectedModelId null and options [a, b] the panel starts on "a"; with both null and
        // empty it starts on null, and confirming then passes null to onModelClick.
        mutableStateOf(selectedModelId ?: options.firstOrNull()?.id)
    }

    // Visibility is fixed at true; this scope supplies the transition that the sheet's
    // animateEnterExit below follows.
    AnimatedVisibility(
        visible = true,
        enter = fadeIn(animationSpec = tween(durationMillis = 260)),
        exit = fadeOut(animationSpec = tween(durationMillis = 260))
    ) {
        // Children stack in order, so the sheet drawn after the scrim sits on top and is anchored
        // to the bottom edge by BottomCenter.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Dimmed scrim; tapping outside the sheet dismisses the panel
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x80000000))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismiss
                    )
            )

            // The slide offset lambdas return the sheet's full height, so entering starts and
            // exiting ends one whole sheet height below its resting place. Clip comes before
            // background, so only the top corners are rounded. navigationBarsPadding comes after
            // background, so the dark fill reaches under the navigation bar. The empty clickable
            // makes the sheet consume taps, so taps that land on it never reach the scrim
            // underneath.
            Column(
                modifier = Modifier
                    .animateEnterExit(
                        enter = slideInVertically(animationSpec = tween(durationMillis = 260)) { fullHeight -> fullHeight },
                        exit = slideOutVertically(animationSpec = tween(durationMillis = 260)) { fullHeight -> fullHeight }
                    )
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = dpValue(DimenIds.dp_12), topEnd = dpValue(DimenIds.dp_12)))
                    .background(Color(0xFF121212))
                    .navigationBarsPadding()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
                    .padding(
                        start = dpValue(DimenIds.dp_16),
                        end = dpValue(DimenIds.dp_16),
                        top = dpValue(DimenIds.dp_8)
                    ),
                verticalArrangement = Arrangement.spacedBy(dpValue(DimenIds.dp_16))
            ) {
                // The bottom padding sits inside the fixed height, so the top-aligned handle gets
                // only the remaining height.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dpValue(DimenIds.dp_12))
                        .padding(bottom = dpValue(DimenIds.dp_8)),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // Drag handle
                    Box(
                        modifier = Modifier
                            .width(dpValue(DimenIds.dp_48))
                            .height(dpValue(DimenIds.dp_4))
                            .clip(RoundedCornerShape(dpValue(DimenIds.dp_12)))
                            .background(Color(0xB3393A3D))
                    )
                }

                // heightIn caps only the maximum: short lists wrap their content, and longer ones
                // scroll inside the cap, so the button below stays on screen.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = dpValue(DimenIds.dp_343)),
                    verticalArrangement = Arrangement.spacedBy(dpValue(DimenIds.dp_8))
                ) {
                    // Items are built by index without keys, so a row is matched to its data only
                    // by position in options.
                    items(count = options.size) { index ->
                        val option = options[index]
                        // The selected flag compares ids, so two options that share an id would
                        // both show as selected.
                        ModelOptionRow(
                            option = option,
                            selected = option.id == selectedOption,
                            onSelect = { selectedOption = option.id }
                        )
                    }
                }

                // title and onBackClick are used only here; the panel itself neither shows the
                // title nor calls back.
                CoinBalanceRow(title, onBackClick)

                // The outer Box adds spacing around the button, so the padding does not shrink its
                // tappable area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = dpValue(DimenIds.dp_8),
                            bottom = dpValue(DimenIds.dp_24)
                        )
                ) {
                    // Confirm button applies the currently selected model
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dpValue(DimenIds.dp_48))
                            .clip(RoundedCornerShape(dpValue(DimenIds.dp_12)))
                            .background(Brush.linearGradient(colors = listOf(Color(0xFF9E7F5F), Color(0xFFB79169))))
                            .coloredShadow(
                                dpValue(DimenIds.dp_2),
                                dpValue(DimenIds.dp_12),
                                Color(0x593C200A),
                                dpValue(DimenIds.dp_1)
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { onModelClick(selectedOption) }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The icon and label are centered as one group by the parent Box's Center
                        // alignment.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(dpValue(DimenIds.dp_6)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Color.Unspecified turns off tinting, so the drawable keeps its own
                            // colors.
                            Icon(
                                painter = painterResource(id = DrawableIds.model_switch_confirm_icon),
                                contentDescription = null,
                                modifier = Modifier.size(dpValue(DimenIds.dp_15)),
                                tint = Color.Unspecified
                            )
                            // The label is fixed text rather than a string resource, so it is not
                            // looked up per locale.
                            Text(
                                text = "确认切换模型",
                                color = Color(0xFF3C2F23),
                                fontSize = spValue(DimenIds.sp_16),
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontFamily.SansSerif,
                                lineHeight = spValue(DimenIds.sp_24)
                            )
                        }
                    }
                }
            }
        }
    }
}
