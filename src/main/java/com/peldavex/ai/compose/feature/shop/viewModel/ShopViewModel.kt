/*
 * Drives a shop screen that sells VIP plans and gold-coin packs and then takes payment for the
 * chosen item. Shop data comes from requestData, which loads both plan lists in parallel and maps
 * them into ShopData; the base class turns that into stateFlow, from which default selections, the
 * list flows and uiState are derived. Buying goes through setPayTarget, which opens the pay dialog
 * and lazily loads pay channels, then confirmPay, which places the order. A balance payment
 * succeeds at once, while a third-party order is stored as pendingOrder and later confirmed by
 * startOrderPolling. One-shot results reach the UI through eventFlow, and lasting results through
 * the StateFlows.
 */
package com.peldavex.ai.compose.feature.shop.viewModel

import androidx.lifecycle.viewModelScope
import app.state3.Resource
import com.peldavex.ai.compose.core.base.viewmodel.UiStateViewModel
import com.peldavex.ai.compose.feature.shop.model.GoldCoinPlan
import com.peldavex.ai.compose.feature.shop.model.PayChannel
import com.peldavex.ai.compose.feature.shop.model.PaySuccess
import com.peldavex.ai.compose.feature.shop.model.PayTarget
import com.peldavex.ai.compose.feature.shop.model.RechargeType
import com.peldavex.ai.compose.feature.shop.model.ShopData
import com.peldavex.ai.compose.feature.shop.model.VipPlan
import com.peldavex.ai.compose.feature.shop.model.VipPrivilege
import com.peldavex.ai.compose.feature.shop.model.formatNumber
import com.peldavex.ai.compose.feature.shop.model.getShopVipPrivileges
import com.peldavex.ai.compose.feature.shop.model.stripTrailingZeros
import com.peldavex.ai.compose.feature.shop.repository.ShopRepository2
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uistate.ShopUiState

/**
 * The base class gets Unit for state and intent and Nothing for effects, so the only real data it
 * carries is ShopData.
 */
