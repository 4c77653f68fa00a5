package com.peldavex.ai.compose.feature.home.view

import com.peldavex.ai.compose.core.navigation.AppNavigator
import feedback.navigation.Report
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import app.home.mvi.CommentAction
import app.home.mvi.CommentEffect
import app.home.mvi.DetailAction
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.home.model.HomeItem
import com.peldavex.ai.compose.feature.share.model.SharePosterData
import com.peldavex.ai.compose.feature.share.view.component.SharePosterSheet
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import resources.R
import theme.TextSecondary
import typography.spResource

/**
 * 首页条目的详情页（横向第二页）：标题、作者、简介、角色，以及案件评论（CaseCommentViewModel，
 * 可见时加载第一页；底部输入框发表评论，点“赞”切换点赞）；“分享”打开分享海报（SharePosterSheet）。
 */
@Composable
internal fun HomeItemDetail(
    item: HomeItem,
    isVisible: Boolean,
    onIntent: (DetailAction) -> Unit,
    commentViewModel: CaseCommentViewModel = koinViewModel(key = "comments_${item.id}"),
    userState: UserState = koinInject(),
) {
    var showShare by remember(item.id) { mutableStateOf(false) }
    val inviteCode by userState.inviteCode.collectAsState()
    val comments by commentViewModel.commentsState.collectAsState()
    val total by commentViewModel.totalState.collectAsState()
    var input by remember(item.id) { mutableStateOf("") }
    val inputFocus = remember { FocusRequester() }
    LaunchedEffect(isVisible) {
        onIntent(DetailAction.DetailVisible(isVisible))
        if (isVisible && commentViewModel.caseId != item.id) {
            commentViewModel.caseId = item.id
            commentViewModel.handleIntent(CommentAction.LoadFirstPage)
        }
    }
    LaunchedEffect(commentViewModel) {
        commentViewModel.effect.collect { effect ->
            when (effect) {
                CommentEffect.SubmittedEffect -> input = ""
                CommentEffect.DeletedEffect -> Unit
                is CommentEffect.ToastEffect -> ToastUtil.show(effect.message)
            }
        }
    }
    val padding = dimensionResource(R.dimen.dp_16)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0C0D12))
            .statusBarsPadding()
            .padding(horizontal = padding),
    ) {
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(item.title, color = Color.White, fontSize = spResource(R.dimen.sp_20), fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                    Text("分享", color = Color(0xFFEFBD8D), fontSize = spResource(R.dimen.sp_14), modifier = Modifier.clickable { showShare = true })
                    // 举报：同编译形式 ComponentLambda 的 HomeDetail 分支，带上案件 id、封面、标题与作者。
                    Text(
                        "举报", color = TextSecondary, fontSize = spResource(R.dimen.sp_14),
                        modifier = Modifier.padding(start = padding).clickable {
                            AppNavigator.navigate(Report(item.id, item.coverUrl, item.title, item.author))
                        },
                    )
                }
                Text(item.author, color = TextSecondary, fontSize = spResource(R.dimen.sp_12))
                Spacer(Modifier.height(padding))
                Text(item.description, color = Color(0xFFD1D5DB), fontSize = spResource(R.dimen.sp_14))
                item.roles.forEach { role ->
                    Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
                    Text("${role.name}（${role.roleTag}）", color = Color.White, fontSize = spResource(R.dimen.sp_14))
                    Text(role.intro, color = TextSecondary, fontSize = spResource(R.dimen.sp_12))
                }
                Spacer(Modifier.height(padding))
                Text("评论 $total", color = Color.White, fontSize = spResource(R.dimen.sp_16))
            }
            // No comments yet (the compiled EmptyCommentsItem): 写评论 takes the user to the input.
            if (comments.isEmpty()) item {
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.dp_8))) {
                    Text("还没有评论，来说两句吧", color = TextSecondary, fontSize = spResource(R.dimen.sp_14), modifier = Modifier.weight(1f))
                    Text("写评论", color = Color(0xFFEFBD8D), fontSize = spResource(R.dimen.sp_14), modifier = Modifier.clickable { inputFocus.requestFocus() })
                }
            }
            items(comments, key = { it.id }) { comment ->
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.dp_8))) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(comment.userName, color = TextSecondary, fontSize = spResource(R.dimen.sp_12))
                        Text(comment.content, color = Color.White, fontSize = spResource(R.dimen.sp_14))
                    }
                    Text(
                        text = (if (comment.isLiked) "已赞 " else "赞 ") + comment.likeCount,
                        color = if (comment.isLiked) Color(0xFFEFBD8D) else TextSecondary,
                        fontSize = spResource(R.dimen.sp_12),
                        modifier = Modifier.clickable {
                            commentViewModel.handleIntent(CommentAction.ToggleLike(comment.id, comment.parentId, comment.isLiked))
                        },
                    )
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(bottom = padding)) {
            OutlinedTextField(
                value = input,
                onValueChange = { input = it },
                modifier = Modifier.weight(1f).focusRequester(inputFocus),
                placeholder = { Text("说点什么…") },
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_8)))
            Text(
                text = "发送",
                color = Color(0xFFEFBD8D),
                fontSize = spResource(R.dimen.sp_14),
                modifier = Modifier.clickable {
                    commentViewModel.handleIntent(CommentAction.SubmitComment(input, null, null))
                },
            )
        }
    }
    SharePosterSheet(
        visible = showShare,
        data = SharePosterData(
            title = item.title,
            description = item.intro,
            authorName = item.author,
            authorAvatarUrl = item.authorAvatar,
            coverUrl = item.coverUrl,
            caseId = item.id,
            inviteCode = inviteCode,
        ),
        onDismiss = { showShare = false },
    )
}
