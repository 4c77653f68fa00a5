/*
 * Click handler for an archived case. When enabled, it opens either the CaseReport or the
 * CaseResult route for the stored archive id through AppNavigator. When disabled, it asks the
 * CaseCloseStateHolder to close the case. All values are captured once in the constructor, so an
 * existing instance does not see a later change to the id. invoke switches on kind, but case 0 and
 * default run the same steps, so every kind value behaves the same.
 */
package com.peldavex.ai.compose.feature.chat.view;

import com.peldavex.ai.compose.core.navigation.AppNavigator;
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseCloseStateHolder;

import kotlin.Unit;
import kotlin.text.StringsKt;

import app.casefeature.navigation.CaseReport;
import app.casefeature.navigation.CaseResult;
import app.toast.ToastUtil;

public final class ArchiveOpenAction implements fj.a_2 {
    public final int kind;
    public final boolean enabled;
    public final String archiveId;
    public final boolean openDetail;
    public final CaseCloseStateHolder viewModelAction;

    public ArchiveOpenAction(boolean enabled, String archiveId, boolean openDetail, CaseCloseStateHolder viewModelAction, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.archiveId = archiveId;
        this.openDetail = openDetail;
        this.viewModelAction = viewModelAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    if (this.enabled) {
                        String id = this.archiveId;
                        // A blank id, such as "" or "   ", stops navigation and only shows a
                        // toast, so neither route is ever built with a blank id.
                        if (StringsKt.isBlank(id)) {
                            ToastUtil.show("存档信息缺失");
                        } else if (this.openDetail) {
                            AppNavigator.navigate(AppNavigator.INSTANCE, new CaseReport(id));
                        } else {
                            AppNavigator.navigate(AppNavigator.INSTANCE, new CaseResult(id));
                        }
                    } else {
                        // The disabled path never looks at archiveId, so closing runs even when
                        // the id is blank.
                        this.viewModelAction.closeCase();
                    }
                    // Every path returns Unit, so the caller cannot tell whether it navigated,
                    // showed a toast or closed the case.
                    return Unit.INSTANCE;
                }
            default:
                {
                    if (this.enabled) {
                        String id = this.archiveId;
                        if (StringsKt.isBlank(id)) {
                            ToastUtil.show("存档信息缺失");
                        } else if (this.openDetail) {
                            AppNavigator.navigate(AppNavigator.INSTANCE, new CaseReport(id));
                        } else {
                            AppNavigator.navigate(AppNavigator.INSTANCE, new CaseResult(id));
                        }
                    } else {
                        this.viewModelAction.closeCase();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
