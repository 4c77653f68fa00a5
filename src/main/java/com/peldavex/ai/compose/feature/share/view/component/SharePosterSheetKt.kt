/*
 * Shows a bottom share sheet inside a full-screen Dialog: a poster card for a case, with the share
 * link drawn as a QR code, above a row of save, copy and cancel actions. SharePosterSheet owns all
 * the state, including a delayed unmount flag, whether the cover has loaded, a saving flag, and
 * the share link fetched from ShareInfoRepository once caseId and userCode are both non-blank. The
 * poster is recorded into a GraphicsLayer on every draw pass, and savePoster turns that layer into
 * a bitmap for GallerySaver. Saving and copying both need the fetched link first, and saving also
 * needs a loaded cover or a blank coverUrl.
 */
package com.peldavex.ai.compose.feature.share.view.component

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.clipboard.ClipboardHelper
import android.graphics.Bitmap

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import coil.compose.AsyncImage

import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.core.ui.component.common.QrCodeImage
import com.peldavex.ai.compose.feature.share.model.SharePosterData
import com.peldavex.ai.compose.feature.share.repository.ShareInfoRepository
import com.peldavex.ai.util.GallerySaver

import dimens.ComposeDimenUtils
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import res.R
import app.toast.ToastUtil
import sizing.SizeTokens as DimensionTokens
import ai.ComposeColorUtils

// 文本色（深色底上的浅色标题 + 辅助文字）
private val titleColor       = ComposeColorUtils.color(0xFFE4D8CC)
/**
 * Used for the description and for the caption under the QR code.
 */
private val subtitleColor    = ComposeColorUtils.color(0xFFD1D5DB)

/**
 * Stays in composition for a short time after visible turns false, so the slide-out can play
 * before the Dialog is removed.
 */
