package com.peldavex.ai.compose.feature.chat.view.component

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.peldavex.ai.compose.R
import util.textDimensionResource

/**
 * The map marker's place card: a scrim that dismisses, the place [title] with a close icon, the
 * place's [description] when it has one, and "去到这里", which calls [onGoto].
 */
@Composable
fun MapMarkerDialogContent(onDismiss: () -> Unit, description: String?, onGoto: () -> Unit, title: String?) {
    Box(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxSize().background(ShadowColor).clickable(remember { MutableInteractionSource() }, null, onClick = onDismiss))
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.dp_24))
                .background(PrimaryColor, RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                // Taps on the card stay on it instead of reaching the scrim.
                .clickable(remember { MutableInteractionSource() }, null) { }
                .padding(dimensionResource(R.dimen.dp_16))
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = dimensionResource(R.dimen.dp_13)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)), verticalAlignment = Alignment.CenterVertically) {
                    Icon(painterResource(R.drawable.invest_map_popup_location_icon), null, Modifier.size(dimensionResource(R.dimen.dp_20)), Color.Unspecified)
                    Text(title.orEmpty(), color = HighlightColor, fontSize = textDimensionResource(R.dimen.sp_20), fontWeight = FontWeight.Bold)
                }
                Icon(
                    painterResource(R.drawable.invest_map_popup_close_icon),
                    "关闭",
                    Modifier.padding(top = dimensionResource(R.dimen.dp_7)).size(dimensionResource(R.dimen.dp_14)).clickable(onClick = onDismiss),
                    Color.Unspecified,
                )
            }
            Box(Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_1)).background(SecondaryColor))
            if (!description.isNullOrBlank()) {
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
                Text(description, color = MarkerAccentColor, fontSize = textDimensionResource(R.dimen.sp_14))
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.dp_8))
                    .height(dimensionResource(R.dimen.dp_48))
                    .background(GradientBrush, RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                    .clickable(onClick = onGoto),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4), Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painterResource(R.drawable.invest_map_popup_goto_icon), null, Modifier.size(dimensionResource(R.dimen.dp_14)), Color.Unspecified)
                Text("去到这里", color = BorderColor, fontSize = textDimensionResource(R.dimen.sp_16), fontWeight = FontWeight.Bold)
            }
        }
    }
}
