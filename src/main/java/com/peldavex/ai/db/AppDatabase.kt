/*
 * Declares the Room database for the case draft and case play settings tables at schema version 8,
 * with one DAO per table. It also holds hand-written migrations that take an existing file from
 * version 4 up to 8, one version at a time. Each migration only adds columns or a table, so stored
 * rows survive the upgrade.
 */
package com.peldavex.ai.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.casedb.CasePlaySettingsDao
import app.casedb.DraftDao
import app.db.entity.CaseDraftEntity
import app.db.entity.CasePlaySettingsEntity

// ==================== 数据库 ====================
@Database(entities = [CaseDraftEntity::class, CasePlaySettingsEntity::class], version = 8, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun caseDraftDao(): DraftDao
    abstract fun casePlaySettingsDao(): CasePlaySettingsDao

    companion object {
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Rows that existed before version 5 get an empty string caseId, because a NOT
                // NULL column added to a populated table needs a default.
                db.execSQL("ALTER TABLE `case_drafts` ADD COLUMN `caseId` TEXT NOT NULL DEFAULT ''")
            }
        }
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // This layout has to match what Room expects from CasePlaySettingsEntity, or
                // Room's schema check fails when the database opens. IF NOT EXISTS lets the
                // statement run without error if the table is already present.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `case_play_settings` (
                        `caseId` TEXT NOT NULL,
                        `voiceAutoPlay` INTEGER NOT NULL,
                        `bgmEnabled` INTEGER NOT NULL,
                        `bgmVolume` INTEGER NOT NULL,
                        `bgmMutedByHand` INTEGER NOT NULL,
                        `bgDisabled` INTEGER NOT NULL,
                        `bgLocalPath` TEXT NOT NULL,
                        `updateTime` INTEGER NOT NULL,
                        PRIMARY KEY(`caseId`)
                    )
                    """.trimIndent()
                )
            }
        }
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing drafts default to the 'IMAGE' cover kind. The three video columns below
                // are nullable with no default, so old rows read them back as null.
                db.execSQL("ALTER TABLE `case_drafts` ADD COLUMN `coverKind` TEXT NOT NULL DEFAULT 'IMAGE'")
                db.execSQL("ALTER TABLE `case_drafts` ADD COLUMN `coverVideoShowUrl` TEXT")
                db.execSQL("ALTER TABLE `case_drafts` ADD COLUMN `coverVideoBaseUrl` TEXT")
                db.execSQL("ALTER TABLE `case_drafts` ADD COLUMN `coverVideoResourceId` TEXT")
            }
        }
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `case_drafts` ADD COLUMN `coverVideoTaskId` TEXT")
            }
        }
    }
}
