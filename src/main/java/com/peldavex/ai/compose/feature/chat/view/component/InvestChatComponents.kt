package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.model.ChatScene
import com.peldavex.ai.compose.feature.chat.model.PlayerSendState
import com.peldavex.ai.compose.feature.chat.view.skeletonShimmer
import res.R
import util.textDimensionResource

// The scene list's items (the compiled ChatMessageItemContent calls them by these names).

/** The narrator's text under its time header. */
@Composable
fun NarrationItem(message: ChatMessage.Narration) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4))) {
        if (message.timeLabel.isNotBlank()) {
            Text(message.timeLabel, color = Color(0xFF9B8F7F), fontSize = textDimensionResource(R.dimen.sp_12))
        }
        Text(message.content, color = Color(0xFFD0C5AF), fontSize = textDimensionResource(R.dimen.sp_14))
    }
}

/** The player's action, on the right; a failed send reads so and a tap ([onClick]) sends it again. */
@Composable
fun EvidenceMessage(content: String, sendState: PlayerSendState, onClick: (() -> Unit)?) {
    Column(Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)) {
        Text(
            content,
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFFBF996F),
            fontSize = textDimensionResource(R.dimen.sp_14),
            textAlign = TextAlign.End,
        )
        if (sendState != PlayerSendState.SENT) {
            Text(
                if (sendState == PlayerSendState.FAILED) "发送失败，点击重试" else "重新发送中…",
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFE57373),
                fontSize = textDimensionResource(R.dimen.sp_12),
                textAlign = TextAlign.End,
            )
        }
    }
}

/** The actions offered next; a tap sends one while [enabled]. */
@Composable
fun ActionOptions(options: List<String>, enabled: Boolean, onOptionClick: (String) -> Unit) {
    Column(
        Modifier.alpha(if (enabled) 1f else 0.5f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
    ) {
        options.forEach { option ->
            Box(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                    .border(dimensionResource(R.dimen.dp_1), Color(0xFF4D4635), RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                    .clickable(enabled = enabled) { onOptionClick(option) }
                    .padding(horizontal = dimensionResource(R.dimen.dp_12), vertical = dimensionResource(R.dimen.dp_10)),
            ) {
                Text(option, color = Color(0xFFEAE1D8), fontSize = textDimensionResource(R.dimen.sp_14))
            }
        }
    }
}

/** Bars in place of the options while the search runs. */
@Composable
fun ActionOptionsSkeleton(message: ChatMessage.ActionOptionsSkeleton) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
        repeat(message.count) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_40))
                    .skeletonShimmer(RoundedCornerShape(dimensionResource(R.dimen.dp_4))),
            )
        }
    }
}

/** The protagonist's attribute changes, e.g. 【观察 +1】. */
@Composable
fun AttributeChangeItem(message: ChatMessage.AttributeChange) {
    Text(message.formatChanges(), color = Color(0xFFBF996F), fontSize = textDimensionResource(R.dimen.sp_12))
}

/** The protagonist is at work: shown until the reply begins. */
@Composable
fun SceneStatusPlaceholder(scene: ChatScene) {
    Text(
        if (scene == ChatScene.CASE) "正在搜证…" else "对方正在输入…",
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .background(Color(0xFF1F1B16))
            .padding(horizontal = dimensionResource(R.dimen.dp_12), vertical = dimensionResource(R.dimen.dp_8)),
        color = Color(0xFF9B8F7F),
        fontSize = textDimensionResource(R.dimen.sp_12),
    )
}
