/*
 * Builds the daily benefit screen, which lists reward activities from a view model and lets the
 * user act on each one. DailyBenefitRoute gets the view model from Koin and collects its screen
 * state and its user flag. It starts collectSignEffects once, handing it the view model and the
 * remembered reward holder, and passes the state down to DailyBenefitContent. DailyBenefitContent
 * shows a loading, error, empty or list body under DailyBenefitTopBar, and each row is a
 * DailyBenefitItem whose button reports back through viewModel.onActivityClick. While the reward
 * holder is non-null, CoinRewardDialog is shown on top.
 */
package com.peldavex.ai.compose.feature.welfare.view

import com.peldavex.ai.compose.core.navigation.AppNavigator
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.peldavex.ai.compose.core.ui.component.loading.LoadingView
import com.peldavex.ai.compose.feature.mine.view.CoinRewardDialog
import com.peldavex.ai.compose.feature.welfare.viewmodel.DailyBenefitViewModel
import com.peldavex.ai.http.api.SpreadActivityListApi

import ai.ComposeColorUtils
import dimens.ComposeDimenUtils
import app.resources.DimenIds
import app.resources.DrawableIds
import app.pages.SignUiState
import states.EmptyStateView
import states.ErrorStateView

import org.koin.androidx.compose.koinViewModel

/**
 * Draws one activity card: a title, a coin line with two tip texts, and an action button whose
 * look, label and clickability depend on whether the task counts as done.
 */
