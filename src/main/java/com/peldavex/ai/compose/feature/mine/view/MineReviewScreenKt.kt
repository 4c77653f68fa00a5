/*
 * Builds the "mine" profile screen in Compose from stateless pieces: a top action bar with coins
 * and icon buttons, a profile header with avatar, name, sign-in button and counters, a row of menu
 * tiles, and the invite cards. MineReviewRoute is the only stateful entry. It collects the view
 * model's and UserState's flows, starts one load, and passes plain values and callbacks down to
 * MineReviewScreen. MineReviewScreen owns the local flags that show the invite sheet, the record
 * sheet and the sign-result dialog. Its Box draws those overlays after the scrolling content, so
 * they sit on top of it.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.core.navigation.AppNavigator
import mine.EditProfileArgs
import mine.FollowListDestination
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.mine.viewModel.InviteFriendHeaderInfo
import com.peldavex.ai.compose.feature.mine.viewModel.MineReviewViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.SignInUiState
import com.peldavex.ai.compose.feature.mine.viewModel.SignResult
import insets.navigationBarHeight
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import res.R
import mineroutes.SettingNavEntry
import mine.RepositoryResult
import app.mine.RealNameAuthRoute
import teen.PasswordKeyItem
import uistate.RecordUiState
import sizing.fontSizeResource

@Composable
fun FooterActions(
    goldCoins: String,
    hasUnreadMessage: Boolean,
    settingsRead: Boolean,
    onSettingsClick: () -> Unit
) {
    // Arrangement.End pushes the coin pill and the three 32dp icon buttons to the right edge, with
    // an 8dp Spacer between each.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_32))
            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The coin pill is a rounded chip on 10% white. Its clickable has indication = null, so a
        // tap shows no ripple.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_16)))
                .background(Color.White.copy(alpha = 0.1f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {}
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_10),
                    vertical = dimensionResource(R.dimen.dp_4)
                ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.gold_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_16))
            )
            Text(
                text = goldCoins,
                color = Color.White,
                fontSize = fontSizeResource(R.dimen.sp_13),
                fontWeight = FontWeight.Medium
            )
        }
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_8)))
        // The outer 32dp Box is only a frame: the circle button fills it, and the unread dot is
        // drawn later at TopEnd so it sits on top of the button's corner.
        Box(Modifier.size(dimensionResource(R.dimen.dp_32))) {
            // Color 0x26FFFFFF is white with alpha 0x26, about 15% opacity. The same value is used
            // for all three round buttons.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(Color(0x26FFFFFF))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { AppNavigator.navigate(message.MessageListRoute) },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.message_icon),
                    contentDescription = "\u6d88\u606f",
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_16))
                )
            }
            // 未读消息红点
            if (hasUnreadMessage) {
                // The 8dp dot is placed in the frame's TopEnd corner, so it covers the edge of the
                // 32dp circle rather than sitting beside it.
                Box(
                    Modifier
                        .align(Alignment.TopEnd)
                        .size(dimensionResource(R.dimen.dp_8))
                        .clip(CircleShape)
                        .background(Color(0xFFFF4D4F))
                )
            }
        }
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_8)))
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_32))
                .clip(CircleShape)
                .background(Color(0x26FFFFFF))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { AppNavigator.navigate(feedbackroutes.Feedback) },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.feedback_icon),
                contentDescription = "\u5ba2\u670d\u53cd\u9988",
                modifier = Modifier.size(dimensionResource(R.dimen.dp_16))
            )
        }
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_8)))
        // The settings button uses the same frame layout as the message button. Only this one
        // forwards taps to a caller callback (onSettingsClick), and it keeps the default ripple.
        Box(Modifier.size(dimensionResource(R.dimen.dp_32))) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(Color(0x26FFFFFF))
                    .clickable { onSettingsClick() },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.setting_icon),
                    contentDescription = "\u8bbe\u7f6e",
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_16))
                )
            }
            // The dot logic is reversed from the message button: it shows when settingsRead is
            // false.
            if (!settingsRead) {
                Box(
                    Modifier
                        .align(Alignment.TopEnd)
                        .size(dimensionResource(R.dimen.dp_8))
                        .clip(CircleShape)
                        .background(Color(0xFFFF4D4F))
                )
            }
        }
    }
}

@Composable
fun MenuItem(@DrawableRes iconRes: Int, title: String, modifier: Modifier, onClick: () -> Unit) {
    // The caller's modifier comes first, so a weight passed by MenuList sizes the tile before
    // clipping, background and padding are applied.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .background(Color(0x05FFFFFF))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(vertical = dimensionResource(R.dimen.dp_12)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_40))
                .clip(CircleShape)
                .background(Color(0x1ABF996F)),
            contentAlignment = Alignment.Center
        ) {
            // Color.Unspecified turns off Icon's default tint, so the drawable keeps its own
            // colors instead of taking the content color.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                tint = Color.Unspecified
            )
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_6)))
        // maxLines = 1 keeps every tile the same height even if a title is too long for its share
        // of the row.
        Text(
            text = title,
            color = Color(0xFFE5E7EB),
            fontSize = fontSizeResource(R.dimen.sp_12),
            maxLines = 1
        )
    }
}

@Composable
fun MenuList(onChangePassword: () -> Unit, onRealNameAuth: () -> Unit, onTeenMode: () -> Unit) {
    // Each tile gets weight(1f), so the three split the width equally after the two 12dp gaps. For
    // example, a 330dp row gives (330 − 24) / 3 = 102dp per tile.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12))
    ) {
        MenuItem(R.drawable.mine_review_ic_pwd, "\u4fee\u6539\u5bc6\u7801", Modifier.weight(1f), onChangePassword)
        MenuItem(R.drawable.mine_review_ic_realname, "\u5b9e\u540d\u8ba4\u8bc1", Modifier.weight(1f), onRealNameAuth)
        MenuItem(R.drawable.mine_review_ic_teen, "\u9752\u5c11\u5e74\u6a21\u5f0f", Modifier.weight(1f), onTeenMode)
    }
}

@Composable
fun ProfileHeader(
    name: String,
    avatarUrl: String,
    isVip: Boolean,
    followCount: String,
    fansCount: String,
    storyCount: String,
    personalitySignature: String,
    signIn: Boolean,
    onSignIn: () -> Unit
) {
    // The banner's dismissed state lives only inside this composable. It goes back to true
    // whenever ProfileHeader leaves and re-enters composition, because nothing stores the
    // dismissal elsewhere.
    var showSignBanner by remember { mutableStateOf(true) }
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The 62dp Box stacks the 20dp edit badge over the avatar's BottomEnd corner.
            Box(Modifier.size(dimensionResource(R.dimen.dp_62))) {
                AsyncImage(
                    model = avatarUrl,
                    contentDescription = name,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { AppNavigator.navigate(EditProfileArgs) },
                    contentScale = ContentScale.Crop
                )
                Image(
                    painter = painterResource(R.drawable.edit_profile_icon),
                    contentDescription = "\u4fee\u6539\u8d44\u6599",
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_20))
                        .align(Alignment.BottomEnd)
                        .clickable { AppNavigator.navigate(EditProfileArgs) }
                )
            }
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_14)))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4))
            ) {
                // SpaceBetween puts the name group on the left and the sign-in column on the
                // right. Top alignment keeps the name level with the banner when the banner is
                // shown.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f, fill = false) lets the name group shrink when space is short but
                    // not grow past its content. The sign-in column therefore always keeps its own
                    // width.
                    Row(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { AppNavigator.navigate(EditProfileArgs) },
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_2)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 会员昵称使用渐变色
                        val nameStyle = if (isVip) {
                            // For VIP users the name is painted with a gradient brush instead of a
                            // solid color. The first and last stops match, so the edges look the
                            // same and the centre is lighter.
                            TextStyle(
                                brush = Brush.linearGradient(
                                    listOf(Color(0xFFFFB766), Color(0xFFFFEDD9), Color(0xFFFFB766))
                                )
                            )
                        } else {
                            TextStyle(color = Color.White)
                        }
                        // This second weight(fill = false) inside the group lets the text, not the
                        // diamond icon, give up space. A long name is cut to one ellipsized line
                        // while the icon stays visible.
                        Text(
                            text = name,
                            modifier = Modifier.weight(1f, fill = false),
                            fontSize = fontSizeResource(R.dimen.sp_18),
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = nameStyle
                        )
                        if (isVip) {
                            // aspectRatio(1.1666666f) sets width from height. At the 18dp height,
                            // the icon is about 18 × 1.1667 ≈ 21dp wide.
                            Image(
                                painter = painterResource(R.drawable.vip_detail_diamond_icon),
                                contentDescription = "VIP",
                                modifier = Modifier
                                    .height(dimensionResource(R.dimen.dp_18))
                                    .aspectRatio(1.1666666f),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                    Column(
                        modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_8)),
                        horizontalAlignment = Alignment.End
                    ) {
                        // The banner shows only for non-VIP users who have not closed it. Its
                        // close button sets showSignBanner to false, which removes it until the
                        // header is composed again.
                        if (showSignBanner && !isVip) {
                            SignInBanner(onClick = { showSignBanner = false })
                        }
                        // signIn decides three things together: the background color, the label,
                        // and whether taps count. clickable(enabled = !signIn) ignores taps once
                        // the user has signed, so onSignIn runs only from the unsigned state.
                        Box(
                            modifier = Modifier
                                .sizeIn(minHeight = dimensionResource(R.dimen.dp_20))
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                                .background(Color(if (signIn) 0xFF3E3A34 else 0xFFE4BE83))
                                .clickable(enabled = !signIn) { onSignIn() }
                                .padding(
                                    horizontal = dimensionResource(R.dimen.dp_14),
                                    vertical = dimensionResource(R.dimen.dp_1)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = if (signIn) "\u5df2\u7b7e" else "\u7b7e\u5230",
                                color = Color(if (signIn) 0xFF8A8177 else 0xFF2C1D0B),
                                fontSize = fontSizeResource(R.dimen.sp_12),
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
                // The counters are joined by SectionDivider. The story counter gets no onClick, so
                // StatItem leaves it without a clickable modifier.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    StatItem("\u5173\u6ce8", followCount, onClick = { AppNavigator.navigate(FollowListDestination(0)) })
                    SectionDivider()
                    StatItem("\u7c89\u4e1d", fansCount, onClick = { AppNavigator.navigate(FollowListDestination(1)) })
                    SectionDivider()
                    StatItem("\u6545\u4e8b", storyCount)
                }
            }
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_10)))
        HorizontalDivider(thickness = dimensionResource(R.dimen.dp_1), color = Color(0x0DFFFFFF))
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
        // The signature has no maxLines, so a long signature wraps and makes the header taller.
        Text(
            text = personalitySignature,
            color = Color(0xF2A3A3A3),
            fontSize = fontSizeResource(R.dimen.sp_11),
            lineHeight = fontSizeResource(R.dimen.sp_16)
        )
    }
}

/**
 * 签到提示横幅
 */
