package com.peldavex.ai.shop

import app.state3.Resource
import com.peldavex.ai.StartFlow
import com.peldavex.ai.compose.feature.shop.model.PayTarget
import com.peldavex.ai.compose.feature.shop.model.RechargeType
import com.peldavex.ai.compose.feature.shop.viewModel.PaymentIntent
import com.peldavex.ai.compose.feature.shop.viewModel.ShopViewModel
import com.peldavex.ai.compose.feature.shop.viewModel.CoinRecordsViewModel
import com.peldavex.ai.compose.feature.shop.viewModel.VipRecordsViewModel
import app.state3.LoadStatus
import com.peldavex.ai.util.AppScopeHolder
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/**
 * The shop through the ShopViewModel the program registers in Koin: plans and pay types come from
 * the stand-in server, a VIP plan paid from the balance makes the user a member, and a balance that
 * is too small ends in the server's message; the coin and VIP records come from the same server.
 */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val user = StandInServer.USERS["demo-token"]!!

    @After
    fun tearDown() {
        StartFlow.settle()
        scope.cancel()
        user.remove("credit1")
        user["is_member"] = "0"
        user.remove("member_end_time")
        AppScopeHolder.scope.launch { AppStore.remove("kv_token") }
        StartFlow.idleUntil { AppStore.getCachedString("kv_token").isEmpty() }
        stopKoin()
    }

    private fun payVip(balance: String): Pair<ShopViewModel, List<PaymentIntent>> {
        StartFlow.startServer()
        user["credit1"] = balance
        AppScopeHolder.scope.launch { AppStore.put("kv_token", "demo-token") }
        StartFlow.idleUntil { AppStore.getCachedString("kv_token").isNotEmpty() }
        val vm = GlobalContext.get().get<ShopViewModel>()
        val events = mutableListOf<PaymentIntent>()
        scope.launch { vm.eventFlow.collect { events += it } }
        assertTrue(StartFlow.idleUntil { vm.stateFlow.value is Resource.Success && vm.vipPlanFlow.value != null })
        val data = (vm.stateFlow.value as Resource.Success).data
        assertEquals(listOf("月卡", "季卡", "年卡"), data.vipPlans.map { it.title })
        assertEquals("300", data.coinPlans[1].coins)
        // The plan with a badge is chosen first.
        val plan = vm.vipPlanFlow.value!!
        assertEquals("季卡", plan.title)
        vm.setPayTarget(PayTarget(plan.categoryId, RechargeType.VIP, plan.price, plan.title, plan.displayName))
        assertTrue(StartFlow.idleUntil { vm.selectedChannelFlow.value != null })
        assertEquals(listOf("余额支付", "支付宝", "微信支付"), vm.payChannelsFlow.value.map { it.name })
        vm.confirmPay()
        StartFlow.idleUntil { events.isNotEmpty() }
        return vm to events
    }

    @Test
    fun vipPaidFromBalanceMakesTheUserAMember() {
        val (vm, events) = payVip("100")
        assertEquals(listOf<PaymentIntent>(PaymentIntent.BalancePaid(true)), events)
        assertTrue(vm.paySuccessFlow.value!!.isVip)
        assertNull(vm.payTargetFlow.value)
        assertEquals("1", user["is_member"])
        assertEquals("32", user["credit1"])
        // The purchase shows in the VIP records.
        val records = GlobalContext.get().get<VipRecordsViewModel>()
        assertTrue(StartFlow.idleUntil { records.state.value.netState == LoadStatus.Content })
        assertEquals("开通会员季卡", records.state.value.records.first().project)
        assertEquals("90", records.state.value.records.first().num)
    }

    @Test
    fun recordsWithoutLoginShowTheErrorState() {
        StartFlow.startServer()
        val records = GlobalContext.get().get<CoinRecordsViewModel>()
        assertTrue(StartFlow.idleUntil { records.state.value.netState == LoadStatus.Error })
        assertTrue(records.state.value.records.isEmpty())
    }

    @Test
    fun tooSmallBalanceShowsTheServerMessage() {
        val (vm, events) = payVip("10")
        assertEquals(listOf<PaymentIntent>(PaymentIntent.Toast2("余额不足")), events)
        assertNull(vm.paySuccessFlow.value)
        assertEquals("0", user["is_member"])
    }
}
