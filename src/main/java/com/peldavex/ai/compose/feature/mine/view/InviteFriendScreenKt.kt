/*
 * Builds the invite-friends screen in Jetpack Compose. InviteFriendScreen collects every flow of
 * InviteFriendViewModel, plus the nickname and avatar from UserState, and passes plain values and
 * model methods into the stateless InviteContent. InviteContent holds only two UI flags: one opens
 * the invite-record dialog and one is passed to the poster dialog. Everything else is drawn from
 * parameters in one scrolling column: title, reward tip, invite code card with clipboard copy,
 * poster button, daily progress card and activity list. The record dialog switches between the
 * load state, an empty placeholder and a refreshable list of inviteItem rows with a footer showing
 * the total reward.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.core.navigation.AppNavigator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.peldavex.ai.R
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.core.ui.component.refresh.RefreshLoadMoreList
import com.peldavex.ai.compose.feature.mine.viewModel.InviteFriendHeaderInfo
import com.peldavex.ai.compose.feature.mine.viewModel.InviteFriendViewModel
import com.peldavex.ai.compose.feature.welfare.view.DailyBenefitItem as SpreadActivityItem
import com.peldavex.ai.http.api.SpreadActivityListApi
import com.peldavex.ai.http.api.UserInviteDetailApi
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import app.state3.LoadStatus
import stateview.StateContent
import uistate.UiState
import util.formatCoin
import util.safeBigDecimal
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Placeholder for the record dialog when loading succeeded but the invite list has no rows,
 * centred in all the space it is given. The image reuses the caption string as its content
 * description.
 */
