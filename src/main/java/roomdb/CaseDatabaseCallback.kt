package roomdb

import androidx.room.util.f_2
import androidx.room.x_2

import com.peldavex.ai.db.AppDatabase_Impl

import java.util.HashMap
import java.util.HashSet

import th.s0

/**
 * The first hash string must equal the identity_hash written into room_master_table; change both
 * together.
 */
class CaseDatabaseCallback(
    val database: AppDatabase_Impl
) : x_2("c300e923153a0a63e4cab1b585682347", 8, "ca744c0a190349c2397c241fc1a7e4c0") {

    override fun a(connection: m6.a_2) {
        // Columns and nullability must match the expected map in g, or that check fails.
        connection.s0("CREATE TABLE IF NOT EXISTS `case_drafts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `caseName` TEXT NOT NULL, `caseId` TEXT NOT NULL, `coverLocalUri` TEXT, `coverShowUrl` TEXT, `coverBaseUrl` TEXT, `coverResourceId` TEXT, `coverKind` TEXT NOT NULL, `coverVideoShowUrl` TEXT, `coverVideoBaseUrl` TEXT, `coverVideoResourceId` TEXT, `coverVideoTaskId` TEXT, `tagsJson` TEXT NOT NULL, `synopsis` TEXT NOT NULL, `baseInfo` TEXT NOT NULL, `style` TEXT NOT NULL, `privacy` INTEGER NOT NULL, `bgmJson` TEXT, `rolesJson` TEXT NOT NULL, `voicesJson` TEXT NOT NULL, `mapsJson` TEXT NOT NULL, `stage` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)")
        connection.s0("CREATE TABLE IF NOT EXISTS `case_play_settings` (`caseId` TEXT NOT NULL, `voiceAutoPlay` INTEGER NOT NULL, `bgmEnabled` INTEGER NOT NULL, `bgmVolume` INTEGER NOT NULL, `bgmMutedByHand` INTEGER NOT NULL, `bgDisabled` INTEGER NOT NULL, `bgLocalPath` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`caseId`))")
        connection.s0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id and INSERT OR REPLACE keep a single row, overwritten on every run.
        connection.s0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c300e923153a0a63e4cab1b585682347')")
    }

    override fun b(connection: m6.a_2) {
        // Only these two tables are dropped; room_master_table stays.
        connection.s0("DROP TABLE IF EXISTS `case_drafts`")
        connection.s0("DROP TABLE IF EXISTS `case_play_settings`")
    }

    override fun c(connection: m6.a_2) {}

    override fun d(connection: m6.a_2) {
        val invalidationTracker = database.e()
        val tracker_ = invalidationTracker.b
        // A query_only value of nonzero means this connection refuses writes.
        val isReadOnly = connection.H0("PRAGMA query_only").use {
            it.A0()
            it.N()
        }
        // The modification log table is only set up on writable connections.
        if (!isReadOnly) {
            connection.s0("PRAGMA temp_store = MEMORY")
            connection.s0("PRAGMA recursive_triggers = 1")
            // Dropping first rebuilds the log empty, so flags from an earlier connection do not
            // carry over.
            connection.s0("DROP TABLE IF EXISTS room_table_modification_log")
            if (tracker_.d) {
                connection.s0("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)")
            } else {
                // Removing "TEMP" creates the log as a regular table. The doubled space left
                // behind is valid SQL.
                val tableName = "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)".replace("TEMP", "")
                connection.s0(tableName)
            }
            val h2 = tracker_.h
            val lock = h2.a
            // The finally block releases the lock on every path, even if the assignment throws.
            lock.lock()
            try {
                h2.d = true
            } finally {
                lock.unlock()
            }
        }
        // This empty block does no work. It only waits until any thread holding this monitor lets
        // go.
        synchronized(invalidationTracker.g) {}
    }

    override fun e(connection: m6.a_2) {}

    override fun f(connection: m6.a_2) {
        val tableNames = buildList {
            // Names are collected first, so nothing is dropped while this statement is still
            // reading sqlite_master.
            connection.H0("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
                while (statement.A0()) { add(statement.g0(0)) }
            }
        }
        tableNames.forEach { trigger ->
            if (trigger.startsWith("room_fts_content_sync_", false)) {
                connection.s0("DROP TRIGGER IF EXISTS $trigger")
            }
        }
    }

    override fun g(connection: m6.a_2): x_2.a_2 {
        // A capacity of 23 rounds up to 32. With a 0.75 load factor that allows 24 entries, so 23
        // columns never trigger a resize.
        val _columns = HashMap<String, f_2.a_2>(23)
        _columns.put("id", f_2.a_2(1, 1, "id", "INTEGER", null, true))
        _columns.put("caseName", f_2.a_2(0, 1, "caseName", "TEXT", null, true))
        _columns.put("caseId", f_2.a_2(0, 1, "caseId", "TEXT", null, true))
        _columns.put("coverLocalUri", f_2.a_2(0, 1, "coverLocalUri", "TEXT", null, false))
        _columns.put("coverShowUrl", f_2.a_2(0, 1, "coverShowUrl", "TEXT", null, false))
        _columns.put("coverBaseUrl", f_2.a_2(0, 1, "coverBaseUrl", "TEXT", null, false))
        _columns.put("coverResourceId", f_2.a_2(0, 1, "coverResourceId", "TEXT", null, false))
        _columns.put("coverKind", f_2.a_2(0, 1, "coverKind", "TEXT", null, true))
        _columns.put("coverVideoShowUrl", f_2.a_2(0, 1, "coverVideoShowUrl", "TEXT", null, false))
        _columns.put("coverVideoBaseUrl", f_2.a_2(0, 1, "coverVideoBaseUrl", "TEXT", null, false))
        _columns.put("coverVideoResourceId", f_2.a_2(0, 1, "coverVideoResourceId", "TEXT", null, false))
        _columns.put("coverVideoTaskId", f_2.a_2(0, 1, "coverVideoTaskId", "TEXT", null, false))
        _columns.put("tagsJson", f_2.a_2(0, 1, "tagsJson", "TEXT", null, true))
        _columns.put("synopsis", f_2.a_2(0, 1, "synopsis", "TEXT", null, true))
        _columns.put("baseInfo", f_2.a_2(0, 1, "baseInfo", "TEXT", null, true))
        _columns.put("style", f_2.a_2(0, 1, "style", "TEXT", null, true))
        _columns.put("privacy", f_2.a_2(0, 1, "privacy", "INTEGER", null, true))
        _columns.put("bgmJson", f_2.a_2(0, 1, "bgmJson", "TEXT", null, false))
        _columns.put("rolesJson", f_2.a_2(0, 1, "rolesJson", "TEXT", null, true))
        _columns.put("voicesJson", f_2.a_2(0, 1, "voicesJson", "TEXT", null, true))
        _columns.put("mapsJson", f_2.a_2(0, 1, "mapsJson", "TEXT", null, true))
        _columns.put("stage", f_2.a_2(0, 1, "stage", "INTEGER", null, true))
        _columns.put("updateTime", f_2.a_2(0, 1, "updateTime", "INTEGER", null, true))
        val _foreignKeys = HashSet<f_2.b>(0)
        val _indices = HashSet<f_2.c_2>(0)
        val _info = f_2("case_drafts", _columns, _foreignKeys, _indices)
        val _existing = f_2.a(connection, "case_drafts")
        // On a mismatch, the failed result shows the expected and found layouts, and the second
        // table is not checked.
        if (!_info.equals(_existing)) return x_2.a_2("case_drafts(com.peldavex.ai.db.entity.CaseDraftEntity).\n Expected:\n$_info\n Found:\n$_existing", false)

        val _columns2 = HashMap<String, f_2.a_2>(8)
        _columns2.put("caseId", f_2.a_2(1, 1, "caseId", "TEXT", null, true))
        _columns2.put("voiceAutoPlay", f_2.a_2(0, 1, "voiceAutoPlay", "INTEGER", null, true))
        _columns2.put("bgmEnabled", f_2.a_2(0, 1, "bgmEnabled", "INTEGER", null, true))
        _columns2.put("bgmVolume", f_2.a_2(0, 1, "bgmVolume", "INTEGER", null, true))
        _columns2.put("bgmMutedByHand", f_2.a_2(0, 1, "bgmMutedByHand", "INTEGER", null, true))
        _columns2.put("bgDisabled", f_2.a_2(0, 1, "bgDisabled", "INTEGER", null, true))
        _columns2.put("bgLocalPath", f_2.a_2(0, 1, "bgLocalPath", "TEXT", null, true))
        _columns2.put("updateTime", f_2.a_2(0, 1, "updateTime", "INTEGER", null, true))
        val _foreignKeys2 = HashSet<f_2.b>(0)
        val _indices2 = HashSet<f_2.c_2>(0)
        val _info2 = f_2("case_play_settings", _columns2, _foreignKeys2, _indices2)
        val _existing2 = f_2.a(connection, "case_play_settings")
        if (!_info2.equals(_existing2)) return x_2.a_2("case_play_settings(com.peldavex.ai.db.entity.CasePlaySettingsEntity).\n Expected:\n$_info2\n Found:\n$_existing2", false)

        // This is reached only when both tables match their expected layout.
        return x_2.a_2(null, true)
    }
}
