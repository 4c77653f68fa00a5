/*
 * Draws a collapsible header inside a full-width column: spacing, a reward summary, reward details
 * and a difficulty tab row. Each composition copies the supplied progress into progressState, and
 * each layout pass writes the column's pixel height into offsetState, so code outside the lambda
 * can read both. A tab tap starts a pager scroll and then reports the index through onTabSelected.
 * The tab row's second callback sets dialogVisibleState to true.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.peldavex.ai.R
import com.peldavex.ai.compose.feature.mine.model.CaseDifficulty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollapsingToolbarContent(
    val progressState: MutableFloatState,
    val offsetState: MutableFloatState,
    val paddingTop: Float,
    val paddingBottom: Float,
    val rewardInfo: CaseRecordRewardInfo,
    val tabIndex: Int,
    val difficulty: CaseDifficulty,
    val pagerState: PagerState,
    val coroutineScope: CoroutineScope,
    val onTabSelected: (Int) -> Unit,
    val dialogVisibleState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
        progress: () -> Float,
    ) {
        // Copies progress once per composition, so progressState is only as fresh as the last
        // recomposition of this content.
        progressState.floatValue = progress()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { offsetState.floatValue = it.size.height.toFloat() }
        ) {
            // The top gap is the sum of both paddings in dp; for example, 24 and 8 give a 32.dp
            // spacer above the header.
            Spacer(Modifier.height((paddingTop + paddingBottom).dp))
            RewardInfoHeader(rewardInfo)
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_24)))
            RewardInfoDetail(rewardInfo)
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
            DifficultyTabRow(
                tabIndex,
                difficulty,
                { index: Int ->
                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    onTabSelected(index)
                },
                { dialogVisibleState.value = true },
            )
        }
    }
}