@Composable
fun emptyInvite() {
    // Font sizes here are dimension resources in dp, so the density is read to turn each one into
    // sp with toSp; the same pattern repeats in every composable below that reads LocalDensity.
    val density = LocalDensity.current
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.invite_empty_img),
                contentDescription = "暂未邀请好友",
                modifier = Modifier.size(dimensionResource(R.dimen.dp_120)),
                contentScale = ContentScale.Fit
            )
            Text(
                text = "暂未邀请好友",
                color = Color(0xFF72777F),
                fontSize = with(density) { dimensionResource(R.dimen.sp_12).toSp() },
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Wires the model and user state into InviteContent. Both come from Koin unless a caller passes
 * its own, for example in a preview or test. The screen itself holds no state beyond what it
 * collects.
 */
@Composable
fun InviteFriendScreen(
    model: InviteFriendViewModel = koinViewModel(),
    state: UserState = koinInject()
) {
    // Each collectAsState turns a model flow into Compose state, so any new emission recomposes
    // this function and hands the fresh value down to InviteContent and the dialogs.
    val uiState by model.uiState.collectAsState()
    val data by model.items.collectAsState()
    val inviteDetailState by model.inviteDetailState.collectAsState()
    val inviteUrl by model.inviteUrl.collectAsState()
    val refreshing by model.refreshing.collectAsState()
    val loadingMore by model.loadingMoreFlow.collectAsState()
    val hasMore by model.hasMore.collectAsState()
    val activities by model.activities.collectAsState()
    val activitiesLoading by model.activitiesLoading.collectAsState()
    val activitiesError by model.activitiesError.collectAsState()
    // Nickname and avatar come from the shared user state, not from the invite model, and are only
    // forwarded to the poster dialog.
    val nickname by state.nickname.collectAsState()
    val avatar by state.avatar.collectAsState()

    // onGeneratePoster is bound to loadInviteUrl, whose result arrives later through the inviteUrl
    // flow collected above rather than as a return value. The dialog's retry goes to reset, while
    // pull-to-refresh goes to refresh. An activity click navigates to an ActivityRoute built from
    // the item id, and a null id is replaced before the route is built.
    InviteContent(
        uiState = uiState,
        listData = data,
        headerInfo = inviteDetailState,
        refreshing = refreshing,
        loadingMore = loadingMore,
        hasMore = hasMore,
        nickname = nickname,
        avatar = avatar,
        inviteUrl = inviteUrl,
        onGeneratePoster = model::loadInviteUrl,
        onBack = { AppNavigator.navigateUp() },
        onRefresh = model::refresh,
        onLoadMore = model::loadMore,
        onRetry = model::reset,
        onCopied = {},
        activities = activities,
        activitiesLoading = activitiesLoading,
        activitiesError = activitiesError,
        onActivitiesRetry = model::loadActivities,
        onActivityClick = { AppNavigator.navigate(activity.ActivityRoute(it.id ?: "")) }
    )
}

/**
 * One row of the invite record: avatar, nickname and join time on the left, and the reward and
 * credit tag on the right. The caller decides showDivider, so the last row can go without a line
 * under it.
 */
@Composable
fun inviteItem(
    invite: UserInviteDetailApi.Invite,
    showDivider: Boolean
) {
    val density = LocalDensity.current
    // createTime is in seconds
    val createMs = invite.createTime?.trim()?.toLongOrNull()?.takeIf { it > 0L }?.let { it * 1000L }
    // createTime must parse as a positive whole number of seconds after trimming, and it is
    // multiplied by 1000 for Date; for example " 120" becomes 120000 ms. Null, blank, non-numeric,
    // zero or negative values leave createMs null, and orEmpty then makes the time line empty. The
    // formatter is built on each composition, in the default locale and time zone.
    val timeText = createMs?.let {
        SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(it))
    }.orEmpty()
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // SpaceBetween pushes the identity block to the start and the reward column to the end of
        // the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.dp_10)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Coil gets an empty string as its model when the avatar is null, and the nickname
                // doubles as the content description. The image is cropped into a 40 dp square
                // with 8 dp corners.
                AsyncImage(
                    model = invite.avatar.orEmpty(),
                    contentDescription = invite.nickname,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_40))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8))),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_12)))
                Column(
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_2))
                ) {
                    // The nickname is kept to a single line, ending in an ellipsis when it is cut.
                    Text(
                        text = invite.nickname.orEmpty(),
                        color = Color(0xFFE7E5E4),
                        fontSize = with(density) { dimensionResource(R.dimen.sp_14).toSp() },
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = timeText,
                        color = Color(0xCCA8A29E),
                        fontSize = with(density) { dimensionResource(R.dimen.sp_12).toSp() },
                        fontWeight = FontWeight.Normal
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)),
                horizontalAlignment = Alignment.End
            ) {
                // formatCoin gives the amount that is shown, while safeBigDecimal gives the number
                // that is compared. Only an amount above zero gets a leading plus, for example "+"
                // + formatCoin(num) + "金币"; an amount at or below zero is shown with no added
                // sign.
                val coinText = formatCoin(invite.num)
                val rewardNum = safeBigDecimal(invite.num)
                val rewardText = if (rewardNum > BigDecimal.ZERO) {
                    "+" + coinText + "金币"
                } else {
                    coinText + "金币"
                }
                Text(
                    text = rewardText,
                    color = Color(0xFFBF996F),
                    fontSize = with(density) { dimensionResource(R.dimen.sp_14).toSp() },
                    fontWeight = FontWeight.Medium
                )
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2)))
                        .background(Color(0xFF1F2127))
                        .padding(
                            horizontal = dimensionResource(R.dimen.dp_6),
                            vertical = dimensionResource(R.dimen.dp_2)
                        )
                ) {
                    // The tag reads as credited only when the parsed amount is above zero, and as
                    // not credited otherwise. It uses the same test as the reward text above, so
                    // the two always agree.
                    Text(
                        text = if (safeBigDecimal(invite.num) > BigDecimal.ZERO) "已到账" else "未到账",
                        color = Color(0xE6D6D3D1),
                        fontSize = with(density) { dimensionResource(R.dimen.sp_10).toSp() },
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
        // The divider is 1 dp and drawn under the row only when the caller asks for it.
        if (showDivider) {
            HorizontalDivider(
                thickness = dimensionResource(R.dimen.dp_1),
                color = Color(0x80292526)
            )
        }
    }
}

/**
 * Stateless body of the screen: all data and actions arrive as parameters. Only the two dialog
 * flags live here, kept with plain remember, so they go back to false when this composable leaves
 * the composition and are not saved across configuration changes.
 */
