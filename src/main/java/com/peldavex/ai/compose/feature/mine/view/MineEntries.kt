package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.navigation.AppNavigator
import mine.EditProfileArgs
import res.R
import sizing.fontSizeResource

/** 我的页头像（展开时在资料区）：点按进入编辑资料。 */
@Composable
fun ProfileAvatar(avatarUrl: String, nickname: String, modifier: Modifier) {
    AsyncImage(
        model = avatarUrl,
        contentDescription = nickname,
        modifier = modifier
            .clip(CircleShape)
            .background(Color(0xFF2A2A2A))
            .clickable { AppNavigator.navigate(EditProfileArgs) },
        contentScale = ContentScale.Crop
    )
}

/** 我的页昵称（展开时在资料区，会员金色）：点按进入编辑资料。 */
@Composable
fun ProfileNickname(nickname: String, isVip: Boolean, modifier: Modifier) {
    Text(
        text = nickname,
        modifier = modifier.clickable { AppNavigator.navigate(EditProfileArgs) },
        color = if (isVip) Color(0xFFF2BE8C) else Color.White,
        fontSize = fontSizeResource(R.dimen.sp_18),
        fontWeight = FontWeight.Medium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/** 顶栏右侧的消息、客服反馈按钮（同 ProfileHeader 的操作区）。 */
@Composable
fun MineTopActions(modifier: Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
        RoundIconButton(R.drawable.message_icon, "消息") { AppNavigator.navigate(message.MessageListRoute) }
        RoundIconButton(R.drawable.feedback_icon, "客服反馈") { AppNavigator.navigate(feedbackroutes.Feedback) }
        RoundIconButton(R.drawable.setting_icon, "设置") { AppNavigator.navigate(mineroutes.SettingNavEntry) }
    }
}

@Composable
private fun RoundIconButton(iconRes: Int, description: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen.dp_32))
            .clip(CircleShape)
            .background(Color(0x26FFFFFF))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = description,
            modifier = Modifier.size(dimensionResource(R.dimen.dp_16))
        )
    }
}

/** 每日福利卡片（MineLambdaHolderJ0 所画的内容）：“去领取”进入每日福利页。 */
@Composable
fun WelfareCard(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_86))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(Brush.horizontalGradient(listOf(Color(0xFF2D251D), Color(0xFF1E1E24))))
    ) {
        Column(modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_10), top = dimensionResource(R.dimen.dp_12))) {
            Text("每日领福利", color = Color.White, fontSize = fontSizeResource(R.dimen.sp_14), fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_6)))
            Text("免费领取不容错过！", color = Color.White, fontSize = fontSizeResource(R.dimen.sp_10))
        }
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = dimensionResource(R.dimen.dp_10), bottom = dimensionResource(R.dimen.dp_10))
                .height(dimensionResource(R.dimen.dp_20))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_14)))
                .background(Color(0xFFBF996F))
                .clickable { AppNavigator.navigate(welfare.DailyBenefitRoute) }
                .padding(horizontal = dimensionResource(R.dimen.dp_6)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_2)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("去领取", color = Color(0xFF181718), fontSize = fontSizeResource(R.dimen.sp_10), fontWeight = FontWeight.Medium)
            Image(
                painter = painterResource(R.drawable.invite_btn),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_4), dimensionResource(R.dimen.dp_6))
            )
        }
    }
}
