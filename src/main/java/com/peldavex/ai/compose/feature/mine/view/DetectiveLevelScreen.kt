package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.state3.LoadStatus
import app.state3.Resource
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.feature.mine.model.DetectiveLevelItem
import com.peldavex.ai.compose.feature.mine.model.DetectiveRuleInfo
import com.peldavex.ai.compose.feature.mine.model.LevelStatus
import com.peldavex.ai.compose.feature.mine.model.getDefaultDetectiveRules
import com.peldavex.ai.compose.feature.mine.viewModel.DetectiveLevelRuleViewModel
import org.koin.compose.viewmodel.koinViewModel
import resources.R
import statelayout.StateLayout
import typography.spResource

/** 等级规则页（路由 mineroutes.RuleNavEntry）：服务端的侦探等级列表，下面是经验规则说明。 */
@Composable
fun RuleScreen(viewModel: DetectiveLevelRuleViewModel = koinViewModel()) {
    val resource by viewModel.stateFlow.collectAsState()
    LevelContent(
        resource,
        getDefaultDetectiveRules(),
        onBack = { AppNavigator2.navigateUp() },
        onRetry = remember(viewModel) { CaseRetryRequestRef(viewModel) },
    )
}

@Composable
fun LevelContent(
    resource: Resource<List<DetectiveLevelItem>>,
    rules: List<DetectiveRuleInfo>,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(Color(0xFF0C0D12)).statusBarsPadding()) {
        Box(
            Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_48)).padding(horizontal = dimensionResource(R.dimen.dp_16)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painterResource(R.drawable.arrows_left_return_ic),
                "返回",
                modifier = Modifier.align(Alignment.CenterStart).size(dimensionResource(R.dimen.dp_24)).clickable(onClick = onBack),
                tint = Color.White,
            )
            Text("等级规则", color = Color.White, fontSize = spResource(R.dimen.sp_18), fontWeight = FontWeight.Medium)
        }
        val status = when (resource) {
            is Resource.Success -> LoadStatus.Content
            is Resource.Error -> LoadStatus.Error
            Resource.Loading -> LoadStatus.Idle
        }
        StateLayout(status, Modifier.fillMaxWidth().weight(1f), onRetry) {
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(dimensionResource(R.dimen.dp_16)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
            ) {
                (resource as? Resource.Success)?.data?.forEach { LevelRow(it) }
                RuleInfoList(rules)
            }
        }
    }
}

/** 一级：角标、等级与称号、段位、所需经验，以及达成状态。 */
@Composable
private fun LevelRow(item: DetectiveLevelItem) {
    val current = item.status == LevelStatus.CURRENT
    Row(
        Modifier.fillMaxWidth()
            .background(if (current) Color(0xFF2A2218) else Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .padding(dimensionResource(R.dimen.dp_12)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
    ) {
        Image(painterResource(item.badgeResId), null, Modifier.size(dimensionResource(R.dimen.dp_32)))
        Column(Modifier.weight(1f)) {
            Text("Lv.${item.level} ${item.name}", color = Color.White, fontSize = spResource(R.dimen.sp_14))
            Text("${item.tierText}  ${item.requiredExp}经验", color = Color(0xFFA3A3A3), fontSize = spResource(R.dimen.sp_12))
        }
        Text(
            when (item.status) {
                LevelStatus.REACHED -> "已达成"
                LevelStatus.CURRENT -> "当前等级"
                LevelStatus.UNREACHED -> "未达成"
            },
            color = if (current) Color(0xFFEFBD8D) else Color(0xFF8C8C96),
            fontSize = spResource(R.dimen.sp_12),
        )
    }
}

/** 经验规则说明：每条一个图标、标题和说明文字。 */
@Composable
fun RuleInfoList(items: List<DetectiveRuleInfo>) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12))) {
        items.forEach { rule ->
            Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
                Image(painterResource(rule.iconResId), null, Modifier.size(dimensionResource(R.dimen.dp_20)))
                Column {
                    Text(rule.title, color = Color(0xFFEFBD8D), fontSize = spResource(R.dimen.sp_14))
                    Text(rule.description, color = Color(0xFFE4E1E7), fontSize = spResource(R.dimen.sp_12))
                }
            }
        }
    }
}
