/*
 * Renders the drafts box screen. DraftsRoute collects three state flows from DraftsViewModel,
 * calls initialize once when it enters composition, and passes the values and view-model callbacks
 * into DraftsScreen. DraftsScreen draws a top bar, then hands loading and retry handling to
 * ListScreen, which wraps a pull-to-refresh lazy list of DraftItemCard rows. Tapping delete on a
 * card does not delete anything. It stores that draft's id in local state, which opens a
 * confirmation dialog, and only confirming calls onDeleteDraft. Tapping continue-edit passes the
 * item straight to the caller.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.ui.component.dialog.MessageDialog
import com.peldavex.ai.compose.feature.case.model.DraftItem
import com.peldavex.ai.compose.feature.case_.viewmodel.DraftsViewModel
import ai.ComposeColorUtils
import dimens.ComposeDimenUtils
import org.koin.androidx.compose.koinViewModel
import app.resources.DimenIds
import app.resources.DrawableIds
import app.state3.LoadStatus
import swiperefresh.ListScreen
import theme.ColorTokens

/**
 * 草稿项卡片
 *
 * 布局结构：
 * - 横向 Row
 *   - 封面图
 *   - 右侧 Column：标题、描述、更新时间，底部为删除草稿和继续创作按钮
 */
@Composable
fun DraftItemCard(
    item: DraftItem,
    onDeleteDraft: () -> Unit,
    onContinueEdit: () -> Unit,
) {
    // clip comes before background, so the rectangular fill is cut to the 8dp rounded corners.
    // padding comes after background, so the 12dp inset is filled with the card color.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(ComposeDimenUtils.resolveDp(DimenIds.dp_8)))
            .background(
                color = ColorTokens.backgroundColor,
                shape = RectangleShape
            )
            .padding(ComposeDimenUtils.resolveDp(DimenIds.dp_12))
    ) {
        // 主体内容行
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // 封面图
            AsyncImage(
                model = item.coverUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(ComposeDimenUtils.resolveDp(DimenIds.dp_90))
                    .height(ComposeDimenUtils.resolveDp(DimenIds.dp_130))
                    .clip(RoundedCornerShape(ComposeDimenUtils.resolveDp(DimenIds.dp_6))),
                contentScale = ContentScale.Crop
            )

            // Fixed 12dp gap between the 90x130dp cover and the text column, which takes the
            // remaining width through weight(1f).
            Spacer(modifier = Modifier.width(ComposeDimenUtils.resolveDp(DimenIds.dp_12)))

            // 标题 + 描述 + 更新时间，底部为操作按钮
            Column(
                modifier = Modifier
                    .weight(1f)
                    .sizeIn(minHeight = ComposeDimenUtils.resolveDp(DimenIds.dp_130)),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // The text block is grouped in its own Column so the parent's SpaceBetween puts it
                // at the top and the button row at the bottom. The parent's 130dp minimum height
                // matches the cover height, so the buttons line up with the cover's bottom edge.
                // If the text is taller than that, the column grows past 130dp.
                Column {
                    // The title is limited to one line and ends with an ellipsis, so a long title
                    // never pushes the description or buttons down.
                    Text(
                        text = item.title,
                        color = ColorTokens.titleColor,
                        fontSize = ComposeColorUtils.resolveSp(DimenIds.sp_16),
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    Spacer(modifier = Modifier.height(ComposeDimenUtils.resolveDp(DimenIds.dp_6)))

                    // The description may wrap to a second line before it is truncated with an
                    // ellipsis.
                    Text(
                        text = item.description,
                        color = ColorTokens.secondaryColor,
                        fontSize = ComposeColorUtils.resolveSp(DimenIds.sp_12),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )

                    Spacer(modifier = Modifier.height(ComposeDimenUtils.resolveDp(DimenIds.dp_8)))

                    // updateTime is shown exactly as the DraftItem supplies it; no date formatting
                    // is done here.
                    Text(
                        text = item.updateTime,
                        color = ComposeColorUtils.colorOf(0xFF7F7F7F),
                        fontSize = ComposeColorUtils.resolveSp(DimenIds.sp_12)
                    )
                }

                // The two action buttons sit side by side and are vertically centered. They are
                // wrapped in a Box whose clip comes before clickable, so the press ripple follows
                // the 4dp rounded shape. Because clickable comes before padding, the padded area
                // also counts as part of the tap target.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 删除按钮
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(ComposeDimenUtils.resolveDp(DimenIds.dp_4)))
                            .background(ComposeColorUtils.colorOf(0xFF242424), RectangleShape)
                            .clickable { onDeleteDraft() }
                            .padding(
                                horizontal = ComposeDimenUtils.resolveDp(DimenIds.dp_10),
                                vertical = ComposeDimenUtils.resolveDp(DimenIds.dp_6)
                            )
                    ) {
                        // The delete button only calls onDeleteDraft. In DraftsScreen that just
                        // selects the draft for the confirmation dialog.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // 删除图标
                            Icon(
                                painter = painterResource(DrawableIds.delete1_case_icon),
                                contentDescription = "Delete",
                                modifier = Modifier.size(ComposeDimenUtils.resolveDp(DimenIds.dp_12)),
                                tint = ColorTokens.secondaryColor
                            )

                            Spacer(modifier = Modifier.width(ComposeDimenUtils.resolveDp(DimenIds.dp_4)))

                            // The delete label shares the icon's secondary color, so the button
                            // reads as one muted unit.
                            Text(
                                text = "删除草稿",
                                color = ColorTokens.secondaryColor,
                                fontSize = ComposeColorUtils.resolveSp(DimenIds.sp_12)
                            )
                        }
                    }

                    // 8dp gap between the delete and continue-edit buttons.
                    Spacer(modifier = Modifier.width(ComposeDimenUtils.resolveDp(DimenIds.dp_8)))

                    // 继续创作按钮
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(ComposeDimenUtils.resolveDp(DimenIds.dp_4)))
                            .background(ColorTokens.editBorder, RectangleShape)
                            .clickable { onContinueEdit() }
                            .padding(
                                horizontal = ComposeDimenUtils.resolveDp(DimenIds.dp_10),
                                vertical = ComposeDimenUtils.resolveDp(DimenIds.dp_6)
                            )
                    ) {
                        // The edit icon uses Color.Unspecified as its tint, so the drawable keeps
                        // its own colors instead of being recolored like the delete icon.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // 编辑图标
                            Icon(
                                painter = painterResource(DrawableIds.deaft_edit_icon),
                                contentDescription = "Edit",
                                modifier = Modifier.size(ComposeDimenUtils.resolveDp(DimenIds.dp_12)),
                                tint = Color.Unspecified
                            )

                            Spacer(modifier = Modifier.width(ComposeDimenUtils.resolveDp(DimenIds.dp_4)))

                            // The dark label color gives contrast against the editBorder-colored
                            // button fill.
                            Text(
                                text = "继续创作",
                                color = ComposeColorUtils.colorOf(0xFF121212),
                                fontSize = ComposeColorUtils.resolveSp(DimenIds.sp_12),
                                fontWeight = FontWeight.W500
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * 草稿页面路由（ViewModel 绑定）
 */
@Composable
fun DraftsRoute(
    viewModel: DraftsViewModel = koinViewModel(),
) {
    // collectAsState recomposes this route each time the flow emits. The three flows are collected
    // independently, so a change to one does not wait for the others.
    val uiState by viewModel.uiState.collectAsState()
    val drafts by viewModel.drafts.collectAsState()
    val refreshing by viewModel.refreshing.collectAsState()

    // 首次进入初始化数据
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs when the route enters composition but not on later
        // recompositions. It runs again if the route leaves composition and comes back.
        viewModel.initialize()
    }

    // refreshing drives both the pull-to-refresh indicator and isLoading. Delete receives only the
    // id, while continue-edit receives the whole DraftItem.
    DraftsScreen(
        uiState = uiState,
        listData = drafts,
        isLoading = refreshing,
        onBackClick = { com.peldavex.ai.compose.core.navigation.AppNavigator.navigateUp() },
        onRefresh = viewModel::refresh,
        onDeleteDraft = viewModel::onDeleteDraft,
        onContinueEdit = { viewModel.onContinueEdit(it) },
    )
}

/**
 * 草稿箱页面 UI
 *
 * @param uiState 加载状态
 * @param listData 草稿列表数据
 * @param isLoading 刷新中
 * @param onBackClick 返回回调
 * @param onRefresh 刷新回调
 * @param onDeleteDraft 删除草稿回调
 * @param onContinueEdit 继续编辑回调
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DraftsScreen(
    uiState: LoadStatus,
    listData: List<DraftItem>,
    isLoading: Boolean,
    onBackClick: () -> Unit,
    onRefresh: () -> Unit,
    onDeleteDraft: (String) -> Unit,
    onContinueEdit: (DraftItem) -> Unit,
) {
    // A null value means no dialog is open; a non-null value opens the delete dialog for that id.
    // It is held with remember, not rememberSaveable, so an open dialog does not survive a
    // configuration change.
    var selectedDraftId by remember { mutableStateOf<String?>(null) }

    // The root column fills the screen with a dark background, puts the top bar first and gives
    // the rest of the height to the list area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColorUtils.colorOf(0xFF121212), RectangleShape),
    ) {
        // 顶部栏 - 标题 + 返回箭头
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .height(ComposeDimenUtils.resolveDp(DimenIds.dp_48))
                .padding(horizontal = ComposeDimenUtils.resolveDp(DimenIds.dp_16)),
        ) {
            // 返回箭头
            Icon(
                painter = painterResource(DrawableIds.return_icon),
                contentDescription = "返回",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(ComposeDimenUtils.resolveDp(DimenIds.dp_24))
                    .clickable { onBackClick() },
                tint = Color.Unspecified
            )

            // The title is centered in the whole bar rather than in the space after the arrow, so
            // it stays centered on screen. Both children are placed with align inside the same
            // Box.
            Text(
                text = "草稿箱",
                color = Color.White,
                fontSize = ComposeColorUtils.resolveSp(DimenIds.sp_17),
                fontWeight = FontWeight.Bold,
                modifier = Modifier.align(Alignment.Center)
            )
        }

        // 列表内容区域
        ListScreen(
            uiState = uiState,
            modifier = Modifier.fillMaxSize(),
            onRetry = onRefresh,
        ) {
            // The indicator shows while isLoading is true, so it stays visible until the view
            // model's refreshing flow turns false. Pulling calls the same onRefresh that
            // ListScreen uses for retry.
            PullToRefreshBox(
                isRefreshing = isLoading,
                onRefresh = onRefresh,
            ) {
                // Items are keyed by draft id, so removing or reordering a draft keeps each
                // remaining row's composition tied to its own draft. LazyColumn throws if two
                // drafts share an id.
                LazyColumn {
                    items(items = listData, key = { it.id }) { item ->
                        DraftItemCard(
                            item = item,
                            onDeleteDraft = {
                                selectedDraftId = item.id
                            },
                            onContinueEdit = {
                                onContinueEdit(item)
                            }
                        )
                        // This spacer is emitted after every card, including the last one, so the
                        // list ends with a 12dp gap.
                        Spacer(modifier = Modifier.height(ComposeDimenUtils.resolveDp(DimenIds.dp_12)))
                    }
                }
            }
        }
    }

    // 删除确认弹窗
    selectedDraftId?.let { draftId ->
        val draftName = listData.find { it.id == draftId }?.title.orEmpty()
        // The title is looked up from the current listData. If the draft is no longer in the list,
        // or its title is blank, the generic prompt is used. For example, a draft titled Trip
        // produces "确认删除草稿「Trip」？", while a missing draft produces "确认删除该草稿？".
        val confirmText = if (draftName.isBlank()) {
            "确认删除该草稿？"
        } else {
            "确认删除草稿「$draftName」？"
        }

        // Dismissing only clears the selection. Confirming first calls onDeleteDraft with the
        // captured id, then clears the selection, so the dialog closes whether or not the deletion
        // succeeds.
        MessageDialog(
            message = confirmText,
            onDismiss = { selectedDraftId = null },
            confirmText = "确认删除",
            onConfirm = {
                onDeleteDraft(draftId)
                selectedDraftId = null
            },
            messageColor = ComposeColorUtils.colorOf(0xFF8A1C14),
            background = Color.White,
        )
    }
}
