/*
 * Runs one map-generation request for MapSetupViewModel and writes the result into its state: the
 * maps on success, or the ERROR stage and a message otherwise.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import ai.feature.mvi.CaseContentStatus
import com.peldavex.ai.compose.feature.case.model.CaseAiContext
import com.peldavex.ai.compose.feature.case.model.CaseRole

internal class GenerateMapsBlock(
    private val model: MapSetupViewModel,
    private val context: CaseAiContext,
    private val roles: List<CaseRole>,
) {
    suspend operator fun invoke() {
        model.caseAiRepository.generateMaps(context, roles)
            .onSuccess { maps ->
                if (maps.isEmpty()) {
                    model.setState(
                        model.mutableState.value.copy(
                            stage = CaseContentStatus.ERROR,
                            errorMessage = "未生成地图，请稍后重试",
                        )
                    )
                } else {
                    model.setState(model.withMaps(model.mutableState.value, maps))
                }
            }
            .onFailure {
                model.setState(
                    model.mutableState.value.copy(
                        stage = CaseContentStatus.ERROR,
                        errorMessage = it.message ?: "地图生成失败",
                    )
                )
            }
        // This runs after either handler, so the generating flag is cleared after both success and
        // failure.
        model.generating = false
    }

}

/** Load 的地图生成：跑一次 [GenerateMapsBlock]。 */
internal suspend fun MapSetupViewModel.launchGenerateMaps(context: CaseAiContext, roles: List<CaseRole>) =
    GenerateMapsBlock(this, context, roles)()
