/*
 * Renders a profile editing page with an avatar, a single-line nickname field and a multi-line
 * signature field, and wires it to EditProfileViewModel. EditProfileRoute gets the view model
 * through Koin, collects its state flow and starts effect collection, then hands the state and
 * view model method references down to EditProfileScreen. EditProfileScreen holds no editable
 * state of its own. Every field shows what ProfileUiState holds, and each edit, picked image or
 * save tap goes back up as a callback, so a change appears on screen only once the view model puts
 * it into its state. Back navigation calls AppNavigator directly rather than taking a parameter.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.core.navigation.AppNavigator
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.peldavex.ai.compose.feature.mine.viewModel.EditProfileViewModel
import scaling.adaptiveDp
import app.screen.ProfileUiState
import org.koin.androidx.compose.koinViewModel
import resources.R
import sizing.fontSizeResource

/* ===== Route ===== */
@Composable
fun EditProfileRoute(
    viewModel: EditProfileViewModel = koinViewModel(),
) {
    // Each new state the view model emits recomposes the screen, and the by delegate reads the
    // latest value on every recomposition.
    val userState by viewModel.state.collectAsState()
    // Keyed on the view model instance, so effect collection starts once when the route enters
    // composition and is cancelled when it leaves. It restarts only if a different view model
    // instance is passed in.
    LaunchedEffect(viewModel) {
        collectEditProfileEffects(viewModel)
    }

    // EditProfileScreen takes only state and plain callbacks, so it has no dependency on the view
    // model type, and this route is the one place where the two are joined.
    EditProfileScreen(
        uiState = userState,
        onBack = { AppNavigator.navigateUp() },
        onNicknameChange = viewModel::onNicknameChange,
        onAvatarChange = viewModel::onAvatarChange,
        onSignatureChange = viewModel::onSignatureChange,
        onSave = viewModel::save,
    )
}

/* ===== EditProfileScreen ===== */

