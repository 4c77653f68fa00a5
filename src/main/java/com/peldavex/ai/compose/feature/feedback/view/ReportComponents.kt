/*
 * Renders a Compose form for reporting a piece of work. It shows a top bar, a card for the work, a
 * two-column grid of selectable categories, a 200-character description field, up to three
 * screenshots and a submit button, with a notice overlay on top. ReportRoute reads the submitting
 * flag and the category list from ReportViewModel as Compose state and passes plain values to
 * ReportScreen. ReportScreen keeps the form's own state (chosen category, text, image URLs, notice
 * visibility) in remembered mutable state and passes values and callbacks down to the smaller
 * composables, which hold nothing beyond interaction sources. A submit click flows back up through
 * onSubmit, which ReportRoute turns into a CaseSubmitAction for the view model, and the view
 * model's submitting flag then keeps the button disabled until it clears.
 */
package com.peldavex.ai.compose.feature.feedback.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.state.ReportType
import com.peldavex.ai.compose.feature.feedback.model.ReportCategories
import com.peldavex.ai.compose.feature.feedback.viewmodel.ReportViewModel
import org.koin.androidx.compose.koinViewModel
import picker.rememberImagePicker
import report.CaseReportAction
import res.R
import units.textUnitResource

/**
 * Draws an 80dp square tile with a dashed rounded outline, an icon and a label. It has no ripple
 * because indication is null, and it only forwards taps to onClick.
 */
