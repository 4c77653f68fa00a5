/*
 * Pairs a StateFlowImpl made by f_2.a from CaseDifficulty.ALL with the view of it held in
 * difficulty. Code that changes the filter needs difficultyState, because difficulty cannot be
 * written.
 */
package com.peldavex.ai.compose.feature.mine.viewModel;

import com.peldavex.ai.compose.feature.mine.model.CaseDifficulty;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.f_2;
import kotlinx.coroutines.flow.s1_2;

public final class CaseFilterHolder {

    public final StateFlowImpl difficultyState = f_2.a(CaseDifficulty.ALL);

    // Read-only view of difficultyState.
    public final s1_2 difficulty = f_2.d(difficultyState);
}
