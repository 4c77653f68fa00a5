/*
 * Handles sign-in effects as they arrive: toast effects show their message, and a success effect
 * publishes its reward into shared Compose state.
 */
package com.peldavex.ai.compose.feature.welfare.view

import androidx.compose.runtime.MutableState
import app.pages.SignEffect
import app.toast.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

// 提示类 Effect 弹 Toast，签到成功时写入奖励结果
internal class SignResultCollector(
    private val signResult: MutableState<Pair<Int, Boolean>?>,
) : FlowCollector<SignEffect> {

    override suspend fun emit(value: SignEffect) {
        when (value) {
            is SignEffect.SignToast -> ToastUtil.show(value.message)
            is SignEffect.SignSuccess -> {
                // The pair holds the coin count first and the member flag second, and readers of
                // this state must follow that order.
                signResult.value = Pair(value.rewardCoins, value.isMember)
            }
        }
    }
}