@Composable
fun SharePosterSheet(
    visible: Boolean,
    data: SharePosterData,
    onDismiss: () -> Unit,
    shareInfoRepository: ShareInfoRepository = koinInject(),
    userState: UserState = koinInject()
) {
    // 延迟卸载：关闭动画播完后才从 Dialog 中移除
    var shouldRender by remember { mutableStateOf(visible) }
    // When visible goes false, shouldRender drops only after the delay. If visible turns true
    // again during the delay, the effect restarts and cancels it. For example, closing and
    // reopening 100 ms apart keeps shouldRender true the whole time.
    LaunchedEffect(visible) {
        if (visible) {
            shouldRender = true
        } else {
            // If this is shorter than the exit slide, the sheet disappears partway through the
            // animation.
            delay(260)
            shouldRender = false
        }
    }
    // Returning here also skips every remember call below. Reopening the sheet therefore starts
    // with coverReady false and an empty shareLink, and the link is fetched again.
    if (!shouldRender) return

    val context = LocalContext.current
    // This scope is tied to the composition, so the Dialog leaving composition cancels a save that
    // is still running.
    val scope = rememberCoroutineScope()
    // The layer stays at size zero until PosterContent has drawn once, and savePoster checks for
    // that.
    val posterLayer = rememberGraphicsLayer()
    // 封面图是否已加载完成，未加载完时不截图
    var coverReady by remember { mutableStateOf(false) }
    // 保存中
    var saving by remember { mutableStateOf(false) }
    // 分享链接（二维码内容）
    var shareLink by remember(data.caseId) { mutableStateOf("") }
    // The effect below is keyed on this value, so a userCode that arrives late starts the fetch.
    val userCode by userState.userCode.collectAsState()
    // 可见且分享信息齐全时拉取分享链接
    LaunchedEffect(visible, data.caseId, userCode) {
        // When the fetch is skipped, shareLink stays blank, and both save and copy only show a
        // please-wait toast.
        if (!visible || data.caseId.isBlank()) return@LaunchedEffect
        if (userCode.isBlank()) return@LaunchedEffect
        // On success the link is trimmed before it becomes the QR content and the clipboard text.
        // On failure shareLink keeps its previous value and a toast shows the error message, or
        // fallback text when that message is blank.
        shareInfoRepository.qrCodeUrl(data.caseId, userCode)
            .onSuccess { shareLink = it.trim() }
            .onFailure {
                val message = it.message.orEmpty().ifBlank { "分享信息获取失败" }
                ToastUtil.show(message)
            }
    }
    // Tapping outside is turned off because the scrim Box handles that tap itself.
    // decorFitsSystemWindows false lets the scrim reach under the system bars, and the action bar
    // adds navigationBarsPadding to make up for it.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // 遮罩（点击空白处退出）
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ComposeColorUtils.color(0xD2000000))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // This reads visible directly, not shouldRender, so the exit slide runs during the
            // unmount delay. Using the full height as the offset slides the content in from, and
            // out to, the bottom edge.
            AnimatedVisibility(
                visible = visible,
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it })
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The poster and the action bar both swallow taps, so only taps on the bare
                    // scrim reach onDismiss.
                    PosterContent(
                        data = data,
                        shareLink = shareLink,
                        onCoverLoaded = { coverReady = it },
                        // 把海报内容录进 posterLayer，保存时从中截图
                        modifier = Modifier
                            .padding(horizontal = ComposeDimenUtils.dimen(R.dimen.dp_24))
                            .drawWithContent {
                                // The layer is re-recorded on every draw, so it always holds the
                                // last poster on screen, including a QR code or cover that arrives
                                // later. Without drawLayer the poster would be recorded but never
                                // shown. The padding comes before this modifier, so the horizontal
                                // margin is left out of the saved image.
                                posterLayer.record { this@drawWithContent.drawContent() }
                                drawLayer(posterLayer)
                            }
                    )
                    Spacer(Modifier.height(ComposeDimenUtils.dimen(R.dimen.dp_16)))
                    // The saving check stops a second tap from starting a second save.
                    // UNDISPATCHED runs savePoster straight away, up to its first suspension, so
                    // saving becomes true before this click handler returns.
                    ShareActionButtons(
                        saving = saving,
                        onSaveClick = {
                            // As the compiled SavePosterOnClick: no poster before its QR code.
                            if (saving) Unit else
                            if (shareLink.isBlank()) ToastUtil.show("分享二维码生成中，请稍候") else
                            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                                // coverReady is read when the button is tapped. A cover that
                                // failed to load leaves it false, so saving is refused until a
                                // later load succeeds.
                                // 没有封面的案件无需等封面
                                savePoster(context, posterLayer, coverReady || data.coverUrl.isBlank()) { saving = it }
                            }
                        },
                        onCopyClick = { copyShareLink(context, shareLink) },
                        onCancelClick = onDismiss,
                    )
                }
            }
        }
    }
}

/**
 * 复制链接（同编译形式 l1_2 的复制分支）：链接未取到时请稍候；否则以「分享链接」放进剪贴板、提示已复制，
 * 并记为自己复制的链接。
 */
private fun copyShareLink(context: Context, url: String) {
    // A blank url means the fetch has not finished, was skipped, or failed.
    if (url.isBlank()) {
        ToastUtil.show("分享链接获取中，请稍候")
        return
    }
    // The label is the clip's description. The url itself is the plain text that gets pasted.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("分享链接", url))
    ToastUtil.show(context.getString(R.string.toast_copied))
    // This is called only after the clip is set, with the same url that was placed on the
    // clipboard.
    ClipboardHelper.recordSelfCopiedLink(context, url)
}

/**
 * 截图并保存到相册。
 * @param coverReady 封面图是否已加载完成。若尚未完成，拒绝发起截图。
 */
