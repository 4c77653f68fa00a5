/*
 * Renders the evidence tab of a case chat: a collapsible case-intro card followed by either a
 * loading/error/empty box or the evidence list, all fed by an EvidenceViewModel scoped to the
 * current save. The screen reads the start-play payload from a composition local, collects the
 * view model's uiState and currentPage, and routes taps from the list. A row tap selects the item
 * in the shared CaseCloseStateHolder, together with the CloseCaseInfo instance. An image tap
 * either opens the image picker, whose result is uploaded for the remembered item, or falls back
 * to preview when uploading is not allowed. The other composables are stateless pieces of the list
 * except EvidenceSection, which keeps its own expand state.
 */
package com.peldavex.ai.compose.feature.chat.view

import ai.ComposeColorUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import com.peldavex.ai.compose.R
import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseInfo
import com.peldavex.ai.compose.feature.chat.model.LocalStartPlayPayload
import com.peldavex.ai.compose.feature.chat.model.isCaseFinished
import com.peldavex.ai.compose.feature.chat.view.component.TabPageContainer
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseCloseStateHolder
import com.peldavex.ai.compose.feature.chat.viewmodel.EvidenceViewModel
import com.peldavex.ai.http.api.CasePlayEvidenceListApi
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import picker.rememberImagePicker
import app.state3.LoadStatus

/**
 * Prefix of the view model key; the saveId is appended so that different saves get different keys
 * and therefore separate EvidenceViewModel instances rather than one shared entry in the view
 * model store.
 */
private const val EVIDENCE_DATA_KEY = "evidence_"

@Composable
fun EvidenceTabScreen() {
    val startPlayPayload = LocalStartPlayPayload.current
    val saveId = startPlayPayload?.saveId.orEmpty()
    val evidenceDataKey = EVIDENCE_DATA_KEY + saveId
    // The key picks the instance in the view model store, and parametersOf hands the same saveId
    // to the view model's constructor, so the key and the loaded data always refer to the same
    // save.
    val evidenceViewModel = koinViewModel<EvidenceViewModel>(
        key = evidenceDataKey,
        parameters = { parametersOf(saveId) },
    )
    val casePlayStateHolder = koinInject<CaseCloseStateHolder>()
    val closeCaseInfoViewModel = koinInject<CloseCaseInfo>()
    val uiState by evidenceViewModel.uiState.collectAsState()
    val currentPage by evidenceViewModel.currentPage.collectAsState()
    val caseFinished = isCaseFinished(startPlayPayload?.caseInfo)
    val caseInfo = startPlayPayload?.caseInfo
    // A case counts as an assessment only when assessFlag is exactly "1" after trimming; a null
    // caseInfo or flag yields false. Assessment cases never open the picker.
    val isAssessmentCase = caseInfo?.assessFlag?.trim() == "1"
    val caseTitle = caseInfo?.caseIntro.orEmpty().trim()

    var previewItem by remember { mutableStateOf<CasePlayEvidenceListApi.Item?>(null) }
    var editingItem by remember { mutableStateOf<CasePlayEvidenceListApi.Item?>(null) }
    // Holds the item being uploaded for while the picker is open, because the picker result
    // arrives later in a callback that has no other way to know which item was tapped.
    var uploadTarget by remember { mutableStateOf<CasePlayEvidenceListApi.Item?>(null) }

    // The target is cleared after every result, including when none was set, so a later picker
    // result without a fresh image tap cannot upload to a stale item.
    val imagePicker = rememberImagePicker { result ->
        val target = uploadTarget
        if (target != null) {
            evidenceViewModel.uploadImage(target, result)
        }
        uploadTarget = null
    }

    // Load on first show unless the list has already been loaded
    LaunchedEffect(Unit) {
        // Checks evidenceState rather than uiState, and skips the request once a load has
        // succeeded. LaunchedEffect(Unit) runs again each time the tab re-enters composition, so
        // returning to the tab reuses already loaded data instead of fetching it again.
        if (evidenceViewModel.evidenceState.value.loadStatus !is LoadStatus.Success) {
            evidenceViewModel.loadData(true)
        }
    }

    TabPageContainer {
        Column(modifier = Modifier.fillMaxWidth()) {
            EvidenceSection(content = caseTitle, modifier = Modifier)
            val records = uiState.records
            when {
                // Any status other than Success lands here, so the empty check below only ever
                // sees records from a successful load. Keep this branch first. Idle is the load
                // in progress; only Error offers the retry.
                uiState.loadStatus !is LoadStatus.Success -> {
                    val failed = uiState.loadStatus is LoadStatus.Error
                    EvidenceStateBox(height = dimensionResource(R.dimen.dp_60)) {
                        Text(
                            text = if (failed) "加载失败，点击重试" else "加载中…",
                            modifier = if (failed) Modifier.clickable(onClick = evidenceViewModel::retryRequest) else Modifier,
                            color = Color(0xFF9B8F7F),
                            fontSize = ComposeColorUtils.sp(R.dimen.sp_12),
                        )
                    }
                }

                // Reached only after a successful load that returned no records; tapping the
                // message also calls retryRequest, so the user can fetch again.
                records.isEmpty() -> {
                    EvidenceStateBox(height = dimensionResource(R.dimen.dp_60)) {
                        Text(
                            text = "暂无证物",
                            modifier = Modifier.clickable(onClick = evidenceViewModel::retryRequest),
                            color = Color(0xFF9B8F7F),
                            fontSize = ComposeColorUtils.sp(R.dimen.sp_12),
                        )
                    }
                }

                else -> {
                    EvidenceList(
                        list = records,
                        total = if (currentPage > 0) uiState.total else records.size,
                        onItemClick = { item ->
                            editingItem = item
                            casePlayStateHolder.select(item, closeCaseInfoViewModel)
                        },
                        onImageClick = { item ->
                            if (startPlayPayload != null && saveId.isNotEmpty() && !caseFinished && !isAssessmentCase) {
                                uploadTarget = item
                                imagePicker.launch()
                            } else {
                                previewItem = item
                            }
                        },
                    )
                }
            }
        }
    }
}

