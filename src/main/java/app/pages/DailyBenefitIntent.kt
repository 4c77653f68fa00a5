package app.pages

/**
 * 每日福利页的意图：重新拉取活动列表、签到。
 */
sealed interface DailyBenefitIntent {
    data object LoadActivities : DailyBenefitIntent
    data object SignIn : DailyBenefitIntent
}
