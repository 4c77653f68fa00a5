/*
 * Helpers for the case settings screen. Two of them collect view-model event flows into the
 * collectors declared next to them. The rest pass loading, the dialog sound and name-field focus
 * on to other objects.
 */
package com.peldavex.ai.compose.feature.chat.view

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseSettingsViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.util.SfxManager
import com.peldavex.ai.util.SfxSettings

/**
 * 收集保存事件并弹出 "设置已保存" 提示。
 */
internal suspend fun awaitSettingsSaved(vm: CaseSettingsViewModel) {
    // collect suspends here until the flow completes or the calling coroutine is cancelled, so the
    // caller should give it its own coroutine.
    vm.saveEventsView.collect(SettingsSavedCollector)
}

/**
 * 按剧本 ID 加载设置。
 */
internal suspend fun loadCaseSettings(
    store: CasePlaySettingsStore,
    caseId: String,
) {
    store.load(caseId)
}

/**
 * 加载音效设置。
 */
internal fun loadSfxSettings(context: Context) {
    SfxSettings.loadSettings(context)
}

/**
 * 订阅玩法信息事件，将其交给投查 ViewModel。
 */
internal suspend fun collectPlayInfo(
    vm: CaseSettingsViewModel,
    investigateVm: InvestigateViewModel,
) {
    vm.playInfoEventsView.collect(InvestigateInfoCollector(investigateVm))
}

/**
 * 播放弹窗音效。
 */
internal fun playDialogSound() {
    SfxManager.playDialog()
}

/**
 * 处于编辑名称状态时请求名称输入框的焦点。
 */
internal fun requestNameFocusIfEditing(
    nameFocus: FocusRequester,
    editingName: MutableState<Boolean>,
) {
    // The flag is read once per call. If it is false, nothing happens, even if editing starts
    // later.
    if (editingName.value) {
        nameFocus.requestFocus()
    }
}
