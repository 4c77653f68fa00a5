/*
 * Builds a detail screen: CaseRecordScreen gets a MessageDetailViewModel from Koin, seeded with
 * the route, and reads its panelUi state. It stacks MessageDetailBar, whose back tap calls
 * AppNavigator.navigateUp, above NetworkScreen.LoadStateContent. That call receives the state, the
 * view model's nextPage, and a content lambda that draws CaseRecordItemCard from a
 * MessageDetailUi. The card lays out a title, an optional time, an optional image and the body
 * text in one scrolling column. EmptyMessagePlaceholder centres a single grey line of text in the
 * whole space.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.core.navigation.AppNavigator
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.resources.DimenIds
import app.resources.DrawableIds
import coil.compose.AsyncImage
import com.peldavex.ai.compose.feature.mine.viewModel.MessageDetailUi
import com.peldavex.ai.compose.feature.mine.viewModel.MessageDetailViewModel
import dimens.ComposeDimenUtils
import navigation.MessageDetailRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import swiperefresh.NetworkScreen
import app.audio.processing.TextUtil

/**
 * Draws one MessageDetailUi. A blank time or imageUrl drops that element, and spacedBy only puts
 * gaps between children that exist, so a card without an image has a single dp_24 gap between the
 * header and the body.
 */
@Composable
fun CaseRecordItemCard(uiState: MessageDetailUi) {
    // verticalScroll comes before both paddings, so the padding sits inside the scrolled content
    // and moves with it instead of framing the viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = ComposeDimenUtils.dimenDp(DimenIds.dp_16))
            .padding(
                top = ComposeDimenUtils.dimenDp(DimenIds.dp_20),
                bottom = ComposeDimenUtils.dimenDp(DimenIds.dp_24),
            ),
        verticalArrangement = Arrangement.spacedBy(ComposeDimenUtils.dimenDp(DimenIds.dp_24)),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(ComposeDimenUtils.dimenDp(DimenIds.dp_10)),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = uiState.title,
                fontSize = TextUtil.dimenSp(DimenIds.sp_20),
                lineHeight = TextUtil.dimenSp(DimenIds.sp_36),
                fontWeight = FontWeight.Bold,
                color = Color(0xFFF3F4F6),
            )

            if (uiState.time.isNotBlank()) {
                // The alpha byte 0xCC is 204 of 255, so the time is drawn at about 80% opacity.
                Text(
                    text = uiState.time,
                    fontSize = TextUtil.dimenSp(DimenIds.sp_12),
                    lineHeight = TextUtil.dimenSp(DimenIds.sp_12),
                    color = Color(0xCCC59B63),
                )
            }
        }

        if (uiState.imageUrl.isNotBlank()) {
            // Crop scales the image to cover the full-width, fixed-height box and cuts off the
            // overflow, and the clip then rounds its corners.
            AsyncImage(
                model = uiState.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .height(ComposeDimenUtils.dimenDp(DimenIds.dp_93))
                    .clip(RoundedCornerShape(ComposeDimenUtils.dimenDp(DimenIds.dp_8))),
                contentScale = ContentScale.Crop,
            )
        }

        Text(
            text = uiState.content,
            fontSize = TextUtil.dimenSp(DimenIds.sp_14),
            lineHeight = TextUtil.dimenSp(DimenIds.sp_22),
            color = Color(0xFFD1D5DB),
        )
    }
}

/**
 * koinViewModel passes the route as a definition parameter and keeps the instance in the current
 * ViewModel store, so recomposition does not rebuild it and the route only counts when the
 * instance is first created.
 */
@Composable
fun CaseRecordScreen(
    route: MessageDetailRoute,
    viewModel: MessageDetailViewModel = koinViewModel(parameters = { parametersOf(route) }),
) {
    // The no-argument collectAsState works on a StateFlow, and reading value here makes the screen
    // recompose whenever panelUi emits a new state.
    val uiState = viewModel.panelUi.collectAsState().value

    // navigationBarsPadding keeps the bottom clear of the system navigation bar, while the top bar
    // handles the status bar inset itself.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
            .navigationBarsPadding()
    ) {
        MessageDetailBar(onBack = { AppNavigator.navigateUp() })

        // The trailing lambda's parameter goes straight to CaseRecordItemCard, so loaded content
        // arrives as MessageDetailUi, and nextPage is a reference bound to this view model.
        NetworkScreen.LoadStateContent(
            loadStatus = uiState,
            modifier = Modifier.fillMaxSize(),
            nextPage = viewModel::nextPage,
        ) {
            CaseRecordItemCard(it)
        }
    }
}

@Composable
fun EmptyMessagePlaceholder() {
    // Fills the available space and centres one grey hint line.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "暂无消息内容",
            fontSize = TextUtil.dimenSp(DimenIds.sp_14),
            color = Color(0xFF6F737E),
        )
    }
}

/**
 * statusBarsPadding is applied before height, so the bar's total height is the status bar inset
 * plus dp_44, and its content stays below the inset.
 */
@Composable
fun MessageDetailBar(
    onBack: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .statusBarsPadding()
            .height(ComposeDimenUtils.dimenDp(DimenIds.dp_44))
            .padding(horizontal = ComposeDimenUtils.dimenDp(DimenIds.dp_16)),
    ) {

        // The dp_32 tap box is larger than the dp_24 icon. indication = null removes the click
        // ripple, and the remembered interaction source survives recomposition.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(ComposeDimenUtils.dimenDp(DimenIds.dp_32))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onBack
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            // Color.Unspecified leaves the drawable's own colours untinted.
            Icon(
                painter = painterResource(DrawableIds.msg_back_icon),
                contentDescription = "返回",
                modifier = Modifier.size(ComposeDimenUtils.dimenDp(DimenIds.dp_24)),
                tint = Color.Unspecified
            )
        }

        // Aligned to the Box centre independently of the back button, so the title stays centred
        // on the full bar width.
        Text(
            "消息详情",
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = TextUtil.dimenSp(DimenIds.sp_18),
            fontWeight = FontWeight.Bold,
        )
    }

}
