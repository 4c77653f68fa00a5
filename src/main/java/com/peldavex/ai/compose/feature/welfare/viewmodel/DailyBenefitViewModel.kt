/*
 * Backs the daily benefit page by fetching the activity list on creation and on LoadActivities,
 * and by running sign-in when asked. reduce returns the immediate state with isLoading or
 * isSigning set. The repository calls run in viewModelScope and later clear those flags through
 * setState on the latest state. A successful sign-in also refreshes the shared UserState before
 * the success effect is emitted. onActivityClick routes a click either to the SignIn intent or to
 * navigation.
 */
package com.peldavex.ai.compose.feature.welfare.viewmodel

import androidx.lifecycle.viewModelScope
import app.pages.DailyBenefitIntent
import app.pages.SignEffect
import app.pages.SignUiState
import activity.ActivityRoute
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.http.api.SpreadActivityListApi
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.mine.repository.SignRepository
import com.peldavex.ai.compose.feature.welfare.repository.SpreadActivityRepository
import kotlinx.coroutines.launch

/**
 * 每日福利页 ViewModel：负责拉取活动列表 + 触发签到。
 *
 * 签到成功后同步刷新 [UserState]。
 */
class DailyBenefitViewModel(
    val repository: SpreadActivityRepository,
    val mineRepository: SignRepository,
    val userState: UserState,
) : BaseMviViewModel<SignUiState, DailyBenefitIntent, SignEffect>(SignUiState()) {

    /** 当前状态（同 [state]）。 */
    private val uiState get() = state

    /** 供页面直接观察的用户状态流。 */
    val userStateFlow = userState.isSignedIn

    init {
        // This first fetch does not go through reduce, so no isLoading = true state is set before
        // it. Its result handling is the same as for LoadActivities.
        viewModelScope.launch {
            val result = repository.list()
            result.onSuccess { list ->
                setState(uiState.value.copy(isLoading = false, errorMessage = null, activities = list))
            }.onFailure {
                setState(uiState.value.copy(isLoading = false, errorMessage = it.message ?: "加载失败，请稍后重试"))
            }
        }
    }

    override fun reduce(
        oldState: SignUiState,
        intent: DailyBenefitIntent,
    ): Pair<SignUiState, SignEffect?> {
        return when (intent) {
            DailyBenefitIntent.LoadActivities -> {
                viewModelScope.launch {
                    val result = repository.list()
                    result.onSuccess { list ->
                        setState(uiState.value.copy(isLoading = false, errorMessage = null, activities = list))
                    }.onFailure {
                        setState(uiState.value.copy(isLoading = false, errorMessage = it.message ?: "加载失败，请稍后重试"))
                    }
                }
                oldState.copy(isLoading = true, errorMessage = null) to null
            }
            DailyBenefitIntent.SignIn -> {
                // While a sign-in is in flight, further SignIn intents return the state unchanged
                // and start no new request.
                if (oldState.isSigning) {
                    oldState to null
                } else {
                    viewModelScope.launch {
                        val result = mineRepository.signIn(showLoading = true)
                        result.onSuccess { bean ->
                            val reward = bean.getNum?.takeIf { it > 0 } ?: 10
                            // The user counts as a member if the response has isMember == 1 or the
                            // user state already has its VIP flag set.
                            val isVip = bean.isMember == 1 || userState.vipFlag.value
                            setState(uiState.value.copy(isSigning = false))
                            // Called after isSigning is cleared and before SignSuccess is emitted.
                            userState.refresh()
                            emitEffect(SignEffect.SignSuccess(rewardCoins = reward, isMember = isVip))
                        }.onFailure {
                            setState(uiState.value.copy(isSigning = false))
                            emitEffect(SignEffect.SignToast(it.message ?: "签到失败，请稍后重试"))
                        }
                    }
                    oldState.copy(isSigning = true) to null
                }
            }
        }
    }

    /** 重新拉取活动列表（重试、空页）。 */
    fun refresh() = handleIntent(DailyBenefitIntent.LoadActivities)

    /**
     * 点击活动：签到任务（type "1"）未签到时签到；其余活动进入活动页提交截图。
     */
    fun onActivityClick(item: SpreadActivityListApi.Item, isSigned: Boolean) {
        // Type "1" is the sign-in task, and a click on it does nothing once the user is signed.
        // Every other type opens ActivityRoute with the item's id.
        if (item.type == "1") {
            if (!isSigned) handleIntent(DailyBenefitIntent.SignIn)
        } else {
            AppNavigator.navigate(ActivityRoute(item.id ?: ""))
        }
    }
}
