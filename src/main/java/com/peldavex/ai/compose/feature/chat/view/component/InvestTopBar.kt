package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import res.R
import util.textDimensionResource

/** Title bar of an investigate tab page (the settings tab): the title in the middle. */
@Composable
fun InvestTopBar(title: String, onBack: () -> Unit, onSave: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_48)),
        contentAlignment = Alignment.Center,
    ) {
        Text(title, color = Color(0xFFEAE1D8), fontSize = textDimensionResource(R.dimen.sp_16))
    }
}
