/*
 * Renders the suspect list tab of a case chat. SuspectTabScreen reads the start-play payload from
 * a composition local and derives a play id from it. That id keys a SuspectListViewModel whose
 * collected UI state, together with injected holders and flags, feeds ChatMessageScreenContent.
 * The content's lazy list slot draws one SuspectItem per suspect. Tapping a card first registers
 * the suspect in SuspectRegistry under the play id, then navigates to SuspectChatRoute with values
 * taken from the same payload.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseInfo
import com.peldavex.ai.compose.feature.chat.model.LocalStartPlayPayload
import com.peldavex.ai.compose.feature.chat.model.Suspect
import com.peldavex.ai.compose.feature.chat.model.isCaseFinished
import com.peldavex.ai.compose.feature.chat.view.component.ChatScreenContainer
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseCloseStateHolder
import com.peldavex.ai.compose.feature.chat.viewmodel.SuspectListViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.SuspectRegistry
import com.peldavex.ai.util.SfxSettings
import com.peldavex.ai.util.nonBlankOrZero

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

import res.R
import routes.SuspectChatRoute
import sizing.fontSizeResource

/**
 * 嫌疑人卡片：头像、名字与身份标签、简介，以及非空时显示的状态行。
 */
@Composable
fun SuspectItem(
    suspect: Suspect,
    onClick: () -> Unit
) {
    // The whole card is clickable without ripple feedback, because indication is null; the
    // interaction source is remembered so it survives recomposition. Padding comes after
    // clickable, so the padded margin also takes taps, and the clip applies rounded corners to the
    // dark background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(Color(0xFF1C1B1A))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(dimensionResource(R.dimen.dp_12)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
        verticalAlignment = Alignment.Top
    ) {
        // The avatar is a fixed square, cropped to fill it rather than letterboxed, and the
        // suspect name doubles as its accessibility description.
        AsyncImage(
            model = suspect.avatar,
            contentDescription = suspect.name,
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_100))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4))),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives this column all the width left after the avatar and the row spacing.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = suspect.name,
                    color = Color(0xFFEAE1D8),
                    fontSize = fontSizeResource(R.dimen.sp_16)
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
                // weight(1f, fill = false) caps the identity tag at the width left beside the name
                // without stretching a short tag. A long identity is therefore cut to one
                // ellipsized line while the name keeps its full width.
                Box(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .background(
                            Color(0xFF2E2923),
                            RoundedCornerShape(dimensionResource(R.dimen.dp_2))
                        )
                        .border(
                            dimensionResource(R.dimen.dp_1),
                            Color(0xFF4F4538),
                            RoundedCornerShape(dimensionResource(R.dimen.dp_2))
                        )
                        .padding(
                            horizontal = dimensionResource(R.dimen.dp_5),
                            vertical = dimensionResource(R.dimen.dp_3)
                        )
                ) {
                    Text(
                        text = suspect.identity,
                        color = Color(0xFFD3C4B3),
                        fontSize = fontSizeResource(R.dimen.sp_11),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            // The description is limited to two lines, so cards with long text keep a similar
            // height.
            Text(
                text = suspect.description,
                color = Color(0xFF9B8F7F),
                fontSize = fontSizeResource(R.dimen.sp_14),
                lineHeight = fontSizeResource(R.dimen.sp_20),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The status row is left out entirely when status is empty or whitespace-only, so the
            // column's spacing adds no blank gap under the description.
            if (suspect.status.isNotBlank()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // 状态前的小圆点
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dp_4))
                            .clip(CircleShape)
                            .background(Color(0xFFF0BE72))
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_4)))
                    Text(
                        text = suspect.status,
                        color = Color(0xFF9B8F7F),
                        fontSize = fontSizeResource(R.dimen.sp_12)
                    )
                }
            }
        }
    }
}

/**
 * 嫌疑人列表页面（SuspectTabScreen）。
 *
 * - 页面会读取全局音效配置（SfxSettings），决定是否自动播放语音。
 */
