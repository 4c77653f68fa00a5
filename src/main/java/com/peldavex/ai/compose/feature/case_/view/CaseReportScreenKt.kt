package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.casefeature.navigation.CaseReport
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.case.model.CaseReportData
import com.peldavex.ai.compose.feature.case.model.CaseReportStat
import com.peldavex.ai.compose.feature.case.model.buildHighlightedTitle
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseReportViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import swiperefresh.NetworkScreen

private val Gold = Color(0xFFBF996F)
private val Red = Color(0xFF993D31)

/**
 * 案情全貌报告页（CaseReport 路由）：按存档 id 加载报告；「返回」回到上一页，「回溯案件」回到这条存档的调查页。
 * 编译形式的各部分（CaseReportContent、ReportBody、ReportItem、ClueSection、ParallelChainSection、TipSection、
 * EmptyReviewSection 与单项指标）在这里写成 Kotlin。
 */
@Composable
fun CaseReportScreen(
    route: CaseReport,
    model: CaseReportViewModel = koinViewModel { parametersOf(route.saveId) },
    store: StartPlayStore = koinInject(),
) {
    val uiState by model.stateFlow.collectAsState()
    NetworkScreen(
        uiState = uiState,
        modifier = Modifier.fillMaxSize().background(Color(0xFF0F0F0F)),
        onRetry = model::startCollecting,
    ) { data ->
        CaseReportContent(
            report = data as CaseReportData,
            onBack = { AppNavigator.navigateUp() },
            onReviewCase = { store.startPlay(route.saveId) },
        )
    }
}

@Composable
fun CaseReportContent(report: CaseReportData, onBack: () -> Unit, onReviewCase: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        Text(
            text = "返回",
            color = Gold,
            modifier = Modifier.clickable(onClick = onBack).padding(16.dp),
        )
        if (report.isEmpty) {
            EmptyReviewSection(onReviewCase)
        } else {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                ReportBody(report)
            }
        }
    }
}

@Composable
fun ReportBody(report: CaseReportData) {
    Text(
        text = buildHighlightedTitle(report.titleContent, report.titleRed),
        color = Gold,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Serif,
    )
    if (report.subtitle.isNotBlank()) ReportItem("", report.subtitle, 14.sp)
    ReportItem(
        if (report.success) "破案成功" else "破案失败",
        "指认：${report.suspectName.ifBlank { "未知" }}　真凶：${report.murdererName}",
        14.sp,
    )
    if (report.expGain != 0) ReportItem("经验", "+${report.expGain}（${report.expBefore} → ${report.expAfter}）", 14.sp)
    report.stats.forEach { StatItem(it, Modifier.fillMaxWidth()) }
    if (report.truthText.isNotBlank()) ReportItem("案件真相", report.truthText, 14.sp)
    if (report.analysisText.isNotBlank()) ReportItem("案情分析", report.analysisText, 14.sp)
    if (report.clues.isNotEmpty()) ClueSection(report.clues)
    if (report.causalities.isNotEmpty()) ParallelChainSection(report.causalities)
    if (report.tips.isNotEmpty()) TipSection(report.tips)
}

@Composable
fun ReportItem(title: String, text: String, size: TextUnit) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (title.isNotBlank()) Text(text = title, color = Red, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Serif)
        Text(text = text, color = Gold, fontSize = size, fontFamily = FontFamily.Serif)
    }
}

@Composable
fun StatItem(stat: CaseReportStat, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = stat.label, color = Gold)
        LinearProgressIndicator(progress = { stat.progress }, modifier = Modifier.weight(1f).padding(top = 8.dp), color = Gold)
        Text(text = stat.value.toString(), color = Gold)
    }
}

@Composable
fun ClueSection(items: List<String>) = ReportItem("关键线索", items.joinToString("\n") { "· $it" }, 14.sp)

@Composable
fun ParallelChainSection(items: List<String>) = ReportItem("因果链", items.joinToString("\n→ "), 14.sp)

@Composable
fun TipSection(items: List<String>) = ReportItem("探案建议", items.joinToString("\n") { "· $it" }, 14.sp)

@Composable
fun EmptyReviewSection(onReviewCase: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(32.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = "暂无报告内容", color = Gold)
        Text(text = "回溯案件", color = Red, modifier = Modifier.clickable(onClick = onReviewCase))
    }
}
