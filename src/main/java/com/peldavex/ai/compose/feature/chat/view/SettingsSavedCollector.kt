/*
 * Shows the settings-saved toast once for every Unit the collected flow emits.
 */
package com.peldavex.ai.compose.feature.chat.view

import kotlinx.coroutines.flow.FlowCollector
import app.toast.ToastUtil

internal object SettingsSavedCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) { ToastUtil.show("设置已保存") }
}
