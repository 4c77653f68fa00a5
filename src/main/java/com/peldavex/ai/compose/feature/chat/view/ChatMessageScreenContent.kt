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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import app.casefeature.navigation.CaseResult
import app.casefeature.navigation.CloseCaseRoute
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.case.model.CloseCaseSuspect
import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseInfo
import com.peldavex.ai.compose.feature.chat.model.Suspect
import com.peldavex.ai.compose.feature.chat.view.component.CloseCaseDialogHost
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseCloseStateHolder
import com.peldavex.ai.compose.feature.chat.viewmodel.PagedState
import com.peldavex.ai.http.model.StartPlayPayload
import res.R
import swiperefresh.ListScreen
import util.textDimensionResource

/**
 * The suspects list of the investigate screen: a title row whose action closes the case ("结案",
 * through the close dialog, with the listed suspects handed to the close-case page) or, once the
 * case has ended, opens its result ("查看报告"); below it the list in its load states.
 */
@Composable
fun ColumnScope.ChatMessageScreenContent(
    startPlayPayload: StartPlayPayload?,
    messageState: PagedState<Suspect>,
    stateHolder: CaseCloseStateHolder,
    suspectsPlayId: String,
    isEnd: Boolean,
    isEvaluation: Boolean,
    casePlayInfoState: CloseCaseInfo,
    isComplianceBuild: Boolean,
    autoPlayEnabled: Boolean,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.dp_16)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("问询嫌疑人", Modifier.weight(1f), color = Color(0xFFEAE1D8), fontSize = textDimensionResource(R.dimen.sp_16))
        Text(
            if (isEnd) "查看报告" else "结案",
            Modifier.clickable {
                if (isEnd) AppNavigator.navigate(CaseResult(suspectsPlayId)) else stateHolder.closeCase()
            },
            color = Color(0xFFBF996F),
            fontSize = textDimensionResource(R.dimen.sp_14),
        )
    }
    ListScreen(messageState.uiState, Modifier.weight(1f).fillMaxWidth(), onRetry = onRetry) {
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.dp_16)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
            content = content,
        )
    }
    CloseCaseDialogHost {
        casePlayInfoState.update(
            suspectsPlayId,
            suspects = ArrayList(messageState.listData.map { CloseCaseSuspect(it.id, it.name, it.cleanRoleTag, photoModel = it.avatarModel) }),
        )
        AppNavigator.navigate(CloseCaseRoute)
    }
}

/** The suspects of the list state, under the name the suspects tab reads. */
val PagedState<Suspect>.suspects: List<Suspect> get() = listData
