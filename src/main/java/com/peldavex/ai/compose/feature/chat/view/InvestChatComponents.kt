package com.peldavex.ai.compose.feature.chat.view

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.peldavex.ai.compose.feature.chat.model.LocalStartPlayPayload
import com.peldavex.ai.compose.feature.chat.view.component.InvestigateTab
import com.peldavex.ai.http.api.CasePlayInfoApi
import com.peldavex.ai.http.api.UserInfoApi
import com.peldavex.ai.http.model.StartPlayPayload

/**
 * The body of the selected tab (the compiled copy is CaseViewLambda case 1): in interrogate mode
 * the scene and evidence tabs show the suspects too; the settings tab gets the play's payload.
 */
@Composable
fun InvestChatComponents(selectedTab: InvestigateTab, sessionId: String, interrogating: Boolean) {
    when (selectedTab) {
        InvestigateTab.SCENE -> if (interrogating) SuspectTabScreen() else SceneTabScreen()
        InvestigateTab.INTERROGATE -> SuspectTabScreen()
        InvestigateTab.EVIDENCE -> if (interrogating) SuspectTabScreen() else EvidenceTabScreen()
        InvestigateTab.SETTINGS -> CaseSettingsScreen(LocalStartPlayPayload.current ?: StartPlayPayload(saveId = sessionId))
    }
}

/** Shares the play (its title and the user's code) as text through the system share sheet. */
fun shareCasePlay(context: Context, sessionId: String, info: CasePlayInfoApi.Data?, user: UserInfoApi.Bean?) {
    val title = info?.title.orEmpty()
    val code = user?.code.orEmpty()
    val text = "我正在调查《$title》，快来一起破案！" + if (code.isNotBlank()) "邀请码：$code" else ""
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(send, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
