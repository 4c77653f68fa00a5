package com.peldavex.ai.compose.feature.case_.view

import ai.feature.mvi.DetectiveIdentityContract
import ai.feature.mvi.DetectiveIdentityContract.IdentityIntent
import ai.feature.mvi.DetectiveIdentityContract.IdentitySubmitForm
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import app.casefeature.navigation.CurrentRoute
import app.misc.Investigate
import app.resources.DimenIds
import app.resources.DrawableIds
import app.state3.Resource
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.case.model.DetectiveIdentity
import com.peldavex.ai.compose.feature.case_.start.component.InitProgressDialog
import com.peldavex.ai.compose.feature.case_.start.model.StartPlayDetective
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.case_.start.viewmodel.StartPlayViewModel
import com.peldavex.ai.compose.feature.case_.start.viewmodel.UiEvent
import com.peldavex.ai.compose.feature.case_.viewmodel.IdentitySelectViewModel
import dimens.textSizeResource
import app.flow.StateHolder
import app.screens.HomeDestination
import com.peldavex.ai.compose.feature.main.model.TopLevelDestination
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/** 身份编辑表单的状态；[editing] 为 null 时新建。 */
class IdentityEditorState(val editing: DetectiveIdentity?) {
    val name = mutableStateOf(editing?.name.orEmpty())
    val sex = mutableStateOf(editing?.gender.orEmpty())
    val level = mutableStateOf(editing?.rank.orEmpty())
    val style = mutableStateOf(editing?.style.orEmpty())
    val intro = mutableStateOf(editing?.intro.orEmpty())
    val avatarUrl = mutableStateOf((editing?.avatarModel as? String).orEmpty())
    val avatarBaseUrl = mutableStateOf(editing?.avatarBaseUrl.orEmpty())
    val avatarResourceId = mutableStateOf(editing?.avatarResourceId.orEmpty())

    fun toForm() = IdentitySubmitForm(
        name.value, sex.value, level.value, style.value, intro.value, avatarBaseUrl.value, avatarResourceId.value,
    )
}

/** 选中的身份交给开局（StartPlayViewModel.startPlay）的侦探资料。 */
fun DetectiveIdentity.toStartPlayDetective() = StartPlayDetective(
    name = name,
    avatar = avatarBaseUrl,
    avatarUrl = avatarModel as? String ?: "",
    sex = gender,
    level = rank,
    intro = intro,
    style = style,
)

/**
 * 探案身份选择（路由 [CurrentRoute]，案件介绍页"下一步"进入）：选一个侦探身份（可新建、编辑、删除自定义身份），
 * "开始探案"以它开局，开局成功后进入调查页。
 */
@Composable
fun IdentitySelectRoute(
    viewModel: IdentitySelectViewModel = koinViewModel(),
    startPlayViewModel: StartPlayViewModel = koinViewModel(),
    startPlayStore: StartPlayStore = koinInject(),
) {
    val listState by viewModel.stateFlow.collectAsState()
    val uiState by viewModel.state.collectAsState()
    val editorState = remember { mutableStateOf<IdentityEditorState?>(null) }
    val selectedIdentity = remember { mutableStateOf<DetectiveIdentity?>(null) }

    LaunchedEffect(viewModel) {
        viewModel.effect.collect(IdentityEventCollector(editorState, selectedIdentity))
    }
    LaunchedEffect(startPlayViewModel) {
        startPlayViewModel.messageFlow.collect { event ->
            when (event) {
                is UiEvent.Toast -> ToastUtil.show(event.message)
                UiEvent.EnterInvestigate -> AppNavigator.navigateAndPopUpTo(Investigate, CurrentRoute, true)
            }
        }
    }

    IdentitySelectScreen(
        identities = (listState as? Resource.Success)?.data.orEmpty(),
        options = uiState.options ?: startPlayStore.optionSets?.let {
            DetectiveIdentityContract.IdentityOptions(it.sexes, it.levels, it.styles)
        } ?: DetectiveIdentityContract.options,
        selectedIdentity = selectedIdentity,
        editorState = editorState,
        onIntent = IdentitySelectIntentAction(viewModel),
        onStart = { startPlayViewModel.startPlay(selectedIdentity.value?.toStartPlayDetective()) },
        onBack = { AppNavigator.navigateUp() },
    )
    // 开局时存档尚未初始化完，初始化进度弹窗一直显示到初始化结束；"返回广场"回到主页的广场 tab，案件在后台继续生成。
    val progress by startPlayViewModel.progress.collectAsState()
    val tabStore: StateHolder = koinInject()
    if (progress != null) {
        InitProgressDialog(onBackToSquare = {
            tabStore.selectedIndex.value = TopLevelDestination.SQUARE.ordinal
            AppNavigator.resetTo(HomeDestination)
        })
    }
}

@Composable
fun IdentitySelectScreen(
    identities: List<DetectiveIdentity>,
    options: DetectiveIdentityContract.IdentityOptions,
    selectedIdentity: MutableState<DetectiveIdentity?>,
    editorState: MutableState<IdentityEditorState?>,
    onIntent: (IdentityIntent) -> Unit,
    onStart: () -> Unit,
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
            .statusBarsPadding()
    ) {
        CaseBackTitleBar("选择探案身份", onBack)
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = dimensionResource(DimenIds.dp_16)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_8))
        ) {
            identities.forEach { identity ->
                IdentityCard(
                    identity = identity,
                    selected = selectedIdentity.value?.id == identity.id,
                    onClick = { selectedIdentity.value = identity },
                    onEdit = { editorState.value = IdentityEditorState(identity) },
                    onDelete = { onIntent(IdentityIntent.DeleteIdentity(identity)) },
                )
            }
            ActionButton("新建身份", Color(0xFF1C1B1A), Color(0xFFBF996F)) { editorState.value = IdentityEditorState(null) }
        }
        Box(Modifier.padding(dimensionResource(DimenIds.dp_16))) {
            ActionButton("开始探案", Color(0xFFB79169), Color(0xFF3C2F23), onClick = onStart)
        }
    }
    val editor = editorState.value
    if (editor != null) {
        IdentityEditorDialog(
            editor = editor,
            options = options,
            onDismiss = { editorState.value = null },
            onSave = { onIntent(IdentityIntent.SaveIdentity(editor.editing, editor.toForm())) },
        )
    }
}

