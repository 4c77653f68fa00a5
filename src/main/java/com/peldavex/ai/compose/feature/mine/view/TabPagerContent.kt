/*
 * Composes one pager page for one of two tab sets chosen by tabKind, reading the same eight fields
 * in two layouts. With 0 they are cast to two FollowListState values and click handlers, and the
 * page shows FollowTabContent for the FollowType at that index. In that case three per-type
 * callbacks are rebuilt only when the handler or the type's ordinal is flagged as changed. With
 * any other value the fields are cast to two ShopTabState values and six no-argument actions, and
 * the page shows CoinRecordList or VipRecordList for the ShopTabType at that index. A value of the
 * wrong type fails at its cast.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.runtime.l_2
import com.peldavex.ai.compose.feature.case.view.CaseViewCallback
import com.peldavex.ai.compose.feature.mine.model.FollowType
import com.peldavex.ai.compose.feature.mine.viewModel.FollowListState
import com.peldavex.ai.compose.feature.shop.view.CoinRecordList
import com.peldavex.ai.compose.feature.shop.view.VipRecordList
import shop.ShopTabState
import shop.ShopTabType

class TabPagerContent(
    private val tabs: List<*>,
    private val followingViewModel: Any?,
    private val fansViewModel: Any?,
    private val onFollowClick: Function<*>,
    private val onUnfollowClick: Function<*>,
    private val onCoinClick: Any?,
    private val onVipClick: Function<*>,
    private val onRechargeClick: Function<*>,
    private val onBackClick: Function<*>,
    private val tabKind: Int,
) : Function4<androidx.compose.foundation.pager.g0_2, Int, l_2, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.pager.g0_2,
        page: Int,
        composer: l_2,
        changed: Int
    ) {
        when (tabKind) {
            0 -> {
                val following = followingViewModel as FollowListState
                val fans = fansViewModel as FollowListState
                val followClick = onFollowClick as Function1<*, *>
                val unfollowClick = onUnfollowClick as Function1<*, *>
                val coinClick = onCoinClick as Function1<*, *>
                val vipClick = onVipClick as Function1<*, *>
                val rechargeClick = onRechargeClick as Function1<*, *>
                val backClick = onBackClick as Function1<*, *>
                // tabs must hold a FollowType at every page index; a page at or beyond tabs.size
                // throws from the list lookup.
                val type = tabs[page] as FollowType
                val state = when (type) {
                    FollowType.FOLLOWING -> following
                    FollowType.FANS -> fans
                }
                // The change check covers the handler and type.ordinal; because or does not
                // short-circuit, both composer.M and composer.i always run.
                val followChanged = composer.M(followClick) or composer.i(type.ordinal)
                var followAction = composer.g()
                val empty = l_2.a_2.a
                if (followChanged || followAction === empty) {
                    followAction = CaseViewCallback(followClick, 7, type)
                    composer.E(followAction)
                }
                val unfollowChanged = composer.M(unfollowClick) or composer.i(type.ordinal)
                var unfollowAction = composer.g()
                if (unfollowChanged || unfollowAction === empty) {
                    unfollowAction = FollowTypeCallback(unfollowClick, type)
                    composer.E(unfollowAction)
                }
                val coinChanged = composer.M(coinClick) or composer.i(type.ordinal)
                var coinAction = composer.g()
                if (coinChanged || coinAction === empty) {
                    coinAction = androidx.compose.foundation.g_2(coinClick, 19, type)
                    composer.E(coinAction)
                }
                // Only the follow, unfollow and coin handlers are bound to the type here; the vip,
                // recharge and back handlers are passed through as given.
                FollowTabContent(
                    type,
                    state,
                    followAction as Function0<*>,
                    unfollowAction as Function0<*>,
                    coinAction as Function0<*>,
                    vipClick,
                    rechargeClick,
                    backClick,
                    composer,
                    64
                )
            }
            else -> {
                // In this branch the fields map by position. followingViewModel is the coin list
                // state and the next three fields are its actions; onCoinClick is the VIP list
                // state and the last three fields are its actions.
                val coinState = followingViewModel as ShopTabState
                val coinFirstAction = fansViewModel as Function0<*>
                val coinSecondAction = onFollowClick as Function0<*>
                val coinThirdAction = onUnfollowClick as Function0<*>
                val vipState = onCoinClick as ShopTabState
                val vipFirstAction = onVipClick as Function0<*>
                val vipSecondAction = onRechargeClick as Function0<*>
                val vipThirdAction = onBackClick as Function0<*>
                when (tabs[page] as ShopTabType) {
                    ShopTabType.GOLD_COIN -> {
                        // Each list sits between composer.N with its own key and composer.C.
                        composer.N(197872116)
                        CoinRecordList(coinState, coinFirstAction, coinSecondAction, coinThirdAction, composer, 8)
                        composer.C()
                    }
                    ShopTabType.VIP -> {
                        composer.N(197881199)
                        VipRecordList(vipState, vipFirstAction, vipSecondAction, vipThirdAction, composer, 8)
                        composer.C()
                    }
                    else -> {
                        // Any other ShopTabType still runs its N and C pair before
                        // NoWhenBranchMatchedException is thrown, so only GOLD_COIN and VIP pages
                        // can be shown.
                        composer.N(197870026)
                        composer.C()
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }

}
