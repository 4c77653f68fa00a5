package com.peldavex.ai.compose.feature.mine.view.component

/** 邀请好友弹窗的文案。 */
internal object Strings {
    const val InviteFriendTitle = "邀请好友 一起破案"
    const val InviteFriendSummaryHint = "好友通过你的邀请码注册，双方都可获得奖励"
    const val InviteFriendReward30Label = "邀请人奖励"
    const val InviteFriendReward30Amount = "30金币"
    const val InviteFriendReward20Label = "被邀请人奖励"
    const val InviteFriendReward20Amount = "20金币"
    const val InviteFriendJoneBtn = "立即加入"
    const val PopupClose = "关闭"
}
