package com.peldavex.ai.compose.feature.mine.viewModel

/**
 * 邀请好友页面的头部信息。
 *
 * @param inviteCode 邀请码
 * @param todayInviteCount 今日邀请人数
 * @param maxDailyInviteCount 每日邀请上限人数
 * @param todayRewardCoin 今日邀请奖励
 * @param totalRewardCoin 累计邀请奖励
 * @param rewardPerPerson 每邀请一位好友奖励
 */
data class InviteFriendHeaderInfo(
    val inviteCode: String = "",
    val todayInviteCount: Int = 0,
    val maxDailyInviteCount: Int = 0,
    val todayRewardCoin: String = "0",
    val totalRewardCoin: String = "0",
    val rewardPerPerson: String = "0"
) {
    /** 累计邀请奖励（邀请记录弹窗读这个名字）。 */
    val totalReward: String get() = totalRewardCoin

    /** 每邀请一位好友奖励（邀请好友页读这个名字）。 */
    val inviteRewardCoin: String get() = rewardPerPerson
}
