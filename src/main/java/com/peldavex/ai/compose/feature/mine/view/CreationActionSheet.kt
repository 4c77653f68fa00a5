package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem
import res.R
import sizing.fontSizeResource

/**
 * 我的创建的操作面板（作品卡片的「编辑」打开）：修改案件、分享案件、删除案件，点任一项先关闭面板再交给回调。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreationActionSheet(
    item: MineCreationItem,
    onDismiss: () -> Unit,
    onEdit: (MineCreationItem) -> Unit,
    onShare: (MineCreationItem) -> Unit,
    onDelete: (MineCreationItem) -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = dimensionResource(R.dimen.dp_16), topEnd = dimensionResource(R.dimen.dp_16)),
        containerColor = Color(0xFF121212),
        dragHandle = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.dp_16), vertical = dimensionResource(R.dimen.dp_14))
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(bottom = dimensionResource(R.dimen.dp_12)),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    Modifier
                        .size(dimensionResource(R.dimen.dp_40), dimensionResource(R.dimen.dp_4))
                        .clip(CircleShape)
                        .background(Color(0xB3525252))
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = dimensionResource(R.dimen.dp_12)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        Modifier
                            .size(dimensionResource(R.dimen.dp_6), dimensionResource(R.dimen.dp_14))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                            .background(Color(0xFFF2BE8C))
                    )
                    Text(item.title, color = Color.White, fontSize = fontSizeResource(R.dimen.sp_14), fontWeight = FontWeight.Bold)
                }
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_24))
                        .clip(CircleShape)
                        .clickable(onClick = onDismiss),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painterResource(R.drawable.close_ic),
                        contentDescription = "关闭",
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_14)),
                        tint = Color(0xFFA3A3A3)
                    )
                }
            }
            HorizontalDivider(thickness = dimensionResource(R.dimen.dp_1), color = Color(0x0DFFFFFF))
            Column(modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.dp_8))) {
                SummaryRow(
                    R.drawable.edit_work_icon, Color(0x1AFBBD24), Color(0x33FBBD24), Color(0xFFFBBD24),
                    "修改案件", Color.White, "编辑剧情简介、嫌疑人配置与地图...", Color(0xFFA3A3A3)
                ) { onDismiss(); onEdit(item) }
                HorizontalDivider(thickness = dimensionResource(R.dimen.dp_1), color = Color(0x99262626))
                SummaryRow(
                    R.drawable.share_ic, Color(0x1A38BDF8), Color(0x3338BDF8), Color(0xFF38BDF8),
                    "分享案件", Color.White, "生成案件分享海报", Color(0xFFA3A3A3)
                ) { onDismiss(); onShare(item) }
                HorizontalDivider(thickness = dimensionResource(R.dimen.dp_1), color = Color(0x99262626))
                SummaryRow(
                    R.drawable.delete_ic, Color(0x1AF43F5E), Color(0x33F43F5E), Color(0xFFF43F5E),
                    "删除案件", Color(0xFFFB7185), "作品数据将永久移除，不可撤回", Color(0x99FB7185)
                ) { onDismiss(); onDelete(item) }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_42))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .background(Color(0xFF1C1B1A))
                    .border(dimensionResource(R.dimen.dp_1), Color(0xFF262626), RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .clickable(onClick = onDismiss),
                contentAlignment = Alignment.Center
            ) {
                Text("取消", color = Color(0xFFD4D4D4), fontSize = fontSizeResource(R.dimen.sp_14), fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_10)))
        }
    }
}

/** 面板的一行：带底色与描边的图标、标题与说明，右侧「›」。 */
@Composable
private fun SummaryRow(
    iconRes: Int,
    iconBackground: Color,
    borderColor: Color,
    iconTint: Color,
    title: String,
    titleColor: Color,
    subtitle: String,
    subtitleColor: Color,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .clickable(onClick = onClick)
            .padding(horizontal = dimensionResource(R.dimen.dp_8), vertical = dimensionResource(R.dimen.dp_12)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_32))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                    .background(iconBackground)
                    .border(dimensionResource(R.dimen.dp_1), borderColor, RoundedCornerShape(dimensionResource(R.dimen.dp_8))),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                    tint = iconTint
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4))) {
                Text(title, color = titleColor, fontSize = fontSizeResource(R.dimen.sp_14), fontWeight = FontWeight.Bold)
                Text(subtitle, color = subtitleColor, fontSize = fontSizeResource(R.dimen.sp_11), fontWeight = FontWeight.Medium)
            }
        }
        Text("›", color = Color(0xFF737373), fontSize = fontSizeResource(R.dimen.sp_16))
    }
}
