package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import app.home.mvi.CaseAction
import app.home.mvi.CaseEffect
import app.state3.LoadStatus
import app.state3.Resource
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.home.component.StartButton
import com.peldavex.ai.compose.feature.home.model.HomeDetail
import com.peldavex.ai.compose.feature.home.model.HomeItem
import com.peldavex.ai.compose.feature.home.viewmodel.CaseDetailViewModel
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import resources.R
import stateview.StateContent

/**
 * 案件详情页（路由 CaseDetail）：CaseDetailViewModel 按 id 加载案件，加载好后显示详情与评论
 * （HomeItemDetail），底部“开始探索”经 CasePlayStarter 开始这个案件。
 */
@Composable
internal fun CaseDetailRoute(
    caseStoryId: String,
    viewModel: CaseDetailViewModel = koinViewModel(key = "case_detail_$caseStoryId"),
    casePlayStarter: CasePlayStarter = koinInject(),
) {
    LaunchedEffect(caseStoryId) {
        viewModel.handleIntent(CaseAction.LoadCase(caseStoryId))
    }
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is CaseEffect.CaseToast -> ToastUtil.show(effect.message)
                CaseEffect.CaseDeleted -> AppNavigator.navigateUp()
            }
        }
    }
    val state by viewModel.state.collectAsState()
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0C0D12))) {
        when (val detail = state.detailUiState) {
            Resource.Loading -> StateContent(LoadStatus.Idle, onRetry = {}) {}
            is Resource.Error -> StateContent(
                LoadStatus.Error,
                onRetry = { viewModel.handleIntent(CaseAction.LoadCase(caseStoryId)) },
            ) {}
            is Resource.Success -> {
                val item = detail.data.toHomeItem()
                Column(modifier = Modifier.fillMaxSize()) {
                    Box(modifier = Modifier.weight(1f)) {
                        HomeItemDetail(item = item, isVisible = true, onIntent = {})
                    }
                    StartButton(
                        text = "开始探索",
                        onClick = { casePlayStarter.start(item) },
                        modifier = Modifier
                            .navigationBarsPadding()
                            .padding(dimensionResource(R.dimen.dp_16)),
                    )
                }
            }
        }
    }
}

private fun HomeDetail.toHomeItem() = HomeItem(
    id = id,
    title = title,
    author = author,
    authorId = authorId,
    authorAvatar = authorAvatarUrl,
    description = description,
    backgroundUrl = backgroundUrl,
    videoUrl = videoUrl,
    musicUrl = musicUrl,
    roles = roles,
    showBaseInfo = showBaseInfo,
    tags = tags,
)