@Composable
fun EvidenceSection(content: String, modifier: Modifier) {
    // Keyed on content so a new intro text starts collapsed and re-measures whether a toggle is
    // needed instead of keeping the old text's state.
    var expanded by remember(content) { mutableStateOf(false) }
    var toggleVisible by remember(content) { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xFF1C1B1A), RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .border(
                dimensionResource(R.dimen.dp_1),
                Color(0xFF4F4538),
                RoundedCornerShape(dimensionResource(R.dimen.dp_4)),
            )
            .padding(dimensionResource(R.dimen.dp_17)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.invest_case_file_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_18), dimensionResource(R.dimen.dp_14)),
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_8)))
            Text(
                text = "初始案宗",
                color = Color(0xFF9B8F7F),
                fontSize = ComposeColorUtils.sp(R.dimen.sp_12),
                letterSpacing = ComposeColorUtils.sp(R.dimen.sp_1),
            )
        }

        Text(
            text = content,
            color = Color(0xFFD3C4B3),
            fontSize = ComposeColorUtils.sp(R.dimen.sp_14),
            lineHeight = ComposeColorUtils.sp(R.dimen.sp_22),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (expanded) Int.MAX_VALUE else 4,
            onTextLayout = { result ->
                if (!expanded) {
                    // Measured only while collapsed, because the expanded layout has no line limit
                    // and would always report no overflow. Example: a six-line intro at maxLines 4
                    // reports overflow, so the toggle appears. The value is then kept through
                    // expand and collapse.
                    toggleVisible = result.hasVisualOverflow
                }
            },
        )

        // The toggle is only needed when the text overflows or is already expanded
        if (toggleVisible || expanded) {
            // The clickable uses no indication, so tapping the toggle row shows no ripple; the
            // whole row width is the tap area while the label sits at the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { expanded = !expanded },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                Text(
                    text = if (expanded) "收起" else "展开",
                    color = Color(0xFFBF996F),
                    fontSize = ComposeColorUtils.sp(R.dimen.sp_12),
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.dp_4)))
                Icon(
                    painter = painterResource(R.drawable.invest_fold_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_10))
                        .rotate(if (expanded) 180f else 0f),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

