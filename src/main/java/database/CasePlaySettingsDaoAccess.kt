package database

import app.casedb.CasePlaySettingsDao

/**
 * 已打开数据库（com.peldavex.ai.db.AppDatabase）的播放设置 DAO；数据库未打开或没有该 DAO 时为 null。
 */
val AutoCloseable.casePlaySettingsDao: CasePlaySettingsDao?
    get() = runCatching { javaClass.getMethod("casePlaySettingsDao").invoke(this) as? CasePlaySettingsDao }.getOrNull()
