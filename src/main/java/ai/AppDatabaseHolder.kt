package ai

/** 全局的案件模式标记：位于案件相关页面（游玩、调查、结果、报告……）时为 true。 */
object AppDatabaseHolder {
    @Volatile
    @JvmField
    var caseModeActive = false
}