class ShopViewModel(private val repository: ShopRepository2) :
    UiStateViewModel<Unit, Unit, Nothing, ShopData>(Unit) {

    /**
     * Stays null until the first successful load picks a default, and after that only
     * selectVipPlan changes it.
     */
    private val vipPlanState = MutableStateFlow<VipPlan?>(null)
    val vipPlanFlow: StateFlow<VipPlan?> = vipPlanState.asStateFlow()

    private val coinPlanState = MutableStateFlow<GoldCoinPlan?>(null)
    val coinPlanFlow: StateFlow<GoldCoinPlan?> = coinPlanState.asStateFlow()
    val privileges: List<VipPrivilege> = getShopVipPrivileges()

    init {
        startCollecting()
        // Property initializers run in declaration order, and viewModelScope may start this
        // collector before the constructor returns, so it touches only the two plan states
        // declared above it.
        viewModelScope.launch {
            stateFlow.collect { rs ->
                if (rs is Resource.Success) {
                    val shopData = rs.data
                    // Defaults are chosen only while nothing is selected, so a reload after
                    // retryRequest keeps the user's choice. For example, with plans A (no badge),
                    // B (badge "hot") and C (badge "new"), B is selected; with no badges at all, A
                    // is selected.
                    if (vipPlanState.value == null) {
                        val firstBadge = shopData.vipPlans.firstOrNull { !it.badge.isNullOrBlank() }
                        vipPlanState.value = if (firstBadge != null) firstBadge else shopData.vipPlans.first()
                    }
                    if (coinPlanState.value == null) {
                        coinPlanState.value = shopData.coinPlans.first()
                    }
                }
            }
        }

    }

    private val payTargetState = MutableStateFlow<PayTarget?>(null)
    val payTargetFlow: StateFlow<PayTarget?> = payTargetState.asStateFlow()

    private val payChannelsState = MutableStateFlow<List<PayChannel>>(emptyList())
    val payChannelsFlow: StateFlow<List<PayChannel>> = payChannelsState.asStateFlow()

    private val selectedChannelState = MutableStateFlow<PayChannel?>(null)
    val selectedChannelFlow = selectedChannelState.asStateFlow()

    private val payChannelsLoadingState = MutableStateFlow(false)
    val payChannelsLoadingFlow: StateFlow<Boolean> = payChannelsLoadingState.asStateFlow()

    private val payChannelsErrorState = MutableStateFlow(false)
    val payChannelsErrorFlow: StateFlow<Boolean> = payChannelsErrorState.asStateFlow()

    private val payingState = MutableStateFlow(false)
    val payingFlow: StateFlow<Boolean> = payingState.asStateFlow()

    /**
     * tryEmit never suspends, and with no replay an event emitted while nobody collects is not
     * kept; while collectors are slow, up to four events wait in the buffer.
     */
    private val eventState = MutableSharedFlow<PaymentIntent>(extraBufferCapacity = 4)
    val eventFlow: SharedFlow<PaymentIntent> = eventState.asSharedFlow()

    private val paySuccessState = MutableStateFlow<PaySuccess?>(null)
    val paySuccessFlow = paySuccessState.asStateFlow()

    /** 是否正在轮询三方支付结果。 */
    private var pollingState = false

    /**
     * Channels are fetched only the first time a dialog opens, and after that only through
     * retryPayChannels.
     */
    fun setPayTarget(target: PayTarget) {
        payTargetState.value = target
        if (payChannelsState.value.isEmpty()) loadPayChannels()
    }


    fun loadPayChannels(force: Boolean = false) {
        // The loading flag makes overlapping calls no-ops, and force skips only the check that
        // channels are already cached.
        if (payChannelsLoadingState.value) return
        if (!force && payChannelsState.value.isNotEmpty()) return

        viewModelScope.launch {
            payChannelsLoadingState.value = true
            payChannelsErrorState.value = false
            // Entries with a missing or non-positive payType are dropped, and a blank name gets
            // the default label.
            repository.loadPayTypes().onSuccess { payList ->
                val channels = payList.mapNotNull { data ->
                    val payType = data.payType?.takeIf { it > 0 } ?: return@mapNotNull null
                    PayChannel(
                        name = (data.name ?: "").ifBlank { "支付方式" },
                        payType = payType,
                        icon = data.icon ?: ""
                    )
                }
                // The previous selection is kept by payType: if payType 3 was selected and the new
                // list still has payType 3, that new entry is chosen; otherwise the first channel
                // is.
                payChannelsState.value = channels
                // 保留用户此前选中的渠道（若新列表仍有），否则默认首个。
                val preferredType = selectedChannelState.value?.payType
                selectedChannelState.value =
                    channels.find { it.payType == preferredType } ?: channels.first()
            }.onFailure {
                payChannelsErrorState.value = true
            }
            // The flag is cleared after either branch, so a failed load can be retried.
            payChannelsLoadingState.value = false
        }

    }

    /** 待打开浏览器支付的订单，用于轮询支付结果。 */
    var pendingOrder: PendingBrowserPay? = null

    /** 当前轮询协程。 */
    var orderPollingJob: Job? = null

    /** 已轮询次数。 */
    private var pollCount = 0


    /**
     * pendingOrder is set by confirmPay only for third-party orders; a blank order number cannot
     * be queried, so it is discarded.
     */
    fun startOrderPolling() {
        val pending = pendingOrder ?: return
        if (pending.orderSn.isBlank()) {
            pendingOrder = null
            return
        }

        // A running job or a used-up budget makes a new call do nothing; pollCount survives
        // between calls, so after 20 checks nothing is queried again until confirmPay resets it
        // for a new order.
        if (orderPollingJob?.isActive == true) return
        if (pollCount >= 20) return
        pollingState = true
        orderPollingJob = viewModelScope.launch {
            LoadingManager.show("正在确认支付结果...")
            try {
                // Twenty checks with a 5-second wait between them, none before the first, is up to
                // 19 waits, about 95 seconds plus request time.
                while (pollCount < 20) {
                    if (pollCount > 0) delay(5000L)
                    pollCount++
                    if (repository.isOrderPaid(pending.orderSn)) {
                        pendingOrder = null
                        // Resetting the counter and clearing pendingOrder means a later
                        // checkPayResult returns at once instead of querying a paid order again.
                        pollCount = 0
                        pollingState = false
                        paySuccessState.value = PaySuccess(pending.successSubtitle, pending.isVip)
                        eventState.tryEmit(PaymentIntent.BalancePaid(pending.isVip))
                        return@launch
                    }
                }
                // This message is shown only after all attempts have run without seeing the order
                // paid.
                eventState.tryEmit(PaymentIntent.Toast2("暂未查询到支付结果，如已完成支付请稍后查看"))
            } finally {
                // The loading overlay is hidden on success, on running out of attempts, on an
                // exception and on cancellation.
                LoadingManager.hide()
            }
        }
    }

    fun confirmPay() {
        val target = payTargetState.value ?: return
        val channel = selectedChannelState.value ?: return
        // The paying flag blocks a second order while one is in flight; a missing target or
        // channel ends the call with no message.
        if (payingState.value) return
        if (target.categoryId.isBlank()) {
            eventState.tryEmit(PaymentIntent.Toast2("档位信息缺失，请返回重试"))
            return
        }
        viewModelScope.launch {
            payingState.value = true
            val result = if (target.isVip) {
                repository.rechargeVip(
                    channel.payType, target.categoryId
                )
            } else repository.rechargeCoin(channel.payType, target.categoryId)

            // The flag is cleared before the result is handled, so the button is re-enabled
            // whichever branch follows.
            payingState.value = false

            // The response is checked in order: balance payment first, then a pay URL, and
            // otherwise the channel is treated as unavailable.
            result.onSuccess { orderResult ->
                if (orderResult.isPaymentTypeOne()) {
                    // 余额支付：直接成功。
                    payTargetState.value = null
                    paySuccessState.value = PaySuccess(target.successSubtitle, target.isVip)
                    eventState.tryEmit(PaymentIntent.BalancePaid(target.isVip))
                } else if (orderResult.hasPayUrl()) {
                    // 三方支付：关闭弹窗→打开支付链接。
                    payTargetState.value = null // 关闭支付弹框
                    // A fresh third-party order gets a full polling budget of 20 checks again.
                    pollCount = 0
                    pollingState = false
                    // The UI is expected to open the URL, then call checkPayResult when the user
                    // comes back, which polls with this order number.
                    pendingOrder = PendingBrowserPay(orderResult.getOrderSn().orEmpty(),
                        target.successSubtitle,
                        target.isVip)
                    eventState.tryEmit(
                        PaymentIntent.OpenPayUrl(
                            orderResult.getPayUrl().orEmpty(), orderResult.getOrderSn().orEmpty()
                        )
                    )
                } else {
                    eventState.tryEmit(PaymentIntent.Toast2("「${channel.name}」暂未开通，请选择其他支付方式"))
                }
            }.onFailure {
                // The exception message is shown when present, otherwise a generic retry message.
                eventState.tryEmit(
                    PaymentIntent.Toast2(it.message ?: "下单失败，请重试")
                )
            }
        }
    }


    // ---- 商城页（ShopRoute）读取的名字 ----

    /** 商城数据的加载状态（由 [stateFlow] 换算）。 */
    val uiState: StateFlow<ShopUiState> = stateFlow.map { rs ->
        when (rs) {
            is Resource.Success -> ShopUiState.Success
            is Resource.Error -> ShopUiState.Error(rs.message)
            // With Eagerly sharing, collection starts at construction, so uiState reads Loading
            // until the first emission.
            Resource.Loading -> ShopUiState.Loading
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ShopUiState.Loading)

    /** 已加载的套餐（卡片带分类 ID，下单用它）；加载前为空。 */
    val vipPlans: StateFlow<List<VipPlan>> = stateFlow.map { (it as? Resource.Success)?.data?.vipPlans.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Like vipPlans, this empties again whenever stateFlow is not Success, for example while a
     * retry is loading.
     */
    val coinPlans: StateFlow<List<GoldCoinPlan>> = stateFlow.map { (it as? Resource.Success)?.data?.coinPlans.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * These getters return the same flow objects as the fields above, so both names observe the
     * same state.
     */
    val selectedVipPlan: StateFlow<VipPlan?> get() = vipPlanFlow
    val selectedCoinPlan: StateFlow<GoldCoinPlan?> get() = coinPlanFlow
    val vipPrivileges: List<VipPrivilege> get() = privileges
    val payTarget: StateFlow<PayTarget?> get() = payTargetFlow
    val payChannels: StateFlow<List<PayChannel>> get() = payChannelsFlow
    val selectedPayChannel: StateFlow<PayChannel?> get() = selectedChannelFlow
    val payChannelsLoading: StateFlow<Boolean> get() = payChannelsLoadingFlow
    val payChannelsFailed: StateFlow<Boolean> get() = payChannelsErrorFlow
    val paying: StateFlow<Boolean> get() = payingFlow
    val paySuccess: StateFlow<PaySuccess?> get() = paySuccessFlow

    fun selectVipPlan(plan: VipPlan) {
        vipPlanState.value = plan
    }

    fun selectCoinPlan(plan: GoldCoinPlan) {
        coinPlanState.value = plan
    }

    /** 重新加载商城数据。 */
    fun retryRequest() = startCollecting()

    /** 打开 VIP 支付弹窗；未选套餐时不做任何事。 */
    fun payVip(plan: VipPlan?, isStoryMode: Boolean) {
        plan ?: return
        // The plan's title and displayName go into the target and come back as the success
        // subtitle once payment succeeds.
        setPayTarget(PayTarget(plan.categoryId, RechargeType.VIP, plan.price, plan.title, plan.displayName))
    }

    /** 打开金币支付弹窗；未选档位时不做任何事。 */
    fun payCoin(plan: GoldCoinPlan?) {
        plan ?: return
        // coins is already a formatted string, so the title is built by plain concatenation.
        setPayTarget(PayTarget(plan.categoryId, RechargeType.COIN, plan.price, plan.coins + " 金币", plan.rewardText))
    }

    fun selectPayChannel(channel: PayChannel) {
        selectedChannelState.value = channel
    }

    /**
     * Forcing reload lets a failed or stale channel list be fetched again even if it is not empty.
     */
    fun retryPayChannels() = loadPayChannels(force = true)

    fun dismissPay() {
        payTargetState.value = null
    }

    fun dismissPaySuccess() {
        paySuccessState.value = null
    }

    /** 从三方支付页回来后查询支付结果。 */
    fun checkPayResult() = startOrderPolling()


    /**
     * No intents are handled: the state is returned unchanged and no effect is produced.
     */
    override fun reduce(
        oldState: Unit, intent: Unit
    ): Pair<Unit, Nothing?> {
        return Pair(oldState, null)
    }


    /**
     * Emits exactly one Result per collection, so each startCollecting call produces one load.
     */
    override fun requestData(): Flow<Result<ShopData>> {

        return flow {
            // Both categories load concurrently, and the outer flow waits until both have
            // finished.
            var data = coroutineScope {
                val vipDeferred =
                    async { repository.loadRechargeCategory("2") }
                val coinDeferred =
                    async { repository.loadRechargeCategory("1") }
                Pair(vipDeferred.await(), coinDeferred.await())
            }

            // If both loads fail, the VIP error is the one reported; either failure fails the
            // whole result.
            val error = data.first.exceptionOrNull() ?: data.second.exceptionOrNull()
            var rsData: Result<ShopData> = if (error != null) {
                Result.failure(error)
            } else {
                // A plan id falls back from productId to title to an empty string; originalPrice
                // is set only when marketPrice parses to a number above zero, so "0" or "abc"
                // gives null.
                val vipPlans = data.first.getOrThrow().map { data ->
                    VipPlan(
                        id = data.productId?.takeIf { it.isNotBlank() } ?: data.title ?: "",
                        categoryId = data.id?.toString() ?: "",
                        title = data.title ?: "",
                        price = (data.showPayPrice ?: "").stripTrailingZeros(),
                        originalPrice = (data.marketPrice?.takeIf { (it.toDoubleOrNull() ?: 0.0) > 0 })?.let { "¥${it.stripTrailingZeros()}" },
                        dailyPrice = data.unitPrice?.takeIf { it.isNotBlank() }?.let { "折合 ¥${it.stripTrailingZeros()}/天" } ?: "",
                        badge = data.subTitle?.takeIf { it.isNotBlank() },
                        tag = data.tips?.takeIf { it.isNotBlank() },
                        durationDays = data.showNum ?: 0
                    )
                }
                val coinPlans = data.second.getOrThrow().map { data ->
                    val isFirstBonus = data.isFirst == true
                    // The bonus text appears only on first-purchase plans with extra above zero:
                    // isFirst true and extra "50" gives a bonus, while extra "0" or unparsable
                    // text gives null, and the tip tag is likewise kept only for first-purchase
                    // plans.
                    val bonusNum = data.extra?.toIntOrNull() ?: 0
                    GoldCoinPlan(
                        productId = data.productId?.takeIf { it.isNotBlank() } ?: data.title ?: "",
                        categoryId = data.id?.toString() ?: "",
                        coins = (data.showNum ?: 0).formatNumber(),
                        bonus = if (isFirstBonus && bonusNum > 0) "含送 ${bonusNum.formatNumber()} 金币" else null,
                        price = (data.showPayPrice ?: "").stripTrailingZeros(),
                        unitPrice = data.unitPrice?.takeIf { it.isNotBlank() }
                            ?.let { "¥${it.stripTrailingZeros()}/币" } ?: "",
                        tag = if (isFirstBonus) data.tips?.takeIf { it.isNotBlank() } else null,
                        actualCoins = (data.actualNum ?: 0).formatNumber(),
                        isFirstBonus = isFirstBonus
                    )
                }
                // The two lists are stored as mapped, without sorting or filtering.
                Result.success<ShopData>(ShopData(vipPlans, coinPlans))
            }
            emit(rsData)
        }
    }
}
