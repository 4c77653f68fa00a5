/*
 * Composes the case-clue screen body: a full-size column holding CaseTopBar and a weighted
 * InvestSheetLambda2 area, followed by an optional image library sheet, an optional evidence
 * detail dialog and a CloseCaseDialog. The top bar's end label and enabled flag depend on
 * reportMode, and its JumpAction callback is rebuilt when reportMode, caseId, evidenceReady or
 * chatState is reported changed. The sheet and detail dialog are driven by imageItemState and
 * detailItemState, each appearing only while its state holds an Item. Callbacks are cached through
 * the composer and recreated when their checked inputs change.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.layout.m3_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.l1_2
import androidx.compose.ui.node.g_2

import com.peldavex.ai.compose.feature.case_.component.ImageLibrarySheet
import com.peldavex.ai.compose.feature.case_.view.InvestSheetLambda2
import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseInfo
import com.peldavex.ai.compose.feature.chat.view.component.CaseTopBar
import com.peldavex.ai.compose.feature.chat.view.component.CloseCaseDialog
import com.peldavex.ai.compose.feature.chat.view.component.EvidenceDetailDialog
import com.peldavex.ai.compose.feature.chat.view.component.evidenceTypeLabel
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseCloseStateHolder
import com.peldavex.ai.compose.feature.chat.viewmodel.EvidenceViewModel
import com.peldavex.ai.http.api.CasePlayEvidenceListApi
import com.peldavex.ai.http.model.StartPlayPayload

class InvestChatBackgroundContent(
    @JvmField val playPayload: StartPlayPayload,
    closeCaseState: l1_2,
    @JvmField val caseStateHolder: CloseCaseInfo,
    @JvmField val caseId: String,
    @JvmField val reportMode: Boolean,
    @JvmField val evidenceReady: Boolean,
    @JvmField val chatState: CaseCloseStateHolder,
    @JvmField val caseName: String,
    @JvmField val evidenceViewModel: EvidenceViewModel,
    sheetContentState: l1_2,
    @JvmField val detailItemState: l1_2,
    @JvmField val imageItemState: l1_2,
    @JvmField val imageSelectionHandler: bd.c_2,
    @JvmField val dialogState: l1_2
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The two l1_2 arguments are stored with type i3_2, so l1_2 must be assignable to i3_2;
     * detailItemState, imageItemState and dialogState keep type l1_2.
     */
    @JvmField val closeCaseState: i3_2 = closeCaseState
    @JvmField val sheetContentState: i3_2 = sheetContentState

    @Suppress("UNCHECKED_CAST")
    override fun invoke(columnScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.l_2
        val changed = changedArg as Int
        // For changed = 16 the second argument to composer.B is false; if B returns false nothing
        // below is emitted and composer.u runs instead.
        if (composer.B(changed and 1, (changed and 0x11) != 16)) {
            val fillModifier = m3_2.d(t2_2.c)
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.d_2.c,
                androidx.compose.ui.c_2.a_2.m,
                composer,
                0
            )
            val keyHash = composer.v().hashCode()
            val localMap = composer.y()
            val materialized = androidx.compose.ui.h.c(composer, fillModifier)
            val constructor = g_2.a_2.b_3
            val applier = composer.t()
            // Starts null on every call and is set only when the detail item has a usable
            // imageUrl, so one item's image is never carried into another item's dialog.
            var detailImage: String? = null
            if (applier == null) e3_2.f()
            composer.r()
            if (composer.m()) composer.D(constructor) else composer.z()
            ai.b.E0(composer, g_2.a_2.f_4, columnPolicy)
            ai.b.E0(composer, g_2.a_2.e_4, localMap)
            ai.b.q0(composer, keyHash, g_2.a_2.g_4)
            ai.b.C0(composer, g_2.a_2.h_3)
            ai.b.E0(composer, g_2.a_2.d_4, materialized)
            // In report mode the end action shows the report label and endActionEnabled is false;
            // otherwise it shows the close-case label and is enabled.
            val endActionText = if (reportMode) "查看报告" else "结案"
            val endActionEnabled = !reportMode
            var onBack = composer.g()
            val empty = androidx.compose.runtime.l_2.a_2.a
            if (onBack === empty) {
                // Built once when the slot is empty, since w0_2 here captures only the constant
                // 10.
                onBack = androidx.compose.foundation.w0_2(10)
                composer.E(onBack)
            }
            val endActionChanged = composer.d(reportMode) or composer.M(caseId) or
                composer.d(evidenceReady) or composer.l(chatState)
            var onEndAction = composer.g()
            if (endActionChanged || onEndAction === empty) {
                val action = JumpAction(reportMode, caseId, evidenceReady, chatState, 0)
                composer.E(action)
                onEndAction = action
            }
            CaseTopBar(
                "案件线索",
                null,
                onBack as () -> Unit,
                onEndAction as () -> Unit,
                false,
                endActionText,
                endActionEnabled,
                0L,
                null,
                null,
                null,
                composer,
                390,
                0,
                1938
            )
            val fillWidth = t2_2.d(androidx.compose.ui.i_2.a_2.a, 1.0f)
            // The guard calls y.a_2.a only for a weight of zero or less; the constant 1.0f passed
            // to r1_2 below always passes it.
            if (!(1.0f > 0.0)) {
                y.a_2.a("invalid weight; must be greater than zero")
            }
            // The body lambda gets caseName, closeCaseState, the view model and the content and
            // item states; detailItemState and imageItemState are the same objects read below to
            // show the sheet and dialog.
            androidx.compose.foundation.layout.u_2.a(
                fillWidth.Z(androidx.compose.foundation.layout.r1_2(1.0f, true)),
                null,
                o0.f_2.c(
                    311701847,
                    InvestSheetLambda2(
                        caseName,
                        closeCaseState,
                        evidenceViewModel,
                        sheetContentState,
                        detailItemState,
                        imageItemState,
                        1
                    ),
                    composer
                ),
                composer,
                3072,
                6
            )
            // Ends the column started above, so the sheet and dialogs after this point are emitted
            // outside it.
            composer.K()

            // Sheet for choosing the evidence photo
            val imageItem = imageItemState.value as CasePlayEvidenceListApi.Item?
            if (imageItem == null) {
                // Both branches call composer.N with different fixed keys and end with composer.C,
                // so the call pairs stay matched whether or not an item is present.
                composer.N(-1484421467)
                composer.C()
            } else {
                composer.N(-1484421466)
                val photo = imageItem.photoUrl
                // photoUrl becomes the current image only when it is non-null and p_2.P returns
                // false for it; otherwise null is passed.
                val currentImage = if (photo != null && !kotlin.text.p_2.P(photo)) photo else null
                var onDismiss = composer.g()
                if (onDismiss === empty) {
                    // Captures only imageItemState, so it is built once.
                    onDismiss = androidx.compose.foundation.lazy.grid.r_2(imageItemState, 9)
                    composer.E(onDismiss)
                }
                val selectChanged = composer.l(evidenceViewModel) or composer.M(imageItem)
                var onSelect = composer.g()
                if (selectChanged || onSelect === empty) {
                    // Rebuilt when composer.l reports evidenceViewModel or composer.M reports
                    // imageItem; it also captures imageItemState.
                    onSelect = androidx.compose.foundation.lazy.staggeredgrid.w_2(evidenceViewModel, 5, imageItem, imageItemState)
                    composer.E(onSelect)
                }
                val pickChanged = composer.M(imageItem) or composer.M(imageSelectionHandler)
                var onPick = composer.g()
                if (pickChanged || onPick === empty) {
                    // Rebuilt when imageItem or imageSelectionHandler is reported changed; it also
                    // captures dialogState and imageItemState.
                    onPick = androidx.compose.runtime.m_2(imageItem, imageSelectionHandler, dialogState, imageItemState, 2)
                    composer.E(onPick)
                }
                ImageLibrarySheet(
                    "设置证物照片",
                    "2",
                    currentImage,
                    onDismiss as () -> Unit,
                    onSelect as (Any?) -> Unit,
                    onPick as () -> Unit,
                    null,
                    null,
                    composer,
                    3126,
                    192
                )
                composer.C()
            }

            // Evidence detail dialog
            val detailItem = detailItemState.value as CasePlayEvidenceListApi.Item?
            if (detailItem == null) {
                composer.N(-1483602509)
                composer.C()
            } else {
                composer.N(-1483602508)
                // Missing name, description and note become empty strings, the type goes through
                // evidenceTypeLabel, and the image follows the same non-null and p_2.P check as
                // the photo above.
                val name = detailItem.name ?: ""
                val description = detailItem.description ?: ""
                val typeLabel = evidenceTypeLabel(detailItem.type)
                val note = detailItem.note ?: ""
                val image = detailItem.imageUrl
                if (image != null && !kotlin.text.p_2.P(image)) {
                    detailImage = image
                }
                var onDismiss = composer.g()
                if (onDismiss === empty) {
                    // Captures only detailItemState, so it is built once.
                    onDismiss = androidx.compose.foundation.lazy.r_2(detailItemState, 6)
                    composer.E(onDismiss)
                }
                EvidenceDetailDialog(name, description, typeLabel, note, detailImage, onDismiss as () -> Unit, composer, 196608)
                composer.C()
            }

            // The close callback is rebuilt when playPayload, closeCaseState, caseStateHolder or
            // caseId is reported changed; CloseCaseDialog is emitted on every pass through this
            // branch, regardless of the item states.
            val closeChanged = composer.l(playPayload) or composer.M(closeCaseState) or
                composer.l(caseStateHolder) or composer.M(caseId)
            var onClose = composer.g()
            if (closeChanged || onClose === empty) {
                onClose = androidx.activity.j0_2(playPayload, caseStateHolder, caseId, closeCaseState, 2)
                composer.E(onClose)
            }
            CloseCaseDialog(onClose as () -> Unit, composer, 0)
        } else {
            composer.u()
        }
        return Unit
    }
}
