package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.chat.view.component.ModelSwitchSheet
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import model.asset.Shop
import org.koin.compose.koinInject

/**
 * 切换模型 of the scene (the compiled InvestChatBackgroundContent2's button and its model dialog): the tap loads
 * the chat models and opens [ModelSwitchSheet]; a picked model is saved to the play and closes the sheet once
 * saved; 去充值 opens the shop's coin page.
 */
@Composable
fun ModelSwitchButton(model: InvestigateViewModel) {
    val userState: UserState = koinInject()
    var visible by remember { mutableStateOf(false) }
    val models by model.chatModelsFlow.collectAsState()
    val selectedId by model.selectedModelIdFlow.collectAsState()
    val coins by userState.goldCoins.collectAsState()
    TextButton(onClick = { model.ensureChatModels(); userState.refresh(); visible = true }) {
        Text("切换模型", color = Color(0xFFBF996F))
    }
    ModelSwitchSheet(
        visible, models, selectedId, coins,
        onDismiss = { visible = false },
        onConfirm = { id -> model.switchChatModel(id) { saved -> if (saved) visible = false } },
        onRecharge = { visible = false; AppNavigator.navigate(Shop(showBack = true, initialTab = 1)) },
    )
}
