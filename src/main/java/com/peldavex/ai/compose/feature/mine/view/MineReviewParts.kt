package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.ui.component.common.QrCodeImage
import com.peldavex.ai.compose.feature.mine.viewModel.InviteFriendHeaderInfo
import com.peldavex.ai.http.api.UserInviteDetailApi
import stateview.StateContent
import uistate.RecordUiState

// 我的页（审核版 MineReviewScreen）的邀请卡片、邀请记录与海报弹窗、签到结果弹窗。

private val CardColor = Color(0xFF1E1E1E)
private val GoldColor = Color(0xFFF2BE8C)

/** 我的邀请码，点「复制」调用 [onCopy]。 */
@Composable
fun InviteCodeCard(inviteCode: String, onCopy: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(CardColor)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("我的邀请码", color = Color(0xFFA3A3A3), fontSize = 13.sp)
        Spacer(Modifier.width(8.dp))
        Text(inviteCode, modifier = Modifier.weight(1f), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text("复制", modifier = Modifier.clickable(onClick = onCopy), color = GoldColor, fontSize = 13.sp)
    }
}

/** 「邀请好友」按钮。 */
@Composable
fun InviteFriendButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth().heightIn(min = 44.dp).clip(RoundedCornerShape(22.dp))
            .background(Color(0xFFE4BE83)).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text("邀请好友", color = Color(0xFF2C1D0B), fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}

/** 邀请奖励：今日邀请人数与奖励、累计奖励；点「邀请记录」调用 [onRecordClick]。 */
@Composable
fun InviteRewardCard(headerInfo: InviteFriendHeaderInfo, onRecordClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(CardColor).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("邀请奖励", modifier = Modifier.weight(1f), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text("邀请记录 >", modifier = Modifier.clickable(onClick = onRecordClick), color = GoldColor, fontSize = 12.sp)
        }
        Text("每邀请一位好友得 ${headerInfo.rewardPerPerson} 金币", color = Color(0xFFA3A3A3), fontSize = 12.sp)
        Text(
            "今日已邀请 ${headerInfo.todayInviteCount}/${headerInfo.maxDailyInviteCount} 人，今日奖励 ${headerInfo.todayRewardCoin} 金币",
            color = Color(0xFFA3A3A3), fontSize = 12.sp
        )
        Text("累计奖励 ${headerInfo.totalReward} 金币", color = GoldColor, fontSize = 13.sp)
    }
}

/** 邀请记录弹窗：累计奖励与邀请到的好友列表（滑到底加载更多）；加载失败点击重试。 */
@Composable
fun InviteRecordSheet(
    state: RecordUiState,
    records: List<Any>,
    totalReward: String,
    isRefreshing: Boolean,
    isLoadingMore: Boolean,
    hasMore: Boolean,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().heightIn(min = 200.dp, max = 480.dp)
                .clip(RoundedCornerShape(12.dp)).background(Color(0xFF121212)).padding(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("邀请记录", modifier = Modifier.weight(1f), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text(if (isRefreshing) "刷新中…" else "刷新", modifier = Modifier.clickable(enabled = !isRefreshing, onClick = onRefresh), color = GoldColor, fontSize = 12.sp)
            }
            Text("累计奖励 $totalReward 金币", modifier = Modifier.padding(vertical = 8.dp), color = GoldColor, fontSize = 13.sp)
            StateContent(state, onRetry) {
                LazyColumn {
                    items(records) { record ->
                        val invite = record as? UserInviteDetailApi.Invite
                        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                            AsyncImage(model = invite?.head_image, contentDescription = null, modifier = Modifier.size(32.dp).clip(CircleShape))
                            Spacer(Modifier.width(8.dp))
                            Column(Modifier.weight(1f)) {
                                Text(invite?.nickname.orEmpty(), color = Color.White, fontSize = 13.sp)
                                Text(invite?.create_time.orEmpty(), color = Color(0xFFA3A3A3), fontSize = 11.sp)
                            }
                            Text("+${invite?.num ?: "0"}", color = GoldColor, fontSize = 13.sp)
                        }
                    }
                    item {
                        if (hasMore) {
                            Text(
                                if (isLoadingMore) "加载中…" else "加载更多",
                                modifier = Modifier.fillMaxWidth().clickable(enabled = !isLoadingMore, onClick = onLoadMore).padding(8.dp),
                                color = Color(0xFFA3A3A3), fontSize = 12.sp
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * 邀请海报弹窗：[visible] 时显示头像、昵称、邀请码和邀请链接的二维码；「保存海报」把海报（记录在一个 GraphicsLayer 里）存入相册，
 * 点「取消」调用 [onDismiss]。
 */
@Composable
fun InvitePosterSheet(
    visible: Boolean,
    inviteCode: String,
    onDismiss: () -> Unit,
    nickname: String,
    avatarUrl: String,
    inviteUrl: String
) {
    if (!visible) return
    val posterLayer = rememberGraphicsLayer()
    val saving = remember { mutableStateOf(false) }
    val onSave = rememberInvitePosterSave(LocalContext.current, rememberCoroutineScope(), posterLayer, saving)
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(Color(0xFF1A1A1A)).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Column(
                modifier = Modifier.drawWithContent {
                    posterLayer.record { this@drawWithContent.drawContent() }
                    drawLayer(posterLayer)
                },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                AsyncImage(model = avatarUrl, contentDescription = nickname, modifier = Modifier.size(48.dp).clip(CircleShape))
                Text(nickname, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Text("邀请码 $inviteCode", color = GoldColor, fontSize = 14.sp)
                if (inviteUrl.isNotBlank()) {
                    QrCodeImage(content = inviteUrl, modifier = Modifier.size(140.dp))
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(
                    if (saving.value) "保存中…" else "保存海报",
                    modifier = Modifier.clickable(enabled = !saving.value, onClick = onSave).padding(8.dp),
                    color = GoldColor, fontSize = 14.sp
                )
                Text("取消", modifier = Modifier.clickable(onClick = onDismiss).padding(8.dp), color = Color(0xFFA3A3A3), fontSize = 14.sp)
            }
        }
    }
}

/** 签到结果弹窗：获得的金币；非会员时提示开通会员（点击调用 [onOpenShop]），「知道了」调用 [onDismiss]。 */
@Composable
fun SignResultDialog(coins: Int, isVip: Boolean, onDismiss: () -> Unit, onOpenShop: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(Color(0xFF1A1A1A)).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("签到成功", color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text("+$coins 金币", color = GoldColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            if (!isVip) {
                Text("开通会员每日签到多领20金币", modifier = Modifier.clickable { onDismiss(); onOpenShop() }, color = Color(0xFFBBC6FC), fontSize = 12.sp)
            }
            Text("知道了", modifier = Modifier.clickable(onClick = onDismiss).padding(8.dp), color = Color(0xFFA3A3A3), fontSize = 14.sp)
        }
    }
}

/** 邀请好友页的海报弹窗（同 [InvitePosterSheet]）。 */
@Composable
fun InvitePosterDialog(
    visible: Boolean,
    inviteCode: String,
    onDismiss: () -> Unit,
    nickname: String,
    avatarUrl: String,
    inviteUrl: String
) = InvitePosterSheet(visible, inviteCode, onDismiss, nickname, avatarUrl, inviteUrl)
