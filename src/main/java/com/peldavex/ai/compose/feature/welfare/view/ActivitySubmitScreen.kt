package com.peldavex.ai.compose.feature.welfare.view

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.pages.FeedbackEffect
import app.pages.FeedbackIntent
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.ui.component.loading.LoadingView
import com.peldavex.ai.compose.feature.welfare.viewmodel.ActivitySubmitViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import states.ErrorStateView

/**
 * 活动页：活动说明、话题与截图（最多 4 张），提交后返回。
 */
@Composable
fun ActivitySubmitRoute(
    activityId: String,
    viewModel: ActivitySubmitViewModel = koinViewModel(key = activityId) { parametersOf(activityId) },
) {
    val uiState by viewModel.state.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is FeedbackEffect.ShowToast -> ToastUtil.show(effect.message)
                FeedbackEffect.SubmitSuccess -> AppNavigator.navigateUp()
            }
        }
    }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (uris.isNotEmpty()) viewModel.handleIntent(FeedbackIntent.AddImages(uris.map { it.toString() }))
    }
    Column(modifier = Modifier.fillMaxSize().background(Color(0xFF121212)).statusBarsPadding()) {
        DailyBenefitTopBar(uiState.activity?.title?.takeIf { it.isNotBlank() } ?: "活动")
        when {
            uiState.isLoading -> LoadingView()
            !uiState.errorMessage.isNullOrBlank() ->
                ErrorStateView(message = uiState.errorMessage.orEmpty(), onRetry = { viewModel.handleIntent(FeedbackIntent.Load) })
            else -> Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(text = uiState.activity?.content.orEmpty(), color = Color(0xFFE5E2E3))
                OutlinedTextField(
                    value = uiState.topic,
                    onValueChange = { viewModel.handleIntent(FeedbackIntent.ChangeTopic(it)) },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = Color(0xFFE5E2E3)),
                    placeholder = { Text("话题（选填）", color = Color(0xFF9CA3AF)) },
                )
                uiState.images.forEachIndexed { index, path ->
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(text = path.substringAfterLast('/'), color = Color(0xFF9CA3AF), modifier = Modifier.weight(1f))
                        Text(
                            text = "删除",
                            color = Color(0xFFD4A359),
                            modifier = Modifier.clickable { viewModel.handleIntent(FeedbackIntent.RemoveImage(index)) },
                        )
                    }
                }
                Text(
                    text = "添加截图（${uiState.images.size}/4）",
                    color = Color(0xFFE5BF88),
                    modifier = Modifier.clickable {
                        picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    },
                )
                Text(
                    text = if (uiState.isSubmitting) "提交中..." else "提交",
                    color = Color.Black,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFE5BF88), RoundedCornerShape(8.dp))
                        .clickable { viewModel.handleIntent(FeedbackIntent.Submit) }
                        .padding(12.dp),
                )
            }
        }
    }
}