private suspend fun savePoster(
    context: Context,
    posterLayer: GraphicsLayer,
    coverReady: Boolean,
    onSavingChange: (Boolean) -> Unit,
) {
    // The checks run cheapest first, and neither of them changes the saving flag, so a refusal
    // leaves the button label alone.
    if (!coverReady) {
        ToastUtil.show("海报生成中，请稍候")
        return
    }

    // A zero width or height means no draw pass has recorded into the layer yet, so there would be
    // no image to capture.
    if (posterLayer.size.width <= 0 || posterLayer.size.height <= 0) {
        ToastUtil.show("海报尚未渲染完成，请稍候")
        return
    }

    // This is set before the suspending capture. During the capture the label reads "保存中…" and
    // further taps are ignored.
    onSavingChange(true)

    try {
        // toImageBitmap suspends while it renders the recorded layer into a bitmap. The bitmap has
        // the layer's size in pixels.
        val bitmap: Bitmap = posterLayer.toImageBitmap().asAndroidBitmap()
        when (val result = GallerySaver.saveToGallery(context, bitmap)) {
            is GallerySaver.SaveResult.Success ->
                ToastUtil.show("海报已保存到相册")

            // No permission request is made here. The user is only told to grant the permission
            // and tap save again.
            GallerySaver.SaveResult.NeedWritePermission ->
                ToastUtil.show("请允许存储权限后重试")

            is GallerySaver.SaveResult.Failed ->
                ToastUtil.show("保存失败：${result.reason}")
        }
    } catch (e: Throwable) {
        // A Throwable with no message is shown with the fallback text.
        ToastUtil.show("保存失败：${e.message ?: "未知错误"}")
    } finally {
        // The flag is cleared on success, on a failed save, on an exception and on cancellation,
        // so the button never stays stuck on "保存中…".
        onSavingChange(false)
    }
}

/**
 * Builds the card as a cover area on top and a text-and-QR area below. It reports cover load
 * success or failure upward through onCoverLoaded.
 */
@Composable
private fun PosterContent(data: SharePosterData, shareLink: String, onCoverLoaded: (Boolean) -> Unit, modifier: Modifier) {
    // The shadow comes before the clip, so the shadow is drawn outside the rounded card instead of
    // being cut off by it.
    Column(
        modifier
            .shadow(
                elevation = ComposeDimenUtils.dimen(R.dimen.dp_8),
                shape = RoundedCornerShape(ComposeDimenUtils.dimen(R.dimen.dp_16)),
                ambientColor = Color.Black.copy(alpha = 0.35f),
                spotColor = Color.Black.copy(alpha = 0.35f)
            )
            .clip(RoundedCornerShape(ComposeDimenUtils.dimen(R.dimen.dp_16)))
            .background(borderColor)
            // 吃掉点击事件
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { }
    ) {
        // 封面区
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.99710983f)
                .background(ComposeColorUtils.color(0xFF0D0D15))
        ) {
            // 封面图——铺满封面区
            AsyncImage(
                model = data.coverUrl,
                contentDescription = data.title,
                modifier = Modifier.fillMaxSize(),
                onSuccess = { onCoverLoaded(true) },
                onError = { onCoverLoaded(false) },
                contentScale = ContentScale.Crop
            )
            // This is declared after the image, so it draws on top of the cover in the
            // bottom-start corner.
            UserAvatarItem(
                userName = data.userName,
                userAvatarUrl = data.avatarUrl,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = ComposeDimenUtils.dimen(R.dimen.dp_8),
                        bottom = ComposeDimenUtils.dimen(R.dimen.dp_6)
                    )
            )
        }
        // 图文区
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    ComposeDimenUtils.dimen(R.dimen.dp_16),
                    ComposeDimenUtils.dimen(R.dimen.dp_12),
                    ComposeDimenUtils.dimen(R.dimen.dp_16),
                    ComposeDimenUtils.dimen(R.dimen.dp_16)
                )
        ) {
            // 标题
            Text(
                text = data.title,
                color = titleColor,
                fontSize = ComposeColorUtils.textSp(R.dimen.sp_18),
                fontWeight = FontWeight.Medium,
                letterSpacing = (-0.45).sp,
                lineHeight = ComposeColorUtils.textSp(R.dimen.sp_28),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.height(ComposeDimenUtils.dimen(R.dimen.dp_6)))

            // 描述
            Text(
                text = data.description,
                color = subtitleColor,
                fontSize = ComposeColorUtils.textSp(R.dimen.sp_11),
                lineHeight = ComposeColorUtils.textSp(R.dimen.sp_16),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // SpaceBetween pushes the invite code and logo column to the start and the QR column
            // to the end. Bottom alignment lines up their bottom edges.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // With a blank invite code, both the badge and its spacer are skipped, and the
                // logo moves up.
                Column {
                    // 邀请码
                    if (data.inviteCode.isNotBlank()) {
                        InviteCodeText(data.inviteCode)
                        Spacer(Modifier.height(ComposeDimenUtils.dimen(R.dimen.dp_20)))
                    }
                    // 品牌栏
                    Icon(
                        painter = painterResource(R.drawable.share_poster_logo),
                        contentDescription = "侦探录",
                        modifier = Modifier.height(DimensionTokens.scaledDp(27)),
                        tint = Color.Unspecified,
                    )
                }
                // 二维码+扫码
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The white background with padding gives the QR code a light margin inside a
                    // border drawn in the card's background color.
                    Box(
                        modifier = Modifier
                            .size(DimensionTokens.scaledDp(66))
                            .background(Color.White, RoundedCornerShape(ComposeDimenUtils.dimen(R.dimen.dp_8)))
                            .border(
                                ComposeDimenUtils.dimen(R.dimen.dp_1),
                                borderColor,
                                RoundedCornerShape(ComposeDimenUtils.dimen(R.dimen.dp_8))
                            )
                            .padding(ComposeDimenUtils.dimen(R.dimen.dp_5)),
                        contentAlignment = Alignment.Center
                    ) {
                        // This recomposes with the link once the fetch succeeds, and because the
                        // layer is re-recorded, a later save includes the new code.
                        QrCodeImage(
                            shareLink,
                            Modifier.size(ComposeDimenUtils.dimen(R.dimen.dp_56)),
                            "分享二维码"
                        )
                    }
                    Spacer(Modifier.height(ComposeDimenUtils.dimen(R.dimen.dp_4)))
                    Text(
                        text = "扫码探案",
                        color = subtitleColor,
                        fontSize = ComposeColorUtils.textSp(R.dimen.sp_8),
                        fontWeight = FontWeight.Medium,
                        letterSpacing = (-0.2).sp,
                        lineHeight = ComposeColorUtils.textSp(R.dimen.sp_12),
                    )
                }
            }
        }
    }
}

