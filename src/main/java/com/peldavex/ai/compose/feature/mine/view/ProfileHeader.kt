/*
 * Draws a profile header row inside a BoxWithConstraints, with an avatar and nickname group on the
 * left and a cluster of actions (points pill, message, feedback and settings buttons) pinned to
 * the right edge. The caller builds a ProfileHeader with the current progress, layer values and
 * user data, then invokes it with the constraints scope. The right cluster reports its pixel width
 * through onSizeChanged into remembered state. That width is converted to dp and subtracted from
 * the width given to the nickname row, so a long name ellipsizes instead of running under the
 * buttons. The same progress value drives the name-width interpolation, the layer transforms on
 * the avatar and name, and whether the edit and VIP badges appear.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.lerp
import app.resources.DimenIds
import app.resources.DrawableIds
import coil.compose.AsyncImage
import com.peldavex.ai.compose.feature.chat.view.MultiModeDrawer
import sizing.fontSizeResource

/**
 * Holds every input as an immutable constructor value, so each new progress or user value means a
 * new instance. Density is used only to turn the measured action width from pixels into dp.
 */
class ProfileHeader(
    private val density: Density,
    private val progress: Float,
    private val collapsedOffset: Float,
    private val expandedOffset: Float,
    private val collapsedSize: Float,
    private val expandedSize: Float,
    private val avatarUrl: String,
    private val nickname: String,
    private val isVip: Boolean,
    private val points: String,
    private val showTopDivider: Boolean,
    private val onSettingsClick: () -> Unit,
    private val showBottomDivider: Boolean,
) {
    /**
     * Must be called with the scope of a BoxWithConstraints, because maxWidth and the align
     * modifiers below come from that scope. Both rows are placed in the same box and overlap; the
     * left row spans the full width, and only nameRowWidth keeps its content clear of the
     * right-hand actions.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        with(scope) {
            // 右侧操作区测量后的宽度（px），用于计算昵称行可用的宽度
            var actionsWidthPx by remember { mutableIntStateOf(0) }
            // The remembered width starts at 0, so the first composition reserves no room for the
            // actions in the expanded width. When onSizeChanged writes the real width, the state
            // change recomposes this block and the name row narrows.
            val actionsWidth = with(density) { actionsWidthPx.toDp() }
            // Only the collapsed width subtracts this reserve; the expanded width uses the
            // measured actions width instead.
            val reservedWidth = dimensionResource(DimenIds.dp_38)
            // 根据折叠进度（0.55..0.90）在展开与收起两种可用宽度之间插值昵称行的宽度
            val nameRowExpandedWidth = (
                maxWidth - dimensionResource(DimenIds.dp_32) - dimensionResource(DimenIds.dp_8) -
                    actionsWidth - dimensionResource(DimenIds.dp_8)
                ).coerceAtLeast(dimensionResource(DimenIds.dp_40))
            // The collapsed width ignores the measured actions. Its subtraction is divided by 1.05
            // before the dp_40 floor is applied, so the floor holds even after the division.
            val nameRowCollapsedWidth = (
                (maxWidth - reservedWidth - dimensionResource(DimenIds.dp_32) - dimensionResource(DimenIds.dp_8) -
                    dimensionResource(DimenIds.dp_8) - dimensionResource(DimenIds.dp_52)) / 1.05f
                ).coerceAtLeast(dimensionResource(DimenIds.dp_40))
            // The fraction is 0 at progress 0.55 or below and 1 at 0.90 or above. For example,
            // progress 0.725 gives 0.175 / 0.35 = 0.5, which is the midpoint of the two widths. If
            // maxWidth is 360dp, the fixed expanded resources total 48dp and the actions measure
            // 200dp, then the expanded end is 112dp.
            val nameRowWidth = lerp(
                nameRowExpandedWidth,
                nameRowCollapsedWidth,
                ((progress - 0.55f) / 0.35f).coerceIn(0f, 1f)
            )

            // This row is composed before the actions row, so the actions are drawn on top
            // wherever the two overlap.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The avatar box has a fixed size, so the layer transform changes only how the box
                // is drawn, not the space it takes in the row.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(DimenIds.dp_32))
                        .graphicsLayer(
                            remember(progress, collapsedOffset, expandedOffset) {
                                GraphicsLayerTransform(progress, collapsedOffset, expandedOffset)
                            }
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        )
                ) {
                    // The image is cropped to fill the square box and then clipped to a circle, so
                    // non-square avatars are not stretched.
                    AsyncImage(
                        model = avatarUrl,
                        contentDescription = nickname,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                    // This threshold is separate from the 0.55 start of the width interpolation,
                    // so the edit badge appears before the name width starts to change. The badge
                    // is offset outward from the bottom-end corner and is composed after the
                    // avatar, so it is drawn over it.
                    if (progress > 0.4f) {
                        Image(
                            painter = painterResource(DrawableIds.edit_profile_icon),
                            contentDescription = "修改资料",
                            modifier = Modifier
                                .size(dimensionResource(DimenIds.dp_14))
                                .align(Alignment.BottomEnd)
                                .offset(dimensionResource(DimenIds.dp_2), dimensionResource(DimenIds.dp_2))
                                .clickable(onClick = {})
                        )
                    }
                }

                Spacer(Modifier.width(dimensionResource(DimenIds.dp_8)))

                Row(
                    modifier = Modifier
                        .width(nameRowWidth)
                        .graphicsLayer(
                            remember(progress, collapsedSize, expandedSize) {
                                // Like the avatar transform, this is remembered against its
                                // inputs. The constant 2 is passed through unchanged on every
                                // composition.
                                MultiModeDrawer(progress, collapsedSize, expandedSize, 2)
                            }
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With weight and fill = false, the text takes only the width it needs, up to
                    // whatever the VIP badge leaves. Longer names are cut to one line with an
                    // ellipsis rather than pushing the badge out of the row.
                    Text(
                        text = nickname,
                        modifier = Modifier.weight(1f, fill = false),
                        fontSize = fontSizeResource(DimenIds.sp_18),
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = if (isVip) {
                            // With no explicit start or end, a linear gradient spans the text's
                            // drawn bounds from corner to corner. The first and last colours
                            // match, so both ends of the name share one tone.
                            TextStyle(
                                brush = Brush.linearGradient(
                                    listOf(
                                        Color(0xFFFFB766),
                                        Color(0xFFFFEDD9),
                                        Color(0xFFFFB766)
                                    )
                                )
                            )
                        } else {
                            TextStyle(color = Color.White)
                        }
                    )
                    // The badge needs both VIP status and progress above 0.4, the same threshold
                    // as the edit badge. Its spacer is composed only together with it, so a
                    // non-VIP name gains no trailing gap.
                    if (isVip && progress > 0.4f) {
                        Spacer(Modifier.width(dimensionResource(DimenIds.dp_2)))
                        Image(
                            painter = painterResource(DrawableIds.vip_identification_img),
                            contentDescription = "VIP",
                            modifier = Modifier
                                .size(
                                    dimensionResource(DimenIds.dp_42),
                                    dimensionResource(DimenIds.dp_18)
                                )
                        )
                    }
                }
            }

            // The measured width covers all four children plus the dp_8 gaps between them. It is
            // written back on every size change, so a longer points string narrows the expanded
            // name row on the next recomposition.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .onSizeChanged { actionsWidthPx = it.width },
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_8)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Modifier order matters here. The clip comes first, so the rectangular background
                // and the ripple from clickable are both cut to the rounded shape. The padding
                // comes after clickable, so the padded area around the icon and text also takes
                // clicks.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(DimenIds.dp_16)))
                        .background(
                            color = Color.White.copy(alpha = 0.1f),
                            shape = RectangleShape
                        )
                        .clickable(onClick = {})
                        .padding(
                            horizontal = dimensionResource(DimenIds.dp_10),
                            vertical = dimensionResource(DimenIds.dp_4)
                        ),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_6)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(DrawableIds.gold_icon),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(DimenIds.dp_16))
                    )
                    Text(
                        text = points,
                        color = Color.White,
                        fontSize = fontSizeResource(DimenIds.sp_13),
                        fontWeight = FontWeight.Medium
                    )
                }

                // This box is clickable with no indication, and it is not clipped. The red dot
                // below is therefore not cut off by the circular button underneath it.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(DimenIds.dp_32))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        )
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(
                                color = Color(0x26FFFFFF),
                                shape = RectangleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(DrawableIds.message_icon),
                            contentDescription = "消息",
                            modifier = Modifier
                                .size(dimensionResource(DimenIds.dp_16))
                        )
                    }
                    // When showTopDivider is true, an 8dp red dot is aligned to the top-end
                    // corner. It is composed after the circle, so it is drawn over the circle.
                    if (showTopDivider) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(dimensionResource(DimenIds.dp_8))
                                .clip(CircleShape)
                                .background(
                                    color = Color(0xFFFF4D4F),
                                    shape = RectangleShape
                                )
                        )
                    }
                }

                // Here the clip and background come before clickable, so the tap target is the
                // 32dp circle. No indication is drawn.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(DimenIds.dp_32))
                        .clip(CircleShape)
                        .background(
                            color = Color(0x26FFFFFF),
                            shape = RectangleShape
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(DrawableIds.feedback_icon),
                        contentDescription = "客服反馈",
                        modifier = Modifier
                            .size(dimensionResource(DimenIds.dp_16))
                    )
                }

                // The outer box only sizes the button and hosts the dot. Clicks are handled by the
                // inner circle, so a tap on the dot's area outside the circle is not routed to
                // onSettingsClick.
                Box(
                    modifier = Modifier.size(dimensionResource(DimenIds.dp_32))
                ) {
                    // This is the only action here that calls a caller-supplied callback. It keeps
                    // the default indication, so its ripple is clipped to the circle.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(
                                color = Color(0x26FFFFFF),
                                shape = RectangleShape
                            )
                            .clickable(onClick = onSettingsClick),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(DrawableIds.setting_icon),
                            contentDescription = "设置",
                            modifier = Modifier
                                .size(dimensionResource(DimenIds.dp_16))
                        )
                    }
                    // The condition is inverted compared with the message button. The red dot
                    // appears when showBottomDivider is false.
                    if (!showBottomDivider) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(dimensionResource(DimenIds.dp_8))
                                .clip(CircleShape)
                                .background(
                                    color = Color(0xFFFF4D4F),
                                    shape = RectangleShape
                                )
                        )
                    }
                }
            }
        }
    }
}