@Composable
fun InviteContent(
    uiState: UiState,
    listData: List<UserInviteDetailApi.Invite>,
    headerInfo: InviteFriendHeaderInfo,
    refreshing: Boolean,
    loadingMore: Boolean,
    hasMore: Boolean,
    nickname: String,
    avatar: String,
    inviteUrl: String,
    onGeneratePoster: () -> Unit,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onCopied: (String) -> Unit,
    activities: List<SpreadActivityListApi.Item>,
    activitiesLoading: Boolean,
    activitiesError: String?,
    onActivitiesRetry: () -> Unit,
    onActivityClick: (SpreadActivityListApi.Item) -> Unit
) {
    // Captured so that the copy action can reach the system clipboard service at click time.
    val context = LocalContext.current
    // showPoster is handed to InvitePosterDialog on every composition, while showDialog decides
    // whether InviteDialog is composed at all.
    var showPoster by remember { mutableStateOf(false) }
    var showDialog by remember { mutableStateOf(false) }

    // The outer Box stacks the banner and its gradient under the scrolling content. That content
    // is declared later, so it draws on top of them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
    ) {
        // Height 210 with top padding 70 leaves 140 dp for the picture, starting 70 dp down. The
        // gradient box after it uses the same 70 dp offset with height 133, so it covers the first
        // 63 dp of the picture.
        Image(
            painter = painterResource(R.drawable.invite_top_banner_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_210))
                .padding(top = dimensionResource(R.dimen.dp_70)),
            contentScale = ContentScale.Crop
        )
        // Fades the banner into the page background
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_133))
                .padding(top = dimensionResource(R.dimen.dp_70))
                .align(Alignment.TopCenter)
                .background(Brush.verticalGradient(listOf(Color(0x4D000000), Color(0xFF121212))))
        )

        // statusBarsPadding keeps the back button and content below the status bar, while the
        // banner layers above are not inset and start at the very top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            // The back button sits outside the scrolling column, so it stays fixed while the
            // content scrolls.
            backButton(onBack = onBack)

            // weight(1f) gives the scroll area all the height left under the back button.
            // verticalScroll is applied before padding and navigationBarsPadding, so both paddings
            // are part of the scrolled content and the last item can scroll clear of the
            // navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = dimensionResource(R.dimen.dp_16))
                    .navigationBarsPadding()
            ) {
                inviteTitle()

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))

                // The reward amount is shown exactly as headerInfo provides it.
                rewardTip(text = headerInfo.inviteRewardCoin)

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))

                // The card shows this value, and the copy lambda reads headerInfo.inviteCode again
                // when clicked. Both come from the headerInfo of the current composition.
                val code = headerInfo.inviteCode

                // Copy puts the code on the system clipboard as plain text with a null label, then
                // reports the copied code through onCopied.
                inviteCodeCard(inviteCode = code, onCopy = {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, headerInfo.inviteCode))
                    onCopied(headerInfo.inviteCode)
                })

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))

                // Requests the invite URL first and then raises showPoster. The poster dialog gets
                // the flag at once, while the URL may still be loading and reaches it through
                // inviteUrl on a later recomposition.
                posterButton(onClick = {
                    onGeneratePoster()
                    showPoster = true
                })

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_14)))

                // Viewing records only sets showDialog; the list data, paging flags and callbacks
                // the dialog needs are already parameters of this function.
                headerCard(
                    headerInfo = headerInfo,
                    onViewRecordsClick = {
                        showDialog = true
                    }
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)))

                // The activity section handles its own loading and error display, separately from
                // the record list's uiState.
                activityList(
                    activities = activities,
                    loading = activitiesLoading,
                    error = activitiesError,
                    onRetry = onActivitiesRetry,
                    onActivityClick = onActivityClick
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
            }
        }

        // InviteDialog is composed only while showDialog is true. Its dismiss callback is also
        // used by its back button, and it clears the flag.
        if (showDialog) {
            InviteDialog(
                uiState = uiState,
                listData = listData,
                totalRewardCoin = headerInfo.totalRewardCoin,
                refreshing = refreshing,
                loadingMore = loadingMore,
                hasMore = hasMore,
                onRefresh = onRefresh,
                onLoadMore = onLoadMore,
                onRetry = onRetry,
                onDismiss = { showDialog = false }
            )
        }

        // Unlike the record dialog, the poster dialog is composed every time and receives the flag
        // plus a callback that clears it, together with the code, nickname, avatar and URL. The
        // arguments are positional, so their order must match the parameters of
        // InvitePosterDialog.
        InvitePosterDialog(
            showPoster,
            headerInfo.inviteCode,
            { showPoster = false },
            nickname,
            avatar,
            inviteUrl
        )
    }
}

/**
 * Single-line page title in large extra-bold text with wide letter spacing.
 */
@Composable
fun inviteTitle() {
    val density = LocalDensity.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "邀请好友,共同探案",
            color = Color(0xFFEFE5DC),
            fontSize = with(density) { dimensionResource(R.dimen.sp_32).toSp() },
            fontWeight = FontWeight.ExtraBold,
            letterSpacing = with(density) { dimensionResource(R.dimen.sp_1).toSp() }
        )
    }
}

