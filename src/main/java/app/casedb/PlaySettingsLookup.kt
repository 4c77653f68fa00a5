/*
 * A callable whose selector chooses between two jobs: reading one case's play settings from
 * SQLite, or combining a string argument with caseId. With selector 0 it takes a connection, binds
 * caseId to the single placeholder and maps at most one row into a CasePlaySettingsEntity.
 */
package app.casedb

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.entity.CasePlaySettingsEntity

class PlaySettingsLookup(
    @JvmField val caseId: String?,
    @JvmField val migrationId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (this.migrationId) {
        0 -> {
            val _connection = p1 as SQLiteConnection
            val _sql: String = "SELECT * FROM case_play_settings WHERE caseId = ? LIMIT 1"
            val _stmt = _connection.prepare(_sql)
            try {
                // SQLite parameters start at index 1; a null caseId is bound as NULL, and because
                // "caseId = NULL" never matches in SQL, that lookup returns null.
                var _argIndex: Int = 1
                if (caseId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, caseId)
                }
                val _columnIndexOfCaseId: Int = getColumnIndexOrThrow(_stmt, "caseId")
                val _columnIndexOfVoiceAutoPlay: Int = getColumnIndexOrThrow(_stmt,
                    "voiceAutoPlay")
                val _columnIndexOfBgmEnabled: Int = getColumnIndexOrThrow(_stmt, "bgmEnabled")
                val _columnIndexOfBgmVolume: Int = getColumnIndexOrThrow(_stmt, "bgmVolume")
                val _columnIndexOfBgmMutedByHand: Int = getColumnIndexOrThrow(_stmt,
                    "bgmMutedByHand")
                val _columnIndexOfBgDisabled: Int = getColumnIndexOrThrow(_stmt, "bgDisabled")
                val _columnIndexOfBgLocalPath: Int = getColumnIndexOrThrow(_stmt, "bgLocalPath")
                val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
                val _result: CasePlaySettingsEntity?
                if (_stmt.step()) {
                    val _tmpCaseId: String?
                    if (_stmt.isNull(_columnIndexOfCaseId)) {
                        _tmpCaseId = null
                    } else {
                        _tmpCaseId = _stmt.getText(_columnIndexOfCaseId)
                    }
                    // Boolean flags are stored as integers and any nonzero value reads as true, so
                    // 0 gives false and 1 or 2 give true.
                    val _tmpVoiceAutoPlay: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfVoiceAutoPlay).toInt()
                    _tmpVoiceAutoPlay = _tmp != 0
                    val _tmpBgmEnabled: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfBgmEnabled).toInt()
                    _tmpBgmEnabled = _tmp_1 != 0
                    val _tmpBgmVolume: Int
                    _tmpBgmVolume = _stmt.getLong(_columnIndexOfBgmVolume).toInt()
                    val _tmpBgmMutedByHand: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfBgmMutedByHand).toInt()
                    _tmpBgmMutedByHand = _tmp_2 != 0
                    val _tmpBgDisabled: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfBgDisabled).toInt()
                    _tmpBgDisabled = _tmp_3 != 0
                    val _tmpBgLocalPath: String?
                    if (_stmt.isNull(_columnIndexOfBgLocalPath)) {
                        _tmpBgLocalPath = null
                    } else {
                        _tmpBgLocalPath = _stmt.getText(_columnIndexOfBgLocalPath)
                    }
                    val _tmpUpdateTime: Long
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    // The entity needs a non-null caseId and bgLocalPath, so a stored NULL in
                    // either column makes !! throw NullPointerException instead of returning a
                    // value.
                    _result =
                        CasePlaySettingsEntity(_tmpCaseId!!,_tmpVoiceAutoPlay,_tmpBgmEnabled,_tmpBgmVolume,_tmpBgmMutedByHand,_tmpBgDisabled,_tmpBgLocalPath!!,_tmpUpdateTime)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement whether a row was found, missing or
                // failed to map.
                _stmt.close()
            }
        }

        else -> {
            // If s is blank, s is replaced by caseId when it is shorter; for example, lengths
            // 3 and 5 return caseId. Otherwise s is appended to caseId. In the
            // first path, a null caseId throws because of !!.
            var s = p1 as String
            if (s.isBlank()) {
                if (s.length < caseId!!.length) {
                    s = caseId
                }
            } else {
                // If caseId is null here, string concatenation puts the text null in front, so
                // "ab" becomes "nullab".
                s = caseId + s
            }
            s
        }
    }
}
