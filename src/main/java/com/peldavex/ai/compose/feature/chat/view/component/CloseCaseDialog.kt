/*
 * Shows a confirmation dialog for closing a case, driven by state shared through an injected
 * CaseCloseStateHolder. CloseCaseDialogHost collects that holder's isCaseClosing and
 * caseCloseProgress flows and composes CloseCaseDialog only while isCaseClosing is true.
 * CloseCaseDialog plays a sound when it enters composition and hosts DialogContent in a full-width
 * Dialog. DialogContent stacks two CloseCaseButton variants, one confirming and one dismissing,
 * and both paths end in the holder's dismissDialog. InfoRow is a separate title, value and
 * progress bar row.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import dimens.textSizeResource
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.peldavex.ai.R
import com.peldavex.ai.compose.core.ui.component.common.dashedInnerBorder as dashedBorder
import com.peldavex.ai.compose.feature.chat.model.CaseCloseProgress
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseCloseStateHolder
import com.peldavex.ai.util.SfxManager
import org.koin.compose.koinInject

/**
 * Palette colours are 0xAARRGGBB literals, so ScrimColor is black at alpha 0x80 (128 of 255, about
 * half opacity) while the others are fully opaque.
 */
val ScrimColor = Color(0x80000000)
val CardBackgroundColor = Color(0xFF1C1B1A)
val CardBorderColor = Color(0xFF2A2826)
val TrackColor = Color(0xFF2A2826)
val AccentColor = Color(0xFFBF996F)
val PrimaryTextColor = Color(0xFFEAE1D8)
val LabelTextColor = Color(0xFFD3C4B3)
val SecondaryTextColor = Color(0xFF9B8F7F)
val NegativeColor = Color(0xFFBF6F70)
val PositiveColor = Color(0xFF78BF6F)

/** 结案 / 继续调查 按钮 */
@Suppress("LongMethod", "MagicNumber")
@Composable
fun CloseCaseButton(isFirstClose: Boolean, onClick: () -> Unit) {
    // Clipping comes before background so the gradient takes the rounded corners, and the dashed
    // border is drawn with the same 12dp radius. A null indication removes the ripple, and the
    // remembered interaction source survives recomposition.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(dimensionResource(R.dimen.dp_48))
        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
        .background(Brush.horizontalGradient(listOf(Color(0xFF9E7F5F), Color(0xFFB79169))))
        .dashedBorder(dimensionResource(R.dimen.dp_2), dimensionResource(R.dimen.dp_12),
            Color(0x593C200A), dimensionResource(R.dimen.dp_1))
        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null,
            onClick = onClick),
        contentAlignment = Alignment.Center) {

        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.dp_6))) {
            // The confirm variant adds the seal icon and uses the dark red label colour. The
            // continue variant shows text only, in dark brown.
            if (isFirstClose) {
                Icon(painter = painterResource(R.drawable.invest_case_seal_icon),
                    contentDescription = null, tint = Color.Unspecified,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),)
            }
            Text(text = if (isFirstClose) "结案" else "继续调查", fontSize = textSizeResource(
                R.dimen.sp_16), lineHeight = textSizeResource(
                R.dimen.sp_24), fontWeight = FontWeight.Bold, fontFamily = FontFamily.Serif,
                color = Color(if (isFirstClose) 0xFF8A1C14 else 0xFF3C2F23),)
        }
    }
}

@Composable
private fun DialogContent(progress: CaseCloseProgress, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // The outer padding keeps a margin around the card, because the dialog drops the platform
    // default width. Clip and background then shape the card, and the inner padding insets the
    // buttons from its edge.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(dimensionResource(R.dimen.dp_16))
        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_16)))
        .background(CardBackgroundColor)
        .padding(dimensionResource(R.dimen.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
    ) {
        // The confirm button comes first and the continue button second, so the seal variant sits
        // on top.
        CloseCaseButton(isFirstClose = true, onClick = onConfirm)
        CloseCaseButton(isFirstClose = false, onClick = onDismiss)
    }
}

/** 标题 + 数值 + 进度条 */
@Composable
fun InfoRow(title: String, icon: AnnotatedString, percentage: Float) {
    Column(modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
    ) {
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,) {
            Text(text = title, fontSize = textSizeResource(
                R.dimen.sp_14), lineHeight = textSizeResource(
                R.dimen.sp_20),
                color = LabelTextColor,)
            Text(text = icon, fontSize = textSizeResource(
                R.dimen.sp_14), lineHeight = textSizeResource(
                R.dimen.sp_20),
                color = AccentColor,)
        }
        // The outer Box is the full-width track and the inner Box fills only the percentage
        // fraction of it. For example, 0.25 fills a quarter of the track and 1.0 fills all of it.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_4))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .background(TrackColor, RectangleShape)) {
            Box(modifier = Modifier
                .fillMaxWidth(percentage)
                .height(dimensionResource(R.dimen.dp_4))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                .background(AccentColor, RectangleShape),
            )
        }
    }
}

@Composable
fun CloseCaseDialog(progress: CaseCloseProgress,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
        // 弹窗出现时播放一次音效
        LaunchedEffect(Unit) { SfxManager.playDialog() }

        // Back press and an outside tap both route to onDismiss. usePlatformDefaultWidth = false
        // lets the content span the window, which leaves DialogContent's outer padding to set the
        // side margins.
        Dialog(onDismissRequest = onDismiss,
            properties = DialogProperties(dismissOnBackPress = true,
                dismissOnClickOutside = true, usePlatformDefaultWidth = false,),
        ) { DialogContent(progress = progress, onDismiss = onDismiss, onConfirm = onConfirm,) }
}

@Composable
fun CloseCaseDialogHost(onClose: () -> Unit) {
    val caseCloseStateHolder = koinInject<CaseCloseStateHolder>()
    // collectAsState recomposes the host whenever either flow emits, so toggling isCaseClosing in
    // the holder shows or hides the dialog.
    val isCaseClosing by caseCloseStateHolder.isCaseClosing.collectAsState()
    val caseCloseProgress by caseCloseStateHolder.caseCloseProgress.collectAsState()

    if (isCaseClosing) {
        CloseCaseDialog(progress = caseCloseProgress,
            onDismiss = caseCloseStateHolder::dismissDialog,
            onConfirm = {
                caseCloseStateHolder.dismissDialog()
                onClose()
            },)
    }
}
