/*
 * Single stateless collector for comment effects: toast effects show their message, while deleted
 * and submitted effects are matched and do nothing.
 */
package com.peldavex.ai.compose.feature.home.view

import app.home.mvi.CommentEffect
import app.toast.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

internal object HomeDetailUiStateCollector : FlowCollector<CommentEffect> {
    override suspend fun emit(value: CommentEffect) {
        when (value) {
            is CommentEffect.ToastEffect -> ToastUtil.show(value.message)
            CommentEffect.DeletedEffect,
            CommentEffect.SubmittedEffect -> Unit
        }
    }
}