/**
 * Full-width 36 dp button with a three-stop horizontal gold gradient. indication is null, so a tap
 * shows no ripple. The remembered interaction source keeps the same instance across
 * recompositions.
 */
@Composable
fun posterButton(onClick: () -> Unit) {
    val density = LocalDensity.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_36))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(
                Brush.horizontalGradient(
                    listOf(Color(0xFFBA8555), Color(0xFFE5BF88), Color(0xFFF0D7B0))
                )
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An Unspecified tint draws each drawable in its own colours instead of the content
            // colour.
            Icon(
                painter = painterResource(R.drawable.invite_poster_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
            Text(
                text = "生成我的专属邀请海报",
                color = Color(0xFF0A0A0A),
                fontSize = with(density) { dimensionResource(R.dimen.sp_12).toSp() },
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.3.sp
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
            Icon(
                painter = painterResource(R.drawable.invite_poster_arrow_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_14))
                    .alpha(0.8f),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Full-screen dialog for the invite records. It has no state of its own and draws one of three
 * views from the load status and list passed in.
 */
@Composable
fun InviteDialog(
    uiState: UiState,
    listData: List<UserInviteDetailApi.Invite>,
    totalRewardCoin: String,
    refreshing: Boolean,
    loadingMore: Boolean,
    hasMore: Boolean,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    // usePlatformDefaultWidth = false lets the content fill the screen width instead of the
    // platform dialog width. decorFitsSystemWindows = false lets the dialog window draw behind the
    // system bars.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF121212))
        ) {
            // The same back button as the screen, but here it dismisses the dialog instead of
            // navigating up.
            backButton(onBack = onDismiss)
            // A load in progress or failed shows its state (the failure retries on a tap); an empty
            // list swaps the refreshable list for the placeholder. In those states pull-to-refresh
            // and load-more are not on screen.
            if (uiState !is LoadStatus.Success) {
                // The trailing content lambda is empty because success is handled by the two
                // branches below.
                StateContent(uiState, onRetry) {}
            } else if (listData.isEmpty()) {
                emptyInvite()
            } else {
                inviteList(
                    listData = listData,
                    totalRewardCoin = totalRewardCoin,
                    refreshing = refreshing,
                    loadingMore = loadingMore,
                    hasMore = hasMore,
                    onRefresh = onRefresh,
                    onLoadMore = onLoadMore
                )
            }
        }
    }
}

/**
 * Pairs the paging list with a fixed footer showing the total reward. The weighted Box gives the
 * list all the height above the footer, so the footer stays visible while rows scroll.
 */
@Composable
fun inviteList(
    listData: List<UserInviteDetailApi.Invite>,
    totalRewardCoin: String,
    refreshing: Boolean,
    loadingMore: Boolean,
    hasMore: Boolean,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit
) {
    val density = LocalDensity.current
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // These values are passed to PaddingValues in start, top, end and bottom order: 11 dp
            // at the sides and 10 dp above and below.
            val horizontalPadding = dimensionResource(R.dimen.dp_11)
            val verticalPadding = dimensionResource(R.dimen.dp_10)
            RefreshLoadMoreList(
                modifier = Modifier.fillMaxSize(),
                items = listData,
                refreshing = refreshing,
                loadingMore = loadingMore,
                hasMore = hasMore,
                onRefresh = onRefresh,
                onLoadMore = onLoadMore,
                contentPadding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            ) {
                // itemsIndexed supplies the position, so only rows before the last index draw a
                // divider. With three rows, indices 0 and 1 get one and index 2 does not.
                itemsIndexed(listData) { index, invite ->
                    inviteItem(invite = invite, showDivider = index < listData.lastIndex)
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.dp_12)),
            contentAlignment = Alignment.Center
        ) {
            // The footer is built from three spans so that only the amount and coin word are gold
            // and bold between grey dashes. totalRewardCoin is shown as given, without formatting.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = Color(0xB3A8A29E))) {
                        append("— 已累计获得 ")
                    }
                    withStyle(SpanStyle(color = Color(0xFFBF996F), fontWeight = FontWeight.Bold)) {
                        append(totalRewardCoin + "金币")
                    }
                    withStyle(SpanStyle(color = Color(0xB3A8A29E))) {
                        append(" —")
                    }
                },
                fontSize = with(density) { dimensionResource(R.dimen.sp_10).toSp() },
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * Two-span line: grey lead text, then the reward amount in bold gold followed by the coin word.
 * The amount string is shown as passed in.
 */
@Composable
fun rewardTip(text: String) {
    val density = LocalDensity.current
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = Color(0xFFD6D3D1), fontWeight = FontWeight.Medium)) {
                append("好友注册成功，你与好友各得 ")
            }
            withStyle(SpanStyle(color = Color(0xFFBF996F), fontWeight = FontWeight.Bold)) {
                append(text + "金币")
            }
        },
        fontSize = with(density) { dimensionResource(R.dimen.sp_13).toSp() },
        lineHeight = with(density) { dimensionResource(R.dimen.sp_20).toSp() }
    )
}

