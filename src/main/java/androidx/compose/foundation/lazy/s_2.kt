/*
 * Runs one of five actions on three captured values, picked by the integer a, so one callback
 * class serves unrelated call sites. Each branch casts b, c and d to the types it needs, so a code
 * paired with values of other types throws ClassCastException. Code 0 builds a q_2 item provider,
 * 1 passes two references to e_2.c, 2 stores case evidence and opens the close-case route, 3 runs
 * one of two callbacks, and any other code toggles a comment's pin state.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.layout.o1_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.l1_2
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.feature.case.model.CloseCaseEvidence
import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseInfo
import com.peldavex.ai.compose.feature.chat.model.CaseCloseProgress
import com.peldavex.ai.compose.feature.chat.model.EvidenceItem
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import com.peldavex.ai.compose.feature.home.model.CommentItem
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel
import fj.ActionCallback
import app.casefeature.navigation.CloseCaseRoute
import app.home.mvi.CommentAction

/** Runs one of several actions on the captured values, chosen by [a]. */
class s_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : ActionCallback {

    override fun invoke(): Any? {
        when (a) {
            0 -> {
                val derivedContent = b as h0_2<l_2>
                val state = c as LazyListState
                val scope = d as f_2
                // The derived value is read once, so the provider and its key lookup below are
                // built from the same content object.
                val content = derivedContent.value
                return q_2(
                    state,
                    content,
                    scope,
                    o1_2(
                        state.e.e.value,
                        content
                    )
                )
            }

            1 -> {
                val firstRef = b as kotlin.jvm.internal.h0_2<*>
                val secondRef = c as kotlin.jvm.internal.h0_2<*>
                androidx.compose.foundation.text.input.internal.selection.e_2.c(
                    d as androidx.compose.foundation.text.input.internal.selection.e_2,
                    firstRef,
                    secondRef
                )
            }

            2 -> {
                (b as CloseCaseInfo).update(
                    saveId = (c as InterrogateViewModel).saveId,
                    evidences = (d as i3_2<List<EvidenceItem>>).value.map { evidence ->
                        CloseCaseEvidence(
                            evidenceId = evidence.evidenceId.takeIf { it.isNotBlank() }
                                ?: evidence.id, // 优先取 evidenceId，为空白时退回 id
                            evidenceName = evidence.name
                        )
                    }
                )
                // Navigation runs only after update has stored this save id and the evidence list.
                AppNavigator2.navigate(CloseCaseRoute)

            }

            3 -> {
                val progress = b as CaseCloseProgress
                val onCloseable = c as ActionCallback
                val otherwise = d as ActionCallback
                // For example, progress with isCloseable false runs only the callback in d and
                // never the one in c.
                if (progress.isCloseable) {
                    onCloseable.invoke()
                } else {
                    otherwise.invoke()
                }
            }

            else -> {
                // Codes other than 0 to 3, negative ones included, all reach this branch.
                val selectedComment = d as l1_2<CommentItem?>
                // 发送置顶切换意图，携带评论 ID 与当前置顶状态
                (b as CaseCommentViewModel).handleIntent(
                    CommentAction.ToggleTop(
                        commentId = (c as CommentItem).id,
                        isTop = c.isTop
                    )
                )
                // 意图发送后将状态置空
                selectedComment.value = null
            }
        }
        // Every branch ends here, so the results of the callbacks run in branch 3 are dropped and
        // the caller always gets Unit.
        return Unit
    }
}
