/*
 * Click handler that opens the result for the current interrogation save. When enabled, it reads
 * saveId from the InterrogateViewModel and navigates to CaseReport or CaseResult. When disabled,
 * it calls closeCase on the fallback holder.
 */
package com.peldavex.ai.compose.feature.chat.view;

import com.peldavex.ai.compose.core.navigation.AppNavigator;
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseCloseStateHolder;
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel;

import kotlin.Unit;
import kotlin.text.StringsKt;

import app.casefeature.navigation.CaseReport;
import app.casefeature.navigation.CaseResult;
import app.toast.ToastUtil;

public final class InterrogateArchiveAction implements fj.a_2 {
    public final boolean enabled;
    public final InterrogateViewModel viewModel;
    public final boolean openDetail;
    public final CaseCloseStateHolder fallbackAction;

    public InterrogateArchiveAction(boolean enabled, InterrogateViewModel viewModel, boolean openDetail, CaseCloseStateHolder fallbackAction) {
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.openDetail = openDetail;
        this.fallbackAction = fallbackAction;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            // saveId is read from the view model on each invoke rather than captured, so a save id
            // set after construction is still used.
            String saveId = this.viewModel.saveId;
            if (StringsKt.isBlank(saveId)) {
                // A blank save id shows a toast and skips navigation altogether.
                ToastUtil.show("存档信息缺失");
            } else if (this.openDetail) {
                AppNavigator.navigate(AppNavigator.INSTANCE, new CaseReport(saveId));
            } else {
                AppNavigator.navigate(AppNavigator.INSTANCE, new CaseResult(saveId));
            }
        } else {
            this.fallbackAction.closeCase();
        }
        return Unit.INSTANCE;
    }
}
