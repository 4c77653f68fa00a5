package com.peldavex.ai.compose.feature.case_.component

import ai.feature.mvi.AiEffect
import ai.feature.mvi.CaseEvent
import ai.feature.mvi.LibraryImage
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.toast.ToastUtil
import coil.compose.AsyncImage
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.case_.viewmodel.ImageLibraryViewModel
import dimens.textSizeResource
import model.AiConfig
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import resources.R

/**
 * 图片库底部弹窗（角色头像 type "0"、现场地图 "1"、证物 "2"）：官方图库选一张、AI 生成或上传本地图片。
 * [selectedImageId] 为预选图片；确认时把选中的图库图片、AI 生成完成时把生成的图片交给 [onSelect] / [onAiImageGenerated]。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImageLibrarySheet(
    title: String,
    type: String,
    selectedImageId: String?,
    onDismiss: () -> Unit,
    onSelect: (UploadedImage) -> Unit,
    onUpload: () -> Unit,
    aiConfig: AiConfig? = null,
    onAiImageGenerated: (UploadedImage) -> Unit = onSelect,
) {
    val viewModel: ImageLibraryViewModel = koinViewModel(key = "image_library_$type") { parametersOf(type) }
    val state by viewModel.state.collectAsState()
    val uiState = remember { mutableStateOf(state) }
    uiState.value = state
    val priceHint = remember { mutableStateOf("") }
    LaunchedEffect(viewModel) { viewModel.handleIntent(CaseEvent.Load(selectedImageId)) }
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is AiEffect.ShowToast -> ToastUtil.show(effect.message)
                is AiEffect.AiImageGenerated -> onAiImageGenerated(effect.image)
            }
        }
    }
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = Color(0xFF161619), dragHandle = null) {
        ImageLibrarySheetContent(
            title = title,
            showEvidenceLibrary = type == "2",
            viewModel = viewModel,
            showAvatarLibrary = type == "0",
            uiState = uiState,
            selectionState = state.currentTabState(),
            aiConfig = aiConfig,
            onUpload = onUpload,
            priceHint = priceHint,
            onCancel = onDismiss,
            onSelect = { current ->
                val tab = current.currentTabState()
                tab.images.firstOrNull { it.id == tab.selectedId }?.let { onSelect(it.toUploadedImage()) }
            },
        )
    }
    if (state.aiDialogVisible) {
        AiImageGenerateDialog(
            title = aiConfig?.title.orEmpty(),
            promptLabel = aiConfig?.promptTitle.orEmpty(),
            promptHint = "描述你想要的画面",
            prompt = state.aiPrompt,
            promptReadOnly = state.isAiGenerating,
            promptBusy = state.isAiPromptLoading || state.isAiGenerating,
            onPromptChange = { viewModel.handleIntent(CaseEvent.ChangeAiPrompt(it)) },
            onResetPrompt = { viewModel.handleIntent(CaseEvent.ResetAiPrompt) },
            onDismiss = { viewModel.handleIntent(CaseEvent.CloseAiDialog) },
            onGenerate = { viewModel.handleIntent(CaseEvent.GenerateAiImage) },
        )
    }
}

/** 分组标题；[marked] 时前面带一条强调色竖条。 */
@Composable
fun SectionHeader(title: String, marked: Boolean = true) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6))) {
        if (marked) {
            Box(Modifier.width(dimensionResource(R.dimen.dp_3)).height(dimensionResource(R.dimen.dp_12)).background(Color(0xFFC89B6D)))
        }
        Text(title, color = Color.White, fontSize = textSizeResource(R.dimen.sp_14), fontWeight = FontWeight.Medium)
    }
}

/** 头像库的性别切换：1 男、2 女。 */
@Composable
fun SexSwitcher(sex: Int, onSexChange: (Int) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
        listOf(1 to "男", 2 to "女").forEach { (value, label) ->
            Chip(label, sex == value) { onSexChange(value) }
        }
    }
}

/** 证物库的标签行。 */
@Composable
fun CaseTabRow(tags: List<String>, selected: String, onTabSelected: (String) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))
    ) {
        tags.forEach { tag -> Chip(tag, tag == selected) { onTabSelected(tag) } }
    }
}

@Composable
private fun Chip(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text,
        color = if (selected) Color.Black else Color(0xFF8E8E93),
        fontSize = textSizeResource(R.dimen.sp_12),
        modifier = Modifier
            .background(if (selected) Color(0xFFC89B6D) else Color(0xFF1C1C1E), RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .clickable(onClick = onClick)
            .padding(horizontal = dimensionResource(R.dimen.dp_12), vertical = dimensionResource(R.dimen.dp_4))
    )
}

@Composable
fun LoadErrorState(onRetry: () -> Unit) {
    Box(Modifier.fillMaxSize().clickable(onClick = onRetry), contentAlignment = Alignment.Center) {
        Text("加载失败，点击重试", color = Color(0xFF8E8E93), fontSize = textSizeResource(R.dimen.sp_12))
    }
}

@Composable
fun EmptyState() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("暂无图片", color = Color(0xFF8E8E93), fontSize = textSizeResource(R.dimen.sp_12))
    }
}

/** 图库网格；滑到最后一格且还有更多时加载下一页。 */
@Composable
fun LibraryGrid(
    images: List<LibraryImage>,
    columns: Int,
    showTag: Boolean,
    selectedId: Int?,
    isLoading: Boolean,
    hasMore: Boolean,
    onTileClick: (LibraryImage) -> Unit,
    onLoadMore: () -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
    ) {
        itemsIndexed(images, key = { _, image -> image.id }) { index, image ->
            if (index == images.lastIndex && hasMore && isLoading) {
                LaunchedEffect(images.size) { onLoadMore() }
            }
            val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8))
            AsyncImage(
                model = image.imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .aspectRatio(if (showTag) 1f else 0.75f)
                    .background(Color(0xFF1C1C1E), shape)
                    .border(dimensionResource(R.dimen.dp_2), if (image.id == selectedId) Color(0xFFC89B6D) else Color.Transparent, shape)
                    .clickable { onTileClick(image) }
            )
        }
    }
}

/** "更多创建方式"里的一项：图标、标题、副标题、说明。 */
@Composable
fun ImageLibraryItem(
    icon: Int,
    label: String,
    subLabel: String,
    description: String,
    price: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
    Column(
        modifier = modifier
            .background(Color(0xFF1C1C1E), shape)
            .border(dimensionResource(R.dimen.dp_1), Color(0xFF333336), shape)
            .clickable(onClick = onClick)
            .padding(dimensionResource(R.dimen.dp_12)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4))
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6))) {
            Icon(painterResource(icon), contentDescription = null, tint = Color.Unspecified, modifier = Modifier.size(dimensionResource(R.dimen.dp_16)))
            Text(label, color = Color.White, fontSize = textSizeResource(R.dimen.sp_14), fontWeight = FontWeight.Medium)
        }
        Text(subLabel, color = Color(0xFFC89B6D), fontSize = textSizeResource(R.dimen.sp_11))
        Text(description, color = Color(0xFF8E8E93), fontSize = textSizeResource(R.dimen.sp_11))
    }
}
