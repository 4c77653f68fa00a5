/*
 * SceneLambda is one Function2 object that runs a different body for each kind value from 0 to 9,
 * plus a fallback for any other value. Kinds 0 and 2 to 8 treat p1 as the Composer. Kinds 0, 3 and
 * 4 also read p2 as the changed mask and test it with composer.B before doing any work; when that
 * test fails they call composer.u() instead. Kinds 3 and 4 build their callback objects only when
 * the value from composer.g() is Composer.Empty, then hand the new object to composer.E. Kind 9
 * takes a message type and item and navigates, and the fallback checks a list produced by the
 * captured save function.
 */
package app.scene

import androidx.compose.foundation.gestures.y_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l1_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.j1_2

import app.toast.ToastUtil
import app.casefeature.navigation.CaseDetail
import app.casefeature.navigation.CaseEditorDestination
import app.casefeature.navigation.CaseResult
import app.message.navigation.SystemMessageDetail
import app.resources.DimenIds
import ai.ComposeColorUtils
import dimens.DimenResources
import retry.RetryContentKt
import tokens.SizeTokens
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.core.ui.component.dialog.ActionMenuItem
import com.peldavex.ai.compose.core.ui.component.dialog.ActionMenuKt
import com.peldavex.ai.compose.feature.case_.view.StateSetterLambda
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.view.RetryRequestRefB
import com.peldavex.ai.compose.feature.chat.view.component.InvestChatComponentsKt
import com.peldavex.ai.compose.feature.chat.viewmodel.EvidenceViewModel
import com.peldavex.ai.compose.feature.creator.model.CreatorInfo
import com.peldavex.ai.compose.feature.creator.view.CreatorScreenKt
import com.peldavex.ai.compose.feature.mine.model.MessageItem
import com.peldavex.ai.compose.feature.mine.model.MessageType
import com.peldavex.ai.compose.feature.mine.model.NoticeAction
import com.peldavex.ai.compose.feature.mine.view.BanListScreenKt
import com.peldavex.ai.compose.feature.mine.view.CaseRecordRewardInfo
import com.peldavex.ai.compose.feature.mine.view.CaseRecordScreenKt
import com.peldavex.ai.compose.feature.mine.viewModel.BanListViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.MessageViewModel

import j1.i0_2

import java.util.ArrayList

