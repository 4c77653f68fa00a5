/*
 * Draws the profile header inside a caller's Box: a cropped background image behind a column
 * holding a top spacer, the profile stats and the creation count. Collapse progress is read from
 * progressProvider during composition and copied into the shared toolbarOffset state by a
 * SideEffect, so code holding that MutableState can follow the header. The profile action is
 * enabled only while isExpanded is true, and the signed-today flag comes from headerState.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.resources.DimenIds
import app.resources.DrawableIds
import dimens.dpResource
import com.peldavex.ai.compose.core.ui.component.common.LevelCardData
import com.peldavex.ai.compose.feature.mine.viewModel.SignInUiState

@Composable
fun BoxScope.CollapsingHeaderContent(
    toolbarOffset: MutableState<Float>,
    title: String,
    subtitle: String,
    avatarUrl: String,
    nickname: String,
    headerAction: LevelCardData?,
    isExpanded: Boolean,
    headerState: SignInUiState,
    onHeaderClick: () -> Unit,
    creationCount: Int,
    progressProvider: () -> Float,
) {
    val progress = progressProvider()
    // Publish the current collapse progress after each composition
    SideEffect {
        toolbarOffset.value = progress
    }
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // matchParentSize sizes the image to the Box after the column is measured, so the image
        // never changes the header's height.
        Image(
            painter = painterResource(DrawableIds.bg_default),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Reserves the status bar inset plus 56dp above the stats, so the stats start below
            // that strip.
            Spacer(
                modifier = Modifier
                    .statusBarsPadding()
                    .height(dpResource(DimenIds.dp_56)),
            )

            ProfileStats(
                title = title,
                subtitle = subtitle,
                avatarUrl = avatarUrl,
                nickname = nickname,
                headerAction = headerAction,
                hasSignedToday = headerState.hasSignedToday,
                enabled = isExpanded,
                onAction = onHeaderClick,
            )

            CreationCountHeader(
                value = creationCount,
            )
        }
    }
}
