package com.peldavex.ai.compose.feature.mine.viewModel

/**
 * 签到状态：今日是否已签到、签到奖励金币、是否会员。默认 10 金币、未签到、非会员
 * （SignInUiState.java 是它的编译形式）。
 */
data class SignInUiState(
    val rewardCoins: Int = 10,
    val hasSignedToday: Boolean = false,
    val isMember: Boolean = false,
) {
    /** 今日已签到（MineReviewScreen 读这个名字）。 */
    val isSigned: Boolean get() = hasSignedToday
}
