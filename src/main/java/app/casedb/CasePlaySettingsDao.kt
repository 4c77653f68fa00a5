/*
 * Declares how case play settings are saved and looked up by caseId.
 */
package app.casedb

import app.db.entity.CasePlaySettingsEntity

interface CasePlaySettingsDao {

    suspend fun savePlaySettings(playSettings: CasePlaySettingsEntity)

    suspend fun getPlaySettings(caseId: String): CasePlaySettingsEntity?
}
