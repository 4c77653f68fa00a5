/*
 * Renders one row of a follow list in Compose: a round avatar, the nickname, a one-line works and
 * fans summary, and a pill-shaped follow action. FollowUserCard lays out the row and passes its
 * ComponentItem to FollowActionButton, which gives ComponentItem.MUTUAL_FOLLOW the mutual style
 * and every other value the one-way style. Both counts are shortened by formatCount before
 * display. A tap on the row calls onClick and a tap on the pill calls onActionClick, and neither
 * shows a press indication.
 */
package com.peldavex.ai.compose.feature.mine.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import coil.compose.AsyncImage

import app.resources.DimenIds
import app.resources.DrawableIds
import units.textUnitResource

import com.peldavex.ai.compose.feature.mine.model.FollowUserItem

import java.util.Locale

// 关注动作 Pill：互关与单向关注使用不同的底色、描边、字色、字重和水平内边距。
@Composable
fun FollowActionButton(action: ComponentItem, onClick: () -> Unit) {
    // Only the exact MUTUAL_FOLLOW value counts as mutual, so any other action gets the one-way
    // look and its own title.
    val isMutual = action == ComponentItem.MUTUAL_FOLLOW
    val pillShape = RoundedCornerShape(dimensionResource(DimenIds.dp_14))
    // Clipping comes before background so the fill follows the rounded shape, and the border
    // reuses the same shape so its outline matches the clip.
    val style = Modifier
        .clip(pillShape)
        .background(
            color = if (isMutual) Color(0x991A1A1E) else Color(0x14BF996F)
        )
        .border(
            width = dimensionResource(DimenIds.dp_1),
            color = if (isMutual) Color(0xCC2A2A32) else Color(0xFFBF996F),
            shape = pillShape
        )
    val horizontalPadding = if (isMutual) dimensionResource(DimenIds.dp_12) else dimensionResource(DimenIds.dp_14)
    // The padding comes after clickable, so the padded area also takes taps.
    Box(
        modifier = style
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = horizontalPadding, vertical = dimensionResource(DimenIds.dp_5)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = action.title,
            fontSize = textUnitResource(DimenIds.sp_12),
            fontWeight = if (isMutual) FontWeight.Medium else FontWeight.Normal,
            color = if (isMutual) Color(0xFF8C8C96) else Color(0xFFBF996F)
        )
    }
}

// 关注列表行：头像 + 昵称 + 「作品 · N   |   粉丝 · N」副文案 + 关注按钮。
@Composable
fun FollowUserCard(
    item: FollowUserItem,
    action: ComponentItem,
    onClick: () -> Unit,
    onActionClick: () -> Unit
) {
    // The pill inside the row has its own clickable, which handles its taps, so they go to
    // onActionClick rather than to the row's onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(vertical = dimensionResource(DimenIds.dp_6)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val avatarShape = CircleShape
        // The avatar is clipped to a circle before its background and border are drawn, so the
        // image and the placeholder both stay round.
        val avatarStyle = Modifier
            .size(dimensionResource(DimenIds.dp_48))
            .clip(avatarShape)
            .background(Color(0xFF222228))
            .border(dimensionResource(DimenIds.dp_1), Color(0xFF2A2A32), shape = avatarShape)
        Box(
            modifier = avatarStyle
        ) {
            // A URL that is empty or only whitespace shows the placeholder icon instead of trying
            // to load an image.
            if (!item.avatarUrl.isBlank()) {
                AsyncImage(
                    model = item.avatarUrl,
                    contentDescription = item.nickname,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                // Color.Unspecified leaves the drawable's own colors untinted.
                Icon(
                    painter = painterResource(DrawableIds.avatar_placeholder_ic),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        Spacer(modifier = Modifier.width(dimensionResource(DimenIds.dp_12)))
        // weight(1f) gives the text column all the width the avatar, spacers and pill leave, so a
        // long nickname or summary ellipsizes instead of pushing the pill off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.nickname,
                fontSize = textUnitResource(DimenIds.sp_15),
                fontWeight = FontWeight.Normal,
                color = Color(0xFFE8E8ED),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_4)))
            // With worksCount 12345 and fansCount 850, this reads "作品 · 1.2w   |   粉丝 · 850".
            Text(
                text = "作品 · ${formatCount(item.worksCount)}   |   粉丝 · ${formatCount(item.fansCount)}",
                fontSize = textUnitResource(DimenIds.sp_12),
                color = Color(0xFF8C8C96),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.width(dimensionResource(DimenIds.dp_12)))
        FollowActionButton(action = action, onClick = onActionClick)
    }
}

// 数字格式化：1.2w / 3.4k
fun formatCount(count: Int): String {
    // Counts of 10000 or more use the w suffix, counts from 1000 to 9999 use k, and smaller or
    // negative values print as they are.
    return when {
        // The default locale sets the decimal separator, so some locales print a comma, for
        // example "1,2w". With one decimal, 12345 / 10000.0 = 1.2345 gives "1.2w", and 99999
        // rounds to "10.0w".
        count >= 10000 -> String.format(Locale.getDefault(), "%.1fw", count / 10000.0)
        // Rounding can carry past the threshold, so 9999 / 1000.0 = 9.999 gives "10.0k" rather
        // than switching to w.
        count >= 1000 -> String.format(Locale.getDefault(), "%.1fk", count / 1000.0)
        else -> count.toString()
    }
}
