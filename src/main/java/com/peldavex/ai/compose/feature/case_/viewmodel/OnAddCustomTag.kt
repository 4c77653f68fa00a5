/*
 * Adds a custom tag through the repository and inserts it into the tag board, then selects it for
 * its category unless that category already holds two tags; a failure shows a toast.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import ai.feature.mvi.CaseCreateAction
import ai.feature.mvi.CaseCreateEffect
import ai.feature.mvi.CaseTagBoard
import app.state3.Resource

suspend fun CreateCaseViewModel.onAddCustomTag(name: String,
                                               intent: CaseCreateAction.AddCustomTag) {
    val result = caseRepository.addCustomTag(intent.category.apiType, name)
    result.onSuccess { tag ->
            val value = mutableState.value
            setState(
                value.copy(
                    tagBoard = Resource.Success(
                        (value.loadedTagBoard ?: CaseTagBoard())
                            .addTag(intent.category, tag)
                    )
                )
            )
            // value is the snapshot taken before the board update, so this is the category's
            // selection from before the add.
            val current = value.tagsFor(intent.category)
            // A tag already selected, matched by id, is left as it is and no toast is shown.
            if (current.none { it.id == tag.id }) {
                // At most two tags may be selected per category
                if (current.size >= 2) {
                    postEffect(
                        CaseCreateEffect.ShowToast(
                            "${intent.category.label}最多只能选择 2 个标签"
                        )
                    )
                } else {
                    // Reads state again so the board update above is kept; e.g. one selected tag
                    // becomes two.
                    setState(mutableState.value.withCategoryTags(intent.category, current + tag))
                }
            }
        }
    val error = result.exceptionOrNull()
    if (error != null) {
        postEffect(CaseCreateEffect.ShowToast(error.message ?: "标签添加失败"))
    }
}
