/*
 * Runs a three-step case creation flow in a horizontal pager. Each page is backed by its own view
 * model, and all three share a draft store and the selected sounds. The route picks its starting
 * page from the draft's saved stage. It forwards AI context from the store to the role and map
 * view models, and it lets the role view model request page changes. Forward moves go through
 * goToStep, which validates and saves the step-1 draft before scrolling. The save, submit and
 * same-name conflict dialogs report back through setStepReady. Steps are 1-based and pager pages
 * are 0-based.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventState

import casestate.CaseInfoUiState
import casestate.CreateCaseEvent
import casestate.MapSetupEvent
import casestate.RoleSetupEvent
import casestate.RoleSetupUiState
import casestate.validateRoles
import resources.R
import com.peldavex.ai.compose.core.ui.component.dialog.MessageDialog
import com.peldavex.ai.compose.feature.case_.component.CaseCreateStepIndicator
import com.peldavex.ai.compose.feature.case.model.CaseCoverKind
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.case_.viewmodel.CreateCaseViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.MapSetupViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.RoleSetupViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import sizing.fontSizeResource
import util.showToast

@Composable
fun CaseCreateFlowRoute(
    viewModel: CreateCaseViewModel = koinViewModel(),
    roleSetupViewModel: RoleSetupViewModel = koinViewModel(),
    mapSetupViewModel: MapSetupViewModel = koinViewModel(),
    draftStore: CaseDraftStore = koinInject(),
    soundSelectState: SoundSelectState = koinInject()
) {
    // draftState and roleState are kept as State objects, not delegated values, so goToStep reads
    // their latest value when a click runs rather than a value captured at composition.
    val draftState = viewModel.state.collectAsState()
    val roleState = roleSetupViewModel.state.collectAsState()
    val mapState by mapSetupViewModel.state.collectAsState()
    val soundSelected by soundSelectState.sounds.collectAsState()
    val caseDraft by draftStore.draftState.collectAsState()
    // A non-blank caseId means an existing case is being edited. It switches the title, the step-3
    // button text and the submit dialog wording.
    val isEditMode = caseDraft.caseId.isNotBlank()
    var showSaveDraftDialog by remember { mutableStateOf(false) }
    var showSubmitDialog by remember { mutableStateOf(false) }

    // 编辑已有案件时从第一步开始，否则按草稿进度恢复
    val initialPage = remember {
        // When the store holds a case id the flow opens at page 0. Otherwise the draft stage maps
        // to a page: stage 3 or higher opens page 2 (step 3), stage 2 opens page 1, and anything
        // lower opens page 0. remember computes this once, so later stage changes do not move the
        // pager.
        if (draftStore.caseId.value != null) 0
        else {
            val stage = draftStore.draftState.value.stage
            when {
                stage >= 3 -> 2
                stage >= 2 -> 1
                else -> 0
            }
        }
    }

    // The pager always has three pages, and currentStep is its 1-based form, so page 0 is step 1.
    val pagerState = rememberPagerState(initialPage = initialPage) { 3 }
    val coroutineScope = rememberCoroutineScope()
    val currentStep = pagerState.currentPage + 1

    // This collects for as long as the route is composed, so every AI context the store emits
    // reaches the role view model.
    LaunchedEffect(Unit) {
        draftStore.aiContext.collect { roleSetupViewModel.updateAiContext(it) }
    }

    // Runs again on every page change and tells the map view model the 1-based step now shown.
    LaunchedEffect(pagerState.currentPage) {
        mapSetupViewModel.onStepChanged(pagerState.currentPage + 1)
    }

    // Loads the case info once, on first composition.
    LaunchedEffect(Unit) {
        viewModel.load()
    }

    // The role view model can drive the pager. Its values go straight to animateScrollToPage, so
    // they are 0-based page indexes.
    LaunchedEffect(Unit) {
        roleSetupViewModel.pageRequests.collect { pagerState.animateScrollToPage(it) }
    }

    // Same forwarding as above, for the map view model.
    LaunchedEffect(Unit) {
        draftStore.aiContext.collect { mapSetupViewModel.updateAiContext(it) }
    }

    // System back does not pop the screen directly. Like the top bar's back icon, it asks the
    // draft store to exit.
    NavigationBackHandler(
        state = rememberNavigationEventState(NavigationEventInfo.None),
        onBackCompleted = { draftStore.requestExit() }
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
            .navigationBarsPadding()
    ) {
        CaseCreateTopBar(
            title = if (isEditMode) "修改案件" else "创建案件",
            onBack = { draftStore.requestExit() },
            onHelp = { com.peldavex.ai.compose.core.navigation.AppNavigator.navigate(help.HelpRoute) }
        )
        // Indicator taps use the same goToStep checks as the Next button, so jumping ahead is
        // validated while jumping back is not.
        CaseCreateStepIndicator(
            currentStep = currentStep,
            onStepClick = { step ->
                goToStep(currentStep, coroutineScope, draftState, roleState, soundSelectState, draftStore, roleSetupViewModel, pagerState, step)
            },
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.dp_16))
                .padding(top = dimensionResource(R.dimen.dp_24))
        )

        // Swiping is off, so the only ways to change page are goToStep and role view model
        // requests. Keeping three pages beyond the viewport keeps the off-screen steps composed.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            beyondViewportPageCount = 3,
            userScrollEnabled = false
        ) { page ->
            when (page) {
                0 -> CaseCreateEntryStep(
                    state = draftState.value,
                    soundSelected = soundSelected,
                    onEvent = viewModel::onEvent
                )
                1 -> CaseRoleSetupScreen(
                    state = roleState.value,
                    onEvent = roleSetupViewModel::onEvent,
                    modifier = Modifier.fillMaxSize()
                )
                else -> CaseMapSetupStep(
                    state = mapState,
                    onEvent = mapSetupViewModel::onEvent
                )
            }
        }

        if (pagerState.currentPage == 0) {
            val caseInfo = draftState.value
            // 名称、封面（视频封面需有视频）与案情都已填写
            val canProceed = caseInfo.caseName.isNotBlank() &&
                    caseInfo.coverImage != null &&
                    (caseInfo.coverKind != CaseCoverKind.VIDEO || caseInfo.coverVideo != null) &&
                    caseInfo.synopsis.isNotBlank()
            // Next asks for currentStep + 1. goToStep checks canSubmit again itself, so enabling
            // this button does not skip validation.
            CaseCreateFooter(
                canProceed,
                draftState.value.canSubmit(),
                { showSaveDraftDialog = true },
                {
                    goToStep(currentStep, coroutineScope, draftState, roleState, soundSelectState, draftStore, roleSetupViewModel, pagerState, currentStep + 1)
                },
                null
            )
        } else if (pagerState.currentPage == 1) {
            // On step 2, onPrev opens the save-draft dialog and onReset goes to the role view
            // model.
            BottomBarStep2(
                onPrev = { showSaveDraftDialog = true },
                onReset = { roleSetupViewModel.reset() },
            )
        } else {
            // Publish only opens the submit confirmation; the submission happens in that dialog.
            BottomBarStep3(
                primaryText = if (isEditMode) "保存修改" else "提交审核",
                onSaveDraft = { showSaveDraftDialog = true },
                onPublish = { showSubmitDialog = true },
            )
        }
    }

    // Confirming a save sends SetReady(false) to the current step's view model. Only the conflict
    // dialog's overwrite choice sends true.
    if (showSaveDraftDialog) {
        MessageDialog(
            message = "确认保存草稿？",
            onDismiss = { showSaveDraftDialog = false },
            confirmText = "保存",
            onConfirm = {
                showSaveDraftDialog = false
                setStepReady(currentStep, viewModel, roleSetupViewModel, mapSetupViewModel, false)
            }
        )
    }

    // Submitting goes only through the map view model, whether the case is new or being edited.
    if (showSubmitDialog) {
        MessageDialog(
            message = if (isEditMode) "确认提交修改？" else "确认提交审核？",
            detail = if (isEditMode) null else "提交后将进入官方审核流程",
            onDismiss = { showSubmitDialog = false },
            confirmText = if (isEditMode) "保存修改" else "提交审核",
            onConfirm = {
                showSubmitDialog = false
                mapSetupViewModel.submit()
            }
        )
    }

    // 冲突检测
    val conflict = when (pagerState.currentPage) {
        // The conflict is read from the view model of the visible page, so only the current step's
        // conflict is shown. The dialog stays up while that value is non-null.
        0 -> draftState.value.draftConflict
        1 -> roleState.value.draftConflict
        else -> mapState.draftConflict
    }

    // The wording depends on count. For example, with 3 same-named drafts the message shows 3 and
    // warns that the most recently saved one will be overwritten. Overwrite sends SetReady(true),
    // save-another sends SetReady(false), and dismiss clears the conflict.
    if (conflict != null) {
        MessageDialog(
            message = if (conflict.count > 1)
                "草稿箱已有 ${conflict.count} 条同名草稿"
            else
                "草稿箱已有同名草稿",
            detail = if (conflict.count > 1)
                "「${conflict.name}」\n将覆盖更新最近保存的那条，是否继续？"
            else
                "「${conflict.name}」\n是否覆盖更新？",
            confirmText = "覆盖更新",
            onConfirm = {
                setStepReady(currentStep, viewModel, roleSetupViewModel, mapSetupViewModel, true)
            },
            secondaryText = "另存一条",
            onSecondary = {
                setStepReady(currentStep, viewModel, roleSetupViewModel, mapSetupViewModel, false)
            },
            onDismiss = {
                when (currentStep) {
                    // Dismiss uses the same step-to-view-model mapping as setStepReady: step 1 is
                    // case info, step 2 is roles, and anything else is the map.
                    1 -> viewModel.dismissDraftConflict()
                    2 -> roleSetupViewModel.dismissDraftConflict()
                    else -> mapSetupViewModel.dismissDraftConflict()
                }
            }
        )
    }
}

/**
 * Sends SetReady with the given flag to the view model of a 1-based step. Step 1 goes to the case
 * info model, step 2 to the role model, and any other value, including 3, to the map model.
 */
