/*
 * Builds the settings screen in Jetpack Compose and wires its rows to navigation, update checks,
 * logout, account removal and invite-code entry. SettingRoute collects user state flows and keeps
 * local dialog flags, then hands plain values and callbacks to the stateless SettingScreen.
 * SettingScreen lays out SettingGroup cards of SettingItem rows separated by SettingDivider. The
 * dialogs are not part of SettingScreen: SettingRoute composes each one after it, only while that
 * dialog's boolean flag is true, so the dialog sits above the list. The version check and account
 * removal run in the route's coroutine scope and write their outcome back into those remembered
 * flags.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.peldavex.ai.compose.core.state.SystemConfigState
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.core.ui.component.dialog.MessageDialog
import com.peldavex.ai.compose.core.user.UserRepository
import com.peldavex.ai.compose.feature.mine.viewModel.InviteCodeViewModel
import com.peldavex.ai.compose.feature.update.repository.VersionRepository
import com.peldavex.ai.manager.LoadingManager
import com.peldavex.ai.util.LoginUtils
import com.peldavex.ai.util.SfxManager
import app.screen.EnterEffect
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import app.resources.DimenIds
import app.resources.R.drawable as DrawableIds
import dimens.textSizeResource
import app.toast.ToastUtil
import app.state.StateHolder
import app.mine.RealNameAuthRoute
import com.peldavex.ai.compose.core.navigation.AppNavigator
import mine.RepositoryResult
import mine.EditProfileArgs
import mineroutes.BanListNavEntry
import teen.PasswordKeyItem
import com.peldavex.ai.compose.core.navigation.WebPageRoutes.WebPage

/**
 * Confirmation dialog for account removal. SettingRoute composes it only while its show flag is
 * true and feeds isRemoving from its own in-flight flag. While isRemoving is true, both buttons
 * and outside-tap dismissal are switched off, so the user cannot close or resubmit until the
 * request finishes.
 */
@Composable
fun CancelAccountDialog(
    isRemoving: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Keyed on Unit, so the sound plays once each time the dialog enters composition, not on every
    // recomposition such as when isRemoving flips.
    LaunchedEffect(Unit) {
        SfxManager.playDialog()
    }

    // While the account is being removed the dialog cannot be dismissed
    Dialog(
        onDismissRequest = { if (!isRemoving) onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // usePlatformDefaultWidth = false removes the platform width limit, so this column can
        // span the full width minus its own horizontal padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(DimenIds.dp_32))
        ) {
            // Reuses the settings card look, so the dialog matches the list rows behind it.
            SettingGroup {
                Text(
                    "注销账号",
                    modifier = Modifier.padding(dimensionResource(DimenIds.dp_16)),
                    color = Color.White,
                    fontSize = textSizeResource(DimenIds.sp_15),
                    fontWeight = FontWeight.Medium
                )
                SettingDivider()
                // The two equal-weight boxes split the row in half. Each box fills the row height,
                // so the whole half is the tap target rather than just the text.
                Row(Modifier.fillMaxWidth().height(dimensionResource(DimenIds.dp_48))) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable(enabled = !isRemoving, onClick = onDismiss),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "取消",
                            color = Color(0xFF9E9180),
                            fontSize = textSizeResource(DimenIds.sp_15)
                        )
                    }
                    // Confirm only starts the removal. The caller decides when to close the
                    // dialog, and SettingRoute does so only on success.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable(enabled = !isRemoving, onClick = onConfirm),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "确认",
                            color = Color(0xFFFF5252),
                            fontSize = textSizeResource(DimenIds.sp_15)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Small badge showing the real-name status. The same boolean picks the fill, border and text
 * colour, so the three always agree.
 */
@Composable
fun VerificationStatus(verified: Boolean) {
    // The fill and border use the text hue with a lower alpha byte: 0x1A is 26/255, about 10%
    // opacity, and 0x4D is 77/255, about 30%. Clip comes before background so the fill follows the
    // rounded corners.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
            .background(if (verified) Color(0x1AF2BE8C) else Color(0x1AFF5252))
            .border(
                dimensionResource(DimenIds.dp_1),
                if (verified) Color(0x4DF2BE8C) else Color(0x4DFF5252),
                RoundedCornerShape(dimensionResource(DimenIds.dp_4))
            )
            .padding(
                horizontal = dimensionResource(DimenIds.dp_8),
                vertical = dimensionResource(DimenIds.dp_2)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = if (verified) "已认证" else "未认证",
            color = if (verified) Color(0xFFF2BE8C) else Color(0xFFFF5252),
            fontSize = textSizeResource(DimenIds.sp_12),
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Low-emphasis text button that only reports the tap; SettingRoute opens the removal dialog.
 * indication = null suppresses the ripple, and this clickable overload needs the remembered
 * interaction source.
 */
@Composable
fun CancelAccountButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenIds.dp_48))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = dimensionResource(DimenIds.dp_16)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // copy(alpha = 0.6f) makes the base colour 60% opaque, dimming this text relative to the
        // logout row.
        Text(
            "注销账号",
            color = Color(0xFFD2C5B2).copy(alpha = 0.6f),
            fontSize = textSizeResource(DimenIds.sp_12),
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Rounded card that stacks its rows vertically. Callers put SettingItem rows and SettingDivider
 * lines inside it through the ColumnScope receiver.
 */
@Composable
fun SettingGroup(content: @Composable ColumnScope.() -> Unit) {
    // Clip is applied before background, so the dark fill and all child content are cut to the
    // rounded corners. The border uses the same shape, so its outline matches.
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(DimenIds.dp_12)))
            .background(Color(0xFF1E1E1E))
            .border(
                dimensionResource(DimenIds.dp_1),
                Color(0x1AFFFFFF),
                RoundedCornerShape(dimensionResource(DimenIds.dp_12))
            )
    ) { content() }
}

