package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import app.state3.LoadStatus
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.model.PlayerSendState
import com.peldavex.ai.compose.feature.chat.view.component.ActionOptions
import com.peldavex.ai.compose.feature.chat.view.component.ActionOptionsSkeleton
import com.peldavex.ai.compose.feature.chat.view.component.AttributeChangeItem
import com.peldavex.ai.compose.feature.chat.view.component.EvidenceMessage
import com.peldavex.ai.compose.feature.chat.view.component.EvidenceRewardDialog
import com.peldavex.ai.compose.feature.chat.view.component.NarrationItem
import com.peldavex.ai.compose.feature.chat.view.component.SceneStatusPlaceholder
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import res.R
import util.textDimensionResource

/**
 * The scene tab below the map (the Kotlin form of the compiled InvestigateListContent kind 0 with
 * its ChatMessageItemContent and the input of InvestChatBackgroundContent2): the play's narration
 * and actions, older history on a pull down, the latest options while no action answers them, the
 * action input, and the evidence a search found, offered in the reward dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.SceneMessageList(
    model: InvestigateViewModel,
    listState: LazyListState,
    messages: List<ChatMessage>,
    sending: Boolean,
    finished: Boolean,
    inputText: String,
) {
    val paged by model.pagedStateFlow.collectAsState()
    val reward by model.currentEvidenceFlow.collectAsState()
    val accepting by model.isAcceptingFlow.collectAsState()
    val visible = remember(messages) {
        val last = messages.indexOfLast { it is ChatMessage.ActionOptions }
        val answered = last >= 0 && messages.drop(last + 1).any { it is ChatMessage.PlayerMessage }
        messages.filterIndexed { index, message -> message !is ChatMessage.ActionOptions || !answered && index == last }
    }
    PullToRefreshBox(paged.isLoadingMore, model::onRefresh, Modifier.weight(1f).fillMaxWidth()) {
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(dimensionResource(R.dimen.dp_16)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
        ) {
            items(visible) { message ->
                when (message) {
                    is ChatMessage.Narration -> NarrationItem(message)
                    is ChatMessage.PlayerMessage -> EvidenceMessage(
                        message.content,
                        message.sendState,
                        if (!sending && message.sendState == PlayerSendState.FAILED) ({ model.retryPlayerMessage(message.id) }) else null,
                    )
                    is ChatMessage.ActionOptions -> ActionOptions(message.options, !sending && !finished, model::sendText)
                    is ChatMessage.ActionOptionsSkeleton -> ActionOptionsSkeleton(message)
                    is ChatMessage.AttributeChange -> AttributeChangeItem(message)
                    is ChatMessage.TypingIndicator -> SceneStatusPlaceholder(message.scene)
                    else -> Unit
                }
            }
        }
        if (paged.uiState == LoadStatus.Error && visible.isEmpty()) {
            Text(
                "加载失败，点击重试",
                modifier = Modifier.align(Alignment.Center).clickable(onClick = model::retryRequest),
                color = Color(0xFF9B8F7F),
                fontSize = textDimensionResource(R.dimen.sp_14),
            )
        }
    }
    // Both action buttons in a row of their own above the input, as the compiled
    // InvestChatBackgroundContent2 places them, so the field takes the input row's width.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.dp_16)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ModelSwitchButton(model)
        TextButton(onClick = { openClueWall(model.sessionId) }) {
            Text("线索墙", color = Color(0xFFBF996F))
        }
    }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.dp_16), vertical = dimensionResource(R.dimen.dp_8)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextField(
            value = inputText,
            onValueChange = { model.inputText.value = it },
            modifier = Modifier.weight(1f),
            enabled = !finished,
            placeholder = { Text(if (finished) "案件已结束" else "输入你的行动…") },
        )
        // As the compiled send: nothing while a search runs; the text is cleared once it is sent.
        TextButton(
            onClick = {
                if (!sending && inputText.isNotBlank()) {
                    model.sendText(inputText)
                    model.inputText.value = ""
                }
            },
            enabled = !sending && !finished,
        ) {
            Text("发送", color = Color(0xFFBF996F))
        }
    }
    reward?.let { found ->
        EvidenceRewardDialog(found, accepting, model::acceptCurrentEvidence) { model.removeEvidence(found.idOrEmpty) }
    }
}
