/*
 * Draws two modal reward dialogs in one warm gradient style, and decides when the invite dialog
 * appears. InviteFriendPopupHost asks InviteFriendPopupStore once, when the host enters
 * composition, whether today is still unused for a logged-in user. On yes, it sets a remembered
 * flag that makes it compose InviteFriendPopup. Both dialogs build their reward cards through
 * RewardRow, which places two RewardItem cards side by side. Neither dialog hides itself: the host
 * removes its popup by clearing its flag, and InvestSheet leaves showing and hiding to its caller.
 */
package com.peldavex.ai.compose.feature.mine.view.component

import adaptive.adp
import adaptive.asp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.peldavex.ai.compose.core.state.UserState
import org.koin.compose.koinInject
import resources.R

/**
 * These colors are public and shared by both dialogs and the reward cards, so changing one changes
 * every place that uses it.
 */
val ScrimColor = Color(0x80000000)
val PopupBackgroundTopColor = Color(0xFF381819)
val PopupAccentColor = Color(0xFF62221F)
val PopupBackgroundBottomColor = Color(0xFF311718)
val PopupHintColor = Color(0xFFA8765C)
val PopupTitleColor = Color(0xFFF4CFB2)
val RewardCardColor = Color(0x0DFFFFFF)
val RewardCardBorderColor = Color(0x0DFFFFFF)
val RewardLabelColor = Color(0xFFD6B7A4)
val RewardAmountColor = Color(0xFFF4CFB2)

/**
 * By default the state comes from Koin and onJoinClick does nothing, so a bare call still shows
 * the popup once per day to a logged-in user.
 */
@Composable
fun InviteFriendPopupHost(state: UserState = koinInject(), onJoinClick: () -> Unit = {}) {
    // The flag lives only while the host stays composed; re-entering resets it to false, but the
    // store has already used up today, so the popup does not come back the same day.
    val firstTimePopupShownThisSession = remember { mutableStateOf(false) }

    // 每日首次：当且仅当 consumeToday() 返回 true 时弹出
    LaunchedEffect(Unit) {
        // The login state is read once, when the effect starts; with a Unit key the effect never
        // reruns, so a login after the host appears shows nothing until the host re-enters
        // composition.
        if (!state.isLoggedIn.value) return@LaunchedEffect
        // consumeToday records today before anything is drawn, so the day counts as used even if
        // the dialog is never seen.
        if (InviteFriendPopupStore.consumeToday()) {
            firstTimePopupShownThisSession.value = true
        }
    }

    // Returning here composes nothing, so no Dialog window exists until the flag turns true.
    if (!firstTimePopupShownThisSession.value) {
        return
    }

    // Both callbacks clear the flag first, which drops the Dialog on the next recomposition; join
    // then forwards to the caller's onJoinClick.
    InviteFriendPopup(
        onJoinClick = {
            firstTimePopupShownThisSession.value = false
            onJoinClick()
        },
        onDismiss = { firstTimePopupShownThisSession.value = false },
    )
}

/** 邀请好友弹窗；点击「立刻加入」时回调 onJoinClick。 */
@Composable
fun InviteFriendPopup(
    modifier: Modifier = Modifier,
    onJoinClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    LaunchedEffect(Unit) { }
    // A back press reaches onDismiss; usePlatformDefaultWidth = false lets the full-size Box and
    // its scrim span the window instead of the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ScrimColor),
            contentAlignment = Alignment.Center,
        ) {
            // The card takes 85% of the available width; clip comes before background so the
            // gradient follows the rounded corners.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .clip(RoundedCornerShape(16.adp))
                    .background(Brush.verticalGradient(listOf(PopupBackgroundTopColor, PopupBackgroundBottomColor)))
                    .padding(horizontal = 20.adp, vertical = 24.adp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = Strings.InviteFriendTitle,
                    fontSize = 20.asp,
                    fontWeight = FontWeight.Bold,
                    color = PopupTitleColor,
                )

                Spacer(Modifier.height(8.adp))

                Text(
                    text = Strings.InviteFriendSummaryHint,
                    fontSize = 13.asp,
                    color = PopupHintColor,
                )

                Spacer(Modifier.height(16.adp))

                RewardRow(
                    leftReward = Reward(Strings.InviteFriendReward30Label, Strings.InviteFriendReward30Amount),
                    rightReward = Reward(Strings.InviteFriendReward20Label, Strings.InviteFriendReward20Amount),
                )

                Spacer(Modifier.height(20.adp))

                // This calls onJoinClick as given, so a caller other than the host must remove the
                // popup itself in both callbacks.
                Button(
                    onClick = onJoinClick,
                    shape = RoundedCornerShape(24.adp),
                    colors = ButtonDefaults.buttonColors(containerColor = PopupAccentColor),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.adp),
                ) {
                    Text(
                        text = Strings.InviteFriendJoneBtn,
                        fontSize = 16.asp,
                        fontWeight = FontWeight.Bold,
                        color = PopupTitleColor,
                    )
                }

                // The close button shares onDismiss with the back press, so every way of closing
                // runs the same code.
                TextButton(onClick = onDismiss) {
                    Text(
                        text = Strings.PopupClose,
                        fontSize = 13.asp,
                        color = PopupHintColor,
                    )
                }
            }
        }
    }
}

