package database

import androidx.room.Room
import appContext.AppContextHolder
import com.peldavex.ai.db.AppDatabase
import com.peldavex.ai.util.AppStore

/**
 * 当前登录用户的本地数据库持有者。数据库按用户 id 打开；用户信息刷新后调用 [refresh]，
 * 丢弃已打开的实例，下次访问时按新的用户 id 重新打开；退出登录时关闭并清空。
 */
object AppDatabaseHolder {
    @Volatile
    private var opened: AppDatabase? = null

    /** 已打开的数据库；未打开时按当前用户打开（同 [instance]）。置 null 只丢弃引用，关闭由调用方负责。 */
    var database: AppDatabase?
        get() = opened ?: instance
        set(value) {
            opened = value
        }

    @Volatile
    var cachedInstance: Any? = null

    /** 当前用户的数据库；未登录（没有用户 id）时为 null。 */
    val instance: AppDatabase?
        get() {
            (cachedInstance as? AppDatabase)?.let { return it }
            val userId = AppStore.getCachedString("kv_user_id").ifBlank { return null }
            synchronized(this) {
                (cachedInstance as? AppDatabase)?.let { return it }
                val db = Room.databaseBuilder(AppContextHolder.appContext, AppDatabase::class.java, "case_$userId.db")
                    .addMigrations(AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7, AppDatabase.MIGRATION_7_8)
                    .build()
                opened = db
                cachedInstance = db
                return db
            }
        }

    fun refresh() {
        opened = null
        cachedInstance = null
    }
}