@Composable
fun EvidenceList(
    list: List<CasePlayEvidenceListApi.Item>,
    total: Int,
    onItemClick: (CasePlayEvidenceListApi.Item) -> Unit,
    onImageClick: (CasePlayEvidenceListApi.Item) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.dp_16))
            .background(Color(0xFF1C1B1A), RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .padding(dimensionResource(R.dimen.dp_12)),
    ) {
        // Shows the passed total when it is positive and otherwise the number of rows in hand.
        // Example: total 0 with 7 rows reads 7.
        Text(
            text = "共计 ${if (total > 0) total else list.size} 件证物",
            color = Color(0xFF9B8F7F),
            fontSize = ComposeColorUtils.sp(R.dimen.sp_12),
        )
        // Every row except the last gets a divider under it. Example: with three items, indices 0
        // and 1 draw one and index 2 does not.
        list.forEachIndexed { index, item ->
            EvidenceItem(
                item = item,
                showDivider = index < list.lastIndex,
                onClick = { onItemClick(item) },
                onImageClick = { onImageClick(item) },
            )
        }
    }
}

@Composable
fun EvidenceItem(
    item: CasePlayEvidenceListApi.Item,
    showDivider: Boolean,
    onClick: () -> Unit,
    onImageClick: () -> Unit,
) {
    // The whole row is a tap target for onClick, while the nested image Box has its own clickable;
    // the inner clickable handles taps on the thumbnail, so those reach onImageClick and not the
    // row handler.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.dp_16)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null URL becomes empty, and an empty or blank URL shows the upload placeholder
            // instead of starting an image request.
            val imageUrl = item.imageUrl ?: ""
            Box(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onImageClick,
                ),
            ) {
                if (imageUrl.isNotBlank()) {
                    // The thumbnail is cropped to fill a fixed 60 by 44 dp box with rounded
                    // corners, matching the placeholder's size so rows line up whether or not an
                    // image exists.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = item.title,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dp_60), dimensionResource(R.dimen.dp_44))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4))),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    UploadImagePlaceholder()
                }
            }
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_16)))
            // Weight 1 gives the text column all width left after the thumbnail, spacers and
            // chevron, so the chevron stays at the right edge and long descriptions are cut to one
            // line with an ellipsis.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.title ?: "",
                    color = Color(0xFFF0BE72),
                    fontSize = ComposeColorUtils.sp(R.dimen.sp_16),
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_4)))
                Text(
                    text = item.description ?: "",
                    color = Color(0xFFD3C4B3),
                    fontSize = ComposeColorUtils.sp(R.dimen.sp_14),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_8)))
            Icon(
                painter = painterResource(R.drawable.invest_chevron_right_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
                tint = Color.Unspecified,
            )
        }
        if (showDivider) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_1))
                    .background(Color(0xFF4F4538)),
            )
        }
    }
}

@Composable
fun EvidenceStateBox(height: Dp, content: @Composable () -> Unit) {
    // Shares the list card's top padding and background so that loading, error and empty messages
    // occupy the same place and look as the list; the caller chooses the height and content is
    // centred.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.dp_16))
            .height(height)
            .background(Color(0xFF1C1B1A), RoundedCornerShape(dimensionResource(R.dimen.dp_4))),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@Composable
fun UploadImagePlaceholder() {
    val density = LocalDensity.current
    // DrawScope works in pixels, so the 1 dp stroke and 4 dp corner radius are converted with the
    // current density before drawBehind uses them.
    val strokeWidth = with(density) { dimensionResource(R.dimen.dp_1).toPx() }
    val cornerRadius = with(LocalDensity.current) { dimensionResource(R.dimen.dp_4).toPx() }

    // The clip comes before drawBehind, so the border is drawn inside the rounded clip; half of
    // the stroke, which is centred on the box edge, falls outside and is clipped off.
    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen.dp_60), dimensionResource(R.dimen.dp_44))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .background(Brush.verticalGradient(listOf(Color(0xFF242424), Color(0xFF141211))))
            .drawBehind {
                drawRoundRect(
                    color = Color(0xFF4F4538),
                    cornerRadius = CornerRadius(cornerRadius),
                    style = Stroke(width = strokeWidth),
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "上传图片",
            color = Color(0xFF888888),
            fontSize = ComposeColorUtils.sp(R.dimen.sp_10),
        )
    }
}