/**
 * A 44 dp bar with a 24 dp tap target at the start. Clicks show no ripple because indication is
 * null.
 */
@Composable
fun backButton(onBack: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_44))
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(dimensionResource(R.dimen.dp_24))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onBack() },
            contentAlignment = Alignment.CenterStart
        ) {
            Icon(
                painter = painterResource(R.drawable.return_icon),
                contentDescription = "返回",
                modifier = Modifier.size(dimensionResource(R.dimen.dp_24)),
                tint = Color.White
            )
        }
    }
}

/**
 * Card showing the invite code in large gold text with a copy icon aligned to its bottom edge. The
 * card only calls onCopy; the clipboard work belongs to the caller.
 */
@Composable
fun inviteCodeCard(inviteCode: String, onCopy: () -> Unit) {
    val density = LocalDensity.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .background(Color(0x801A1A1A))
            .border(
                dimensionResource(R.dimen.dp_1),
                Color(0xCC292526),
                RoundedCornerShape(dimensionResource(R.dimen.dp_12))
            )
            .padding(dimensionResource(R.dimen.dp_15))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4))
            ) {
                Text(
                    text = "我的邀请码",
                    color = Color(0xE6A8A29E),
                    fontSize = with(density) { dimensionResource(R.dimen.sp_12).toSp() },
                    fontWeight = FontWeight.Medium
                )

                // The code is drawn exactly as received, at 35 sp with 2 sp letter spacing.
                Text(
                    text = inviteCode,
                    color = Color(0xFFBF996F),
                    fontSize = with(density) { dimensionResource(R.dimen.sp_35).toSp() },
                    fontWeight = FontWeight.Bold,
                    letterSpacing = with(density) { dimensionResource(R.dimen.sp_2).toSp() }
                )
            }
            // The copy target is a 32 dp rounded square around a 16 dp icon, so the tap area is
            // larger than the icon itself.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_32))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onCopy() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.invite_copy_icon),
                    contentDescription = "复制邀请码",
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Draws a progress line with one dot per step. A 1 dp grey base line, a 1.5 dp gold fill and a row
 * of dots spread by SpaceBetween are stacked in one Box, so the dots sit over both lines.
 */
@Composable
fun stepIndicator(current: Int, total: Int) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dp_4),
                top = dimensionResource(R.dimen.dp_14),
                end = dimensionResource(R.dimen.dp_4),
                bottom = dimensionResource(R.dimen.dp_8)
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_1))
                .padding(horizontal = dimensionResource(R.dimen.dp_4))
                .background(Color(0xCC44403C))
        )
        // No fill is drawn for current 0 or 1, because the first dot marks the start. Otherwise
        // the fill takes (current - 1) / (total - 1) of the width, with the divisor held at 1 or
        // more so a total of 1 does not divide by zero. For example, current 4 of total 10 gives 3
        // / 9 ≈ 0.33. That ends near the fourth dot, because SpaceBetween places dot k at about (k
        // - 1) / (total - 1) of the row.
        if (current > 1) {
            val steps = total - 1
            Box(
                modifier = Modifier
                    .fillMaxWidth((current - 1).toFloat() / (if (steps < 1) 1 else steps))
                    .height(dimensionResource(R.dimen.dp_1_5))
                    .padding(start = dimensionResource(R.dimen.dp_4))
                    .background(Color(0xFFBF996F))
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Dots 1 up to current are active: larger and filled gold. The rest are smaller and
            // outlined. A total of zero or less makes the range empty, and no dots are drawn.
            for (index in 1..total) {
                val active = index <= current
                if (active) {
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dp_10))
                            .clip(CircleShape)
                            .background(Color(0xFFBF996F))
                            .border(dimensionResource(R.dimen.dp_1), Color(0xCCBF996F), CircleShape)
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dp_8))
                            .clip(CircleShape)
                            .background(Color(0xFF12141A))
                            .border(dimensionResource(R.dimen.dp_1), Color(0xFF78716C), CircleShape)
                    )
                }
            }
        }
    }
}

