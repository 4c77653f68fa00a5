/*
 * Renders the case result screen: CaseResultScreen collects the view model's result state, report
 * progress text and failure flag, passes the loaded CaseResultUi to CaseResultContent, and wires
 * its callbacks to navigation, replay and report-retry calls. CaseResultContent holds no state of
 * its own apart from the stamp animation and the scroll position. It layers decorative images
 * behind a scrolling column with the polaroid photo and stamp, the verdict heading, a summary
 * sentence, a report-status panel and, on success only, the truth card, with the action buttons
 * fixed below. ReportReadyContent, RetryErrorContent and GeneratingContent draw the three report
 * states, and TruthSection draws the truth card.
 */
package com.peldavex.ai.compose.feature.case_.view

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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.peldavex.ai.compose.feature.case.model.buildHighlightedTitle as buildCaseResultTitleText
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.case_.view.component.CaseResultButtons
import com.peldavex.ai.compose.feature.case_.view.component.rememberStampAnimation
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseResultViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseResultUi
import app.casefeature.navigation.CaseResult
import app.casefeature.navigation.CaseReport
import app.screens.HomeDestination
import com.peldavex.ai.compose.core.navigation.AppNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import resources.R
import sizing.fontSizeResource
import swiperefresh.NetworkScreen

/**
 * Entry point for the CaseResult route: the view model is created through Koin with the route as
 * its parameter and the StartPlayStore is injected, so callers normally pass only the route.
 * NetworkScreen decides from uiState whether to show its own loading or error UI or the content
 * lambda; its onRetry reloads the whole result, which is separate from regenerating just the
 * report.
 */
@Composable
fun CaseResultScreen(
    route: CaseResult,
    model: CaseResultViewModel = koinViewModel { parametersOf(route) },
    store: StartPlayStore = koinInject(),
) {
    // Collected as Compose state, so each new uiState emission recomposes NetworkScreen with the
    // latest value.
    val uiState by model.uiState.collectAsState()
    // Keyed on route and store, so the same lambda instance is reused across recompositions and is
    // rebuilt only when either input changes; replaying starts play for the case id of this route.
    val onReviewCase = remember(route, store) {
        { store.startPlay(route.caseId) }
    }

    // reportText carries the assessment's progress message; loading turns true when the
    // assessment failed, which offers the retry.
    val reportText by model.reportText.collectAsState()
    // Passed on below as reportFailed, so when true the retry panel replaces the generating panel,
    // unless the report is already ready.
    val loading by model.loading.collectAsState()
    // The content lambda runs only when NetworkScreen has data to show, and it expects that data
    // to be a CaseResultUi; a value of any other type makes the cast throw.
    NetworkScreen(
        uiState = uiState,
        modifier = Modifier.fillMaxSize(),
        onRetry = model::reload,
    ) { data ->
        val caseResult = data as CaseResultUi
        // Flattens the CaseResultUi into plain parameters so CaseResultContent can be previewed or
        // reused without the view model.
        CaseResultContent(
            isSuccess = caseResult.isSuccess,
            accusedName = caseResult.accusedName,
            murdererName = caseResult.murdererName,
            caseImage = caseResult.imageUrl,
            truthText = caseResult.truthText,
            titleText = caseResult.titleText,
            titleHighlight = caseResult.titleHighlight,
            hasReport = caseResult.reportReady,
            progressMessage = reportText,
            reportFailed = loading,
            onRetryGenerate = {
                model.retryGeneration(
                    caseId = route.caseId,
                    rounds = null,
                )
            },
            onViewReportClick = { AppNavigator.navigate(CaseReport(route.saveId)) },
            onReviewCaseClick = onReviewCase,
            onBackHomeClick = { AppNavigator.resetTo(HomeDestination) },
        )
    }
}

/**
 * Draws the full result layout from plain values and callbacks. isSuccess switches the stamp,
 * heading colour, photo tint, summary wording, spacing and whether the truth card appears.
 * hasReport and reportFailed choose the report panel, with hasReport checked first. caseImage is
 * optional: when it is null the polaroid frame and stamp still show, but no photo is drawn.
 */