/**
 * Hairline drawn between rows inside a SettingGroup.
 */
@Composable
fun SettingDivider() {
    // Padding comes before height and background, so the line is drawn only inside the padded area
    // and is inset from both card edges by the horizontal padding.
    Spacer(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(DimenIds.dp_16))
            .height(dimensionResource(DimenIds.dp_1))
            .background(Color(0x0DFFFFFF))
    )
}

/**
 * One settings row: an icon, a title with an optional description, then a trailing area and an
 * optional arrow. The trailing area shows trailing when it is given, otherwise value when it is
 * non-empty, otherwise nothing, so value is ignored whenever trailing is supplied. For example,
 * the phone row passes value = phone and showArrow = false, which gives the number with no end
 * padding and no arrow.
 */
@Composable
fun SettingItem(
    icon: Int,
    title: String,
    description: String? = null,
    value: String? = null,
    showArrow: Boolean = true,
    showBadge: Boolean = false,
    enabled: Boolean = true,
    trailing: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null
) {
    // Items with a description are taller
    val itemHeight = if (!description.isNullOrEmpty()) {
        // isNullOrEmpty treats null and "" alike, but a description made only of spaces still
        // selects the taller height and is rendered.
        dimensionResource(DimenIds.dp_64)
    } else {
        dimensionResource(DimenIds.dp_56)
    }
    // combinedClickable is used only when a long-press handler exists; otherwise the row uses
    // plain clickable. Both pass indication = null, so rows show no ripple. Both honour enabled,
    // which disables click and long-click together.
    val clickModifier = if (onLongClick == null) {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClick = onClick
        )
    } else {
        Modifier.combinedClickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onLongClick = onLongClick,
            onClick = onClick
        )
    }
    // clickModifier comes before padding, so the tap area covers the full row width including the
    // side padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(itemHeight)
            .then(clickModifier)
            .padding(horizontal = dimensionResource(DimenIds.dp_16)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed-size icon box keeps titles aligned across rows whatever the image's intrinsic
        // size.
        Box(
            modifier = Modifier.size(dimensionResource(DimenIds.dp_32)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painterResource(icon),
                contentDescription = title,
                modifier = Modifier.size(dimensionResource(DimenIds.dp_32))
            )
            // The badge dot is aligned to the icon's top-end corner. Its border uses the card's
            // own fill colour, so the dot looks cut out of the icon behind it.
            if (showBadge) {
                Box(
                    Modifier
                        .size(dimensionResource(DimenIds.dp_8))
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .background(Color(0xFFFF2B2B))
                        .border(dimensionResource(DimenIds.dp_1), Color(0xFF1E1E1E), CircleShape)
                )
            }
        }
        Spacer(Modifier.width(dimensionResource(DimenIds.dp_12)))
        // weight(1f) lets the text column take all leftover space, which pushes the trailing
        // content and the arrow to the right edge.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
            Text(
                title,
                color = Color(0xFFF1F5F9),
                fontSize = textSizeResource(DimenIds.sp_15),
                fontWeight = FontWeight.Normal
            )
            // The description and its small spacer appear only under the same non-empty check that
            // picked the row height.
            if (!description.isNullOrEmpty()) {
                Spacer(Modifier.height(dimensionResource(DimenIds.dp_2)))
                Text(
                    description,
                    color = Color(0xFF78716C),
                    fontSize = textSizeResource(DimenIds.sp_12),
                    fontWeight = FontWeight.Normal
                )
            }
        }
        // trailing takes precedence over value. When an arrow follows, a fixed spacer separates
        // the custom content from it; without an arrow nothing is added.
        if (trailing != null) {
            trailing()
            if (showArrow) {
                Spacer(Modifier.width(dimensionResource(DimenIds.dp_8)))
            }
        } else if (!value.isNullOrEmpty()) {
            // The value gets end padding only when an arrow follows it. It is kept to one line, so
            // long text such as a nickname cannot make the row taller.
            Text(
                value,
                modifier = Modifier.padding(
                    end = if (showArrow) dimensionResource(DimenIds.dp_8) else 0.dp
                ),
                color = Color(0xFF9E9180),
                fontSize = textSizeResource(DimenIds.sp_11),
                fontWeight = FontWeight.Normal,
                maxLines = 1
            )
        }
        // Tint is Unspecified, so the drawable keeps its own colours.
        if (showArrow) {
            Icon(
                painterResource(DrawableIds.setting_enter_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(DimenIds.dp_12)),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Centered icon-and-label row for logout, which SettingScreen wraps in its own SettingGroup card.
 * It only reports the tap; SettingRoute handles the confirmation.
 */
@Composable
fun LogoutButton(onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenIds.dp_56))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = dimensionResource(DimenIds.dp_16)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon carries the label as its content description, and the text beside it shows the
        // same label.
        Icon(
            painterResource(DrawableIds.setting_logout_icon),
            contentDescription = "退出登录",
            modifier = Modifier.size(dimensionResource(DimenIds.dp_16)),
            tint = Color.Unspecified
        )
        Spacer(Modifier.width(dimensionResource(DimenIds.dp_8)))
        Text(
            "退出登录",
            color = Color(0xFF9E4B57),
            fontSize = textSizeResource(DimenIds.sp_15),
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Stateful entry point whose defaults resolve dependencies from Koin, so callers can pass their
 * own. It turns each state flow into Compose state and keeps the dialog and in-flight flags. It
 * also translates SettingScreen's callbacks into navigation, repository calls and updates to those
 * flags.
 */
@Composable
fun SettingRoute(
    state: UserState = koinInject(),
    inviteCodeViewModel: InviteCodeViewModel = koinViewModel(),
    versionRepository: VersionRepository = koinInject(),
    userRepository: UserRepository = koinInject()
) {
    // collectAsState turns each flow into Compose state, so every emitted change recomposes this
    // route and the screen below it.
    val isRealName by state.isRealName.collectAsState()
    val phone by state.phone.collectAsState()
    val isTeenMode by state.teenModeLimitEnabled.collectAsState()
    val loggedIn by state.loggedIn.collectAsState()
    val nickname by state.nickname.collectAsState()
    val isReviewVersion by state.isReviewVersion.collectAsState()
    // The dialog visibility flags use rememberSaveable, so an open dialog stays open across
    // configuration changes and process recreation.
    var showLogoutDialog by rememberSaveable { mutableStateOf(false) }
    var showCancelAccountDialog by rememberSaveable { mutableStateOf(false) }
    // The in-flight flags use plain remember, so after recreation they start false again. Any
    // request coroutine belonged to the old scope, which is cancelled when the route leaves
    // composition.
    var isRemovingAccount by remember { mutableStateOf(false) }
    var showInviteCodeDialog by rememberSaveable { mutableStateOf(false) }
    val inviteCodeState by inviteCodeViewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    var checkingUpdate by remember { mutableStateOf(false) }
    // Saveable, so the already-latest label survives recreation after a check that found no
    // update.
    var latestChecked by rememberSaveable { mutableStateOf(false) }
    val userId by state.userId.collectAsState()

    // Keyed on the view model, so collection restarts only if a different instance is supplied. It
    // runs for as long as the route is composed.
    LaunchedEffect(inviteCodeViewModel) {
        inviteCodeViewModel.effect.collect { effect ->
            when (effect) {
                is EnterEffect.ShowToast -> ToastUtil.show(effect.message)
                // EnterSuccess closes the invite dialog, while a toast effect leaves the dialog
                // open.
                EnterEffect.EnterSuccess -> showInviteCodeDialog = false
            }
        }
    }

    // vipFlag receives the real-name flag. No version argument is passed, so the update row shows
    // SettingScreen's default version text unless latestChecked is true. The policy links trim a
    // trailing slash from the base address before appending the page path, so the joined address
    // has exactly one slash there.
    SettingScreen(
        onBack = { AppNavigator.navigateUp() },
        userName = nickname,
        vipFlag = isRealName,
        loggedIn = loggedIn,
        isReviewVersion = isReviewVersion,
        latestChecked = latestChecked,
        onProfileClick = { AppNavigator.navigate(EditProfileArgs) },
        onAccountSecurityClick = { AppNavigator.navigate(RepositoryResult) },
        onPrivacyPolicyClick = { AppNavigator.navigate(WebPage("隐私政策", "https://service.example/".trimEnd('/') + "/privacy_protocol.html")) },
        onUserAgreementClick = { AppNavigator.navigate(WebPage("用户协议", "https://service.example/".trimEnd('/') + "/user_protocol.html")) },
        onInviteCode = {
            if (loggedIn) showInviteCodeDialog = true
        },
        onVerifyClick = { AppNavigator.navigate(RealNameAuthRoute) },
        onFeedbackClick = { AppNavigator.navigate(feedbackroutes.Feedback) },
        onAboutClick = {},
        onCheckUpdate = {
            checkingUpdate = true
            scope.launch {
                // check returns a Result. A non-null value means an update is available, null
                // means there is nothing newer, and a failure is reported by a toast.
                versionRepository.check(2)
                    .onSuccess { info ->
                        if (info != null) {
                            latestChecked = false
                            // Publishing the update info to the shared StateHolder is how an
                            // available update leaves this screen. latestChecked is cleared, so
                            // the row goes back to the version text.
                            StateHolder.current.value = info
                        } else {
                            // Set only when the check succeeds with no update, which switches the
                            // update row's value label.
                            latestChecked = true
                            ToastUtil.show("当前已是最新版本")
                        }
                    }
                    .onFailure {
                        // orEmpty().ifBlank falls back to the fixed message when the exception
                        // message is null, empty or whitespace. For example, null becomes "",
                        // which is blank, so the fallback text is shown.
                        ToastUtil.show(it.message.orEmpty().ifBlank { "检查更新失败，请稍后重试" })
                    }
                // Reached after both the success and failure handling, so the loading indicator is
                // hidden and the in-flight flag is reset whatever the outcome.
                LoadingManager.hide()
                checkingUpdate = false
            }
        },
        onCopyUserId = { state.copyUserId(userId) },
        onLogout = { showLogoutDialog = true },
        onCancelAccount = { showCancelAccountDialog = true },
        phone = phone,
        isTeenMode = isTeenMode,
        onTeenModeClick = { AppNavigator.navigate(PasswordKeyItem(isTeenMode)) },
        onBlacklistClick = { AppNavigator.navigate(BanListNavEntry) }
    )

    if (showLogoutDialog) {
        // The dialog flag is cleared before LoginUtils.clearAndToLogin(), so the dialog is already hidden
        // when the logged-out state takes effect.
        MessageDialog(
            title = "确认退出登录",
            onDismiss = { showLogoutDialog = false },
            confirmText = "退出登录",
            onConfirm = {
                showLogoutDialog = false
                LoginUtils.clearAndToLogin()
            }
        )
    }

    // Unlike logout, removal is asynchronous: the dialog stays on screen, locked by
    // isRemovingAccount, until the request completes.
    if (showCancelAccountDialog) {
        // onDismiss checks isRemovingAccount again, so a dismissal that reaches it during a
        // request is ignored even though the dialog already guards it.
        CancelAccountDialog(
            isRemoving = isRemovingAccount,
            onConfirm = {
                isRemovingAccount = true
                scope.launch {
                    // removeAccount returns a Result. Only success closes the dialog and clears
                    // the session; on failure the user sees a toast and can retry or cancel.
                    userRepository.removeAccount(true)
                        .onSuccess {
                            showCancelAccountDialog = false
                            LoginUtils.clearAndToLogin()
                        }
                        .onFailure {
                            ToastUtil.show(it.message.orEmpty().ifBlank { "注销失败，请稍后重试" })
                        }
                    // Reset after both outcomes, so the dialog's buttons unlock again after a
                    // failure. After a success it only affects the next time the dialog opens.
                    isRemovingAccount = false
                }
            },
            onDismiss = {
                if (!isRemovingAccount) showCancelAccountDialog = false
            }
        )
    }

    // The code text and its updates go through the view model. The second argument is true only
    // while no submission is running. The last three callbacks all just hide the dialog, while a
    // successful submit closes it through the effect collector above.
    if (showInviteCodeDialog) {
        InviteCodeDialog(
            inviteCodeState.code,
            !inviteCodeState.isSubmitting,
            { inviteCodeViewModel.updateCode(it) },
            { inviteCodeViewModel.submit() },
            { showInviteCodeDialog = false },
            { showInviteCodeDialog = false },
            { showInviteCodeDialog = false }
        )
    }
}

/**
 * Stateless layout of the settings list: it gets every value and callback from its caller and owns
 * no dialog state. Its one injected dependency is SystemConfigState, whose newRegister value
 * decides whether the invite-code row appears.
 */
@Composable
fun SettingScreen(
    onBack: () -> Unit,
    userName: String,
    vipFlag: Boolean,
    loggedIn: Boolean,
    isReviewVersion: Boolean,
    version: String = "1.0.0",
    latestChecked: Boolean,
    onProfileClick: () -> Unit,
    onAccountSecurityClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onUserAgreementClick: () -> Unit,
    onInviteCode: () -> Unit,
    onVerifyClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onAboutClick: () -> Unit,
    onCheckUpdate: () -> Unit,
    onCopyUserId: () -> Unit,
    onLogout: () -> Unit,
    onCancelAccount: () -> Unit,
    phone: String,
    isTeenMode: Boolean,
    onTeenModeClick: () -> Unit,
    onBlacklistClick: () -> Unit,
) {
    // Injected here rather than passed in as a parameter, so this screen uses whatever instance
    // Koin supplies.
    val configState: SystemConfigState = koinInject()
    val newRegister by configState.newRegister.collectAsState()
    // Keyed on Unit, so the two config keys are requested once when the screen first composes, one
    // after the other.
    LaunchedEffect(Unit) {
        configState.refreshIfMissing("new_register")
        configState.refreshIfMissing("invite_bind")
    }

    // Status and navigation bar padding keep the top bar and the last rows clear of the system
    // bars, while the background still covers the whole area.
    Column(
        Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        SettingTopBar(onBack)
        // weight(1f) gives the list the height left under the top bar, so the list scrolls while
        // the bar stays fixed. spacedBy puts the same gap between headers and cards.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(DimenIds.dp_16),
                vertical = dimensionResource(DimenIds.dp_12)
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_12))
        ) {
            // Each card is a single lazy item, so its rows and dividers are composed together;
            // only headers and whole cards are placed lazily.
            item { SectionHeader("账号") }
            item {
                SettingGroup {
                    SettingItem(
                        icon = DrawableIds.setting_profile_icon,
                        title = "个人资料",
                        value = userName,
                        onClick = onProfileClick
                    )
                    SettingDivider()
                    // The phone row is display-only: it shows the number without an arrow, and its
                    // click handler does nothing.
                    SettingItem(icon = DrawableIds.setting_phone_icon, title = "手机号", value = phone, showArrow = false, onClick = {})
                    SettingDivider()
                    SettingItem(
                        icon = DrawableIds.setting_security_icon,
                        title = "账号安全",
                        onClick = onAccountSecurityClick
                    )
                    SettingDivider()
                    SettingItem(
                        icon = DrawableIds.setting_privacy_icon,
                        title = "隐私政策",
                        onClick = onPrivacyPolicyClick
                    )
                    SettingDivider()
                    SettingItem(
                        icon = DrawableIds.setting_agreement_icon,
                        title = "用户协议",
                        onClick = onUserAgreementClick
                    )
                    // The verification row is hidden on review versions. Its trailing badge
                    // reflects vipFlag, which SettingRoute fills with the real-name status.
                    if (!isReviewVersion) {
                        SettingDivider()
                        SettingItem(
                            icon = DrawableIds.setting_verify_icon,
                            title = "实名认证",
                            trailing = { VerificationStatus(vipFlag) },
                            onClick = onVerifyClick
                        )
                    }
                    SettingDivider()
                    SettingItem(icon = DrawableIds.setting_blacklist_icon, title = "黑名单", onClick = onBlacklistClick)
                    SettingDivider()
                    // The value reflects isTeenMode. Because this row has a description, it uses
                    // the taller row height.
                    SettingItem(
                        icon = DrawableIds.setting_teen_mode_icon,
                        title = "青少年模式",
                        description = "限制功能与充值",
                        value = if (isTeenMode) "已开启" else "未开启",
                        onClick = onTeenModeClick
                    )
                    // The invite row needs a logged-in user and the config value exactly "1". Any
                    // other value, including one not loaded yet, hides the row. Its divider is
                    // inside the same branch, so no stray line is left when the row is hidden.
                    if (loggedIn && newRegister == "1") {
                        SettingDivider()
                        SettingItem(
                            icon = DrawableIds.setting_invite_icon,
                            title = "邀请码",
                            onClick = onInviteCode
                        )
                    }
                }
            }
            item { SectionHeader("通用") }
            item {
                SettingGroup {
                    SettingItem(
                        icon = DrawableIds.setting_about_icon,
                        title = "关于我们",
                        onClick = onAboutClick
                    )
                    SettingDivider()
                    SettingItem(
                        icon = DrawableIds.setting_feedback_icon,
                        title = "意见反馈",
                        onClick = onFeedbackClick
                    )
                    SettingDivider()
                    // While latestChecked is true, the row shows the already-latest label instead
                    // of the version string.
                    SettingItem(
                        icon = DrawableIds.setting_update_icon,
                        title = "检查更新",
                        value = if (latestChecked) "已是最新版本" else version,
                        onClick = onCheckUpdate
                    )
                    SettingDivider()
                    SettingItem(
                        icon = DrawableIds.setting_user_id_icon,
                        title = "用户ID",
                        onClick = onCopyUserId
                    )
                }
            }
            // Logout and removal appear only for a logged-in user. Each is its own lazy item, and
            // only logout is wrapped in a card.
            if (loggedIn) {
                item { SettingGroup { LogoutButton(onLogout) } }
                item { CancelAccountButton(onCancelAccount) }
            }
        }
    }
}