/**
 * The caller supplies the size through modifier; here each item gets weight 1f inside a Row.
 */
@Composable
private fun ShareOptionItem(
    label: String,
    iconRes: Int,
    gradientColors: List<Color>,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The icon and the label share one click target with no ripple. The button also stays
    // clickable while a save runs, so ignoring repeat taps is left to the caller.
    Column(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 圆形渐变图标底板
        Box(
            modifier = Modifier
                .size(DimensionTokens.scaledDp(54))
                .clip(CircleShape)
                .background(Brush.linearGradient(gradientColors)),
            contentAlignment = Alignment.Center
        ) {
            // An unspecified tint keeps the drawable's own colors over the gradient.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = label,
                modifier = Modifier.size(ComposeDimenUtils.dimen(R.dimen.dp_24)),
                tint = Color.Unspecified,
            )
        }
        Spacer(Modifier.height(ComposeDimenUtils.dimen(R.dimen.dp_8)))
        Text(
            text = label,
            color = Color.White,
            fontSize = ComposeColorUtils.textSp(R.dimen.sp_12),
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.3).sp,
            lineHeight = ComposeColorUtils.textSp(R.dimen.sp_16),
            maxLines = 1
        )
    }
}
/**
 * Holds no state of its own. saving only changes the first label, and all three callbacks come
 * from SharePosterSheet.
 */
