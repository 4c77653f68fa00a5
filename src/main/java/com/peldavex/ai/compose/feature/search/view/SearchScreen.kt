package com.peldavex.ai.compose.feature.search.view

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.casefeature.navigation.CaseDetail
import app.state3.LoadStatus
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.search.viewModel.SearchViewModel
import me.SearchEffect
import me.SearchIntent
import org.koin.androidx.compose.koinViewModel
import searchcontract.SearchUiState

/** 搜索页：从 Koin 取 [SearchViewModel]，状态交给 [SearchScreen]，toast 效果在这里显示。 */
@Composable
fun SearchRoute(
    viewModel: SearchViewModel = koinViewModel(),
) {
    val state = viewModel.state.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            if (effect is SearchEffect.ShowToast) Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
        }
    }
    SearchScreen(state.value, onIntent = viewModel::handleIntent, onBack = { AppNavigator.navigateUp() })
}

/** 输入框；没有关键词时显示历史与热门案件，有关键词时分“案件 / 作者”两页显示结果。 */
@Composable
fun SearchScreen(state: SearchUiState, onIntent: (SearchIntent) -> Unit, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize().background(Color(0xFF111111)).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(12.dp)) {
            Text("返回", color = Color.White, modifier = Modifier.clickable(onClick = onBack).padding(8.dp))
            OutlinedTextField(
                value = state.query,
                onValueChange = { onIntent(SearchIntent.UpdateQuery(it)) },
                placeholder = { Text("搜索案件或作者") },
                textStyle = LocalTextStyle.current.copy(color = Color.White),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onIntent(SearchIntent.Search(state.query)) }),
                modifier = Modifier.fillMaxWidth(),
            )
        }
        if (state.query.isBlank()) {
            LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                item {
                    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        Text("搜索历史", color = Color.White, modifier = Modifier.weight(1f))
                        Text("清空", color = Color.Gray, modifier = Modifier.clickable { onIntent(SearchIntent.ClearHistory) })
                    }
                }
                items(state.history) { keyword ->
                    Text(keyword, color = Color.LightGray, modifier = Modifier.fillMaxWidth().clickable { onIntent(SearchIntent.Search(keyword)) }.padding(vertical = 6.dp))
                }
                item { Text("热门案件", color = Color.White, modifier = Modifier.padding(vertical = 8.dp)) }
                items(state.hotCases) { hot ->
                    Text("${hot.rank}. ${hot.title}  ${hot.heat}", color = Color.LightGray, modifier = Modifier.padding(vertical = 6.dp))
                }
            }
        } else {
            TabRow(selectedTabIndex = state.selectedTab) {
                Tab(selected = state.selectedTab == 0, onClick = { onIntent(SearchIntent.SelectTab(0)) }, text = { Text("案件") })
                Tab(selected = state.selectedTab == 1, onClick = { onIntent(SearchIntent.SelectTab(1)) }, text = { Text("作者") })
            }
            val status = if (state.selectedTab == 0) state.caseUiState else state.authorUiState
            when (status) {
                LoadStatus.Empty -> Text("没有找到相关结果", color = Color.Gray, modifier = Modifier.padding(16.dp))
                LoadStatus.Error -> Text(
                    "加载失败，点击重试", color = Color.Gray,
                    modifier = Modifier.clickable { onIntent(if (state.selectedTab == 0) SearchIntent.RetryCases else SearchIntent.RetryAuthors) }.padding(16.dp),
                )
                else -> LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                    if (state.selectedTab == 0) {
                        items(state.cases) { case ->
                            Text(
                                "${case.title}  ${case.difficultyLabel}", color = Color.White,
                                modifier = Modifier.fillMaxWidth().clickable { AppNavigator.navigate(CaseDetail(case.id)) }.padding(vertical = 8.dp),
                            )
                        }
                        if (state.caseHasMore) item { LaunchedEffect(state.cases.size) { onIntent(SearchIntent.LoadMoreCases) } }
                    } else {
                        items(state.authors) { author ->
                            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                                Text(author.name, color = Color.White, modifier = Modifier.weight(1f))
                                Text(
                                    if (author.isFollowed) "已关注" else "关注", color = Color(0xFFF2BE8C),
                                    modifier = Modifier.clickable { onIntent(SearchIntent.ToggleFollow(author.id)) },
                                )
                            }
                        }
                        if (state.authorHasMore) item { LaunchedEffect(state.authors.size) { onIntent(SearchIntent.LoadMoreAuthors) } }
                    }
                }
            }
        }
    }
}
