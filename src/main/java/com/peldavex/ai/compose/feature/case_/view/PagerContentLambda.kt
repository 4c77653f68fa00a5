/*
 * Draws one page of a pager that edits a case, choosing the page by the index argument: index 0
 * shows the case details, index 1 the roles, and every later index the map. Each page reads its
 * current state from the matching MutableState, wraps its view model in a remembered intent
 * adapter, and hands both to that page's screen. Pages 0 and 1 also remember an action dispatcher.
 * Every page runs inside its own replaceable group with its own key, so one page's remembered
 * values never mix with another's.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.case_.viewmodel.CreateCaseViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.MapSetupViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.RoleSetupViewModel
import ai.feature.mvi.CaseEditUiState
import ai.feature.mvi.CaseRoleUiState
import ai.feature.mvi.UiState2
import app.ui.LambdaDispatcher
import app.scene.SceneDispatcher

class PagerContentLambda(
    val pagerState: PagerState,
    val createCaseViewModel: CreateCaseViewModel,
    val roleSetupViewModel: RoleSetupViewModel,
    val mapSetupViewModel: MapSetupViewModel,
    val detailState: MutableState<CaseEditUiState>,
    val roleSetupState: MutableState<CaseRoleUiState>,
    val roleMapState: MutableState<Map<*, *>>,
    val mapSetupState: MutableState<UiState2>
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(p0: PagerScope, p1: Int, p2: Composer, p3: Int) = when (p1) {
        0 -> { p2.startReplaceableGroup(683744587)
                val detail = detailState.value
                // True only while the pager's current page is 0; it is false when this page is
                // composed while another page is current.
                val isFirstPage = pagerState.currentPage == 0
                val changed = p2.changed(createCaseViewModel)
                var onIntent = p2.rememberedValue()
                // The adapter is rebuilt on first composition or when a different view model
                // instance arrives; otherwise the stored one is reused.
                if (changed || onIntent === Composer.Empty) {
                    onIntent = CreateCaseIntentHandler(createCaseViewModel)
                    p2.updateRememberedValue(onIntent)
                }
                // Remembered slots are read in call order, so the adapter must be read before the
                // dispatcher; swapping them would hand each cast the other's stored value.
                var onAction = p2.rememberedValue()
                // The dispatcher is created once and never rebuilt, since no input is checked.
                if (onAction === Composer.Empty) {
                    onAction = SceneDispatcher(11)
                    p2.updateRememberedValue(onAction)
                }
                CreateCaseScreen(
                    detail,
                    isFirstPage,
                    onIntent as CreateCaseIntentHandler,
                    onAction as SceneDispatcher,
                    p2,
                    3072
                )
                p2.endReplaceableGroup() }
        1 -> { p2.startReplaceableGroup(683756876)
                val roleSetup = roleSetupState.value
                val roleMap = roleMapState.value
                val changed = p2.changed(roleSetupViewModel)
                var onIntent = p2.rememberedValue()
                if (changed || onIntent === Composer.Empty) {
                    onIntent = RoleSetupIntentAdapter(roleSetupViewModel)
                    p2.updateRememberedValue(onIntent)
                }
                var onAction = p2.rememberedValue()
                if (onAction === Composer.Empty) {
                    onAction = LambdaDispatcher(25)
                    p2.updateRememberedValue(onAction)
                }
                RoleSetupContent(
                    roleSetup,
                    roleMap,
                    onIntent as RoleSetupIntentAdapter,
                    onAction as LambdaDispatcher,
                    p2,
                    3072
                )
                p2.endReplaceableGroup() }
        else -> { p2.startReplaceableGroup(683769067)
                val mapSetup = mapSetupState.value
                val changed = p2.changed(mapSetupViewModel)
                var onIntent = p2.rememberedValue()
                if (changed || onIntent === Composer.Empty) {
                    onIntent = MapSetupIntentAdapter(mapSetupViewModel)
                    p2.updateRememberedValue(onIntent)
                }
                CaseMapViews.drawMapScreen(
                    mapSetup,
                    onIntent as MapSetupIntentAdapter,
                    p2,
                    0
                )
                p2.endReplaceableGroup() }
    }
}