@Composable
fun AddScreenshotButton(onClick: () -> Unit) {
    // drawBehind works in pixels, so each dp resource is converted with the current density. At
    // density 2.0 the 5dp dash and 4dp gap become a 10px dash followed by an 8px gap, starting at
    // phase 0.
    val density = LocalDensity.current
    val strokeWidth = with(density) { dimensionResource(R.dimen.dp_1).toPx() }
    val dashLength = with(density) { dimensionResource(R.dimen.dp_5).toPx() }
    val dashGap = with(density) { dimensionResource(R.dimen.dp_4).toPx() }
    val cornerRadius = with(density) { dimensionResource(R.dimen.dp_8).toPx() }

    Column(
        modifier = Modifier
            .size(dimensionResource(R.dimen.dp_80))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(Color(0x05FFFFFF))
            // Dashed outline around the add button
            .drawBehind {
                // Covers the composable's full bounds with the 8dp corner radius converted to
                // pixels, so the outline corners match the 8dp clip shape.
                drawRoundRect(
                    color = Color(0x33FFFFFF),
                    cornerRadius = CornerRadius(cornerRadius),
                    style = Stroke(
                        width = strokeWidth,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, dashGap), 0f)
                    )
                )
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tint Unspecified keeps the drawable's own colours instead of applying the current
        // content colour; the same holds for every Icon in this file.
        Icon(
            painter = painterResource(R.drawable.report_add_picture_icon),
            contentDescription = "\u6dfb\u52a0\u622a\u56fe",
            modifier = Modifier.size(dimensionResource(R.dimen.dp_24)),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))
        Text(
            text = "\u6dfb\u52a0\u622a\u56fe",
            color = Color(0xFFA3A3A3),
            fontSize = textUnitResource(R.dimen.sp_11),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * One cell of the category grid. The caller supplies the width through modifier (ReportScreen
 * passes weight(1f)) and owns the selection, so a tap only reports through onClick. Background,
 * border, text colour, padding and the check icon all derive from isSelected alone.
 */
@Composable
fun ReportTypeOption(
    title: String,
    isSelected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The one shape is shared by clip and border so the fill and the outline follow the same
    // corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8))
    val bgColor = if (isSelected) Color(0x1FF2BE8C) else Color(0xFF1A1A1A)
    // The 1dp border is drawn in both states but is transparent when unselected, so only its
    // colour changes between states.
    val borderColor = if (isSelected) Color(0x2BE5A93F) else Color.Transparent
    val textColor = Color(if (isSelected) 0xFFF7CE7F else 0xFFD4D4D4)
    // The selected state gets one extra dp of horizontal padding: 13dp instead of 12dp.
    val paddingHorizontal =
        if (isSelected) dimensionResource(R.dimen.dp_13) else dimensionResource(R.dimen.dp_12)

    Box(
        modifier = modifier
            .height(dimensionResource(R.dimen.dp_46))
            .clip(shape)
            .background(bgColor)
            .border(dimensionResource(R.dimen.dp_1), borderColor, shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = paddingHorizontal),
        contentAlignment = Alignment.CenterStart
    ) {
        // Long titles are cut to a single line ending in an ellipsis.
        Text(
            text = title,
            color = textColor,
            fontSize = textUnitResource(R.dimen.sp_14),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The icon is aligned to the Box's end on its own, independently of the text, which stays
        // at CenterStart.
        if (isSelected) {
            Icon(
                painter = painterResource(R.drawable.report_select_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(dimensionResource(R.dimen.dp_16)),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Bottom bar holding a hint row and the submit button. enabled both dims the button and blocks its
 * clicks.
 */
@Composable
fun SubmitReportSection(
    enabled: Boolean,
    onClick: () -> Unit
) {
    // background comes before navigationBarsPadding, so the dark fill also extends under the
    // navigation-bar inset, while the dp padding places the content above that inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF121212))
            .navigationBarsPadding()
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_32),
                end = dimensionResource(R.dimen.dp_16),
                bottom = dimensionResource(R.dimen.dp_24)
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.report_info_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_14)),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_6)))
            Text(
                text = "\u4e3e\u62a5\u7ed3\u679c\u5c06\u4f1a\u4ee5\u7cfb\u7edf\u6d88\u606f\u7684\u5f62\u5f0f\u544a\u77e5\u60a8\uff0c\u8bf7\u7559\u610f\u3002",
                color = Color(0xFF737373),
                fontSize = textUnitResource(R.dimen.sp_12)
            )
        }
        // When disabled, the fill is the same colour at half alpha and clickable(enabled = false)
        // ignores taps. Unlike the other clickables in this file, this one keeps the default
        // indication.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_48))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                .background(if (enabled) Color(0xFFBF996F) else Color(0xFFBF996F).copy(alpha = 0.5f))
                .clickable(enabled = enabled) { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "\u63d0\u4ea4\u4e3e\u62a5\u53cd\u9988",
                color = Color(0xFF0A0A0A),
                fontSize = textUnitResource(R.dimen.sp_14),
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Fills its parent with an icon and the label that ReportCategories.screenshotLabel gives for the
 * index. ScreenshotItem stacks it under the loaded image.
 */
@Composable
fun ScreenshotPlaceholder(index: Int) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.dp_8)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.report_picture_icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.dp_24)),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))
        Text(
            text = ReportCategories.screenshotLabel(index),
            color = Color(0xFFA3A3A3),
            fontSize = textUnitResource(R.dimen.sp_11),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * An 80dp tile showing one picked image, with a round delete button in the top-end corner. index
 * is used only for the labels, and removal is left entirely to onDelete.
 */
@Composable
fun ScreenshotItem(
    imageUrl: String,
    index: Int,
    onDelete: () -> Unit
) {
    // The shape is reused for clip and border so the image, background and outline share the same
    // 8dp corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8))
    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen.dp_80))
            .clip(shape)
            .background(Color(0xFF1A1A1A))
            .border(dimensionResource(R.dimen.dp_1), Color(0x1AFFFFFF), shape)
    ) {
        // Placed first so it sits beneath AsyncImage. It stays visible wherever the image has not
        // painted, for example while the URL is still loading.
        ScreenshotPlaceholder(index)
        // Crop scales the image to cover the whole square and trims the overflow, so pictures of
        // any aspect ratio fill the tile.
        AsyncImage(
            model = imageUrl,
            contentDescription = ReportCategories.screenshotLabel(index),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Declared last so it is drawn above the image and receives taps before it.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(dimensionResource(R.dimen.dp_4))
                .size(dimensionResource(R.dimen.dp_20))
                .clip(CircleShape)
                .background(Color(0xB3000000))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDelete
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.report_close_icon),
                contentDescription = "\u5220\u9664\u622a\u56fe",
                modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * A full-screen dimmed overlay with a centred 319dp card holding text and a single confirm button.
 * It does not hide itself; the caller must remove it from composition inside onConfirm.
 */
@Composable
fun ReportNoticeSection(onConfirm: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80000000))
            // Swallows clicks so the content behind the overlay stays inactive
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .width(dimensionResource(R.dimen.dp_319))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_16)))
                .background(Color(0xFF1B1B1B))
                .padding(dimensionResource(R.dimen.dp_24)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "\u4e3e\u62a5\u987b\u77e5",
                color = Color.White,
                fontSize = textUnitResource(R.dimen.sp_20),
                letterSpacing = 0.48.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)))
            Text(
                text = "\u8bf7\u6839\u636e\u5b9e\u9645\u60c5\u51b5\u9009\u62e9\u4e3e\u62a5\u539f\u56e0\uff0c\u5e76\u5c3d\u53ef\u80fd\u63d0\u4f9b\u76f8\u5173\u8bf4\u660e\u6216\u8bc1\u636e\u3002\u5e73\u53f0\u5c06\u5bf9\u4e3e\u62a5\u5185\u5bb9\u8fdb\u884c\u6838\u5b9e\uff0c\u5e76\u6839\u636e\u5ba1\u6838\u7ed3\u679c\u5bf9\u8fdd\u89c4\u6848\u4ef6\u8fdb\u884c\u76f8\u5e94\u5904\u7406\u3002\u8bf7\u52ff\u6076\u610f\u4e3e\u62a5\u3001\u91cd\u590d\u4e3e\u62a5\u6216\u63d0\u4ea4\u865a\u5047\u4fe1\u606f\u3002",
                color = Color(0xFFC7C5CC),
                fontSize = textUnitResource(R.dimen.sp_13),
                textAlign = TextAlign.Center,
                lineHeight = textUnitResource(R.dimen.sp_22)
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
            // Only this button reacts. Taps elsewhere on the card reach the outer Box's empty
            // click handler.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .background(Color(0xFFBF996F))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onConfirm
                    )
                    .padding(vertical = dimensionResource(R.dimen.dp_12)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "\u6211\u5df2\u77e5\u6653",
                    color = Color(0xFF0A0A0A),
                    fontSize = textUnitResource(R.dimen.sp_14),
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Entry composable that wires ReportScreen to a ReportViewModel, taken from Koin by default.
 * caseId is not shown on screen and is used only to build the submit action.
 */
@Composable
fun ReportRoute(
    caseId: String,
    coverUrl: String,
    workTitle: String,
    authorName: String,
    onBack: () -> Unit = {},
    viewModel: ReportViewModel = koinViewModel()
) {
    // collectAsState recomposes this function whenever the state or the category flow emits, and
    // the new values go straight down to ReportScreen.
    val uiState by viewModel.state.collectAsState()
    val reportTypes by viewModel.configFlow.collectAsState()

    // Keyed on Unit, the effect starts once when ReportRoute enters composition and is not
    // restarted by recompositions. Its coroutine is cancelled when ReportRoute leaves composition.
    LaunchedEffect(Unit) {
        collectReportEvents(viewModel)
    }

    // The submit lambda maps the chosen ReportType to its name. It then sends caseId, description,
    // that name and the image list, in that order, to handleIntent.
    ReportScreen(
        coverUrl = coverUrl,
        workTitle = workTitle,
        authorName = authorName,
        reportTypes = reportTypes,
        isSubmitting = uiState.submitting,
        onBack = onBack,
        onSubmit = { type, description, images ->
            viewModel.handleIntent(CaseReportAction.CaseSubmitAction(caseId, description, type.name, images))
        }
    )
}

/**
 * All form input lives in the remembered state below, which uses remember rather than
 * rememberSaveable. It is therefore reset when this composable leaves composition and on
 * configuration changes.
 */
@Composable
fun ReportScreen(
    coverUrl: String,
    workTitle: String,
    authorName: String,
    reportTypes: List<ReportType>,
    isSubmitting: Boolean,
    onBack: () -> Unit,
    onSubmit: (ReportType, String, List<String>) -> Unit
) {
    // null means no category has been chosen yet, which keeps the submit button disabled.
    var selectedType by remember { mutableStateOf<ReportType?>(null) }
    var description by remember { mutableStateOf("") }
    var images by remember { mutableStateOf<List<String>>(emptyList()) }
    // Starts true, so the notice overlay covers the form on first display. Confirming sets it to
    // false, and the top bar's notice link sets it back to true.
    var showNotice by remember { mutableStateOf(true) }

    // Lets the user pick up to three screenshots
    val imagePicker = rememberImagePicker(3) { picked: List<String> ->
        images = images + picked
    }

    // isBlank treats whitespace-only text as empty, so a description of three spaces still leaves
    // canSubmit false. The button also stays disabled while isSubmitting is true.
    val canSubmit = selectedType != null && !description.isBlank() && !isSubmitting

    // imePadding on the outer Box shrinks the content by the keyboard height, which keeps the
    // bottom submit section above the on-screen keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
            .imePadding()
    ) {
        // The notice overlay is this Box's second child. It is drawn above this Column and covers
        // the top bar and the submit section as well.
        Column(modifier = Modifier.fillMaxSize()) {
            ReportTopBar(
                onBack = onBack,
                onNoticeClick = { showNotice = true }
            )
            // weight(1f) gives the scrolling form all the height left between the top bar and the
            // submit section. The submit section stays fixed at the bottom while the middle
            // scrolls.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(dimensionResource(R.dimen.dp_16)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_20))
            ) {
                ReportedWorkCard(coverUrl, workTitle, authorName)

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10))
                ) {
                    SectionTitle(
                        title = "\u8fdd\u89c4\u7c7b\u522b",
                        subtitle = "\u8bf7\u9009\u62e9\u5355\u9879\u539f\u56e0",
                        subtitleColor = Color(0xFFA3A3A3),
                        showIndicator = true
                    )
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10))
                    ) {
                        // chunked(2) splits the categories into rows of two; five categories give
                        // rows of 2, 2 and 1. An empty list produces no rows at all.
                        reportTypes.chunked(2).forEach { rowTypes ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10))
                            ) {
                                // Selection is decided with ==, so it depends on ReportType's
                                // equality. A tap on any option replaces the previous choice,
                                // giving a single selection.
                                rowTypes.forEach { type ->
                                    ReportTypeOption(
                                        title = type.name,
                                        isSelected = type == selectedType,
                                        modifier = Modifier.weight(1f),
                                        onClick = { selectedType = type }
                                    )
                                }
                                // A lone option in the last row gets a weighted Spacer beside it.
                                // It takes half the width like every other option instead of
                                // stretching across the row.
                                if (rowTypes.size == 1) {
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                    }
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))
                ) {
                    // The counter shows the current length against the 200-character cap enforced
                    // below, for example 37/200.
                    SectionTitle(
                        title = "\u8fdd\u89c4\u8be6\u7ec6\u8bf4\u660e\uff08\u5fc5\u586b\uff09",
                        subtitle = "${description.length}/200",
                        subtitleColor = Color(0xFF737373)
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                            .background(Color(0xFF1A1A1A))
                            .padding(
                                start = dimensionResource(R.dimen.dp_14),
                                top = dimensionResource(R.dimen.dp_14),
                                end = dimensionResource(R.dimen.dp_14),
                                bottom = dimensionResource(R.dimen.dp_22)
                            )
                    ) {
                        // decorationBox only places the inner field, so there is no placeholder or
                        // label. The surrounding Box supplies the background and padding.
                        BasicTextField(
                            value = description,
                            onValueChange = { description = it.take(200) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = dimensionResource(R.dimen.dp_90)),
                            textStyle = TextStyle(
                                color = Color(0xFFE5E5E5),
                                fontSize = textUnitResource(R.dimen.sp_14),
                                fontWeight = FontWeight.Normal,
                                lineHeight = textUnitResource(R.dimen.sp_22)
                            ),
                            cursorBrush = SolidColor(Color(0xFFBF996F)),
                            decorationBox = { innerTextField -> innerTextField() }
                        )
                    }
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))
                ) {
                    // The subtitle text comes from ReportCategories.addedCountLabel, called with
                    // the current number of images.
                    SectionTitle(
                        title = "\u622a\u56fe\u51ed\u8bc1\uff08\u9009\u586b\uff09",
                        subtitle = ReportCategories.addedCountLabel(images.size),
                        subtitleColor = Color(0xFF737373)
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.dp_4)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each tile deletes by position, so two identical URLs are removed one at
                        // a time. The captured index comes from the current composition, and the
                        // lambdas are rebuilt whenever images changes.
                        images.forEachIndexed { index, url ->
                            ScreenshotItem(
                                imageUrl = url,
                                index = index,
                                onDelete = { images = images.filterIndexed { i, _ -> i != index } }
                            )
                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_12)))
                        }
                        // The add tile disappears once three images are present. The picker is
                        // launched with the number of free slots, e.g. 1 when two images are
                        // already chosen.
                        if (images.size < 3) {
                            AddScreenshotButton(onClick = { imagePicker.launch(3 - images.size) })
                        }
                    }
                }
            }
            // selectedType?.let guards the click again, so onSubmit never receives a null type,
            // even though canSubmit already requires one.
            SubmitReportSection(
                enabled = canSubmit,
                onClick = {
                    selectedType?.let { type -> onSubmit(type, description, images) }
                }
            )
        }
        if (showNotice) {
            ReportNoticeSection(onConfirm = { showNotice = false })
        }
    }
}

