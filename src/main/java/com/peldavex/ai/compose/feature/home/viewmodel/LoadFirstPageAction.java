/*
 * Defers loading the first page of a case's comments. Each invoke builds a fresh
 * CaseCommentViewModel$loadFirstPage$1$1 from the held view model and case id, with null as its
 * last argument, wraps it in a new t1_2 and returns that to the caller.
 */
package com.peldavex.ai.compose.feature.home.viewmodel;

import kotlinx.coroutines.flow.t1_2;

public final class LoadFirstPageAction implements fj.a_2 {
    public final CaseCommentViewModel viewModel;
    public final String caseId;

    public LoadFirstPageAction(CaseCommentViewModel viewModel, String caseId) {
        this.viewModel = viewModel;
        this.caseId = caseId;
    }

    @Override
    public final java.lang.Object invoke() {
        String id = caseId;
        CaseCommentViewModel viewModel = this.viewModel;
        t1_2<?> flow = new t1_2<>(new CaseCommentViewModel$loadFirstPage$1$1(viewModel, id, null));
        return flow;
    }
}