@Composable
fun EditProfileScreen(
    uiState: ProfileUiState,
    onBack: () -> Unit,
    onNicknameChange: (String) -> Unit,
    onSignatureChange: (String) -> Unit,
    onAvatarChange: (Uri?) -> Unit,
    onSave: () -> Unit,
) {

    // The launcher has to be registered during composition, not inside the click handler. If the
    // user leaves the picker without choosing, its result arrives as null, and that null is passed
    // to onAvatarChange unchanged.
    val photoPicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
    ) { uri: Uri? ->
        onAvatarChange(uri)
    }

    // 新选的头像优先，否则使用非空白的头像地址
    val avatarModel: Any? = uiState.newAvatarUri ?: uiState.avatarUrl.takeIf { it.isNotBlank() }

    // imePadding on the outer column shrinks the whole page by the keyboard height. Because the
    // content column below takes weight(1f), the save button stays pinned at the bottom, sitting
    // just above the keyboard when it is open.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
            .imePadding()
    ) {
        // 顶部栏
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .height(adaptiveDp(44))
                .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        ) {
            // 顶部返回键
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(adaptiveDp(36))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onBack() },
                    ),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The fixed white tint overrides the drawable's own colours. The icon sits inside
                // a larger clickable box, so the tap target is bigger than the glyph.
                Icon(
                    painter = painterResource(R.drawable.return_icon),
                    contentDescription = "返回",
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_18)),
                    tint = Color.White
                )
            }
            // The title is centred on the whole bar rather than placed after the back button, so
            // it stays centred whatever the button's size.
            Text(
                text = "个人资料",
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = fontSizeResource(R.dimen.sp_18),
                fontWeight = FontWeight.Bold
            )
        }

        // 内容区
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(
                    horizontal = adaptiveDp(20),
                    vertical = dimensionResource(R.dimen.dp_24)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 头像
            Box(
                modifier = Modifier
                    .size(adaptiveDp(96))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            photoPicker.launch(
                                PickVisualMediaRequest(
                                    ActivityResultContracts.PickVisualMedia.ImageOnly
                                )
                            )
                        }
                    )
            ) {
                // Clip, background and border all use CircleShape, so the image, the fill and the
                // outline share one circle. The clip comes before the background, so the fill is
                // cut to the circle as well.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .background(Color(0xFF222228))
                        .border(dimensionResource(R.dimen.dp_1), Color(0xFF2A2A32), CircleShape)
                ) {
                    // avatarModel is either the picked Uri or the stored URL string, and Coil's
                    // AsyncImage accepts both. For example, with no new pick and avatarUrl set to
                    // "  ", takeIf yields null and this branch falls through to the placeholder.
                    if (avatarModel != null) {
                        AsyncImage(
                            model = avatarModel,
                            contentDescription = "用户头像",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // Shown only when neither a picked image nor a non-blank URL is available.
                        // Crop keeps the same fill behaviour as the loaded image.
                        Image(
                            painter = painterResource(R.drawable.avatar_placeholder_ic),
                            contentDescription = "默认头像",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                // The change-avatar badge is a sibling of the clipped circle, not a child of it.
                // It is therefore aligned to the square box's bottom-end corner and is not cut off
                // by the circular clip.
                Image(
                    painter = painterResource(R.drawable.change_avatar_icon),
                    contentDescription = "修改头像",
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_28))
                        .align(Alignment.BottomEnd)
                )
            }

            // 昵称输入框
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_32)))
            // SpaceBetween pushes the label to the start and the fixed-width field to the end.
            // TextAlign.End inside the field keeps typed text flush against the right edge of the
            // row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(adaptiveDp(54)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "昵称",
                    color = Color(0xFFE4E1E7),
                    fontSize = fontSizeResource(R.dimen.sp_14),
                    fontWeight = FontWeight.Bold
                )
                // singleLine keeps the field one line tall and stops Enter from adding line
                // breaks. The field only ever shows uiState.nickname, so what onNicknameChange
                // stores is exactly what appears.
                BasicTextField(
                    value = uiState.nickname,
                    onValueChange = onNicknameChange,
                    modifier = Modifier.width(adaptiveDp(200)),
                    singleLine = true,
                    textStyle = TextStyle(
                        color = Color(0xFFD4C4B7),
                        fontSize = fontSizeResource(R.dimen.sp_14),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End
                    ),
                    cursorBrush = SolidColor(Color(0xFFBF996F)),
                    decorationBox = { inner ->
                        Box(contentAlignment = Alignment.CenterEnd) {
                            if (uiState.nickname.isEmpty()) {
                                Text(
                                    text = "",
                                    color = Color(0xFF717573),
                                    fontSize = fontSizeResource(R.dimen.sp_14)
                                )
                            }
                            // inner() draws the actual editable text and cursor, and without it
                            // the field would take focus but show nothing. It is called after the
                            // optional hint, so typed text is drawn on top of it.
                            inner()
                        }
                    }
                )
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = adaptiveDp(0.5F),
                color = Color(0x4D50453B),
            ) //  分隔线
            // Separates the nickname block from the signature section below the divider.
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))

            // This column gives the counter its own full-width parent, so the counter can be
            // aligned to the end independently of the input box.
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // 个人介绍标题
                Text(
                    text = "个人介绍",
                    color = Color(0xFFE4E1E7),
                    fontSize = fontSizeResource(R.dimen.sp_14),
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_12)))

                // 个人介绍输入框
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(adaptiveDp(94))
                ) {
                    // The field fills a fixed-height box and allows several lines. Longer text
                    // therefore stays within that box instead of pushing the counter and save
                    // button down.
                    BasicTextField(
                        value = uiState.signature,
                        onValueChange = onSignatureChange,
                        modifier = Modifier.fillMaxSize(),
                        singleLine = false,
                        textStyle = TextStyle(
                            color = Color(0xFFD4C4B7),
                            fontSize = fontSizeResource(R.dimen.sp_14),
                            fontWeight = FontWeight.Bold,
                            lineHeight = fontSizeResource(R.dimen.sp_22)
                        ),
                        cursorBrush = SolidColor(Color(0xFFBF996F)),
                        decorationBox = { inner ->
                            Box(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.dp_12))) {
                                if (uiState.signature.isEmpty()) {
                                    Text(
                                        text = "",
                                        color = Color(0xFF717573),
                                        fontSize = fontSizeResource(R.dimen.sp_14)
                                    )
                                }
                                // Same role as in the nickname field: the padding is applied
                                // around inner(), so text and cursor start inset from the box
                                // edges.
                                inner()
                            }
                        }
                    )
                }
                // The counter shows String.length, which counts UTF-16 units. So "hi" shows 2/200,
                // while a single emoji outside the basic plane counts as 2. This Text only
                // displays the count, and no limit is applied here.
                Text(
                    text = "${uiState.signature.length}/200",
                    modifier = Modifier.align(Alignment.End),
                    color = Color(0xFF9C8E83),
                    fontSize = fontSizeResource(R.dimen.sp_12)
                )
            }
        }

        // 底部保存按钮
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_16),
                    vertical = dimensionResource(R.dimen.dp_24)
                )
        ) {
            // Background colour and clickability use the same condition, so the dimmed colour
            // always means taps are ignored. For example, a nickname of "   " is blank, so the
            // button is dimmed and disabled. While isSaving is true, a second save cannot be
            // started from this button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_48))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .background(
                        color = if (uiState.nickname.isNotBlank() && !uiState.isSaving)
                            Color(0xFFBF996F)
                        else
                            Color(0x66BF996F)
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = uiState.nickname.isNotBlank() && !uiState.isSaving,
                        onClick = onSave,
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The label stays the same whether the button is enabled or not; only the
                // background above signals the state.
                Text(
                    text = "保存",
                    color = Color(0xFF0A0A0A),
                    fontSize = fontSizeResource(R.dimen.sp_14),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

}
