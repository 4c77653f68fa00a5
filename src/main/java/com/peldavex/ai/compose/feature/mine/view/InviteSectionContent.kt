/*
 * Adds five items to the mine screen's lazy column, in fixed order: an account section, a care
 * section, an about section, a feedback sheet and a final item taken from
 * MineLambdaHolderK0.lambda. Each of the nineteen constructor values goes to exactly one section's
 * content object. Invoke only builds the items and triggers no callbacks itself. Each of the first
 * four items wraps its content through o0.e_2 with true and its own fixed number.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.feedback.view.FeedbackSheetLambda

/**
 * Adds the sections of the mine screen's lazy column.
 */
internal class InviteSectionContent(
    private val title: String,
    private val onBackClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val onInviteClick: () -> Unit,
    private val onCopyClick: () -> Unit,
    private val showHeader: Boolean,
    private val isLoading: Boolean,
    private val onRetryClick: () -> Unit,
    private val showEmpty: Boolean,
    private val onRuleClick: () -> Unit,
    private val visibleState: MutableState<Boolean>,
    private val onSearchClick: () -> Unit,
    private val onFilterClick: () -> Unit,
    private val showBanner: Boolean,
    private val subtitle: String,
    private val onSubmitClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val onLinkClick: () -> Unit,
    private val onDismissClick: () -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(
            content = o0.e_2(
                AccountInput(
                    onBackClick,
                    onShareClick,
                    onInviteClick,
                    onCopyClick,
                    title,
                    showHeader
                ),
                true,
                503504530
            )
        )
        // The care section receives visibleState itself, so any write it makes reaches the same
        // MutableState that the caller holds.
        scope.item(
            content = o0.e_2(
                CareInput(
                    isLoading,
                    onRetryClick,
                    showEmpty,
                    onRuleClick,
                    visibleState
                ),
                true,
                1586103369
            )
        )
        scope.item(
            content = o0.e_2(
                AboutInput(
                    onSearchClick,
                    onFilterClick,
                    onSubmitClick,
                    onCancelClick,
                    subtitle,
                    showBanner
                ),
                true,
                998641098
            )
        )
        // The feedback feature's lambda is reused here, with 3 passed between the link and dismiss
        // callbacks.
        scope.item(
            content = o0.e_2(
                FeedbackSheetLambda(
                    onLinkClick,
                    3,
                    onDismissClick
                ),
                true,
                411178827
            )
        )
        // The last item uses no value from this class, so it is the same whatever the constructor
        // received.
        scope.item(content = MineLambdaHolderK0.lambda)
    }
}
