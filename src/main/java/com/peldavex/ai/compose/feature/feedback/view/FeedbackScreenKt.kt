/*
 * Builds the feedback form screen and wires it to FeedbackViewModel. FeedbackRoute reads only the
 * `submitting` flag from the view model state and starts collectFeedbackEffects once. It then
 * hands FeedbackScreen a submit callback that turns each picked image into a string and sends a
 * ReportAction.SubmitAction. FeedbackScreen keeps the typed text and picked images in its own
 * remembered state, caps the text at 200 characters and shows at most three images. It enables
 * submit only for non-blank text while no submit is running. FeedbackFormSection and
 * FeedbackTopBar are layout helpers that the screen calls.
 */
package com.peldavex.ai.compose.feature.feedback.view

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.peldavex.ai.compose.core.ui.component.image.JarImage
import com.peldavex.ai.compose.feature.feedback.viewmodel.FeedbackViewModel
import com.peldavex.ai.compose.core.navigation.AppNavigator
import report.ReportAction

import org.koin.compose.viewmodel.koinViewModel

import picker.rememberNewImagePicker

import res.R
import dimens.textSizeResource

/**
 * 反馈页面。
 */
@Composable
fun FeedbackRoute(
    viewModel: FeedbackViewModel = koinViewModel()
) {
    // collectAsState recomposes this route on every state emission, but only `submitting` is
    // passed down, as the screen's loading flag.
    val state by viewModel.state.collectAsState()
    // The Unit key makes the effect start once when the route enters composition and not restart
    // on recomposition; it is cancelled when the route leaves composition.
    LaunchedEffect(Unit) {
        collectFeedbackEffects(viewModel)
    }
    // The screen works with untyped image models; this callback converts each one with toString()
    // so the action gets a List<String>, in the order the images were picked.
    FeedbackScreen(
        isLoading = state.submitting,
        onBack = { AppNavigator.navigateUp() },
        onSubmit = { content, images -> viewModel.handleIntent(ReportAction.SubmitAction(content, images.map { it.toString() })) }
    )
}

/**
 * The text and image list live only in remember here, so they are dropped when the screen leaves
 * composition; the view model never sees them until submit.
 */
@Composable
fun FeedbackScreen(
    onBack: () -> Unit,
    onSubmit: (String, List<Any>) -> Unit,
    isLoading: Boolean
) {
    var feedbackContent by remember { mutableStateOf("") }
    // The picker callback assigns the whole picked list, so picking again replaces the previous
    // images rather than appending to them.
    var images by remember { mutableStateOf(emptyList<Any>()) }
    // Derived on every recomposition: content "   " gives false because it is blank; content "a"
    // with isLoading false gives true; any content while isLoading is true gives false.
    val canSubmit = feedbackContent.isNotBlank() && !isLoading

    // Picker allows up to three screenshots
    val newImagePicker = rememberNewImagePicker(3) { picked ->
        images = picked
    }
    // imePadding and navigationBarsPadding on the outer box lift the whole layout, including the
    // bottom submit bar, above the keyboard and system navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
            .imePadding()
            .navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            FeedbackTopBar(onBack)
            // weight(1f) gives the scrolling form the height left over after the top bar and
            // bottom bar. This bounded height is what lets verticalScroll work, and it keeps the
            // submit bar pinned below the form.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        horizontal = dimensionResource(R.dimen.dp_16),
                        vertical = dimensionResource(R.dimen.dp_16)
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_20))
            ) {
                // The counter reads the stored text, which can never exceed 200 characters:
                // pasting 250 characters into an empty field keeps only the first 200 and shows
                // "200/200".
                FeedbackFormSection(
                    title = "问题说明",
                    counter = "${feedbackContent.length}/200"
                ) {
                    OutlinedTextField(
                        value = feedbackContent,
                        onValueChange = { feedbackContent = it.take(200) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                // The counter shows the current image count, for example "已添加2张/最多三张" after two
                // images are picked.
                FeedbackFormSection(
                    title = "截图凭证（选填）",
                    counter = "已添加${if (images.isEmpty()) "0" else images.size.toString()}张/最多三张"
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
                    ) {
                        // Each picked model is drawn as a 79dp cropped thumbnail in picking order;
                        // this row does not scroll horizontally.
                        images.forEach { image ->
                            JarImage(
                                model = image,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.size(79.dp)
                            )
                        }
                        // The add tile is hidden once three images are present. With 0 to 2
                        // images, tapping it relaunches the picker, whose result replaces the
                        // current list.
                        if (images.size < 3) {
                            Box(
                                modifier = Modifier
                                    .size(79.dp)
                                    .clickable { newImagePicker.launch() },
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.upload_ic),
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }
            }
            // This column sits outside the scrolling form, so the notice and the submit button
            // stay visible however long the form gets.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF121212))
                    .padding(
                        horizontal = dimensionResource(R.dimen.dp_16),
                        vertical = dimensionResource(R.dimen.dp_20)
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12))
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.info_ic),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_14)),
                        tint = Color(0xFF737373)
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_6)))
                    Text(
                        text = "反馈结果将会以系统消息的形式告知您，请留意。",
                        color = Color(0xFF737373),
                        fontSize = textSizeResource(R.dimen.sp_12),
                        fontWeight = FontWeight.Medium
                    )
                }

                // The button's look and its clickability both follow canSubmit. When it is false,
                // the fill drops to half alpha and taps are ignored, so no second submit fires
                // while isLoading is true.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.dp_48))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                        .background(
                            if (canSubmit) Color(0xFFBF996F) else Color(0xFFBF996F).copy(alpha = 0.5f)
                        )
                        .clickable(
                            enabled = canSubmit
                        ) {
                            // Sends the text exactly as stored, already capped at 200, together
                            // with the raw image models; FeedbackRoute does the string conversion.
                            onSubmit(feedbackContent, images)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "提交举报反馈",
                        color = Color(0xFF0A0A0A),
                        fontSize = textSizeResource(R.dimen.sp_14),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

/**
 * Lays out a header row with the title at the start and the counter at the end, then places the
 * caller's content 8dp below it.
 */
@Composable
fun FeedbackFormSection(
    title: String,
    counter: String,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = title,
                color = Color(0xFFE5E5E5),
                fontSize = textSizeResource(R.dimen.sp_14),
                fontWeight = FontWeight.Medium
            )
            Text(
                text = counter,
                color = Color(0xFF737373),
                fontSize = textSizeResource(R.dimen.sp_12),
                fontWeight = FontWeight.Medium
            )
        }
        content()
    }
}

/**
 * The outer Box centres the title, while the back button is aligned separately to the start edge,
 * so the title stays centred whatever the button's width.
 */
@Composable
fun FeedbackTopBar(
    onBack: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_56))
            .background(Color(0xF00F0F12))
            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onBack
                )
                .padding(
                    vertical = dimensionResource(R.dimen.dp_8),
                    horizontal = dimensionResource(R.dimen.dp_4)
                )
        ) {
            // Unlike the other icons on this screen, this one has a content description, so
            // accessibility services can announce the back action.
            Icon(
                painter = painterResource(R.drawable.arrows_left_return_ic),
                contentDescription = "返回",
                modifier = Modifier.size(dimensionResource(R.dimen.dp_24)),
                tint = Color.White
            )
        }
        Text(
            text = "反馈",
            color = Color(0xFFF5F5F5),
            fontSize = textSizeResource(R.dimen.sp_16),
            fontWeight = FontWeight.Medium
        )
    }
}
