/*
 * Builds the result page. ResultScreen gets its view model from Koin and passes its send-and-back
 * step as the callback. ResultDialog puts ResultBox in the scaffold's floating action bar, with
 * screenshot checking off. ResultBox shows a full-width button that runs the callback.
 */
package app.resultpage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.theme.DimensionTokens
import org.koin.androidx.compose.koinViewModel
import result.ResultViewModel
import screen.ScaffoldContent

@Composable
fun ResultBox(onBack: () -> Unit) {
    Column(
        modifier = Modifier.padding(DimensionTokens.paddingMedium)
    ) {
        Button(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
        }
    }
}

@Composable
fun ResultScreen(viewModel: ResultViewModel = koinViewModel()) {
    ResultDialog(onBack = viewModel::sendResultAndBack)
}

@Composable
fun ResultDialog(onBack: () -> Unit = {}) {
    ScaffoldContent(
        title = "结果回传",
        enableScreenShotCheck = false,
        topRightIcon = {},
        floatingActionBar = {
            ResultBox(onBack)
        }
    )
}