@Composable
fun CaseResultContent(
    isSuccess: Boolean,
    accusedName: String,
    murdererName: String,
    caseImage: Any?,
    truthText: String,
    titleText: String,
    titleHighlight: String,
    hasReport: Boolean,
    progressMessage: String,
    reportFailed: Boolean,
    onRetryGenerate: () -> Unit,
    onViewReportClick: () -> Unit,
    onReviewCaseClick: () -> Unit,
    onBackHomeClick: () -> Unit,
) {
    // Remembered animation whose scale and alpha drive the stamp below; it is created once per
    // composition of this content.
    val stampAnim = rememberStampAnimation()

    // Root container: the dark backdrop fills the screen and the decorative images and content
    // column are stacked inside it in declaration order, so later children draw on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F0F0F)),
    ) {
        // Decorative layer pinned to the top below the status bar. It sits behind the content
        // column and does not scroll with it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .statusBarsPadding(),
        ) {
            // The wall image is stretched to the full width and a fixed height with FillBounds, so
            // its aspect ratio is not kept, and it is pushed down by a fixed offset.
            Image(
                painter = painterResource(R.drawable.case_result_bg_wall),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = dimensionResource(R.dimen.dp_17))
                    .height(dimensionResource(R.dimen.dp_292)),
                contentScale = ContentScale.FillBounds,
            )

            // The red-lines image is wider than most screens and shifted left, so its edges
            // overflow the Box. Its height comes from the fixed aspect ratio applied to that
            // width.
            Image(
                painter = painterResource(R.drawable.case_result_red_lines),
                contentDescription = null,
                modifier = Modifier
                    .offset(x = -dimensionResource(R.dimen.dp_62))
                    .width(dimensionResource(R.dimen.dp_560))
                    .aspectRatio(1.378453f),
                contentScale = ContentScale.FillBounds,
            )
        }

        // Splits the screen into a weighted scroll area and the button row; the weight gives the
        // scroll column a bounded height, which verticalScroll needs, and keeps the buttons below
        // it on screen.
        Column(modifier = Modifier.fillMaxSize()) {
            // statusBarsPadding comes after verticalScroll, so the inset becomes part of the
            // scrolled content and moves off screen as the user scrolls.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .statusBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_56)))

                // The polaroid box has a fixed width and an aspect ratio, so its height follows
                // from the width. The photo and stamp inside it are placed with absolute offsets
                // from its top-start corner.
                Box(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.dp_236))
                        .aspectRatio(0.8708487f),
                ) {
                    Image(
                        painter = painterResource(R.drawable.case_result_polaroid_frame),
                        contentDescription = "拍立得相框",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                    )

                    // Without an image model the photo area and its failure tint are skipped
                    // entirely; the frame and stamp are still drawn.
                    if (caseImage != null) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .offset(
                                    x = dimensionResource(R.dimen.dp_40),
                                    y = dimensionResource(R.dimen.dp_40),
                                )
                                .width(dimensionResource(R.dimen.dp_133))
                                .aspectRatio(0.95683455f),
                        ) {
                            // caseImage is typed Any? and is handed to Coil's AsyncImage
                            // unchanged. Crop fills the photo slot and trims any overflow instead
                            // of letterboxing.
                            AsyncImage(
                                model = caseImage,
                                contentDescription = accusedName,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )

                            // On failure a translucent reddish layer is drawn over the photo
                            // because it is declared after the image in the same Box.
                            if (!isSuccess) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(Color(0x59993D31)),
                                )
                            }
                        }
                    }

                    // Declared after the photo, so the stamp overlaps it. The drawable and its
                    // content description both switch on isSuccess.
                    Image(
                        painter = painterResource(
                            if (isSuccess) R.drawable.case_result_stamp_success else R.drawable.case_result_stamp_failed
                        ),
                        contentDescription = if (isSuccess) "SUCCESS 印章" else "FAILED 印章",
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .offset(
                                x = dimensionResource(R.dimen.dp_69),
                                y = dimensionResource(R.dimen.dp_169),
                            )
                            .width(dimensionResource(R.dimen.dp_123))
                            .aspectRatio(3f)
                            .graphicsLayer {
                                // The fixed tilt is applied together with the animated scale and
                                // alpha in a single graphics layer.
                                rotationZ = -13.03f
                                // The animation values are read inside the graphicsLayer block, so
                                // they apply when the layer is updated rather than being baked
                                // into the modifier chain.
                                scaleX = stampAnim.scale
                                scaleY = stampAnim.scale
                                alpha = stampAnim.alpha
                            },
                        contentScale = ContentScale.Fit,
                    )
                }

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_7)))

                // Verdict heading: the wording and colour both follow isSuccess, gold-toned on
                // success and red on failure.
                Text(
                    text = if (isSuccess) "指控成立" else "指控失败",
                    fontSize = fontSizeResource(R.dimen.sp_36),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Serif,
                    letterSpacing = 3.6.sp,
                    color = if (isSuccess) Color(0xFFBF996F) else Color(0xFF993D31),
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)))

                // Without a title text, the summary is built from the outcome and the accused name.
                val resultAnnotatedText = if (titleText.isNotBlank()) {
                    // A non-blank title from the data takes precedence; the highlight string is
                    // passed along with it to the imported builder. A title of only whitespace
                    // counts as blank and falls back to the generated sentence.
                    buildCaseResultTitleText(titleText, titleHighlight)
                } else {
                    // Style used only for the name in the success sentence; in the failure
                    // sentence the name is appended without styling.
                    val truthTitleStyle = SpanStyle(
                        color = Color(0xFF993D31),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Serif,
                    )
                    // Chooses the name for the fallback sentence. For example, accusedName "" with
                    // isSuccess true shows murdererName, and with isSuccess false shows the fixed
                    // placeholder. Any non-blank accusedName is always used as given.
                    val displayName = if (accusedName.isBlank()) {
                        if (isSuccess) murdererName else "未知"
                    } else {
                        accusedName
                    }
                    // Builds one of two fixed sentences around displayName; only the success
                    // branch wraps the name in truthTitleStyle.
                    buildAnnotatedString {
                        if (isSuccess) {
                            append("你的指控成立。在证物与口供的交叉印证下，")
                            withStyle(truthTitleStyle) { append(displayName) }
                            append("终于无法继续掩饰，本局案件已结案。")
                        } else {
                            append("指认的凶手不成立，")
                            append(displayName)
                            append("并不是本案的真正凶手，真凶依然逍遥法外！")
                        }
                    }
                }

                // Both the data title and the generated sentence render through this single Text,
                // centred and padded horizontally so long text wraps inside the margins.
                Text(
                    text = resultAnnotatedText,
                    color = Color.White,
                    fontSize = fontSizeResource(R.dimen.sp_14),
                    lineHeight = fontSizeResource(R.dimen.sp_22),
                    fontFamily = FontFamily.Serif,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_24)),
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_18)))

                // Order matters: a ready report wins over the failure flag, so hasReport true with
                // reportFailed true still shows the report panel. The generating panel appears
                // only when neither flag is set.
                when {
                    hasReport -> ReportReadyContent(onViewReportClick)
                    reportFailed -> RetryErrorContent(onRetryGenerate)
                    else -> GeneratingContent(progressMessage)
                }

                // The success layout leaves a larger gap because the truth card follows; on
                // failure only the smaller gap before the bottom spacer is used.
                val shockingTruthTopSpace = if (isSuccess) {
                    dimensionResource(R.dimen.dp_46)
                } else {
                    dimensionResource(R.dimen.dp_14)
                }
                Spacer(modifier = Modifier.height(shockingTruthTopSpace))

                if (isSuccess) {
                    // The truth card is shown only on success, and a blank truth text is replaced
                    // by a fixed placeholder so the card is never empty.
                    TruthSection(if (truthText.isBlank()) "暂无案件真相" else truthText)
                }

                // Bottom spacer so the last item in the scroll area does not touch the button row.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
            }

            // Sits outside the weighted scroll column, so the buttons stay fixed below the
            // scrolling content.
            CaseResultButtons(onReviewCaseClick, onBackHomeClick)
        }
    }
}

