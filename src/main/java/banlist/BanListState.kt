package banlist

/**
 * 黑名单页状态：正在解除拉黑的用户 id，没有进行中的请求时为 null。
 */
data class BanListState(val actioningUserId: String?)
