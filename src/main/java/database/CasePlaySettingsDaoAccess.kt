package database

import app.casedb.CasePlaySettingsDao
import com.peldavex.ai.db.AppDatabase

/**
 * 已打开数据库（com.peldavex.ai.db.AppDatabase）的播放设置 DAO。
 */
val AppDatabase.casePlaySettingsDao: CasePlaySettingsDao?
    get() = casePlaySettingsDao()
