/*
 * Draws the case editor's cover slot and its tab row from state the caller passes in; apart from
 * remembered interaction sources, neither composable keeps state of its own. With no cover,
 * CaseCover shows an upload prompt and sends taps on the whole area to onUploadCover. With a
 * cover, it stacks a thumbnail with an optional video, a GIF tag, an upload veil and a remove
 * icon. All changes go back through callbacks, so the caller must update coverUrl, isUploading and
 * showCoverVideo before the UI changes. TabSwitcher draws one label per CaseEditTab entry and
 * reports which one was tapped.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.ui.component.video.VideoPlayer
import com.peldavex.ai.compose.feature.case.model.CaseCoverKind
import resources.R

// Case cover area: the upload placeholder, the cover image, the video play overlay,
// the uploading label and the remove control.

@Composable
internal fun CaseCover(
    coverUrl: Any?,
    coverKind: CaseCoverKind,
    isUploading: Boolean,
    coverVideoUrl: String,
    showCoverVideo: Boolean,
    onShowCoverVideoChange: () -> Unit,
    onUploadCover: () -> Unit,
    onClearCoverImage: () -> Unit
) {
    // The clip comes before the background and border, so both follow the rounded corners. The tap
    // handler has no indication and is enabled only while there is no cover and no upload in
    // progress. For example, with coverUrl null and isUploading true, the prompt is shown but taps
    // are ignored.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_158))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .background(Color(0xFF1A1A1A))
            .border(
                dimensionResource(R.dimen.dp_1),
                Color(0xFF444444),
                RoundedCornerShape(dimensionResource(R.dimen.dp_4))
            )
            .clickable(interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
                indication = null,
                enabled = coverUrl == null && !isUploading,
                onClick = onUploadCover),
        contentAlignment = Alignment.Center
    ) {
        // Only coverUrl picks the branch; coverKind is read only in the else branch. coverUrl is
        // typed Any? and goes straight to AsyncImage as its model.
        if (coverUrl == null) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12))
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.case_cover_upload_icon),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_26)),
                    tint = Color.Unspecified
                )
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4))
                ) {
                    Text(
                        text = "点击上传案件封面图",
                        color = Color(0xFFE5E2E1),
                        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.sp_14).toSp() },
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = "支持图片、视频、GIF格式，推荐尺寸: 9:16\n（图片/GIF≤10M；视频≤50M，且≤20s）",
                        color = Color(0xFF555555),
                        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.sp_10).toSp() },
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else {
            // Later children draw on top, in this order: thumbnail, player, tap overlay, GIF tag,
            // upload veil, remove icon. This box sizes itself to the thumbnail, so aligned
            // children are placed relative to the thumbnail.
            Box {
                AsyncImage(
                    model = coverUrl,
                    contentDescription = "案件封面",
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.dp_80))
                        .height(dimensionResource(R.dimen.dp_115))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2))),
                    contentScale = ContentScale.Crop
                )
                // The player is composed only for a video cover with a non-blank URL. A video
                // cover with a blank URL shows just the still thumbnail, with no play control.
                if (coverKind == CaseCoverKind.VIDEO && coverVideoUrl.isNotBlank()) {
                    // Autoplay needs both the caller's flag and no upload in progress. For
                    // example, showCoverVideo true with isUploading true passes false.
                    VideoPlayer(
                        videoUrl = coverVideoUrl,
                        autoPlay = showCoverVideo && !isUploading,
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.dp_80))
                            .height(dimensionResource(R.dimen.dp_115))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2)))
                    )
                    // This transparent overlay has the player's size and sits above it, so taps
                    // anywhere on the thumbnail reach this handler.
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dp_80), dimensionResource(R.dimen.dp_115))
                            .clickable(
                                interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
                                indication = null
                            ) {
                                // The callback carries no value, so the caller decides the new
                                // showCoverVideo. The play icon below is shown only while that
                                // flag is false.
                                onShowCoverVideoChange()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        if (!showCoverVideo) {
                            Icon(
                                painter = painterResource(id = R.drawable.case_play_triangle_icon),
                                contentDescription = "播放封面视频",
                                modifier = Modifier
                                    .size(dimensionResource(R.dimen.dp_40))
                                    .background(Color(0x66000000), CircleShape)
                                    .padding(dimensionResource(R.dimen.dp_10)),
                                tint = Color.White
                            )
                        }
                    }
                }
                // The tag is pinned to the thumbnail's bottom-left corner. Padding before the clip
                // and background insets the chip from the edge, and padding after them sets the
                // space inside the chip.
                if (coverKind == CaseCoverKind.GIF) {
                    Text(
                        text = "动图",
                        color = Color(0xFFFFFFFF),
                        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.sp_10).toSp() },
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(dimensionResource(R.dimen.dp_4))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2)))
                            .background(Color(0x99000000))
                            .padding(
                                horizontal = dimensionResource(R.dimen.dp_4),
                                vertical = dimensionResource(R.dimen.dp_1)
                            )
                    )
                }
                // The veil covers the thumbnail but is drawn before the remove icon, so the icon
                // stays visible and tappable during an upload.
                if (isUploading) {
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dp_80), dimensionResource(R.dimen.dp_115))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2)))
                            .background(Color(0x99000000), RectangleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "上传中",
                            color = Color(0xFFFFFFFF),
                            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.sp_10).toSp() }
                        )
                    }
                }
                // Drawn last, so it sits on top. The offset shifts it right and up by the dp_8
                // dimension so it overhangs the thumbnail's top-right corner. Unlike the other tap
                // targets here, it keeps the default click indication.
                Icon(
                    painter = painterResource(id = R.drawable.case_cover_remove_icon),
                    contentDescription = "移除封面",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = dimensionResource(R.dimen.dp_8), y = -dimensionResource(R.dimen.dp_8))
                        .size(dimensionResource(R.dimen.dp_16))
                        .clickable(onClick = onClearCoverImage),
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Stateless: the caller holds the selected tab and must pass the new value back after
 * onTabSelected before the highlight moves. The selected tab is marked only by white,
 * medium-weight text; the others use grey, normal-weight text.
 */
@Composable
internal fun TabSwitcher(
    selectedTab: CaseEditTab,
    onTabSelected: (CaseEditTab) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Labels follow the enum's declaration order. A badge is added after two spaces; for
        // example, a badge of 3 renders as the title, two spaces, then 3. None of the declared
        // entries sets a badge, so only titles appear.
        CaseEditTab.entries.forEach { tab ->
            Text(
                text = tab.badge?.let { "${tab.title}  $it" } ?: tab.title,
                color = if (selectedTab == tab) Color(0xFFFFFFFF) else Color(0xFF8F8F8F),
                fontSize = 14.sp,
                fontWeight = if (selectedTab == tab) FontWeight.Medium else FontWeight.Normal,
                modifier = Modifier
                    .clickable(onClick = { onTabSelected(tab) })
                    .then(
                        if (selectedTab == tab) {
                            Modifier.border(0.dp, Color.Transparent)
                        } else {
                            Modifier
                        }
                    ),
                lineHeight = 14.sp,
                letterSpacing = 0.sp
            )
        }
    }
}

/** The edit tabs [TabSwitcher] lists: the three creation steps, with an optional count badge. */
enum class CaseEditTab(val title: String, val badge: Int? = null) {
    /**
     * TabSwitcher lays these entries out left to right in this order, and each takes the default
     * null badge.
     */
    INFO("案件概况"),
    ROLES("角色设定"),
    MAP("现场地图"),
}
