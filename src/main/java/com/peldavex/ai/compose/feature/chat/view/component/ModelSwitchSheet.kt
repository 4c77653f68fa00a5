/*
 * Renders a model picker inside a full-screen dialog, with a coin balance row and recharge link
 * above one tappable card per model option. ModelSwitchSheet keeps two flags so the dialog is
 * attached before the content fades in and stays attached through the 260 ms fade-out after
 * visible turns false. ModelSwitchSheetContent keeps a local selected id, seeded from selectedId,
 * and each card compares it with its own id to choose its radio icon. Tapping a card updates that
 * id and reports it through onConfirm, while a tap on the background calls onDismiss. Closing the
 * sheet is left to the caller, which must turn visible false.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.peldavex.ai.compose.R
import com.peldavex.ai.compose.feature.chat.model.ChatModelOption
import kotlinx.coroutines.delay
import sizing.fontSizeResource

/**
 * Shows a fixed balance label, then the vipPrice string exactly as given with no formatting, and
 * on the right a recharge link. Only the right-hand label and chevron are clickable, and that
 * click calls onVipClick.
 */
@Composable
fun CoinBalanceRow(vipPrice: String, onVipClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(color = Color(4279900698))
            .padding(
                horizontal = dimensionResource(R.dimen.dp_16),
                vertical = dimensionResource(R.dimen.dp_8)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left side
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decorative icon with no content description, so accessibility services skip it.
            Image(
                painter = painterResource(R.drawable.model_switch_coin_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_16))
            )
            Text(
                text = "当前金币余额",
                color = Color(4293190119),
                fontSize = fontSizeResource(R.dimen.sp_11),
                fontWeight = FontWeight.Medium,
                lineHeight = fontSizeResource(R.dimen.sp_16)
            )
            // The start padding adds to the 4-unit row spacing, so the amount sits further from
            // the label than the icon does.
            Text(
                text = vipPrice,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_4)),
                color = Color(4293901709),
                fontSize = fontSizeResource(R.dimen.sp_18),
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.18.sp,
                lineHeight = fontSizeResource(R.dimen.sp_24)
            )
        }

        // Right side
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onVipClick
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "去充值",
                color = Color(4293246856),
                fontSize = fontSizeResource(R.dimen.sp_11),
                fontWeight = FontWeight.Medium,
                lineHeight = fontSizeResource(R.dimen.sp_16)
            )
            // Color.Unspecified turns off tinting, so the drawable keeps its own colors.
            Icon(
                painter = painterResource(R.drawable.model_switch_chevron_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.dp_2))
                    .size(dimensionResource(R.dimen.dp_12)),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Draws one card: the name and an optional tag on the left, the per-round coin cost and a radio
 * icon on the right, and the description below. The whole card is one click target with no ripple,
 * and a tap runs onSelect.
 */
@Composable
fun ModelOptionRow(option: ChatModelOption, selected: Boolean, onSelect: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(color = Color(4279900698))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onSelect)
            .padding(dimensionResource(R.dimen.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = option.name,
                    color = Color(4293190119),
                    fontSize = fontSizeResource(R.dimen.sp_16),
                    fontWeight = FontWeight.Medium,
                    lineHeight = fontSizeResource(R.dimen.sp_16)
                )
                // isExclusive is checked first, so an option with both flags shows only the
                // members-only tag. With neither flag set, no tag is drawn.
                when {
                    option.isExclusive -> {
                        // aspectRatio makes the width follow the fixed height: width = height × 3,
                        // so the tag keeps its shape at any dimen value.
                        Image(
                            painter = painterResource(R.drawable.model_tag_vip_only),
                            contentDescription = "会员专享",
                            modifier = Modifier
                                .height(dimensionResource(R.dimen.dp_15))
                                .aspectRatio(3.0f),
                            contentScale = ContentScale.Fit
                        )
                    }
                    // A wider ratio than the exclusive tag, so at the same height this image is
                    // about 1.31 times as wide.
                    option.isMemberFree -> Image(
                        painter = painterResource(R.drawable.model_tag_free_chat),
                        contentDescription = "会员免费畅聊",
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.dp_15))
                            .aspectRatio(3.9333334f),
                        contentScale = ContentScale.Fit
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The cost is shown as a raw number followed by a fixed unit, so a coinCost of 5
                // reads "5 金币 / 轮".
                Text(
                    text = "${option.coinCost} 金币 / 轮",
                    color = Color(4293901703),
                    fontSize = fontSizeResource(R.dimen.sp_11),
                    fontWeight = FontWeight.Medium,
                    lineHeight = fontSizeResource(R.dimen.sp_16)
                )
                // The selected flag sets both the drawable and the spoken description, so the two
                // always agree.
                Icon(
                    painter = painterResource(if (selected) R.drawable.model_switch_radio_on_icon else R.drawable.model_switch_radio_off_icon),
                    contentDescription = if (selected) "已选中" else "未选中",
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_14)),
                    tint = Color.Unspecified
                )
            }
        }
        Text(
            text = option.desc,
            color = Color(4288384895),
            fontSize = fontSizeResource(R.dimen.sp_11),
            fontWeight = FontWeight.Medium,
            lineHeight = fontSizeResource(R.dimen.sp_20)
        )
    }
}