@Composable
private fun ShareActionButtons(
    saving: Boolean,
    onSaveClick: () -> Unit,
    onCopyClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Only the top corners are rounded, because the bar sits against the bottom edge of the
    // screen.
    val shape = RoundedCornerShape(
        topStart = ComposeDimenUtils.dimen(R.dimen.dp_24),
        topEnd = ComposeDimenUtils.dimen(R.dimen.dp_24)
    )
    // navigationBarsPadding comes after background, so the dark background extends under the
    // navigation bar while the buttons stay above it. The empty clickable keeps taps on the bar
    // from reaching the scrim.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = ComposeDimenUtils.dimen(R.dimen.dp_8),
                shape = shape,
                ambientColor = Color.Black.copy(alpha = 0.25f),
                spotColor = Color.Black.copy(alpha = 0.25f)
            )
            .clip(shape)
            .background(borderColor)
            // 吃掉点击事件
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { }
            .navigationBarsPadding()
            .padding(
                ComposeDimenUtils.dimen(R.dimen.dp_24),
                ComposeDimenUtils.dimen(R.dimen.dp_20),
                ComposeDimenUtils.dimen(R.dimen.dp_24),
                ComposeDimenUtils.dimen(R.dimen.dp_24)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 操作按钮行
        Row(modifier = Modifier.width(DimensionTokens.scaledDp(320))) {
            // Equal weights split the fixed-width row into three equal columns.
            ShareOptionItem(
                label = if (saving) "保存中…" else "保存海报",
                iconRes = R.drawable.share_poster_download_icon,
                gradientColors = listOf(ComposeColorUtils.color(0xFFFF8C37), ComposeColorUtils.color(0xFFF95D18)),
                onClick = onSaveClick,
                modifier = Modifier.weight(1f)
            )
            ShareOptionItem(
                label = "复制链接",
                iconRes = R.drawable.share_link_icon,
                gradientColors = listOf(ComposeColorUtils.color(0xFF379EFF), ComposeColorUtils.color(0xFF1881F9)),
                onClick = onCopyClick,
                modifier = Modifier.weight(1f)
            )
            ShareOptionItem(
                label = "取消",
                iconRes = R.drawable.share_cancel_icon,
                gradientColors = listOf(ComposeColorUtils.color(0xFF727272), ComposeColorUtils.color(0xFF3F3F3F)),
                onClick = onCancelClick,
                modifier = Modifier.weight(1f)
            )
        }
    }

}
/**
 * Shows a single-line, gradient pill for the invite code. It is only called when the code is not
 * blank.
 */
@Composable
private fun InviteCodeText(code: String) {
    // 邀请码框
    Box(
        modifier = Modifier
            .height(DimensionTokens.scaledDp(27))
            .clip(RoundedCornerShape(ComposeDimenUtils.dimen(R.dimen.dp_7)))
            .background(
                Brush.horizontalGradient(
                    listOf(ComposeColorUtils.color(0xFFEBC8A0), ComposeColorUtils.color(0xFFF5DEBF))
                )
            )
            .padding(horizontal = ComposeDimenUtils.dimen(R.dimen.dp_10)),
        contentAlignment = Alignment.Center
    ) {
        // The code is shown after a fixed prefix, separated by one space.
        Text(
            text = "邀请码 $code",
            color = Color.Black,
            fontSize = ComposeColorUtils.textSp(R.dimen.sp_12),
            fontWeight = FontWeight.Medium,
            lineHeight = ComposeColorUtils.textSp(R.dimen.sp_16),
        )
    }
}
/**
 * Shows a rounded, translucent pill with the avatar and user name over the cover image.
 */
@Composable
private fun UserAvatarItem(
    userName: String,
    userAvatarUrl: String,
    modifier: Modifier
) {
    // 用户信息
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(ComposeColorUtils.color(0xCC000000))
            .border(
                ComposeDimenUtils.dimen(R.dimen.dp_1),
                Color.White.copy(alpha = 0.1f),
                CircleShape
            )
            .padding(
                ComposeDimenUtils.dimen(R.dimen.dp_5),
                ComposeDimenUtils.dimen(R.dimen.dp_3),
                ComposeDimenUtils.dimen(R.dimen.dp_13),
                ComposeDimenUtils.dimen(R.dimen.dp_3)
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No success or error callback is set here, so the avatar's loading state never affects
        // whether the poster can be saved.
        AsyncImage(
            model = userAvatarUrl,
            contentDescription = userName,
            modifier = Modifier
                .size(ComposeDimenUtils.dimen(R.dimen.dp_24))
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(ComposeDimenUtils.dimen(R.dimen.dp_6)))
        // A long name is cut to one line with an ellipsis, so the pill keeps the same height.
        Text(
            text = userName,
            color = Color.White,
            fontSize = ComposeColorUtils.textSp(R.dimen.sp_12),
            letterSpacing = 0.3.sp,
            lineHeight = ComposeColorUtils.textSp(R.dimen.sp_16),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
// ── 颜色别名 ──────────────────────────────────────────────────
// 海报卡片与操作栏的深色底色，也用作二维码框描边
private val borderColor      = ComposeColorUtils.color(0xFF1C1B1A)