// Two-argument function shared by several lambdas; [kind] selects which body runs.
class SceneLambda(
    val captured: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // The middle argument is not used.
    constructor(
        captured: Any?,
        ignored: Int,
        kind: Int,
    ) : this(captured, kind)

    /**
     * Every branch returns Unit except the fallback, which returns a copied list or null. If
     * captured or an argument does not have the type a kind expects, the cast throws
     * ClassCastException; for example, kind 9 fails when p1 is a Composer.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Composer.Empty is the sentinel that kinds 3 and 4 compare against the value read from
        // composer.g().
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                // SinglePaneScene builds this kind as its content, passing itself, so captured is
                // cast back to that scene.
                val scene = captured as SinglePaneScene<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument keeps only bit 0 of changed, and the second is true unless
                // the low two bits equal 0b10. For changed = 3 this passes 1 and true; for changed
                // = 2 it passes 0 and false. Kinds 3 and 4 use the same test.
                if (
                    composer.B(
                        changed and
                            1,
                        (changed and
                            0b11) !=
                            0b10,
                    )
                ) {
                    // Renders the scene's single entry with a changed mask of 0.
                    scene.entry.Content(composer, 0)
                } else {
                    // Reached when composer.B returns false, so the entry content is not called on
                    // this pass.
                    composer.u()
                }
                Unit
            }
            1 -> {
                // Kind 1 forwards only p1 to the captured one-argument function, and it drops both
                // that function's result and p2.
                val callback =
                    captured as (Any?) -> Any?
                callback(
                    p1,
                )
                Unit
            }
            2 -> {
                // Kinds 2, 5, 6, 7 and 8 each cast captured to one model type, pass p1 as the
                // Composer together with the result of androidx.compose.runtime.h.a(1), and ignore
                // p2.
                val item = captured as ActionMenuItem
                ActionMenuKt.ActionMenuItemRow(
                    item,
                    p1 as Composer,
                    androidx.compose.runtime.h.a(1),
                )
                Unit
            }
            3 -> {
                // Kind 3 draws an input bound to the captured state. The state's value must be a
                // String, or the cast in the branch below throws.
                val state =
                    captured as l1_2<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (
                    composer.B(
                        changed and
                            1,
                        (changed and
                            0b11) !=
                            0b10,
                    )
                ) {
                    val text =
                        state.value as String
                    val defaultStyle =
                        i0_2.d
                    val textColor =
                        b0_2.d
                    val sizeLarge =
                        SizeTokens.sizeLarge
                    // The font size is resolved through the composer from the sp_14 dimension
                    // resource, not from a fixed number.
                    val fontSize =
                        ComposeColorUtils.dimenSp(
                            composer,
                            DimenIds.sp_14,
                        )
                    // Only the color and the font size are set here; the remaining arguments are
                    // passed as null or zero, and the last integer is passed as it stands.
                    val textStyle =
                        i0_2(
                            textColor,
                            fontSize,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            16777212,
                        )
                    // The cursor color and brush are rebuilt on every pass that reaches this
                    // branch, unlike the change handler below.
                    val cursorColor =
                        ComposeColorUtils.color(
                            4291140207L,
                        )
                    val cursorBrush =
                        j1_2(
                            cursorColor,
                        )
                    // The modifier combines three dimension values read through the composer
                    // (dp_4, dp_12 and dp_10) with one fixed color from ComposeColorUtils.color.
                    val modifier =
                        e2_2.h(
                            androidx.compose.foundation.f_2.b(
                                t2_2.d(
                                    androidx.compose.ui.i_2.a_2.a,
                                    1.0f,
                                ),
                                ComposeColorUtils.color(
                                    4279176975L,
                                ),
                                a0.f_2.a(
                                    DimenResources.dimenDp(
                                        composer,
                                        DimenIds.dp_4,
                                    ),
                                ),
                            ),
                            DimenResources.dimenDp(
                                composer,
                                DimenIds.dp_12,
                            ),
                            DimenResources.dimenDp(
                                composer,
                                DimenIds.dp_10,
                            ),
                        )
                    // The change handler is the value read from composer.g(). Only when that value
                    // is Composer.Empty is a new StateSetterLambda built over the same state and
                    // passed to composer.E.
                    var onValueChange =
                        composer.g()
                    if (
                        onValueChange ===
                        empty
                    ) {
                        onValueChange =
                            StateSetterLambda(
                                state,
                                0,
                            )
                        composer.E(
                            onValueChange,
                        )
                    }
                    // The text, handler, modifier, style and cursor brush go to
                    // androidx.compose.foundation.text.m_2.b, together with a block built from the
                    // same state through y_2. The trailing integers are passed as they stand.
                    androidx.compose.foundation.text.m_2.b(
                        text,
                        onValueChange as (String) -> Unit,
                        modifier,
                        false,
                        false,
                        textStyle,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        cursorBrush,
                        o0.f_2.c(
                            129150919,
                            y_2(
                                state,
                                4,
                            ),
                            composer,
                        ),
                        composer,
                        48,
                        221184,
                        16344,
                    )
                } else {
                    composer.u()
                }
                Unit
            }
            4 -> {
                // Kind 4 shows retry content for the captured EvidenceViewModel.
                val model =
                    captured as EvidenceViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (
                    composer.B(
                        changed and
                            1,
                        (changed and
                            0b11) !=
                            0b10,
                    )
                ) {
                    // Unlike kind 3, the callback is also rebuilt when composer.l(model) returns
                    // true. The RetryRequestRefB built here holds this same model.
                    val invalid =
                        composer.l(
                            model,
                        )
                    var retry =
                        composer.g()
                    if (
                        invalid ||
                        retry ===
                        empty
                    ) {
                        retry =
                            RetryRequestRefB(
                                model,
                            )
                        composer.E(
                            retry,
                        )
                    }
                    RetryContentKt.RetryContent(
                        0,
                        composer,
                        null,
                        retry as () -> Unit,
                    )
                } else {
                    composer.u()
                }
                Unit
            }
            5 -> {
                // The chat attribute change must be the captured value; p2 is not read.
                val change =
                    captured as ChatMessage.AttributeChange
                InvestChatComponentsKt.AttributeChangeItem(
                    change,
                    p1 as Composer,
                    androidx.compose.runtime.h.a(1),
                )
                Unit
            }
            6 -> {
                val info =
                    captured as CreatorInfo
                CreatorScreenKt.CreatorStats(
                    info,
                    p1 as Composer,
                    androidx.compose.runtime.h.a(1),
                )
                Unit
            }
            7 -> {
                val vm =
                    captured as BanListViewModel
                BanListScreenKt.BanListRoute(
                    vm,
                    p1 as Composer,
                    androidx.compose.runtime.h.a(1),
                )
                Unit
            }
            8 -> {
                val rewardInfo =
                    captured as CaseRecordRewardInfo
                CaseRecordScreenKt.ExpProgressBar(
                    rewardInfo,
                    p1 as Composer,
                    androidx.compose.runtime.h.a(1),
                )
                Unit
            }
            9 -> {
                // In kind 9, p1 and p2 are the message type and the message item, not a Composer
                // and a mask.
                val model =
                    captured as MessageViewModel
                val type =
                    p1 as MessageType
                val item =
                    p2 as MessageItem
                // The message is marked read before any navigation check. A message with a blank
                // id, or with the NONE action, is therefore still marked even though nothing
                // opens.
                model.markSingleAsRead(
                    type,
                    item.id,
                )
                when (
                    type
                ) {
                    // A SYSTEM message opens its detail only when the id is not blank. Blank means
                    // empty or whitespace only, so an id of " " navigates nowhere.
                    MessageType.SYSTEM ->
                        if (
                            !item.id.isBlank()
                        ) {
                            AppNavigator2.navigate(
                                SystemMessageDetail(
                                    item.id,
                                ),
                            )
                        }
                    MessageType.NOTICE ->
                        when (
                            item.noticeAction
                        ) {
                            // DETAIL passes 2 as the second CaseDetail argument, while INTERACTION
                            // below passes true. Both need a non-blank caseStoryId.
                            NoticeAction.DETAIL -> {
                                if (
                                    !item.caseStoryId.isBlank()
                                ) {
                                    AppNavigator2.navigate(
                                        CaseDetail(
                                            item.caseStoryId,
                                            2,
                                        ),
                                    )
                                }
                            }
                            // REPORT opens the result for reportId and is skipped when that id is
                            // blank.
                            NoticeAction.REPORT -> {
                                if (
                                    !item.reportId.isBlank()
                                ) {
                                    AppNavigator2.navigate(
                                        CaseResult(
                                            item.reportId,
                                        ),
                                    )
                                }
                            }
                            // EDIT is the only action that reports a blank id to the user, through
                            // a toast. Otherwise the case view model first opens the case and then
                            // sets its route to the editor destination, and only after that does
                            // navigation go to the same destination.
                            NoticeAction.EDIT -> {
                                val caseId =
                                    item.caseStoryId
                                val vm =
                                    model.caseViewModel
                                if (
                                    caseId.isBlank()
                                ) {
                                    // The toast text is a fixed message written as unicode
                                    // escapes.
                                    ToastUtil.show(
                                        "\u6848\u4ef6\u4fe1\u606f\u4e0d\u5b8c\u6574\uff0c\u65e0\u6cd5\u4fee\u6539",
                                    )
                                } else {
                                    vm.openCase(
                                        caseId,
                                    )
                                    vm.setRoute(
                                        CaseEditorDestination,
                                    )
                                    AppNavigator2.navigate(
                                        CaseEditorDestination,
                                    )
                                }
                            }
                            // NONE opens nothing, so only the read mark from above takes effect.
                            NoticeAction.NONE ->
                                {}
                        }
                    // An INTERACTION message opens the case detail for caseStoryId, skipped when
                    // that id is blank.
                    MessageType.INTERACTION ->
                        if (
                            !item.caseStoryId.isBlank()
                        ) {
                            AppNavigator2.navigate(
                                CaseDetail(
                                    item.caseStoryId,
                                    true,
                                ),
                            )
                        }
                }
                Unit
            }
            else -> {
                // Saves the produced list only if every element can be saved.
                val save =
                    captured as (Any?, Any?) -> Any?
                val scope =
                    p1 as r0.m_2
                // The fallback runs for every kind outside 0 to 9. The captured function is called
                // with the scope and p2, and its result must be a List or the cast throws.
                val list =
                    save(
                        scope,
                        p2,
                    )
                    as List<*>
                val size =
                    list.size
                // Each non-null element is checked with scope.a, and the first one that fails
                // throws IllegalArgumentException naming its index. Null elements are skipped, so
                // for [x, null] only x is checked.
                for (
                index in
                0 until
                size
                ) {
                    val element =
                        list[index]
                    if (
                        element !=
                        null &&
                        !scope.a(
                            element,
                        )
                    ) {
                        throw IllegalArgumentException(
                            "item at index $index can't be saved: $element",
                        )
                    }
                }
                // An empty list gives null rather than an empty copy. Otherwise the elements are
                // copied into a new ArrayList, so later changes to that copy do not reach the list
                // the captured function returned.
                if (
                    list.isNotEmpty()
                ) {
                    ArrayList(
                        list,
                    )
                } else {
                    null
                }
            }
        }
    }
}
