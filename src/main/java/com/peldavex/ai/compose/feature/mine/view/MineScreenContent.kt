/*
 * Draws the profile screen body as a full-size dark Box holding a collapsing toolbar, the top bar
 * drawn over it, and a set of overlays chosen from the MutableState fields. The toolbar's header
 * and creation list come from MineHeaderContent and MineCreationListContent. A non-null
 * selectedCreationState opens an action sheet whose callbacks either store the item in
 * deleteTargetState or in shareCreationState with showSharePosterState raised. That is how one tap
 * chains from the sheet into the delete dialog or the poster sheet. Each overlay closes by
 * resetting its own state, which removes it on the next pass.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.peldavex.ai.compose.core.ui.component.common.CollapseMode
import com.peldavex.ai.compose.core.ui.component.common.CollapsingToolbarKt
import com.peldavex.ai.compose.core.ui.component.common.LevelCardData
import com.peldavex.ai.compose.core.ui.component.dialog.MessageDialogKt
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem
import com.peldavex.ai.compose.feature.mine.viewModel.SignInUiState
import com.peldavex.ai.compose.feature.mine.viewModel.SignResult
import com.peldavex.ai.compose.feature.share.model.SharePosterData
import com.peldavex.ai.compose.feature.share.view.component.SharePosterSheetKt
import app.state3.LoadStatus

/**
 * Holds every value and callback the body needs. invoke reads the MutableState fields, so writing
 * them from the callbacks below is what opens and closes the sheets and dialogs.
 */
