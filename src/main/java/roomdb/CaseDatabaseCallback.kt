/*
 * Room open delegate for a two-table schema at version 8: createAllTables builds case_drafts and
 * case_play_settings plus the identity row, and dropAllTables removes the two entity tables.
 * onValidateSchema compares each live table with an expected description built in code.
 * onPreMigrate clears room_fts_content_sync_ triggers before a migration, and onOpen passes each
 * connection to the owning database's invalidation tracker. The DDL, the expected column maps and
 * the constructor hash describe one schema, so they must change together.
 */
package roomdb

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.peldavex.ai.db.AppDatabase_Impl

import java.util.HashMap
import java.util.HashSet

/**
 * Holds the database only so onOpen can reach its invalidation tracker. The first hash given to
 * the super constructor is the same one createAllTables writes into room_master_table.
 */
class CaseDatabaseCallback(
    val database: AppDatabase_Impl
) : RoomOpenDelegate(8, "c300e923153a0a63e4cab1b585682347", "caa7bc58dc5fa67b9363d4ed2ab3ba65") {

    override fun createAllTables(connection: SQLiteConnection) {
        // Columns and nullability must match the expected map in onValidateSchema, or that check fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `case_drafts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `caseName` TEXT NOT NULL, `caseId` TEXT NOT NULL, `coverLocalUri` TEXT, `coverShowUrl` TEXT, `coverBaseUrl` TEXT, `coverResourceId` TEXT, `coverKind` TEXT NOT NULL, `coverVideoShowUrl` TEXT, `coverVideoBaseUrl` TEXT, `coverVideoResourceId` TEXT, `coverVideoTaskId` TEXT, `tagsJson` TEXT NOT NULL, `synopsis` TEXT NOT NULL, `baseInfo` TEXT NOT NULL, `style` TEXT NOT NULL, `privacy` INTEGER NOT NULL, `bgmJson` TEXT, `rolesJson` TEXT NOT NULL, `voicesJson` TEXT NOT NULL, `mapsJson` TEXT NOT NULL, `stage` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `case_play_settings` (`caseId` TEXT NOT NULL, `voiceAutoPlay` INTEGER NOT NULL, `bgmEnabled` INTEGER NOT NULL, `bgmVolume` INTEGER NOT NULL, `bgmMutedByHand` INTEGER NOT NULL, `bgDisabled` INTEGER NOT NULL, `bgLocalPath` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`caseId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash, which equals the first constructor hash. INSERT OR REPLACE
        // keeps a single row for the fixed id and does not fail if this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c300e923153a0a63e4cab1b585682347')")
    }

    /**
     * Drops only the two entity tables and leaves room_master_table in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `case_drafts`")
        connection.execSQL("DROP TABLE IF EXISTS `case_play_settings`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // Room's tracker setup for a new connection (query_only check, temp_store, the
        // room_table_modification_log table), run through the database that owns it.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onPreMigrate(connection: SQLiteConnection) {
        // All trigger names are collected, and the statement is closed, before any DROP runs, so
        // sqlite_master is not changed while it is being read. Despite its name, the list holds
        // trigger names.
        val tableNames = buildList {
            connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
                while (statement.step()) { add(statement.getText(0)) }
            }
        }
        tableNames.forEach { trigger ->
            if (trigger.startsWith("room_fts_content_sync_", false)) {
                connection.execSQL("DROP TRIGGER IF EXISTS $trigger")
            }
        }
    }

    /**
     * case_drafts is checked first and the method returns at its first mismatch, so
     * case_play_settings is compared only when case_drafts matches. A failing result's message
     * names the entity class and shows the expected and found descriptions.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Capacity 23 equals the number of columns put below. In each Column, the third argument
        // is NOT NULL and the fourth is the primary key position. So id is (true, 1), and a
        // nullable column such as coverLocalUri is (false, 0).
        val _columns = HashMap<String, TableInfo.Column>(23)
        _columns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columns.put("caseName", TableInfo.Column("caseName", "TEXT", true, 0, null, 1))
        _columns.put("caseId", TableInfo.Column("caseId", "TEXT", true, 0, null, 1))
        _columns.put("coverLocalUri", TableInfo.Column("coverLocalUri", "TEXT", false, 0, null, 1))
        _columns.put("coverShowUrl", TableInfo.Column("coverShowUrl", "TEXT", false, 0, null, 1))
        _columns.put("coverBaseUrl", TableInfo.Column("coverBaseUrl", "TEXT", false, 0, null, 1))
        _columns.put("coverResourceId", TableInfo.Column("coverResourceId", "TEXT", false, 0, null, 1))
        _columns.put("coverKind", TableInfo.Column("coverKind", "TEXT", true, 0, null, 1))
        _columns.put("coverVideoShowUrl", TableInfo.Column("coverVideoShowUrl", "TEXT", false, 0, null, 1))
        _columns.put("coverVideoBaseUrl", TableInfo.Column("coverVideoBaseUrl", "TEXT", false, 0, null, 1))
        _columns.put("coverVideoResourceId", TableInfo.Column("coverVideoResourceId", "TEXT", false, 0, null, 1))
        _columns.put("coverVideoTaskId", TableInfo.Column("coverVideoTaskId", "TEXT", false, 0, null, 1))
        _columns.put("tagsJson", TableInfo.Column("tagsJson", "TEXT", true, 0, null, 1))
        _columns.put("synopsis", TableInfo.Column("synopsis", "TEXT", true, 0, null, 1))
        _columns.put("baseInfo", TableInfo.Column("baseInfo", "TEXT", true, 0, null, 1))
        _columns.put("style", TableInfo.Column("style", "TEXT", true, 0, null, 1))
        _columns.put("privacy", TableInfo.Column("privacy", "INTEGER", true, 0, null, 1))
        _columns.put("bgmJson", TableInfo.Column("bgmJson", "TEXT", false, 0, null, 1))
        _columns.put("rolesJson", TableInfo.Column("rolesJson", "TEXT", true, 0, null, 1))
        _columns.put("voicesJson", TableInfo.Column("voicesJson", "TEXT", true, 0, null, 1))
        _columns.put("mapsJson", TableInfo.Column("mapsJson", "TEXT", true, 0, null, 1))
        _columns.put("stage", TableInfo.Column("stage", "INTEGER", true, 0, null, 1))
        _columns.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1))
        // No foreign keys or indices are expected. Adding either to the table's DDL means adding
        // it here too, or the comparison will differ.
        val _foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val _indices = HashSet<TableInfo.Index>(0)
        val _info = TableInfo("case_drafts", _columns, _foreignKeys, _indices)
        // Reads the live table's columns, keys and indices through this connection.
        val _existing = TableInfo.read(connection, "case_drafts")
        if (!_info.equals(_existing)) return RoomOpenDelegate.ValidationResult(false, "case_drafts(com.peldavex.ai.db.entity.CaseDraftEntity).\n Expected:\n$_info\n Found:\n$_existing")

        val _columns2 = HashMap<String, TableInfo.Column>(8)
        // caseId is the only primary key column, at position 1, which matches PRIMARY
        // KEY(`caseId`). So each caseId has at most one settings row.
        _columns2.put("caseId", TableInfo.Column("caseId", "TEXT", true, 1, null, 1))
        _columns2.put("voiceAutoPlay", TableInfo.Column("voiceAutoPlay", "INTEGER", true, 0, null, 1))
        _columns2.put("bgmEnabled", TableInfo.Column("bgmEnabled", "INTEGER", true, 0, null, 1))
        _columns2.put("bgmVolume", TableInfo.Column("bgmVolume", "INTEGER", true, 0, null, 1))
        _columns2.put("bgmMutedByHand", TableInfo.Column("bgmMutedByHand", "INTEGER", true, 0, null, 1))
        _columns2.put("bgDisabled", TableInfo.Column("bgDisabled", "INTEGER", true, 0, null, 1))
        _columns2.put("bgLocalPath", TableInfo.Column("bgLocalPath", "TEXT", true, 0, null, 1))
        _columns2.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1))
        val _foreignKeys2 = HashSet<TableInfo.ForeignKey>(0)
        val _indices2 = HashSet<TableInfo.Index>(0)
        val _info2 = TableInfo("case_play_settings", _columns2, _foreignKeys2, _indices2)
        val _existing2 = TableInfo.read(connection, "case_play_settings")
        if (!_info2.equals(_existing2)) return RoomOpenDelegate.ValidationResult(false, "case_play_settings(com.peldavex.ai.db.entity.CasePlaySettingsEntity).\n Expected:\n$_info2\n Found:\n$_existing2")

        // Reached only when both tables equal their expected descriptions. The null message means
        // there is no error text.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
