/*
 * Renders an app-update prompt as a full-screen dialog, driven by an UpdateInfo and by the shared
 * DownloadEvent in DownloadState.state. AppUpdateDialogPreview reads the pending UpdateInfo from
 * StateHolder.current, shows AppUpdateDialog only while it is non-null, and wires dismissal to
 * dismissUpdate. Inside the dialog, the current DownloadEvent picks the status text, the progress
 * bar width, the main button's label and what that button does, while UpdateActionButton draws
 * each button. dismissUpdate clears StateHolder.current and, unless a download is in progress,
 * returns DownloadState to DownloadIdle and resets its initialized flag. The dialog's effect uses
 * that flag to call DownloadState.start only once per completed download. When info.isForce is
 * true, back press, outside taps, scrim taps and the later button are all unavailable.
 */
package com.peldavex.ai.compose.feature.update.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import app.state.DownloadEvent
import app.state.DownloadState
import app.state.StateHolder

import com.peldavex.ai.compose.R
import com.peldavex.ai.compose.feature.update.model.UpdateInfo

import scaling.height

import sizing.fontSizeResource

@Composable
fun AppUpdateDialog(info: UpdateInfo, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // The event is read once per composition, so the status text, bar, button label and click
    // action all branch on the same value.
    val downloadState = DownloadState.state.value
    // Runs only once after the download has completed
    LaunchedEffect(downloadState) {
        if (downloadState is DownloadEvent.DownloadComplete) {
            if (!DownloadState.initialized) {
                DownloadState.initialized = true
                DownloadState.start(context)
            }
        }
    }
    // onDismissRequest, back press and outside clicks are all gated on isForce, so the system
    // cannot close a forced update.
    Dialog(
        onDismissRequest = { if (!info.isForce) onDismiss() }, properties = DialogProperties(
            dismissOnBackPress = !info.isForce,
            dismissOnClickOutside = !info.isForce,
            usePlatformDefaultWidth = false
        )
    ) {
        // Full-screen scrim in black with 0x99 alpha. Its click dismisses only non-forced updates,
        // and a null indication suppresses the ripple.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize()
                .background(color = Color(0x99000000), shape = RectangleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = !info.isForce,
                    onClick = { onDismiss() },
                )
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = height(24))
            ) {
                // The empty clickable makes the card consume taps, so touches on the card never
                // reach the scrim's dismiss handler. The 63 top offset plus the 117 inner top
                // padding puts the text 180 below the top of the enclosing Box, just under the
                // 184-high header image that is drawn later in the same Box.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(top = height(63)).fillMaxWidth()
                        .clip(RoundedCornerShape(height(8)))
                        .background(color = Color(0xFF1B1B1B), shape = RectangleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {},
                        )
                        .padding(
                            start = height(32),
                            top = height(117),
                            end = height(32),
                            bottom = height(32),
                        )
                ) {
                    Text(
                        text = info.displayTitle,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = fontSizeResource(R.dimen.sp_20),
                        textAlign = TextAlign.Center
                    )
                    // The tips block appears only for non-blank text, and it scrolls once its
                    // content is taller than the 92 height cap.
                    if (info.tips.isNotBlank()) {
                        Spacer(modifier = Modifier.height(height(16)))
                        Box(
                            modifier = Modifier.fillMaxWidth().heightIn(max = height(92))
                                .verticalScroll(rememberScrollState())
                        ) {
                            Text(
                                text = info.tips,
                                color = Color(0xFFC7C5CC),
                                fontSize = fontSizeResource(R.dimen.sp_14),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                lineHeight = fontSizeResource(R.dimen.sp_14) * 1.6f
                            )
                        }
                    }
                    // Percentage for the status text and bar. For example, a DownloadProgressEvent
                    // with progress 45 gives 45, DownloadComplete gives 100, and idle or failed
                    // give null.
                    val progress = when (downloadState) {
                        is DownloadEvent.DownloadProgressEvent -> downloadState.progress
                        is DownloadEvent.DownloadComplete -> 100
                        else -> null
                    }
                    val failed = downloadState as? DownloadEvent.DownloadFailed
                    // The status line and bar appear for progress, complete and failed, and idle
                    // shows neither. A failed state shows red text over an empty bar, because
                    // progress is null there.
                    if (progress != null || failed != null) {
                        Spacer(modifier = Modifier.height(height(28)))
                        Text(
                            text = if (failed != null) "下载失败，请点击重试"
                            else if (downloadState is DownloadEvent.DownloadComplete) "下载完成，正在拉起安装…"
                            else "正在下载 $progress%",
                            color = if (failed != null) Color(0xFFE57373) else Color(0xFFBF996F),
                            fontSize = fontSizeResource(R.dimen.sp_12)
                        )
                        Spacer(modifier = Modifier.height(height(8)))
                        // Progress bar: track with the filled part on top
                        Box(
                            modifier = Modifier.fillMaxWidth().height(height(4))
                                .clip(RoundedCornerShape(height(2)))
                                .background(color = Color(0xFF2A292E), shape = RectangleShape)
                        ) {
                            // The filled part takes progress/100 of the track width: 45 becomes
                            // fillMaxWidth(0.45f), and null falls back to 0, an empty track.
                            Box(
                                modifier = Modifier.fillMaxWidth((progress ?: 0) / 100f).height(height(4))
                                    .clip(RoundedCornerShape(height(2)))
                                    .background(color = Color(0xFFBF996F), shape = RectangleShape)
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(height(32)))
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(height(20))
                    ) {
                        // The later button exists only for non-forced updates. It is disabled
                        // while downloading, but the scrim and back press still call onDismiss in
                        // that case.
                        if (!info.isForce) {
                            UpdateActionButton(
                                versionName = "稍后更新",
                                fileSize = Color(0xFF2A292E),
                                lastModified = Color(0xFFEBEBEB),
                                forceUpdate = downloadState !is DownloadEvent.DownloadProgressEvent,
                                modifier = Modifier.weight(1f),
                                onConfirm = onDismiss
                            )
                        }
                        // Label and action follow the same event: idle and failed call
                        // DownloadState.start, complete hands the event to DownloadState.install,
                        // and progress does nothing, since the button is disabled then anyway.
                        UpdateActionButton(
                            versionName = when (downloadState) {
                                is DownloadEvent.DownloadProgressEvent -> "下载中 ${downloadState.progress}%"
                                is DownloadEvent.DownloadComplete -> "立即安装"
                                is DownloadEvent.DownloadFailed -> "重新下载"
                                DownloadEvent.DownloadIdle -> "立即更新"
                            },
                            fileSize = Color(0xFFBF996F),
                            lastModified = Color(0xFF0A0A0A),
                            forceUpdate = downloadState !is DownloadEvent.DownloadProgressEvent,
                            modifier = Modifier.weight(1f)
                        ) {
                            when (downloadState) {
                                is DownloadEvent.DownloadProgressEvent -> {//不处理
                                }

                                is DownloadEvent.DownloadComplete -> {//安装流程
                                    DownloadState.install(downloadState, context)
                                }

                                is DownloadEvent.DownloadFailed -> {//重新下载
                                    DownloadState.start(context)
                                }

                                DownloadEvent.DownloadIdle -> {
                                    DownloadState.start(context)
                                }
                            }
                        }
                    }
                }
                // Header image laid over the top of the card
                Image(
                    painter = painterResource(id = R.drawable.update_popup_img),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().height(height(184)),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}

/**
 * Renders nothing while StateHolder.current is null. dismissUpdate setting it to null is what
 * takes the dialog away on the next composition.
 */
@Composable
fun AppUpdateDialogPreview() {
    val updateInfo = StateHolder.current.value
    if (updateInfo != null) {
        AppUpdateDialog(onDismiss = ::dismissUpdate, info = updateInfo)
    }
}

/**
 * 稍后更新/关闭：清掉待显示的更新；非强制更新记下其版本号（checkVersionOnce 不再弹同一版本）。
 * 不在下载中时，下载状态回到初始。
 */
private fun dismissUpdate() {
    val updateInfo = StateHolder.current.value
    if (updateInfo != null) {
        if (!updateInfo.isForce) {
            StateHolder.index = updateInfo.versionCode
        }
        StateHolder.current.value = null
    }
    // A running download is left untouched so it keeps reporting progress. Any other state is
    // reset to idle, and initialized is cleared so that a later DownloadComplete can trigger start
    // again in AppUpdateDialog's effect.
    if (DownloadState.state.value !is DownloadEvent.DownloadProgressEvent) {
        DownloadState.post(DownloadEvent.DownloadIdle)
        DownloadState.initialized = false
    }
}

/**
 * Draws one rounded button of fixed height: fileSize fills the background and lastModified colors
 * the label. forceUpdate both enables the click and keeps full opacity; when it is false, the
 * background drops to 60% alpha and taps are ignored.
 */
@Composable
fun UpdateActionButton(
    versionName: String,
    fileSize: Color,
    lastModified: Color,
    forceUpdate: Boolean,
    modifier: Modifier,
    onConfirm: () -> Unit
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.height(height(45)).clip(RoundedCornerShape(height(12)))
            .background(
                color = if (forceUpdate) fileSize else fileSize.copy(alpha = 0.6f),
                shape = RectangleShape
            ).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = forceUpdate,
                onClick = onConfirm
            )
    ) {
        // softWrap false with maxLines 1 keeps labels such as the changing download percentage on
        // a single line, even when the weighted width is narrow.
        Text(
            text = versionName,
            color = lastModified,
            fontSize = fontSizeResource(R.dimen.sp_14),
            fontWeight = FontWeight.Bold,
            softWrap = false,
            maxLines = 1
        )
    }
}
