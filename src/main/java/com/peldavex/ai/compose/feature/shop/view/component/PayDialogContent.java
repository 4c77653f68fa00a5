/*
 * Wraps every argument of the pay-channel sheet in a two-argument function object, so the sheet
 * can be handed around as a composable lambda. When invoked with a composer and a changed value,
 * it forwards all the stored fields unchanged to PayComponentsKt.PayChannelSheet and returns Unit.
 */
package com.peldavex.ai.compose.feature.shop.view.component;

import androidx.compose.runtime.h;

import com.peldavex.ai.compose.feature.shop.model.PayChannel;
import com.peldavex.ai.compose.feature.shop.model.PayTarget;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PayDialogContent implements Function2 {
    public final PayTarget payTarget;
    public final List payChannels;
    public final PayChannel payChannel;
    public final boolean loading;
    public final boolean agreementChecked;
    public final boolean showAgreement;
    public final Function1 onChannelSelected;
    public final Function0 onPayClick;
    public final Function0 onDismiss;
    public final Function0 onAgreementClick;

    /**
     * Only the first ten parameters are stored; the trailing int is accepted and then discarded.
     */
    public PayDialogContent(PayTarget payTarget, List payChannels, PayChannel payChannel, boolean loading,
            boolean agreementChecked, boolean showAgreement, Function1 onChannelSelected, Function0 onPayClick,
            Function0 onDismiss, Function0 onAgreementClick, int ignored) {
        this.payTarget = payTarget;
        this.payChannels = payChannels;
        this.payChannel = payChannel;
        this.loading = loading;
        this.agreementChecked = agreementChecked;
        this.showAgreement = showAgreement;
        this.onChannelSelected = onChannelSelected;
        this.onPayClick = onPayClick;
        this.onDismiss = onDismiss;
        this.onAgreementClick = onAgreementClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be this composer type, or the cast throws ClassCastException.
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed on are always computed from h.a(1). The caller's changed value is cast
        // to Integer, which throws if it is not one, but its value is never read.
        int changedFlags = h.a(1);
        PayComponentsKt.PayChannelSheet(payTarget, payChannels, this.payChannel, loading, agreementChecked,
                showAgreement, onChannelSelected, onPayClick, onDismiss, onAgreementClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
