/*
 * Builds the body of an image-library bottom sheet inside the caller's Column: a fixed header, a
 * weighted library area whose content follows selectionState's load status, a block of extra
 * creation options, and a bottom Cancel/Confirm bar. Two flags choose which library is shown, with
 * showAvatarLibrary checked before showEvidenceLibrary, and the same flags pick the grid's column
 * count and whether tags appear. The sheet only reads uiState, selectionState and priceHint. User
 * actions go either to viewModel methods (sex, tag, retry, paging, tile selection, AI generation)
 * or to the onUpload, onCancel and onSelect callbacks.
 */
package com.peldavex.ai.compose.feature.case_.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.peldavex.ai.compose.feature.case_.viewmodel.ImageLibraryViewModel
import dimens.textSizeResource
import model.AiConfig
import ai.feature.mvi.TabState
import ai.feature.mvi.UiState
import modifiers.roundedCorners as roundedCorner
import com.peldavex.ai.compose.core.ui.component.loading.LoadingIndicator
import resources.R
import app.state3.LoadStatus
import systembar.NavBarSafeArea

/**
 * 图片库底部弹窗的内容：标题、官方图库、更多创建方式与底部操作栏。
 */
@Composable
fun ColumnScope.ImageLibrarySheetContent(
    title: String,
    showEvidenceLibrary: Boolean,
    viewModel: ImageLibraryViewModel,
    showAvatarLibrary: Boolean,
    uiState: MutableState<UiState>,
    selectionState: TabState,
    aiConfig: AiConfig?,
    onUpload: () -> Unit,
    priceHint: MutableState<String>,
    onCancel: () -> Unit,
    onSelect: (UiState) -> Unit,
) {
    // This is emitted in the receiver ColumnScope ahead of the sheet's own column, with a
    // transparent colour argument.
    NavBarSafeArea(Color.Transparent)
    // fillMaxHeight(0.85f) caps the sheet at 85% of the available height. For example, with 800dp
    // available the column is 680dp, and the weighted library area below absorbs whatever the
    // header, divider, options and button bar leave over.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.85f)
    ) {
        // The header is made of the drag handle and the title, centred horizontally, and it takes
        // only its natural height.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 拖拽指示条
            Box(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dp_12))
                    .size(dimensionResource(R.dimen.dp_40), dimensionResource(R.dimen.dp_4))
                    .clip(CircleShape)
                    .background(color = Color(0xFF3A3A3E), shape = RectangleShape)
            )
            // The title sits 20dp in from each side and has 12dp above and below it, which lines
            // it up with the 20dp horizontal padding of the sections below.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.dp_20),
                        vertical = dimensionResource(R.dimen.dp_12)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = textSizeResource(R.dimen.sp_16),
                    fontWeight = FontWeight.Medium
                )
            }
        }
        // weight(1f) gives this section the height left after the header, divider, options and
        // bottom bar are measured. As a result the grid shrinks rather than pushing the buttons
        // out of the 85% cap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.dp_20)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12))
        ) {
            // SpaceBetween keeps the section title at the start and the sex switcher, when
            // present, at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Avatar takes precedence: if both flags are true the avatar title is used. With
                // neither flag set, the map library title is shown.
                SectionHeader(if (showAvatarLibrary) "官方头像库" else if (showEvidenceLibrary) "官方证物库" else "官方地图库")

                // 右侧：性别切换 Tab
                if (showAvatarLibrary) {
                    // Only the avatar library filters by sex. The switcher reads the current sex
                    // from uiState and reports changes straight to viewModel.onSexChange.
                    SexSwitcher(sex = uiState.value.sex, onSexChange = viewModel::onSexChange)
                }
            }
            // The tag row appears only for the evidence library and only once tags exist, so an
            // empty tag list hides the row entirely.
            if (showEvidenceLibrary && uiState.value.tags.isNotEmpty()) {
                // It receives the full tag list and the current tag from uiState, and a click
                // forwards the clicked tag to the view model.
                CaseTabRow(
                    uiState.value.tags,
                    uiState.value.tag,
                    onTabSelected = { clickedTag ->
                        viewModel.onTagChange(clickedTag)
                    }
                )
            }
            // This nested weight(1f) gives the grid all the library-section height left after the
            // title row and the optional tag row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Branch order matters: status is checked before images, so Idle or Error shows
                // its own state even when images is non-empty. EmptyState appears only for any
                // other status with an empty list, and every remaining case draws the grid.
                when {
                    selectionState.status == LoadStatus.Idle -> LoadingIndicator()
                    // Retry asks the view model for the first page again.
                    selectionState.status == LoadStatus.Error -> LoadErrorState(viewModel::requestFirstPage)
                    selectionState.images.isEmpty() -> EmptyState()
                    else -> {
                        // 切换性别或标签时重建宫格
                        key(uiState.value.sex, uiState.value.tag) {
                            // Avatar and evidence libraries use 4 columns with tags shown, while
                            // the map library uses 3 columns without tags. Tile clicks go to
                            // onSingleMultipleImageSelect, and onLoadMore requests the next page,
                            // with hasMore passed alongside.
                            LibraryGrid(
                                images = selectionState.images,
                                columns = if (showAvatarLibrary || showEvidenceLibrary) 4 else 3,
                                showTag = showAvatarLibrary || showEvidenceLibrary,
                                selectedId = selectionState.selectedId,
                                isLoading = selectionState.loaded,
                                hasMore = selectionState.hasMore,
                                onTileClick = viewModel::onSingleMultipleImageSelect,
                                onLoadMore = { viewModel.loadNextPage() }
                            )
                        }
                    }
                }
            }
        }
        // This is a 1dp divider inset 20dp on each side. Because the padding comes before height
        // and background, the 16dp top gap is left undrawn: the box is 17dp tall but only its
        // bottom 1dp is coloured.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dp_16))
                .padding(horizontal = dimensionResource(R.dimen.dp_20))
                .height(dimensionResource(R.dimen.dp_1))
                .background(color = Color(0xFF252528), shape = RectangleShape)
        )
        // This section stays outside the weighted area, so it always keeps its full natural
        // height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.dp_20))
                .padding(top = dimensionResource(R.dimen.dp_16)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12))
        ) {
            SectionHeader("更多创建方式", false)
            // With an AiConfig, AI generation and file upload are offered side by side. Without
            // one, only a full-width upload button is shown, so generateAiImage is reached only
            // when a non-null config exists.
            if (aiConfig != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12))
                ) {
                    // The price hint is used twice. For example, priceHint "20" gives the
                    // description "一键专属生成，20金币/次" and the price "20金币/次". A blank or
                    // whitespace-only hint gives "一键专属生成" and a null price. The onClick passes the
                    // smart-cast non-null aiConfig.
                    ImageLibraryItem(
                        icon = R.drawable.role_ai_spark_icon,
                        label = "立即生成",
                        subLabel = "AI生成",
                        description = run {
                            if (priceHint.value.isBlank()) "一键专属生成" else "一键专属生成，${priceHint.value}金币/次"
                        },
                        price = priceHint.value.takeIf { it.isNotBlank() }?.plus("金币/次"),
                        onClick = { viewModel.generateAiImage(aiConfig) },
                        modifier = Modifier.weight(1f)
                    )
                    // Both tiles use weight(1f), so they split the row width equally after the
                    // 12dp spacing.
                    ImageLibraryItem(
                        icon = R.drawable.library_upload_icon,
                        label = "选择文件",
                        subLabel = "自行上传",
                        description = "上传本地图片",
                        onClick = { onUpload() },
                        modifier = Modifier.weight(1f)
                    )
                }
            } else {
                // This fallback upload button calls the same onUpload as the tile. clickable is
                // placed before the 13dp vertical padding, so the tap area includes that padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .roundedCorner(R.dimen.dp_12)
                        .background(color = Color(0xFF1C1C1E), shape = RectangleShape)
                        .border(
                            width = dimensionResource(R.dimen.dp_1),
                            color = Color(0xFF333336),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
                        )
                        .clickable { onUpload() }
                        .padding(vertical = dimensionResource(R.dimen.dp_13)),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.library_upload_icon),
                            contentDescription = null,
                            modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                            tint = Color.Unspecified
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
                        Text(
                            text = "点击上传本地图片",
                            color = Color(0xFFE5E7EB),
                            fontSize = textSizeResource(R.dimen.sp_12)
                        )
                    }
                }

            }
        }
        // This bottom bar sits below every other section and always stays inside the sheet.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color(0xFF161619), shape = RectangleShape)
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_16),
                    vertical = dimensionResource(R.dimen.dp_16)
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel has a fixed 115 by 44dp size and only invokes onCancel; it never touches the
            // view model.
            Box(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.dp_115))
                    .height(dimensionResource(R.dimen.dp_44))
                    .roundedCorner(R.dimen.dp_12)
                    .border(
                        width = dimensionResource(R.dimen.dp_1),
                        color = Color(0xFF333336),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
                    )
                    .clickable { onCancel() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "取消",
                    color = Color(0xFF8E8E93),
                    fontSize = textSizeResource(R.dimen.sp_12),
                )
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_12)))
            // Confirm fills the remaining width through weight(1f). Its lambda reads uiState.value
            // when tapped, not at composition, so onSelect receives the state current at click
            // time.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(dimensionResource(R.dimen.dp_44))
                    .roundedCorner(R.dimen.dp_12)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(Color(0xFFC89B6D), Color(0xFFD4A373))
                        )
                    )
                    .clickable { onSelect(uiState.value) },
                contentAlignment = Alignment.Center
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // tint = Color.Unspecified draws the icon in the drawable's own colours
                    // instead of applying a tint.
                    Icon(
                        painter = painterResource(id = R.drawable.library_confirm_icon),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_6)))
                    Text(
                        text = "确认选择",
                        color = Color.Black,
                        fontSize = textSizeResource(R.dimen.sp_12),
                        fontWeight = FontWeight.Medium,
                    )
                }

            }
        }
    }
}