/**
 * The caller's modifier starts the chain, so the weight from RewardRow sets the card's share and
 * fillMaxWidth then fills only that share.
 */
@Composable
private fun RewardItem(reward: Reward, modifier: Modifier) {
    val shape = RoundedCornerShape(8.adp)
    // clip, background and border use one shape so fill and outline keep the same corners;
    // heightIn holds cards at least 60.adp tall when text is short.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 60.adp)
            .clip(shape)
            .background(RewardCardColor)
            .border(1.adp, RewardCardBorderColor, shape)
            .padding(horizontal = 8.adp, vertical = 12.adp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With maxLines = 1, a long label is cut instead of wrapping, so the two cards in a row
        // keep matching layouts.
        Text(
            text = reward.label,
            color = RewardLabelColor,
            fontSize = 12.asp,
            lineHeight = 16.asp,
            maxLines = 1,
        )
        Spacer(Modifier.height(4.adp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription makes accessibility services skip the coin icon, so only
            // the amount is read.
            Image(
                painter = painterResource(R.drawable.invite_friend_coin),
                contentDescription = null,
                modifier = Modifier.size(14.adp),
            )
            Spacer(Modifier.width(4.adp))
            Text(
                text = reward.amount,
                color = RewardAmountColor,
                fontSize = 20.asp,
                fontWeight = FontWeight.Bold,
                letterSpacing = (-0.4492f).asp,
                lineHeight = 28.asp,
                maxLines = 1,
            )
        }
    }
}

/** 两个奖励卡片等宽并排。 */
@Composable
private fun RewardRow(leftReward: Reward, rightReward: Reward, modifier: Modifier = Modifier) {
    // The 8.adp gap is taken first, and weight 1f on each card splits the rest in half, so text
    // length never changes the card widths.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.adp),
    ) {
        RewardItem(reward = leftReward, modifier = Modifier.weight(1f))
        RewardItem(reward = rightReward, modifier = Modifier.weight(1f))
    }
}

/**
 * The share-reward sheet (the compiled case_/view InvestSheetLambda, drawn in this popup's style): the
 * coins a shared play earns by its likes; 立即参与 calls [onParticipate], the scrim and 关闭 [onClose].
 */
@Composable
fun InvestSheet(onClose: () -> Unit, onParticipate: () -> Unit) {
    // Only the width property is set, so back handling keeps the DialogProperties defaults and
    // reaches onClose.
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // A tap anywhere on the scrim calls onClose.
        Box(Modifier.fillMaxSize().background(ScrimColor).clickable(onClick = onClose), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .clip(RoundedCornerShape(16.adp))
                    .background(Brush.verticalGradient(listOf(PopupBackgroundTopColor, PopupBackgroundBottomColor)))
                    .clickable(remember { MutableInteractionSource() }, null) {}
                    .padding(horizontal = 20.adp, vertical = 24.adp),
                verticalArrangement = Arrangement.spacedBy(8.adp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text("小红书、抖音晒出你的探案精彩时刻，点赞越多，奖励越丰厚！", fontSize = 14.asp, lineHeight = 22.asp, color = PopupTitleColor, textAlign = TextAlign.Center)
                // Two rows make four tiers, each label paired with its coin amount; amounts are
                // plain strings and are shown exactly as written.
                RewardRow(Reward("50 赞奖励", "100"), Reward("200 赞奖励", "400"))
                RewardRow(Reward("500 赞奖励", "1000"), Reward("1000 赞奖励", "2000"))
                Button(onClick = onParticipate, shape = RoundedCornerShape(24.adp), colors = ButtonDefaults.buttonColors(containerColor = PopupAccentColor), modifier = Modifier.fillMaxWidth().height(48.adp)) {
                    Text("立即参与", fontSize = 16.asp, fontWeight = FontWeight.Bold, color = PopupTitleColor)
                }
                // Close, the scrim and the back press all end in onClose.
                TextButton(onClick = onClose) { Text(Strings.PopupClose, fontSize = 13.asp, color = PopupHintColor) }
            }
        }
    }
}
