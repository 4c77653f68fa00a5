package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import app.resources.DimenIds
import app.resources.DrawableIds
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.case.model.CloseCaseEvidence
import com.peldavex.ai.compose.feature.case.model.CloseCaseResult
import com.peldavex.ai.compose.feature.case.model.CloseCaseSuspect
import com.peldavex.ai.compose.feature.case.model.MentionLookup
import com.peldavex.ai.compose.feature.case.model.MentionType
import com.peldavex.ai.compose.feature.case.model.findMentions
import com.peldavex.ai.compose.feature.case.model.mentionQueryAt
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.compose.feature.case_.view.component.MentionChip
import com.peldavex.ai.compose.feature.case_.view.component.MentionTextField
import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseInfo
import com.peldavex.ai.compose.feature.chat.data.CaseChatRepository
import com.peldavex.ai.compose.feature.chat.view.component.ChatRuleTipDialog
import com.peldavex.ai.compose.feature.chat.view.component.RuleTipSection
import dimens.textSizeResource
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * 结案页：指认凶手、勾选证物、写下推理（输入 @ 可提及嫌疑人或证物，记为 {{id}}），提交后由 [submitCloseCase] 打开结果页。
 * 存档 id 与已知的嫌疑人/证物来自 [CloseCaseInfo]（调查页在导航前写入），缺的列表按存档补载。
 */
@Composable
fun CloseCaseScreen(
    info: CloseCaseInfo = koinInject(),
    startPlayRepository: StartPlayRepository = koinInject(),
    chatRepository: CaseChatRepository = koinInject(),
    onBack: () -> Unit = { AppNavigator.navigateUp() },
) {
    val suspects = remember { mutableStateOf(info.suspects) }
    val evidences = remember { mutableStateOf(info.evidences) }
    var selectedSuspectId by remember { mutableStateOf<String?>(null) }
    var checkedIds by remember { mutableStateOf(emptySet<String>()) }
    var statement by remember { mutableStateOf(TextFieldValue("")) }
    val lookup = MentionLookup(suspects.value.associate { it.id to it.name }, evidences.value.associate { it.id to it.name })
    var submitting by remember { mutableStateOf(false) }
    var showSteps by remember { mutableStateOf(false) }
    var confirming by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(info.saveId) {
        loadSuspectsAndEvidences(info.saveId, chatRepository, suspects, evidences)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
            .statusBarsPadding()
    ) {
        Box {
            CaseBackTitleBar("结案", onBack)
            TextButton(onClick = { showSteps = true }, modifier = Modifier.align(Alignment.CenterEnd)) {
                Text(text = "结案说明", color = Color(0xFFBF996F), fontSize = textSizeResource(DimenIds.sp_14))
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = dimensionResource(DimenIds.dp_16)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_12))
        ) {
            SectionHeader("指认凶手", "选择你认定的凶手")
            CloseCaseContent(suspects.value, selectedSuspectId) { selectedSuspectId = it.id }
            SectionHeader("关键证物", "勾选支撑你推理的证物")
            EvidenceChips(evidences.value, checkedIds) { evidence ->
                checkedIds = if (evidence.id in checkedIds) checkedIds - evidence.id else checkedIds + evidence.id
            }
            SectionHeader("推理陈述", "写下作案经过与动机，输入 @ 提及嫌疑人或证物")
            // A typed "@" opens a mention: the text after it until the mention closes is the query.
            MentionTextField(statement, { statement = it.copy(text = it.text.replace("@", "{{"), selection = TextRange(it.selection.start + it.text.take(it.selection.start).count { c -> c == '@' }, it.selection.end + it.text.take(it.selection.end).count { c -> c == '@' })) }, lookup, onMentionClick = null)
            mentionQueryAt(statement.text.length, statement.text)?.let { query ->
                MentionCandidates(query, lookup) { id ->
                    val text = statement.text.substring(0, statement.text.lastIndexOf("{{")) + "{{$id}}"
                    statement = TextFieldValue(text, TextRange(text.length))
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(DimenIds.dp_16))
                .height(dimensionResource(DimenIds.dp_48))
                .background(Color(0xFFB79169), RoundedCornerShape(dimensionResource(DimenIds.dp_12)))
                .clickable(enabled = !submitting) { confirming = true },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = if (submitting) "提交中…" else "提交结案",
                color = Color(0xFF3C2F23),
                fontSize = textSizeResource(DimenIds.sp_16),
                fontWeight = FontWeight.Bold
            )
        }
    }
    if (showSteps) {
        ChatRuleTipDialog("结案说明", listOf(
            RuleTipSection("1.选择凶手", "选定实施案件的嫌疑人，严密核实作案动机与各方证词真伪。"),
            RuleTipSection("2.勾选证物", "选择关键支撑证物（支持多选），可在后续案情论证中作为佐证。"),
            RuleTipSection("3.案情重现", "请尽可能清晰、完整地还原案件经过：说明事件发生的时间与地点、涉及人物及其行为、凶手的作案动机与手法，并结合关键证物梳理事件顺序。你可以点击「引用人物」或「引用证物」插入已发现的线索；陈述越完整、推理依据越充分，结案评分越高。"),
        )) { showSteps = false }
    }
    // Asks before the statement is sent: 结案 sends it, 再想想 or a tap outside only closes.
    if (confirming) {
        AlertDialog(
            onDismissRequest = { confirming = false },
            confirmButton = {
                TextButton(onClick = {
                    confirming = false
                    submitting = true
                    // The result and report pages name the accused from here (the suspect whose id is caseName).
                    info.update(info.saveId, ArrayList(suspects.value), caseName = selectedSuspectId.orEmpty())
                    scope.launch {
                        submitCloseCase(
                            startPlayRepository,
                            info.saveId,
                            CloseCaseResult(selectedSuspectId.orEmpty(), checkedIds.toList(), renderMentions(statement.text, lookup), statement.text)
                        )
                        submitting = false
                    }
                }) { Text(text = "结案", color = Color(0xFFBF996F), fontWeight = FontWeight.Bold) }
            },
            dismissButton = { TextButton(onClick = { confirming = false }) { Text(text = "再想想", color = Color(0xFFD3C4B3)) } },
            title = { Text(text = "开始推凶结案", color = Color(0xFFEAE1D8)) },
            text = {
                Text(
                    text = "提交后，本局案件将立即结案，无法返回继续搜证、问询或整理线索。\n若指控错误，本局仍会结束。\n请确认你已锁定好的真凶。",
                    color = Color(0xFFBF996F),
                    fontSize = textSizeResource(DimenIds.sp_14)
                )
            },
            containerColor = Color(0xFF1C1B1A)
        )
    }
}

