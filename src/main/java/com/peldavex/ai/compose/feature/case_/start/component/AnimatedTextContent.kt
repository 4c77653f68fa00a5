/*
 * Renders one step of the loading caption inside an AnimatedContent transition: the index supplied
 * by the caller picks a title and subtitle pair from LOADING_TEXT_PAIRS, and the two lines are
 * drawn centered and stacked with a fixed gap.
 */
package com.peldavex.ai.compose.feature.case_.start.component

import ai.ComposeColorUtils
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import dimens.ComposeDimenUtils as DimenUtils
import res.R

@Composable
internal fun AnimatedContentScope.AnimatedTextContent(targetState: Int) {
    // targetState must lie in 0..3 for the current four pairs, since any other value throws
    // IndexOutOfBoundsException; tickTextIndex keeps the index in range with its modulo.
    val pair = LOADING_TEXT_PAIRS[targetState]
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DimenUtils.dimenDp(R.dimen.dp_9)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title line is bold and larger than the subtitle below it, and both use the same
        // light color.
        Text(
            text = pair.first,
            modifier = Modifier.fillMaxWidth(),
            color = LIGHT_TEXT_COLOR,
            fontSize = ComposeColorUtils.dimenSp(R.dimen.sp_18),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Serif,
            textAlign = TextAlign.Center
        )
        Text(
            text = pair.second,
            modifier = Modifier.fillMaxWidth(),
            color = LIGHT_TEXT_COLOR,
            fontSize = ComposeColorUtils.dimenSp(R.dimen.sp_14),
            fontFamily = FontFamily.Serif,
            textAlign = TextAlign.Center
        )
    }
}