@Composable
private fun EmptyResultContent(onBack: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F0F0F)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "暂无结案结果",
                color = Color(0xFFD3C4B3),
                fontSize = fontSizeResource(R.dimen.sp_16),
                fontWeight = FontWeight.Medium,
                lineHeight = fontSizeResource(R.dimen.sp_24),
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))

            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color(0xFF9E7F5F),
                                Color(0xFFB79169),
                            ),
                        ),
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onBack,
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.dp_24),
                        vertical = dimensionResource(R.dimen.dp_12),
                    ),
            ) {
                Text(
                    text = "返回首页",
                    color = Color(0xFF3C2F23),
                    fontSize = fontSizeResource(R.dimen.sp_16),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Serif,
                )
            }
        }
    }
}

/**
 * Success panel for a generated report: a full-width card with a check badge and label on the left
 * and a bordered view button on the right, pushed apart by SpaceBetween.
 */
@Composable
private fun ReportReadyContent(onViewReportClick: () -> Unit) {
    // The outer horizontal padding comes before clip, background and border, so the card is inset
    // from the screen edges. The last padding sets the space inside the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(Color(0xFF161C18))
            .border(
                dimensionResource(R.dimen.dp_1),
                Color(0x80287A32),
                RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
            )
            .padding(dimensionResource(R.dimen.dp_11)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Circular badge: it is clipped before the background and border so both follow the
            // circle.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_20))
                    .clip(CircleShape)
                    .background(Color(0xFF1B3022))
                    .border(dimensionResource(R.dimen.dp_1), Color(0xB33B7C53), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Unspecified tint keeps the drawable's own colours instead of recolouring it with
                // the content colour.
                Icon(
                    painter = painterResource(R.drawable.case_result_check_icon),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
                    tint = Color.Unspecified,
                )
            }
            Text(
                text = "案情全貌报告生成完成",
                color = Color.White,
                fontSize = fontSizeResource(R.dimen.sp_12),
                fontWeight = FontWeight.Medium,
                lineHeight = fontSizeResource(R.dimen.sp_16),
            )
        }

        // Only this small bordered box is clickable, not the whole card. indication = null removes
        // the ripple, so a press gives no visual feedback.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                .border(
                    dimensionResource(R.dimen.dp_1),
                    Color(0x80287A32),
                    RoundedCornerShape(dimensionResource(R.dimen.dp_4)),
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onViewReportClick,
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_9),
                    vertical = dimensionResource(R.dimen.dp_3),
                ),
        ) {
            Text(
                text = "查看报告",
                color = Color(0xFF58CF88),
                fontSize = fontSizeResource(R.dimen.sp_10),
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.6.sp,
                lineHeight = fontSizeResource(R.dimen.sp_15),
            )
        }
    }
}