@Composable
private fun ActionButton(text: String, background: Color, textColor: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenIds.dp_44))
            .background(background, RoundedCornerShape(dimensionResource(DimenIds.dp_12)))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = textColor, fontSize = textSizeResource(DimenIds.sp_14), fontWeight = FontWeight.Bold)
    }
}

/** 身份卡：名字、性别/级别/风格、简介；自定义身份可编辑、删除。 */
@Composable
fun IdentityCard(
    identity: DetectiveIdentity,
    selected: Boolean,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    val shape = RoundedCornerShape(dimensionResource(DimenIds.dp_12))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(if (selected) 0xFF2A2118 else 0xFF1C1B1A), shape)
            .border(dimensionResource(DimenIds.dp_1), Color(if (selected) 0xFFBF996F else 0xFF2A2826), shape)
            .clickable(onClick = onClick)
            .padding(dimensionResource(DimenIds.dp_12)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_4))
    ) {
        Text(identity.name, color = Color(0xFFEAE1D8), fontSize = textSizeResource(DimenIds.sp_16), fontWeight = FontWeight.Bold)
        Text(
            listOf(identity.gender, identity.rank, identity.style).filter { it.isNotBlank() }.joinToString(" · "),
            color = Color(0xFFBF996F),
            fontSize = textSizeResource(DimenIds.sp_12)
        )
        if (identity.intro.isNotBlank()) {
            Text(identity.intro, color = Color(0xFF9B8F7F), fontSize = textSizeResource(DimenIds.sp_12))
        }
        if (identity.isCustom) {
            Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_16))) {
                Text("编辑", color = Color(0xFFD3C4B3), fontSize = textSizeResource(DimenIds.sp_12), modifier = Modifier.clickable(onClick = onEdit))
                Text("删除", color = Color(0xFFBF6F70), fontSize = textSizeResource(DimenIds.sp_12), modifier = Modifier.clickable(onClick = onDelete))
            }
        }
    }
}

@Composable
private fun IdentityEditorDialog(
    editor: IdentityEditorState,
    options: DetectiveIdentityContract.IdentityOptions,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF1C1B1A), RoundedCornerShape(dimensionResource(DimenIds.dp_16)))
                .padding(dimensionResource(DimenIds.dp_16)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_12))
        ) {
            Text(if (editor.editing == null) "新建身份" else "编辑身份", color = Color(0xFFEAE1D8), fontSize = textSizeResource(DimenIds.sp_16), fontWeight = FontWeight.Bold)
            EditorField("侦探名称", editor.name)
            listOf(
                IdentitySheetConfig("性别", options.sexes, editor.sex.value) { editor.sex.value = it },
                IdentitySheetConfig("级别", options.levels, editor.level.value) { editor.level.value = it },
                IdentitySheetConfig("风格", options.styles, editor.style.value) { editor.style.value = it },
            ).forEach { OptionRow(it) }
            EditorField("简介", editor.intro)
            Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_8))) {
                Box(Modifier.weight(1f)) { ActionButton("取消", Color(0xFF2A2826), Color(0xFFD3C4B3), onClick = onDismiss) }
                Box(Modifier.weight(1f)) { ActionButton("保存", Color(0xFFB79169), Color(0xFF3C2F23), onClick = onSave) }
            }
        }
    }
}

@Composable
private fun EditorField(label: String, value: MutableState<String>) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_4))) {
        Text(label, color = Color(0xFF9B8F7F), fontSize = textSizeResource(DimenIds.sp_12))
        BasicTextField(
            value = value.value,
            onValueChange = { value.value = it },
            textStyle = TextStyle(color = Color(0xFFEAE1D8), fontSize = textSizeResource(DimenIds.sp_14)),
            cursorBrush = SolidColor(Color(0xFFBF996F)),
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF121212), RoundedCornerShape(dimensionResource(DimenIds.dp_8)))
                .padding(dimensionResource(DimenIds.dp_10))
        )
    }
}

/** 一组选项（性别/级别/风格），点选即改。 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun OptionRow(config: IdentitySheetConfig) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_4))) {
        Text(config.title, color = Color(0xFF9B8F7F), fontSize = textSizeResource(DimenIds.sp_12))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_8))) {
            config.options.forEach { option ->
                val selected = option == config.selected
                Text(
                    option,
                    color = Color(if (selected) 0xFF3C2F23 else 0xFFD3C4B3),
                    fontSize = textSizeResource(DimenIds.sp_12),
                    modifier = Modifier
                        .background(Color(if (selected) 0xFFB79169 else 0xFF2A2826), RoundedCornerShape(dimensionResource(DimenIds.dp_12)))
                        .clickable { config.onSelect(option) }
                        .padding(horizontal = dimensionResource(DimenIds.dp_10), vertical = dimensionResource(DimenIds.dp_4))
                )
            }
        }
    }
}
