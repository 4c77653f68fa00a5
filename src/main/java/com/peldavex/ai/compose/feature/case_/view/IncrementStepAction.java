/*
 * Advances a step counter by one, capped at maxStep, by reporting the new value through
 * onStepChanged.
 */
package com.peldavex.ai.compose.feature.case_.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IncrementStepAction implements Function0 {
  public final int currentStep;
   public final int maxStep;
   public final Function1 onStepChanged;

    public IncrementStepAction(int currentStep, int maxStep, Function1 onStepChanged) {
        this.currentStep = currentStep;
        this.maxStep = maxStep;
        this.onStepChanged = onStepChanged;
    }

    @Override
    public final Object invoke() {
        int step = this.currentStep;
        // At or past maxStep nothing is reported. For example, currentStep 2 with maxStep 3
        // reports 3, while currentStep 3 reports nothing. The fields never change, so repeated
        // calls report the same value.
        if (step < this.maxStep) {
            step++;
            this.onStepChanged.invoke(step);
        }
        return kotlin.Unit.INSTANCE;
    }
}