/**
 * Failure panel: the whole full-width column is the tap target, so a tap anywhere across the row
 * calls onRetryGenerate, with no ripple.
 */
@Composable
private fun RetryErrorContent(onRetryGenerate: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onRetryGenerate,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "案件报告生成失败，点击重试",
            color = Color(0xFF993D31),
            fontSize = fontSizeResource(R.dimen.sp_14),
            lineHeight = fontSizeResource(R.dimen.sp_20),
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Panel shown while the report is pending: a spinner with the current progress message, a
 * decorative bar and two hint lines about leaving early.
 */
@Composable
private fun GeneratingContent(progressMessage: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                color = Color(0xFFE8C086),
                strokeWidth = dimensionResource(R.dimen.dp_2),
                trackColor = Color(0x4DD2AB67),
            )
            Text(
                text = if (progressMessage.isBlank()) "案件报告生成中..." else progressMessage,
                color = Color(0xFFE8C086),
                fontSize = fontSizeResource(R.dimen.sp_14),
                lineHeight = fontSizeResource(R.dimen.sp_20),
                fontWeight = FontWeight.Medium,
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_14)))
        // Track for the decorative bar; it clips to a pill shape and gets a faint white
        // background.
        Box(
            modifier = Modifier
                .width(dimensionResource(R.dimen.dp_174))
                .height(dimensionResource(R.dimen.dp_2))
                .clip(CircleShape)
                .background(Color(0x1AFFFFFF)),
        ) {
            // The fill covers a fixed 0.67 of the track width, with a gradient that is transparent
            // at both ends; its size does not depend on progressMessage.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.67f)
                    .clip(CircleShape)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color(0x00E8C086),
                                Color(0xFFE8C086),
                                Color(0x00E8C086),
                            ),
                        ),
                    ),
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
        Text(
            text = "经验结算与报告生成可能需要 1~3 分钟，您可以先行离开",
            color = Color(0xFF6B7280),
            fontSize = fontSizeResource(R.dimen.sp_11),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = fontSizeResource(R.dimen.sp_16),
        )
        // Only the bracketed section name gets the lighter span colour; the rest keeps the Text's
        // colour set below.
        val hintAnnotatedText = buildAnnotatedString {
            append("稍后可在")
            withStyle(
                SpanStyle(color = Color(0xFF9CA3AF)),
            ) {
                append("「探案记录」")
            }
            append("中随时查阅完整复盘档案")
        }
        Text(
            text = hintAnnotatedText,
            color = Color(0xFF6B7280),
            fontSize = fontSizeResource(R.dimen.sp_11),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = fontSizeResource(R.dimen.sp_16),
        )
    }
}

/**
 * Card that shows the case truth under a header of icon and label. verticalArrangement spaces the
 * header and body evenly; the outer padding insets the card, and the inner padding comes after the
 * border.
 */
@Composable
private fun TruthSection(shockingTruthText: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .background(Color(0x99191919))
            .border(
                dimensionResource(R.dimen.dp_1),
                Color(0x0DFFFFFF),
                RoundedCornerShape(dimensionResource(R.dimen.dp_4)),
            )
            .padding(dimensionResource(R.dimen.dp_17)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon keeps its own drawable colours because tint is Unspecified; a fixed spacer
            // separates it from the label.
            Icon(
                painter = painterResource(R.drawable.case_result_truth_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_12)))
            Text(
                text = "案件真相",
                color = Color(0xFFBF996F),
                fontSize = fontSizeResource(R.dimen.sp_14),
                fontWeight = FontWeight.Medium,
                lineHeight = fontSizeResource(R.dimen.sp_20),
            )
        }

        // Body text is shown as given. CaseResultContent has already replaced a blank value with
        // the placeholder before calling this.
        Text(
            text = shockingTruthText,
            color = Color(0xFFD1D5DB),
            fontSize = fontSizeResource(R.dimen.sp_13),
            fontWeight = FontWeight.Medium,
            lineHeight = fontSizeResource(R.dimen.sp_20),
        )
    }
}