class MineScreenContent(
    val headerHeight: Float,
    val nickname: String,
    val avatarUrl: String,
    val bio: String,
    val isVip: Boolean,
    val isVerified: Boolean,
    val isFollowed: Boolean,
    val onEditClick: () -> Unit,
    val onItemChange: (MineCreationItem) -> Unit,
    val posterData: SharePosterData,
    val scrollState: MutableFloatState,
    val label: String,
    val hint: String,
    val cover: String,
    val shareText: String,
    val level: LevelCardData,
    val signState: SignInUiState,
    val onSignClick: () -> Unit,
    val wallet: Int,
    val creationLoadStatus: LoadStatus,
    val onCreationRetry: () -> Unit,
    val onLoadMore: () -> Unit,
    val creations: List<MineCreationItem>,
    val isRefreshing: Boolean,
    val isLoadingMore: Boolean,
    val hasMore: Boolean,
    val onCreateClick: () -> Unit,
    val onCreationClick: (MineCreationItem) -> Unit,
    val selectedCreationState: MutableState<MineCreationItem?>,
    val shareCreationState: MutableState<MineCreationItem?>,
    val showSharePosterState: MutableState<Boolean>,
    val deleteTargetState: MutableState<MineCreationItem?>,
    val onDeleteConfirm: (MineCreationItem) -> Unit,
    val signResultState: MutableState<SignResult?>,
    val onSignResultConfirm: () -> Unit,
) : (Unit, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        it: Unit,
        composer: Composer,
        changed: Int,
    ) {
        // When shouldExecute allows skipping, the else branch calls skipToGroupEnd and the UI from
        // the last pass stays; otherwise the whole body below runs and must finish with endNode.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Full-size box holding the collapsing toolbar, the top bar and the screen's dialogs
            val fillModifier = Modifier.fillMaxSize()
            // fillModifier is reused bare for the toolbar below; only the Box itself gets the dark
            // background.
            val boxModifier = fillModifier.background(Color(0xFF121212), RectangleShape)
            // TopStart alignment without propagating minimum constraints stacks children in the
            // top-left corner, and later children draw over earlier ones.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(boxModifier)
            val factory = ComposeUiNode.Constructor
            // The layout node can only be emitted through an Applier; invalidApplier throws
            // otherwise.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused, and the Updater set calls only write values that differ from the
            // stored ones.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            // composableLambda under a fixed key keeps one lambda instance across recompositions
            // and swaps in the new captured block, so the toolbar is not handed a fresh parameter
            // on every pass.
            val headerContent =
                composableLambda(
                    composer,
                    544152934,
                    true,
                    MineHeaderContent(scrollState, label, hint, cover, shareText, level, isVip, signState, onSignClick, wallet),
                )
            val creationListContent =
                composableLambda(
                    composer,
                    -1506257904,
                    true,
                    MineCreationListContent(
                        creationLoadStatus,
                        onCreationRetry,
                        onLoadMore,
                        creations,
                        isRefreshing,
                        isLoadingMore,
                        hasMore,
                        onCreateClick,
                        headerHeight,
                        onCreationClick,
                        selectedCreationState,
                    ),
                )
            // headerHeight is given to both the toolbar and the list content, so changing it here
            // affects the collapse range and the list together.
            CollapsingToolbarKt.CollapsingToolbar(
                fillModifier,
                Color(0),
                false,
                CollapseMode.Translate,
                headerHeight,
                headerContent,
                creationListContent,
                composer,
                1772550,
            )
            // Composed after the toolbar so it draws on top. Reading scrollState.floatValue here
            // makes this body recompose whenever the scroll value changes, which is how the top
            // bar follows the collapse.
            MineScreenKt.MineTopBar(
                scrollState.floatValue,
                nickname,
                avatarUrl,
                bio,
                isVip,
                isVerified,
                isFollowed,
                Modifier.padding(10.dp),
                onEditClick,
                composer,
                12582912,
            )

            // Each conditional overlay uses a replace group with a distinct key per branch, so
            // remembered lambdas from one branch never occupy slots read by the other.
            if (selectedCreationState.value != null) {
                composer.startReplaceGroup(243857012)
                val creation = selectedCreationState.value
                // Remembered slots are read in call order inside this group, so these four
                // rememberedValue calls must keep their order. Lambdas that only write
                // MutableState are created once and then reused.
                var dismissSheet = composer.rememberedValue()
                if (dismissSheet === Composer.Empty) {
                    dismissSheet = { selectedCreationState.value = null }
                    composer.updateRememberedValue(dismissSheet)
                }
                // onItemChange can differ between passes, so its wrapper is rebuilt when
                // composer.changed reports a new callback. The wrapper then clears the selection,
                // which closes the sheet on the next pass.
                val itemChangeInvalid = composer.changed(onItemChange)
                var itemChangeAction = composer.rememberedValue()
                if (itemChangeInvalid || itemChangeAction === Composer.Empty) {
                    itemChangeAction = { item: MineCreationItem ->
                        onItemChange(item)
                        selectedCreationState.value = null
                    }
                    composer.updateRememberedValue(itemChangeAction)
                }
                // Sharing leaves selectedCreationState untouched; it only stores the item and
                // raises the flag that the poster sheet further down reads.
                var shareAction = composer.rememberedValue()
                if (shareAction === Composer.Empty) {
                    shareAction = { item: MineCreationItem ->
                        shareCreationState.value = item
                        showSharePosterState.value = true
                    }
                    composer.updateRememberedValue(shareAction)
                }
                // Deleting likewise only records the target; the confirmation dialog below appears
                // because deleteTargetState becomes non-null.
                var deleteAction = composer.rememberedValue()
                if (deleteAction === Composer.Empty) {
                    deleteAction = { item: MineCreationItem -> deleteTargetState.value = item }
                    composer.updateRememberedValue(deleteAction)
                }
                MineCreationItemsKt.CreationActionSheet(
                    creation,
                    null,
                    dismissSheet as () -> Unit,
                    itemChangeAction as (MineCreationItem) -> Unit,
                    shareAction as (MineCreationItem) -> Unit,
                    deleteAction as (MineCreationItem) -> Unit,
                    composer,
                    MineCreationItem.`$stable` or 0x36180,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(244495116)
                composer.endReplaceGroup()
            }

            // Read once into a local so the message, the remembered confirm lambda and the dialog
            // all refer to the same item.
            val deleteTarget = deleteTargetState.value
            if (deleteTarget == null) {
                composer.startReplaceGroup(244595462)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(244595463)
                // A non-blank title is embedded in brackets in the question. A blank or
                // whitespace-only title falls back to the generic wording without a title.
                val message =
                    if (deleteTarget.title.isBlank()) {
                        "确认删除该案件？"
                    } else {
                        "确认删除案件「${deleteTarget.title}」？"
                    }
                val confirmColor = Color(0xFF8A1C14)
                val confirmTextColor = Color.White
                var dismissDelete = composer.rememberedValue()
                if (dismissDelete === Composer.Empty) {
                    dismissDelete = { deleteTargetState.value = null }
                    composer.updateRememberedValue(dismissDelete)
                }
                // Both the callback and the target key this lambda. If the user confirms item B
                // after an earlier dialog for item A, changedInstance(deleteTarget) forces a
                // rebuild so onDeleteConfirm receives B, not A. The target is then cleared to
                // close the dialog.
                val confirmInvalid = composer.changed(onDeleteConfirm) or composer.changedInstance(deleteTarget)
                var confirmDelete = composer.rememberedValue()
                if (confirmInvalid || confirmDelete === Composer.Empty) {
                    confirmDelete = {
                        onDeleteConfirm(deleteTarget)
                        deleteTargetState.value = null
                    }
                    composer.updateRememberedValue(confirmDelete)
                }
                MessageDialogKt.MessageDialog(
                    message,
                    dismissDelete as () -> Unit,
                    null,
                    null,
                    "确认删除",
                    confirmDelete as () -> Unit,
                    null,
                    false,
                    null,
                    confirmColor,
                    confirmTextColor,
                    Color(0),
                    Color(0),
                    false,
                    false,
                    composer,
                    805330992,
                    6,
                    31180,
                )
                composer.endReplaceGroup()
            }

            // The poster sheet is always composed and shown or hidden by this flag rather than by
            // a branch. It gets posterData from the constructor, and dismissing resets only the
            // flag, leaving shareCreationState as it was.
            val showSharePoster = showSharePosterState.value
            var dismissSharePoster = composer.rememberedValue()
            if (dismissSharePoster === Composer.Empty) {
                dismissSharePoster = { showSharePosterState.value = false }
                composer.updateRememberedValue(dismissSharePoster)
            }
            SharePosterSheetKt.SharePosterSheet(
                showSharePoster,
                posterData,
                dismissSharePoster as () -> Unit,
                null,
                null,
                composer,
                384,
                24,
            )

            // A non-null result opens the sign-in result dialog with its reward coins and
            // membership flag; dismiss clears the result.
            val signResult = signResultState.value
            if (signResult == null) {
                composer.startReplaceGroup(245543411)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(245543412)
                val rewardCoins = signResult.rewardCoins
                val isMember = signResult.isMember
                var dismissSignResult = composer.rememberedValue()
                if (dismissSignResult === Composer.Empty) {
                    dismissSignResult = { signResultState.value = null }
                    composer.updateRememberedValue(dismissSignResult)
                }
                // Confirm is rebuilt when onSignResultConfirm changes and only forwards to it;
                // unlike dismiss, it does not reset signResultState here.
                val signConfirmInvalid = composer.changed(onSignResultConfirm)
                var confirmSignResult = composer.rememberedValue()
                if (signConfirmInvalid || confirmSignResult === Composer.Empty) {
                    confirmSignResult = { onSignResultConfirm() }
                    composer.updateRememberedValue(confirmSignResult)
                }
                SignResultDialogKt.SignResultDialog(
                    rewardCoins,
                    isMember,
                    dismissSignResult as () -> Unit,
                    confirmSignResult as () -> Unit,
                    composer,
                    384,
                )
                composer.endReplaceGroup()
            }
            // Closes the Box node opened by startReusableNode; every child above must be emitted
            // before this call.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
