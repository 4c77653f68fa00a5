/*
 * Invoking it casts the stored receiver to HomeViewModel and passes the DetailAction to
 * processIntent. A receiver that is not a HomeViewModel makes the cast throw at call time.
 */
package com.peldavex.ai.compose.feature.home.view

import com.peldavex.ai.compose.feature.home.viewmodel.HomeViewModel
import app.home.mvi.DetailAction

/**
 * 指向 HomeViewModel.processIntent 的函数引用
 */
class HomeIntentHandler(receiver: Any?) :
    kotlin.jvm.internal.k_2(
        1,
        receiver,
        HomeViewModel::class.java,
        "processIntent",
        "processIntent(Ljava/lang/Object;)V",
        0
    ),
    (DetailAction) -> Unit {
    override fun invoke(action: DetailAction) {
        (receiver as HomeViewModel).processIntent(action)
    }
}