/**
 * A row with the title at the start and the subtitle pushed to the end by SpaceBetween.
 * showIndicator adds a 4x14dp rounded bar and a 6dp gap before the title.
 */
@Composable
fun SectionTitle(
    title: String,
    subtitle: String,
    subtitleColor: Color,
    showIndicator: Boolean = false
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (showIndicator) {
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_4), dimensionResource(R.dimen.dp_14))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2)))
                        .background(Color(0xFFF2BE8C))
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_6)))
            }
            Text(
                text = title,
                color = Color(0xFFE5E5E5),
                fontSize = textUnitResource(R.dimen.sp_14),
                fontWeight = FontWeight.Medium
            )
        }
        Text(
            text = subtitle,
            color = subtitleColor,
            fontSize = textUnitResource(R.dimen.sp_12)
        )
    }
}

/**
 * A 56dp bar with a back icon at the start, a centred title and a notice link at the end. The
 * three are positioned by alignment inside one Box rather than laid out in a Row.
 */
@Composable
fun ReportTopBar(
    onBack: () -> Unit,
    onNoticeClick: () -> Unit
) {
    val density = LocalDensity.current
    val dividerWidth = with(density) { dimensionResource(R.dimen.dp_1).toPx() }

    // statusBarsPadding comes before height and background, so the 56dp bar and its colour sit
    // below the status bar inset, and this background does not fill that inset.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(dimensionResource(R.dimen.dp_56))
            .background(Color(0xF20F0F12))
            // Bottom divider line
            .drawBehind {
                // The line runs along the bottom edge at y = size.height across the full width,
                // because drawBehind comes before the horizontal padding. At density 3.0 the 1dp
                // stroke is 3px.
                drawLine(
                    color = Color(0x0DFFFFFF),
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = dividerWidth
                )
            }
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
    ) {
        Icon(
            painter = painterResource(R.drawable.return_icon),
            contentDescription = "\u8fd4\u56de",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(dimensionResource(R.dimen.dp_24))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onBack
                ),
            tint = Color.Unspecified
        )
        Text(
            text = "\u4e3e\u62a5\u8fdd\u89c4\u5185\u5bb9",
            modifier = Modifier.align(Alignment.Center),
            color = Color(0xFFF5F5F5),
            fontSize = textUnitResource(R.dimen.sp_16),
            fontWeight = FontWeight.Medium
        )
        // Tapping this text calls onNoticeClick, which ReportScreen uses to show the notice
        // overlay again.
        Text(
            text = "\u4e3e\u62a5\u987b\u77e5",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onNoticeClick
                ),
            color = Color(0xFFA3A3A3),
            fontSize = textUnitResource(R.dimen.sp_12)
        )
    }
}