/** 分组标题：主标题 + 灰色说明。 */
@Composable
private fun SectionHeader(title: String, subtitle: String) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_4))) {
        Text(text = title, color = Color(0xFFEAE1D8), fontSize = textSizeResource(DimenIds.sp_16), fontWeight = FontWeight.Bold)
        Text(text = subtitle, color = Color(0xFF9B8F7F), fontSize = textSizeResource(DimenIds.sp_12))
    }
}

/** 嫌疑人列表，一次只选一人。 */
@Composable
fun CloseCaseContent(suspects: List<CloseCaseSuspect>, selectedId: String?, onSelect: (CloseCaseSuspect) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_8))) {
        suspects.forEach { suspect ->
            SuspectCard(suspect, suspect.id == selectedId) { onSelect(suspect) }
        }
    }
}

@Composable
private fun SuspectCard(suspect: CloseCaseSuspect, selected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(dimensionResource(DimenIds.dp_12))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(if (selected) 0xFF2A2118 else 0xFF1C1B1A), shape)
            .border(dimensionResource(DimenIds.dp_1), Color(if (selected) 0xFFBF996F else 0xFF2A2826), shape)
            .clickable(onClick = onClick)
            .padding(dimensionResource(DimenIds.dp_12))
    ) {
        Text(text = suspect.name, color = Color(0xFFEAE1D8), fontSize = textSizeResource(DimenIds.sp_14), fontWeight = FontWeight.Medium)
        if (suspect.role.isNotBlank()) {
            Text(text = suspect.role, color = Color(0xFF9B8F7F), fontSize = textSizeResource(DimenIds.sp_12))
        }
    }
}

/** 证物标签，点击切换勾选。 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EvidenceChips(evidences: List<CloseCaseEvidence>, checkedIds: Set<String>, onToggle: (CloseCaseEvidence) -> Unit) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_8)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_8))
    ) {
        evidences.forEach { evidence ->
            val checked = evidence.id in checkedIds
            val shape = RoundedCornerShape(dimensionResource(DimenIds.dp_12))
            Text(
                text = evidence.name,
                color = Color(if (checked) 0xFFBF996F else 0xFFD3C4B3),
                fontSize = textSizeResource(DimenIds.sp_14),
                modifier = Modifier
                    .background(Color(if (checked) 0xFF2A2118 else 0xFF1C1B1A), shape)
                    .border(dimensionResource(DimenIds.dp_1), Color(if (checked) 0xFFBF996F else 0xFF2A2826), shape)
                    .clickable { onToggle(evidence) }
                    .padding(horizontal = dimensionResource(DimenIds.dp_12), vertical = dimensionResource(DimenIds.dp_8))
            )
        }
    }
}

/** 提及候选：名称含 [query] 的嫌疑人与证物，点一个即写入它的 id。 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun MentionCandidates(query: String, lookup: MentionLookup, onPick: (String) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_8))) {
        (lookup.persons + lookup.evidences).filterValues { query in it }.forEach { (id, name) ->
            MentionChip("@$name", lookup.typeOf(id) == MentionType.PERSON, onClick = { onPick(id) })
        }
    }
}

/** The statement with each {{id}} written as the name it mentions; an unknown id keeps its token. */
private fun renderMentions(text: String, lookup: MentionLookup): String =
    findMentions(text).asReversed().fold(text) { out, token ->
        lookup.findName(token.id)?.takeIf { it.isNotBlank() }?.let { out.replaceRange(token.start, token.end, it) } ?: out
    }

/** The case screens' top bar: a back icon at the start and the title in the middle. */
@Composable
internal fun CaseBackTitleBar(title: String, onBack: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenIds.dp_48))
            .padding(horizontal = dimensionResource(DimenIds.dp_16))
    ) {
        Icon(
            painter = painterResource(DrawableIds.return_icon),
            contentDescription = "返回",
            tint = Color.White,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(dimensionResource(DimenIds.dp_24))
                .clickable(onClick = onBack)
        )
        Text(
            text = title,
            color = Color(0xFFEAE1D8),
            fontSize = textSizeResource(DimenIds.sp_16),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