/**
 * Small muted label above each card; the slight start padding shifts it in from the card edge.
 */
@Composable
fun SectionHeader(title: String) {
    Text(
        title,
        modifier = Modifier.padding(
            start = dimensionResource(DimenIds.dp_4),
            top = dimensionResource(DimenIds.dp_4)
        ),
        color = Color(0xFF78716C),
        fontSize = textSizeResource(DimenIds.sp_13),
        fontWeight = FontWeight.Normal
    )
}

/**
 * Fixed-height bar with the back button pinned to the start and the title centered across the full
 * width.
 */
@Composable
fun SettingTopBar(onBack: () -> Unit) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(dimensionResource(DimenIds.dp_56))
                .padding(horizontal = dimensionResource(DimenIds.dp_16)),
        contentAlignment = Alignment.Center
    ) {
        // Padding comes after clickable, so it enlarges the touch area around the icon. If the
        // dimensions match their names, that area is 24 + 2×8 = 40 tall and 24 + 2×4 = 32 wide.
        Box(
            Modifier
                .align(Alignment.CenterStart)
                .clip(RoundedCornerShape(dimensionResource(DimenIds.dp_8)))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onBack
                )
                .padding(
                    vertical = dimensionResource(DimenIds.dp_8),
                    horizontal = dimensionResource(DimenIds.dp_4)
                )
        ) {
            Icon(
                painterResource(DrawableIds.arrows_left_return_ic),
                contentDescription = "返回",
                modifier = Modifier.size(dimensionResource(DimenIds.dp_24)),
                tint = Color.White
            )
        }
        // The outer box centers its content, so the title sits in the middle of the bar whatever
        // the back button's width.
        Text(
            "设置",
            color = Color.White,
            fontSize = textSizeResource(DimenIds.sp_18),
            fontWeight = FontWeight.Medium
        )
    }
}