@Composable
fun SignInBanner(onClick: () -> Unit) {
    // End alignment lines the pointer triangle up with the right side of the bubble above it.
    Column(horizontalAlignment = Alignment.End) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_26)))
                .background(Color(0xFFBBC6FC))
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_6),
                    vertical = dimensionResource(R.dimen.dp_1)
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_2)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "\u4f1a\u5458\u6bcf\u65e5\u7b7e\u5230\u591a\u988620\u91d1\u5e01",
                    color = Color(0xFF3E2F55),
                    fontSize = fontSizeResource(R.dimen.sp_8),
                    fontWeight = FontWeight.Medium,
                    maxLines = 1
                )
                Text(
                    text = "\u2715",
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    ),
                    color = Color(0xFF3E2F55),
                    fontSize = fontSizeResource(R.dimen.sp_8),
                    fontWeight = FontWeight.Medium
                )
            }
        }
        // 横幅下方的小三角
        Canvas(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.dp_16))
                .size(dimensionResource(R.dimen.dp_6), dimensionResource(R.dimen.dp_4))
        ) {
            // The path runs from the top-left, to the top-right, to the bottom-centre, giving a
            // triangle that points down. At 6×4dp its corners are (0,0), (6,0) and (3,4) in dp.
            val path = Path().apply {
                moveTo(0f, 0f)
                // size here is the Canvas draw area. With end padding of 16dp, the triangle sits
                // 16dp in from the bubble's right edge.
                lineTo(size.width, 0f)
                lineTo(size.width / 2f, size.height)
                close()
            }
            drawPath(path, Color(0xFFBBC6FC))
        }
    }
}

