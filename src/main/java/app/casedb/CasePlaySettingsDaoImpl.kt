/*
 * Implements CasePlaySettingsDao on db: a save runs the insert adapter inside a writable
 * transaction, and a lookup runs PlaySettingsLookup with selector 0 as a read-only block.
 */
package app.casedb

import androidx.room.util.performSuspending
import app.db.entity.CasePlaySettingsEntity
import com.peldavex.ai.db.AppDatabase_Impl

class CasePlaySettingsDaoImpl(
    __db: AppDatabase_Impl,
) : CasePlaySettingsDao {
    @JvmField
    val db: AppDatabase_Impl = __db

    @JvmField
    val settingsQuery: FlagsInsertAdapter = FlagsInsertAdapter(5)

    override suspend fun savePlaySettings(playSettings: CasePlaySettingsEntity) {
        performSuspending(db, false, true) { settingsQuery.insert(it, playSettings) }
    }

    /**
     * Returns null when no row matches caseId.
     */
    override suspend fun getPlaySettings(caseId: String): CasePlaySettingsEntity? =
        performSuspending(db, true, false, PlaySettingsLookup(caseId, 0)) as CasePlaySettingsEntity?
}