/**
 * visible drives the show and hide animation. The dialog is added only while showDialog is true,
 * and that stays true until the fade-out has run.
 */
@Composable
fun ModelSwitchSheet(
    visible: Boolean,
    models: List<ChatModelOption>,
    selectedId: String,
    coinBalance: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    onRecharge: (() -> Unit)?
) {
    // Keeps the dialog attached while the content animates out
    val showDialog = remember { mutableStateOf(visible) }
    // Starts false even when visible is true, so the first composition shows hidden content and
    // the effect then switches it on, which plays the fade-in.
    val contentVisible = remember { mutableStateOf(false) }
    // Keyed on visible, so a new value cancels the running coroutine. If visible turns true again
    // during the 260 ms wait, the pending step that hides the dialog never runs.
    LaunchedEffect(visible) {
        if (visible) {
            showDialog.value = true
            contentVisible.value = true
        } else {
            contentVisible.value = false
            // Matches the 260 ms fade-out tween, so the dialog is removed only after the content
            // has faded. For example, hiding at t = 0 fades from 0 to 260 ms and then detaches the
            // dialog.
            delay(260)
            showDialog.value = false
        }
    }
    // Leaving early removes the Dialog from composition, which closes the window.
    if (!showDialog.value) return

    LaunchedEffect(Unit) {
    }
    // With usePlatformDefaultWidth false the content can span the full screen width, and with
    // decorFitsSystemWindows false it can draw behind the system bars.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        // Passes contentVisible instead of the outer visible, so the content follows the delayed
        // hide order described above.
        ModelSwitchSheetContent(
            contentVisible.value,
            models,
            selectedId,
            coinBalance,
            onDismiss,
            onConfirm,
            onRecharge
        )
    }
}

@Composable
fun ModelSwitchSheetContent(
    visible: Boolean,
    models: List<ChatModelOption>,
    selectedId: String,
    coinBalance: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    onRecharge: (() -> Unit)?
) {
    // Keyed on selectedId and visible, so the local choice is reset to selectedId whenever the
    // caller changes it or the sheet is shown or hidden. A tap that the caller does not reflect
    // back is therefore lost on the next open.
    val currentSelected = remember(selectedId, visible) { mutableStateOf(selectedId) }
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(durationMillis = 260)),
        exit = fadeOut(animationSpec = tween(durationMillis = 260))
    ) {
        // Fills the dialog and dismisses on taps that no card or recharge link handles. The list
        // is pinned to the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.dp_16)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))
            ) {
                // If onRecharge is null, tapping the recharge link does nothing.
                CoinBalanceRow(coinBalance) { onRecharge?.invoke() }
                // Cards follow the order of the models list. If two options share an id, both show
                // as selected.
                models.forEach { option ->
                    ModelOptionRow(option, option.id == currentSelected.value) {
                        // Setting the local id first moves the radio at once, before the caller
                        // reacts. The sheet stays open after onConfirm.
                        currentSelected.value = option.id
                        onConfirm(option.id)
                    }
                }
            }
        }
    }
}
