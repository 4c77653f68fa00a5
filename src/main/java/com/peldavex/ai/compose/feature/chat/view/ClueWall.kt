package com.peldavex.ai.compose.feature.chat.view

import android.net.Uri
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.WebPageRoutes.WebPage
import com.peldavex.ai.util.AppStore

/**
 * 线索墙 of the scene and the interrogation (the compiled ActionLambda kinds 1 and 2): the clue-wall page of
 * save [saveId] with the token, both URI-encoded; with no save only a toast.
 */
fun openClueWall(saveId: String) {
    if (saveId.isBlank()) {
        ToastUtil.show("存档信息缺失，无法打开线索墙")
    } else {
        val token = AppStore.getCachedString("kv_token")
        AppNavigator.navigate(WebPage("线索墙", "https://www.casefiles.example/web/clues.html?id=" + Uri.encode(saveId) + "&token=" + Uri.encode(token)))
    }
}