/**
 * 统计项之间的竖向分隔线
 */
@Composable
fun SectionDivider() {
    // The horizontal padding sets the 16dp gap on each side of the 1dp × 10dp line. Centering
    // keeps the line vertically centred in the counter row.
    Box(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16)),
        contentAlignment = Alignment.Center
    ) {
        Box(
            Modifier
                .width(dimensionResource(R.dimen.dp_1))
                .height(dimensionResource(R.dimen.dp_10))
                .background(Color(0x0DFFFFFF))
        )
    }
}

/**
 * 统计项：文字标签 + 数字
 */
@Composable
fun StatItem(label: String, count: String, onClick: (() -> Unit)? = null) {
    // The modifier is built step by step so that the clickable, and the remembered interaction
    // source it needs, are only added when a callback is given.
    var modifier: Modifier = Modifier
    if (onClick != null) {
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        )
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = Color(0xFFA3A3A3),
            fontSize = fontSizeResource(R.dimen.sp_11)
        )
        Text(
            text = count,
            color = Color.White,
            fontSize = fontSizeResource(R.dimen.sp_13),
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun MineReviewRoute(
    model: MineReviewViewModel = koinViewModel(),
    userState: UserState = koinInject(),
    onOpenShop: () -> Unit
) {
    // collectAsState with no initial value needs a StateFlow, so each of these reads the flow's
    // current value on the first frame and recomposes when it changes.
    val headerInfo by model.headerInfo.collectAsState()
    val inviteUrl by model.inviteUrl.collectAsState()
    val recordUiState by model.recordUiState.collectAsState()
    val recordList by model.recordList.collectAsState()
    val isRecordRefreshing by model.isRecordRefreshing.collectAsState()
    val isRecordLoadingMore by model.isRecordLoadingMore.collectAsState()
    val hasMoreRecord by model.hasMoreRecord.collectAsState()
    val signState by model.signState.collectAsState()
    val hasUnreadMessage by model.hasUnreadMessage.collectAsState()
    // Profile fields come from the injected UserState, not the view model. This screen therefore
    // shows whatever UserState holds, before and after load runs.
    val nickname by userState.nickname.collectAsState()
    val avatarUrl by userState.avatarUrl.collectAsState()
    val isVip by userState.isVip.collectAsState()
    val goldCoins by userState.goldCoins.collectAsState()
    val followCount by userState.followCount.collectAsState()
    val fansCount by userState.fansCount.collectAsState()
    val storyCount by userState.storyCount.collectAsState()
    val personalitySignature by userState.personalitySignature.collectAsState()
    val settingsRead by userState.settingsRead.collectAsState()

    // The key is Unit, so load(userState) runs once each time the route enters composition, not on
    // every recomposition. It runs again only if the route is removed and composed again.
    LaunchedEffect(Unit) {
        model.load(userState)
    }

    // View-model actions are passed as method references, so MineReviewScreen and its children
    // never touch the view model directly.
    MineReviewScreen(
        nickname = nickname,
        avatarUrl = avatarUrl,
        isVip = isVip,
        goldCoins = goldCoins,
        followCount = followCount,
        fansCount = fansCount,
        storyCount = storyCount,
        personalitySignature = personalitySignature,
        hasUnreadMessage = hasUnreadMessage,
        settingsRead = settingsRead,
        signState = signState,
        signResultFlow = model.signResultFlow,
        onSignIn = model::signIn,
        onOpenShop = onOpenShop,
        headerInfo = headerInfo,
        inviteUrl = inviteUrl,
        onLoadInviteUrl = model::loadInviteUrl,
        recordUiState = recordUiState,
        recordList = recordList,
        isRecordRefreshing = isRecordRefreshing,
        isRecordLoadingMore = isRecordLoadingMore,
        hasMoreRecord = hasMoreRecord,
        onRecordRefresh = model::refreshRecords,
        onRecordLoadMore = model::loadMoreRecords,
        onRecordRetry = model::retryRecords,
        onSettingsClick = { AppNavigator.navigate(SettingNavEntry) }
    )
}

@Composable
fun MineReviewScreen(
    nickname: String,
    avatarUrl: String,
    isVip: Boolean,
    goldCoins: String,
    followCount: String,
    fansCount: String,
    storyCount: String,
    personalitySignature: String,
    hasUnreadMessage: Boolean,
    settingsRead: Boolean,
    signState: SignInUiState,
    signResultFlow: Flow<SignResult>,
    onSignIn: () -> Unit,
    onOpenShop: () -> Unit,
    headerInfo: InviteFriendHeaderInfo,
    inviteUrl: String,
    onLoadInviteUrl: () -> Unit,
    recordUiState: RecordUiState,
    recordList: List<Any>,
    isRecordRefreshing: Boolean,
    isRecordLoadingMore: Boolean,
    hasMoreRecord: Boolean,
    onRecordRefresh: () -> Unit,
    onRecordLoadMore: () -> Unit,
    onRecordRetry: () -> Unit,
    onSettingsClick: () -> Unit
) {
    // The Context is taken here, during composition, because the copy-code click lambda runs
    // outside composition and cannot read LocalContext itself.
    val context = LocalContext.current
    var showInviteSheet by remember { mutableStateOf(false) }
    var showRecordSheet by remember { mutableStateOf(false) }
    // A non-null signResult is what shows the dialog. Setting it back to null on dismiss hides it
    // again.
    var signResult by remember { mutableStateOf<SignResult?>(null) }

    // 签到结果事件，收到后弹出结果弹窗
    LaunchedEffect(signResultFlow) {
        // Collection is keyed to the flow instance: a new signResultFlow cancels the old collector
        // and starts a new one. Each emission replaces signResult, so the latest result is the one
        // shown.
        signResultFlow.collect { signResult = it }
    }

    // The children are stacked in order: background image, then the page column, then the sheets
    // and the dialog. Later children draw on top, so the overlays cover the content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
    ) {
        Image(
            painter = painterResource(R.drawable.bg_default),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_287))
                .align(Alignment.TopCenter),
            contentScale = ContentScale.Crop
        )
        // statusBarsPadding moves the column below the status bar. The background image above is
        // not padded, so it still shows behind the status bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_10)))
            // The action bar sits outside the scrolling column, so it stays fixed at the top while
            // the content below scrolls.
            FooterActions(goldCoins, hasUnreadMessage, settingsRead, onSettingsClick)
            // weight(1f) gives the scrolling column all the height left under the action bar.
            // verticalScroll needs that bounded height to know how far it can scroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = dimensionResource(R.dimen.dp_16))
            ) {
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_12)))
                ProfileHeader(
                    name = nickname,
                    avatarUrl = avatarUrl,
                    isVip = isVip,
                    followCount = followCount,
                    fansCount = fansCount,
                    storyCount = storyCount,
                    personalitySignature = personalitySignature,
                    signIn = signState.isSigned,
                    onSignIn = onSignIn
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_10)))
                MenuList(
                    onChangePassword = { AppNavigator.navigate(RepositoryResult) },
                    onRealNameAuth = { AppNavigator.navigate(RealNameAuthRoute) },
                    onTeenMode = { AppNavigator.navigate(PasswordKeyItem(AppNavigator.requireNavigator().userState.teenModeLimitEnabled.value)) }
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_14)))
                // The copy action reads headerInfo.inviteCode when tapped, so it copies the code
                // current at that moment. The clip label is "inviteCode".
                InviteCodeCard(headerInfo.inviteCode, {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("inviteCode", headerInfo.inviteCode))
                })
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
                // onLoadInviteUrl is called before the sheet opens, so the sheet can show the
                // inviteUrl state once it changes.
                InviteFriendButton({
                    onLoadInviteUrl()
                    showInviteSheet = true
                })
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_14)))
                InviteRewardCard(headerInfo, { showRecordSheet = true })
                // The bottom space adds the navigation bar height to 16dp, so the last card can
                // scroll clear of the system navigation bar.
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_16) + navigationBarHeight()))
            }
        }
        // The record sheet is composed only while showRecordSheet is true. Its internal remembered
        // state is dropped each time it closes.
        if (showRecordSheet) {
            InviteRecordSheet(
                recordUiState,
                recordList,
                headerInfo.totalReward,
                isRecordRefreshing,
                isRecordLoadingMore,
                hasMoreRecord,
                onRecordRefresh,
                onRecordLoadMore,
                onRecordRetry,
                { showRecordSheet = false }
            )
        }
        // The poster sheet is always composed and gets its visibility as a parameter. It handles
        // being shown and hidden itself, unlike the record sheet above.
        InvitePosterSheet(
            showInviteSheet,
            headerInfo.inviteCode,
            { showInviteSheet = false },
            nickname,
            avatarUrl,
            inviteUrl
        )
        // The dialog's dismiss callback clears signResult. The other callback opens the shop
        // through onOpenShop.
        signResult?.let { result ->
            SignResultDialog(
                result.coins,
                result.isVip,
                { signResult = null },
                { onOpenShop() }
            )
        }
    }
}
