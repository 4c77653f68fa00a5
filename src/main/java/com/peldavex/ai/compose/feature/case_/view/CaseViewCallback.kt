/*
 * Gathers four small UI callbacks into one function object, with kind picking the branch and
 * target, subject and extra cast to the types that branch expects. Every branch returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel
import com.peldavex.ai.compose.feature.home.model.CommentItem
import ai.feature.mvi.RoleAction

class CaseViewCallback(
    val target: Any?,
    val kind: Int,
    val subject: Any?,
    val extra: Any?,
) : () -> Any? {

    /**
     * Fixes kind to 2; note that it takes extra before subject, unlike the primary constructor.
     */
    constructor(
        target: Function2<*, *, *>,
        extra: MutableState<*>,
        subject: MutableState<*>,
    ) : this(target, 2, subject, extra)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val selection = target as SoundSelection
                val viewModel = subject as CaseViewModel
                (extra as MutableState<Any?>).value = null
                // Single deletes one record id; Selected copies the view model's current
                // selectedIds at the moment of the tap.
                when (selection) {
                    is SoundSelection.Single -> viewModel.delete(listOf(selection.recordId))
                    is SoundSelection.Selected -> viewModel.delete(viewModel.mutableState.value.selectedIds.toList())
                }
                return Unit
            }
            1 -> {
                val onAction = target as (Any?) -> Unit
                val role = subject as CaseRole
                (extra as MutableState<Any?>).value = null
                onAction(RoleAction.UpdateRole(role))
                return Unit
            }
            2 -> {
                val onSubmit = target as (Any?, Any?) -> Unit
                val text = extra as State<*>
                val items = subject as State<*>
                // Both states are read on each invoke, and a non-String or non-List value throws.
                onSubmit(text.value as String, items.value as List<*>)
                return Unit
            }
            else -> {
                // Any kind other than 0 to 2 lands here and passes the comment id, the reply id
                // and the reply's userName.
                val onReply = target as (Any?, Any?, Any?) -> Unit
                val comment = subject as CommentItem
                val reply = extra as CommentItem
                onReply(comment.id, reply.id, reply.userName)
                return Unit
            }
        }
    }
}