/**
 * Card with today's invite progress. It has a header line, a rule text, the step indicator, and a
 * footer with the running total and a button that opens the records.
 */
@Composable
fun headerCard(
    headerInfo: InviteFriendHeaderInfo,
    onViewRecordsClick: () -> Unit
) {
    val density = LocalDensity.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .background(Color(0xFF1C1B1A))
            .padding(
                horizontal = dimensionResource(R.dimen.dp_10),
                vertical = dimensionResource(R.dimen.dp_16)
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = "今日邀请",
                color = Color(0xFFF5F5F4),
                fontSize = with(density) { dimensionResource(R.dimen.sp_14).toSp() },
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.45.sp
            )
            // The today line appears only when todayRewardCoin parses above zero. The raw string
            // is displayed, not the parsed number.
            if (safeBigDecimal(headerInfo.todayRewardCoin) > BigDecimal.ZERO) {
                Text(
                    text = "今日已得 +${headerInfo.todayRewardCoin}金币",
                    color = Color(0xFFBF996F),
                    fontSize = with(density) { dimensionResource(R.dimen.sp_12).toSp() },
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Text(
            text = "仅每日邀请的前十人才有邀请奖励",
            color = Color(0xCCA8A29E),
            fontSize = with(density) { dimensionResource(R.dimen.sp_12).toSp() },
            fontWeight = FontWeight.Medium
        )
        // Today's invite count sets how many dots are filled, and the maximum daily count sets how
        // many dots there are.
        stepIndicator(current = headerInfo.todayInviteCount, total = headerInfo.maxDailyInviteCount)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = Color(0xCCA8A29E))) {
                        append("已累计获得 ")
                    }
                    withStyle(SpanStyle(color = Color(0xFFBF996F))) {
                        append(headerInfo.totalRewardCoin)
                    }
                    withStyle(SpanStyle(color = Color(0xCCA8A29E))) {
                        append("金币")
                    }
                },
                fontSize = with(density) { dimensionResource(R.dimen.sp_12).toSp() },
                fontWeight = FontWeight.Medium
            )
            // clickable is applied before padding, so the padded area of the button is tappable
            // too. clip comes first, so the background and border follow the 6 dp corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_6)))
                    .background(Color(0xFF201D1A))
                    .border(
                        dimensionResource(R.dimen.dp_1),
                        Color(0x0DFFFFFF),
                        RoundedCornerShape(dimensionResource(R.dimen.dp_6))
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onViewRecordsClick
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.dp_10),
                        vertical = dimensionResource(R.dimen.dp_6)
                    )
            ) {
                Text(
                    text = "查看邀请记录",
                    color = Color(0xCCA8A29E),
                    fontSize = with(density) { dimensionResource(R.dimen.sp_12).toSp() },
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Shows the activity section in one of four states, checked in order: spinner, error with retry,
 * nothing, or the list.
 */
@Composable
fun activityList(
    activities: List<SpreadActivityListApi.Item>,
    loading: Boolean,
    error: String?,
    onRetry: () -> Unit,
    onActivityClick: (SpreadActivityListApi.Item) -> Unit
) {
    val density = LocalDensity.current
    // The spinner appears only while loading with no items yet, so a reload keeps the existing
    // activities on screen.
    if (loading && activities.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_80)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.dp_24)),
                color = Color(0xFFBF996F),
                strokeWidth = dimensionResource(R.dimen.dp_2)
            )
        }
    } else if (!error.isNullOrBlank() && activities.isEmpty()) {
        // An error is shown only when its text is non-blank and there are no items. The whole 80
        // dp box retries on tap, and the message is the error followed by a tap-to-retry phrase.
        // Loaded but empty data with no error draws nothing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_80))
                .clickable { onRetry() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = error + "，点击重试",
                color = Color(0xCCA8A29E),
                fontSize = with(density) { dimensionResource(R.dimen.sp_12).toSp() }
            )
        }
    } else if (activities.isEmpty()) {
        // nothing to show
    } else {
        // Each activity is drawn by the welfare feature's DailyBenefitItem, imported here as
        // SpreadActivityItem, and a click forwards the whole item to onActivityClick.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12))
        ) {
            activities.forEach { item ->
                SpreadActivityItem(item, false) { onActivityClick(item) }
            }
        }
    }
}