/**
 * Summary card showing the cover image, a label with the work title beneath it, and the author
 * name in a small tag at the end.
 */
@Composable
fun ReportedWorkCard(
    coverUrl: String,
    workTitle: String,
    authorName: String
) {
    val cardShape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(Color(0xFF1A1A1A))
            .border(dimensionResource(R.dimen.dp_1), Color(0x0DFFFFFF), cardShape)
            .padding(dimensionResource(R.dimen.dp_15)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val coverShape = RoundedCornerShape(dimensionResource(R.dimen.dp_8))
        // Falls back to the default work icon when no cover is available
        val coverModel: Any = if (!coverUrl.isBlank()) coverUrl else R.drawable.report_work_icon
        // The model is either a URL String or an Int drawable id, hence the Any type, and Coil can
        // load both. A coverUrl made only of spaces counts as blank and also gets the drawable.
        AsyncImage(
            model = coverModel,
            contentDescription = workTitle,
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_40))
                .clip(coverShape)
                .background(Color(0xFF262626))
                .border(dimensionResource(R.dimen.dp_1), Color(0x1AFFFFFF), coverShape),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_12)))
        // Row measures the unweighted cover and tag first, then gives this column the remaining
        // width. A long title is ellipsized instead of pushing the tag off the card.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "\u88ab\u4e3e\u62a5\u4f5c\u54c1",
                color = Color(0xFFA3A3A3),
                fontSize = textUnitResource(R.dimen.sp_12)
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_2)))
            Text(
                text = workTitle,
                color = Color(0xFFF5F5F5),
                fontSize = textUnitResource(R.dimen.sp_14),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                .background(Color(0xCC262626))
                .border(
                    dimensionResource(R.dimen.dp_1),
                    Color(0x0DFFFFFF),
                    RoundedCornerShape(dimensionResource(R.dimen.dp_4))
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_9),
                    vertical = dimensionResource(R.dimen.dp_5)
                )
        ) {
            // The author name is likewise kept to one line and ellipsized.
            Text(
                text = authorName,
                color = Color(0xFFA3A3A3),
                fontSize = textUnitResource(R.dimen.sp_12),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