@Composable
fun SuspectTabScreen() {
    val startPlayPayload = LocalStartPlayPayload.current
    // Becomes an empty string when there is no payload or no saveId. All such screens then share
    // the view-model key "suspects_" and register suspects under an empty key.
    val suspectsPlayId = startPlayPayload?.saveId.orEmpty()
    val context = LocalContext.current

    // 加载音效配置
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time this screen enters composition, not on every
        // recomposition.
        SfxSettings.loadSettings(context)
    }

    // 获取自动播放状态
    val autoPlayEnabled = SfxSettings.voiceAutoPlay.value

    // 嫌疑人列表 ViewModel。
    // key 使用 suspectsPlayId，确保开局切换时会重新初始化，避免串数据。
    val viewModel: SuspectListViewModel = koinViewModel(
        key = "suspects_$suspectsPlayId",
        parameters = { parametersOf(suspectsPlayId) }
    )
    // 由 Koin 注入 CaseCloseStateHolder。
    val caseCloseStateHolder: CaseCloseStateHolder = koinInject()
    // CloseCaseInfo is only passed through to the content here.
    val casePlayInfoState: CloseCaseInfo = koinInject()
    // SuspectRegistry：点击嫌疑人卡片时登记该嫌疑人。
    val suspectStateHolder: SuspectRegistry = koinInject()
    // collectAsState makes the screen recompose on each new UI state, which refreshes the list
    // below.
    val state by viewModel.uiStateFlow.collectAsState()

    // The ended and evaluation flags are computed here for the content; the click handler
    // recomputes the same expressions from the payload for the route.
    val isEnd = startPlayPayload?.info.isCaseFinished()
    // 当前识别方式为：info.isAssessment == "1" 才视为评估态
    val isEvaluation = startPlayPayload?.info?.isAssessment?.trim().orEmpty() == "1"
    // 审核版本标记
    val userState: UserState = koinInject()
    // The review-version flag is collected as state so the content updates if the flag changes
    // while the screen is shown.
    val isComplianceBuild by userState.isReviewVersion.collectAsState()

    // Retry and refresh are handed over as method references, so the content triggers reloads
    // without holding the view model itself.
    ChatScreenContainer {
        ChatMessageScreenContent(
            startPlayPayload = startPlayPayload,
            messageState = state,
            stateHolder = caseCloseStateHolder,
            suspectsPlayId = suspectsPlayId,
            isEnd = isEnd,
            isEvaluation = isEvaluation,
            casePlayInfoState = casePlayInfoState,
            isComplianceBuild = isComplianceBuild,
            autoPlayEnabled = autoPlayEnabled,
            onRetry = viewModel::retryRequest,
            onRefresh = viewModel::onRefresh
        ) {
            // Items are keyed by suspect id so each card keeps its identity across refreshes. Ids
            // must be unique within the list, since a lazy list throws on a repeated key. In the
            // route, maxRoleRound is parsed as a float and then truncated. For example, "3.0"
            // gives 3, "2.7" gives 2, and a null or unparsable value gives 0.
            items(state.suspects, key = { it.id }) { suspect ->
                SuspectItem(
                    suspect = suspect,
                    onClick = {
                        // 1) 注册嫌疑人
                        // key=suspectsPlayId（scopedName）
                        suspectStateHolder.addSuspect(
                            suspectsPlayId, suspect
                        )
                        // 2) 通过路由跳转到嫌疑人对话页面。
                        AppNavigator.navigate(
                            SuspectChatRoute(
                                suspectId = suspect.id,
                                suspectsPlayId = suspectsPlayId,
                                autoPlayEnabled = autoPlayEnabled,
                                avatarUrl = startPlayPayload?.info?.let {
                                    // Takes protagonistAvatarUrl when nonBlankOrZero returns it,
                                    // otherwise falls back to protagonistAvatar. When both are
                                    // rejected or the payload has no info, an empty string is
                                    // sent.
                                    it.protagonistAvatarUrl.nonBlankOrZero()
                                        ?: it.protagonistAvatar.nonBlankOrZero()
                                }.orEmpty(),
                                maxRoleRound = startPlayPayload?.info?.maxRoleRound?.toFloatOrNull()?.toInt() ?: 0,
                                isEnd = startPlayPayload?.info.isCaseFinished(),
                                caseStoryId = startPlayPayload?.info?.caseStoryId.orEmpty(),
                                isEvaluation = startPlayPayload?.info?.isAssessment?.trim() == "1"
                            )
                        )
                    }
                )
            }
        }
    }
}