@Composable
fun DailyBenefitItem(
    item: SpreadActivityListApi.Item,
    isSigned: Boolean,
    onClick: () -> Unit
) {
    // A sign-in task counts as done when the item is marked signed or the user already signed today
    val isSigned2 = item.type == "1" && (item.isSign?.trim() == "1" || isSigned)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(ComposeDimenUtils.dimen(DimenIds.dp_16)))
            .background(Color(0xFF1C1B1A))
            .padding(ComposeDimenUtils.dimen(DimenIds.dp_16)),
        verticalArrangement = Arrangement.spacedBy(ComposeDimenUtils.dimen(DimenIds.dp_12))
    ) {
        Text(
            text = item.title ?: "",
            color = Color(0xFFE5E2E3),
            fontSize = ComposeColorUtils.textSize(DimenIds.sp_14),
            fontWeight = FontWeight.SemiBold,
            lineHeight = ComposeColorUtils.textSize(DimenIds.sp_20)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight makes the tip row take all width the button leaves free, so the button
            // keeps its natural width and a long itemTips is cut with an ellipsis.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(DrawableIds.coin_plan_2_img),
                    contentDescription = "金币",
                    modifier = Modifier.size(ComposeDimenUtils.dimen(DimenIds.dp_16))
                )
                Spacer(Modifier.width(ComposeDimenUtils.dimen(DimenIds.dp_4)))
                Text(
                    text = (item.itemTips ?: "").trim(),
                    color = Color(0xFF9CA3AF),
                    fontSize = ComposeColorUtils.textSize(DimenIds.sp_12),
                    lineHeight = ComposeColorUtils.textSize(DimenIds.sp_16),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(Modifier.width(ComposeDimenUtils.dimen(DimenIds.dp_2)))
                Text(
                    text = (item.itemHighTips ?: "").trim(),
                    color = Color(0xFFD4A359),
                    fontSize = ComposeColorUtils.textSize(DimenIds.sp_12),
                    lineHeight = ComposeColorUtils.textSize(DimenIds.sp_16),
                    maxLines = 1
                )
            }
            Spacer(Modifier.width(ComposeDimenUtils.dimen(DimenIds.dp_8)))
            // Only type "1" items can count as done. For example, type "1" with isSign " 1 " trims
            // to "1" and gets the flat grey button. A type "2" item keeps the gradient even when
            // isSigned is true.
            val buttonBrush: Brush = if (isSigned2) {
                SolidColor(Color(0xFF3E3A34))
            } else {
                Brush.horizontalGradient(listOf(Color(0xFFBA8555), Color(0xFFE5BF88), Color(0xFFF0D7B0)))
            }
            // When the task is done, enabled is false, so taps do nothing. Indication is null, so
            // taps show no ripple. The remembered interaction source lives as long as this item
            // stays in composition.
            Box(
                modifier = Modifier
                    .height(ComposeDimenUtils.dimen(DimenIds.dp_27))
                    .background(buttonBrush)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = !isSigned2,
                        onClick = onClick
                    )
                    .padding(
                        horizontal = ComposeDimenUtils.dimen(DimenIds.dp_20),
                        vertical = ComposeDimenUtils.dimen(DimenIds.dp_8)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = if (isSigned2) {
                        "已签到"
                    } else {
                        // The label follows item.type: "1" asks to sign in, "2" to invite, and any
                        // other value, null included, falls to the submit label.
                        when (item.type) {
                            "1" -> "去签到"
                            "2" -> "去邀请"
                            else -> "去提交"
                        }
                    },
                    color = if (isSigned2) Color(0xFF8A8177) else Color.Black,
                    fontSize = ComposeColorUtils.textSize(DimenIds.sp_14),
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = ComposeColorUtils.textSize(DimenIds.sp_18),
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Entry point for the screen. It wires the view model's state, effects and click handling to the
 * stateless content, and owns the reward dialog state.
 */
@Composable
fun DailyBenefitRoute(viewModel: DailyBenefitViewModel = koinViewModel()) {
    val uiState by viewModel.state.collectAsState()
    // Coin amount and flag of a reward waiting to be shown
    val rewardDialog = remember { mutableStateOf<Pair<Int, Boolean>?>(null) }
    // Keyed on Unit, so effect collection starts once when the route enters composition and is not
    // restarted by recomposition. It is cancelled when the route leaves composition.
    LaunchedEffect(Unit) {
        collectSignEffects(viewModel, rewardDialog)
    }
    // The same flag feeds the item buttons and is captured in the click lambda, so onActivityClick
    // gets the value from the latest composition.
    val isSigned by viewModel.userStateFlow.collectAsState()
    DailyBenefitContent(
        uiState,
        isSigned,
        { viewModel.refresh() },
        { item -> viewModel.onActivityClick(item, isSigned) }
    )
    // The dialog stays up while the holder is non-null. Dismissing sets the holder to null, which
    // hides it. The second callback is empty, so that action does nothing here.
    val reward = rewardDialog.value
    if (reward != null) {
        val (coins, doubled) = reward
        CoinRewardDialog(coins, doubled, { rewardDialog.value = null }, {})
    }
}

/**
 * Stateless body for the screen. The `enabled` flag does not gate the list; it is passed to each
 * item as its isSigned value.
 */
@Composable
fun DailyBenefitContent(
    uiState: SignUiState,
    enabled: Boolean,
    onRetry: () -> Unit,
    onActivityClick: (SpreadActivityListApi.Item) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF121212)).statusBarsPadding()
    ) {
        DailyBenefitTopBar("每日福利")
        // The checks run in order, so loading wins over error and error wins over empty. For
        // example, isLoading true together with an error message still shows the spinner. A null
        // or blank errorMessage counts as no error.
        if (uiState.isLoading) {
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                LoadingView()
            }
        } else if (!uiState.errorMessage.isNullOrBlank()) {
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                ErrorStateView(onRetry = onRetry)
            }
        } else if (uiState.activities.isEmpty()) {
            // The empty view reuses onRetry, so both error and empty states can ask the view model
            // to refresh.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                EmptyStateView(onRetry = onRetry)
            }
        } else {
            // Every body branch uses weight(1f), so whichever one shows fills the height between
            // the top bar and the bottom spacer.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(
                    start = ComposeDimenUtils.dimen(DimenIds.dp_16),
                    end = ComposeDimenUtils.dimen(DimenIds.dp_16),
                    top = ComposeDimenUtils.dimen(DimenIds.dp_10),
                    bottom = ComposeDimenUtils.dimen(DimenIds.dp_16)
                ),
                verticalArrangement = Arrangement.spacedBy(ComposeDimenUtils.dimen(DimenIds.dp_12))
            ) {
                items(uiState.activities) { item ->
                    DailyBenefitItem(item, enabled) { onActivityClick(item) }
                }
            }
        }
        // This spacer takes the height of the navigation bar inset, so the last list item is not
        // drawn under the system bar.
        Spacer(Modifier.navigationBarsPadding())
    }
}

/**
 * Fixed-height bar with a back icon at the start and a title centred across the full width. The
 * title does not shift with the icon's size.
 */
@Composable
fun DailyBenefitTopBar(title: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(ComposeDimenUtils.dimen(DimenIds.dp_44))
            .padding(horizontal = ComposeDimenUtils.dimen(DimenIds.dp_16))
    ) {
        // Tapping the icon calls AppNavigator.navigateUp without a ripple. The screen never
        // receives this back action.
        Icon(
            painter = painterResource(DrawableIds.return_icon),
            contentDescription = "返回",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(ComposeDimenUtils.dimen(DimenIds.dp_24))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { AppNavigator.navigateUp() }
                ),
            tint = Color.White
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = ComposeColorUtils.textSize(DimenIds.sp_18),
            fontWeight = FontWeight.SemiBold
        )
    }
}
