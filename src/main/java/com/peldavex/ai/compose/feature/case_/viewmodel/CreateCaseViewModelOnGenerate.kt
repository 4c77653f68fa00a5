/*
 * Runs one AI text generation for a case-creation form field and folds the returned text back into
 * view-model state. The target picks which repository call runs, and the Result then leads either
 * to a state update or to a toast effect. The field's previous value is kept in aiUndo, keyed by
 * target.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import ai.feature.mvi.AiGenerateParams
import ai.feature.mvi.CaseCreateAction
import ai.feature.mvi.CaseCreateEffect
import ai.feature.mvi.GenerateTarget

/**
 * 内部 · `Generate` Intent 处理：
 * - 调 `caseRepository.generateIntro` / `generateBaseInfo`（`STYLE` 与 `INTRO` 同走 intro 接口）。
 * - 成功：把结果通过 `state.updateField` 写回对应字段，并把该字段原值记入 `aiUndo` 供撤销。
 *   空白结果不写回字段，改为 Toast "生成结果为空"。
 * - 失败：Toast 异常消息，无消息时为 "生成失败，请稍后重试"。
 */
internal suspend fun CreateCaseViewModel.runOnGenerate(
    intent: CaseCreateAction.Generate,
    params: AiGenerateParams,
) {
    val repo = caseRepository
    val result = when (intent.target) {
        GenerateTarget.INTRO, GenerateTarget.STYLE -> repo.generateIntro(params)
        GenerateTarget.BASE_INFO -> repo.generateBaseInfo(params)
    }
    result.onSuccess { text ->
        if (text.isBlank()) {
            postEffect(CaseCreateEffect.ShowToast("生成结果为空，请稍后重试"))
            return@onSuccess
        }
        val s = state.value
        val newForm = s.updateField(intent.target, text)
        // Each success replaces the map entry for its target, so only the value from just before
        // the latest generation is kept; for example, after two INTRO runs the entry holds the
        // synopsis as it was before the second run.
        val newAiUndo = s.aiUndo + (intent.target to when (intent.target) {
            GenerateTarget.INTRO -> s.synopsis
            GenerateTarget.BASE_INFO -> s.baseInfo
            GenerateTarget.STYLE -> s.style
        })
        setState(newForm.copy(aiUndo = newAiUndo))
    }.onFailure { e ->
        postEffect(CaseCreateEffect.ShowToast(e.message ?: "生成失败，请稍后重试"))
    }
}
