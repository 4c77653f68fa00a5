/*
 * Adapts a CreateCaseViewModel into a one-argument callback, so views can send CaseCreateAction
 * intents straight to its processIntent.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.CreateCaseViewModel
import ai.feature.mvi.CaseCreateAction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference binding to [CreateCaseViewModel.processIntent].
 */
class CreateCaseIntentHandler(
    receiver: Any?,
) : FunctionReferenceImpl(
    1,
    receiver,
    CreateCaseViewModel::class.java,
    "processIntent",
    "processIntent(Ljava/lang/Object;)V",
    0,
), Function1<CaseCreateAction, Unit> {
    /**
     * Each action is forwarded unchanged, and the receiver cast throws for any other type.
     */
    override fun invoke(p1: CaseCreateAction) = (receiver as CreateCaseViewModel).processIntent(p1)
}
