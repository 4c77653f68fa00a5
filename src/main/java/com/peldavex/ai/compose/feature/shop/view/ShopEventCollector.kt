/*
 * Handles payment intents for the shop. BalancePaid refreshes the user and, unless isVip is set,
 * adds one to a shared counter. OpenPayUrl tries an external browsable activity, and only if that
 * launch succeeds does it set showDialog and clear isPending. Toast2 shows its message. The two
 * MutableState fields belong to the caller.
 */
package com.peldavex.ai.compose.feature.shop.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.core.state.CounterStateDefaults
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.shop.viewModel.PaymentIntent
import com.peldavex.ai.ui.activity.common.BrowserActivity
import kotlinx.coroutines.flow.FlowCollector
import app.toast.ToastUtil

internal class ShopEventCollector(
    private val userState: UserState,
    private val context: Context,
    private val showDialog: MutableState<Boolean>,
    private val isPending: MutableState<Boolean>,
) : FlowCollector<PaymentIntent> {
    override suspend fun emit(value: PaymentIntent) {
        when (value) {
            is PaymentIntent.BalancePaid -> {
                refreshUserState(userState)
                if (!value.isVip) {
                    // This is a read-modify-write step: a counter at 3 becomes 4 after one non-VIP
                    // payment.
                    CounterStateDefaults.counter.value = CounterStateDefaults.counter.value + 1
                }
            }

            is PaymentIntent.OpenPayUrl -> {
                val payUrl = value.url
                // Because && short-circuits, a blank URL skips the launch entirely; runCatching
                // turns any exception thrown while parsing or starting the activity into opened =
                // false.
                val opened = payUrl.isNotBlank() && runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                    }
                    context.startActivity(intent)
                }.isSuccess
                // On the fallback path, isPending and showDialog are left untouched.
                if (opened) {
                    showDialog.value = true
                    isPending.value = false
                } else {
                    // Blank URL or no external handler: fall back to the in-app browser
                    BrowserActivity.start(context, payUrl)
                }
            }

            is PaymentIntent.Toast2 -> ToastUtil.show(value.message)
        }
    }
}