fun setStepReady(
    page: Int,
    viewModel: CreateCaseViewModel,
    roleSetupViewModel: RoleSetupViewModel,
    mapSetupViewModel: MapSetupViewModel,
    ready: Boolean,
) {
    when (page) {
        1 -> viewModel.onEvent(CreateCaseEvent.SetReady(ready))
        2 -> roleSetupViewModel.onEvent(RoleSetupEvent.SetReady(ready))
        else -> mapSetupViewModel.onEvent(MapSetupEvent.SetReady(ready))
    }
}

/**
 * Moves the pager to a 1-based step. Asking for the current step does nothing, and moving back is
 * never checked. Moving forward requires the case info to pass canSubmit. A target of 3 or more
 * also requires the roles to pass validateRoles, and the first failure is shown as a toast. For
 * example, tapping step 3 from step 1 checks both, saves the draft to the store, then scrolls to
 * page 2.
 */
fun goToStep(
    currentStep: Int,
    coroutineScope: CoroutineScope,
    draftState: State<CaseInfoUiState>,
    roleState: State<RoleSetupUiState>,
    soundSelectState: SoundSelectState,
    draftStore: CaseDraftStore,
    roleSetupViewModel: RoleSetupViewModel,
    pagerState: PagerState,
    page: Int
) {
    if (page == currentStep) return
    // 需要前进时检查当前步骤条件
    if (page > currentStep) {
        if (!draftState.value.canSubmit()) {
            showToast("请先完善「案件概况」")
            return
        }
        if (page >= 3) {
            // The lambda reads the sound selection at validation time, so the roles are checked
            // against the current sounds.
            val error = validateRoles(roleState.value.roles) { soundSelectState.sounds.value }.errorMessage
            if (error != null) {
                showToast(error)
                return
            }
        }
        if (currentStep == 1) {
            // Leaving step 1 forward writes the draft into the store. Later steps and the saved
            // stage depend on this.
            val initialDraft = draftState.value.toDraftInfo()
            draftStore.updateDraft(initialDraft)
            // Setting the store's AI context also reaches both view models through the route's
            // collectors. The role view model is also updated directly here.
            draftStore.aiContext.value = initialDraft.toAiContext()
            roleSetupViewModel.updateAiContext(initialDraft.toAiContext())
        }
    }
    // The step is converted to a page index: step 2 becomes page 1.
    coroutineScope.launch { pagerState.animateScrollToPage(page - 1) }
}

/**
 * Draws a back icon, a title and a help icon spread across the bar. The help icon shows no ripple
 * because its indication is null, while the back icon uses the default clickable feedback.
 */
@Composable
fun CaseCreateTopBar(
    title: String,
    onBack: () -> Unit,
    onHelp: () -> Unit
) {
    // The background is applied before statusBarsPadding, so it also fills the status bar area.
    // The height is applied after the padding, so the 44dp is measured below the inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF131313))
            .statusBarsPadding()
            .height(dimensionResource(R.dimen.dp_44))
            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Icon(
            painter = painterResource(R.drawable.bgm_back_icon),
            contentDescription = "返回",
            tint = Color.White,
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_24))
                .clickable(onClick = onBack)
        )
        Text(
            text = title,
            color = Color.White,
            fontSize = fontSizeResource(R.dimen.sp_18),
            fontWeight = FontWeight.Bold
        )
        Icon(
            painter = painterResource(R.drawable.case_help_icon),
            contentDescription = "帮助",
            tint = Color.White,
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_24))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onHelp
                )
        )
    }
}
