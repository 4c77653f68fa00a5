package database

/**
 * 当前登录用户的本地数据库持有者。数据库按用户 id 打开；用户信息刷新后调用 [refresh]，
 * 丢弃已打开的实例，下次访问时按新的用户 id 重新打开；退出登录时关闭并清空。
 */
object AppDatabaseHolder {
    @Volatile
    var database: AutoCloseable? = null

    @Volatile
    var cachedInstance: Any? = null

    fun refresh() {
        cachedInstance = null
    }
}
