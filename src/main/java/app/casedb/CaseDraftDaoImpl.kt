/*
 * Implements DraftDao by running every call through Room's performSuspending on db. Reads are
 * passed as callable lookup objects and run read-only without a transaction. insert and delete run
 * writable inside a transaction, and each callable receives the open connection.
 */
package app.casedb

import androidx.room.util.performSuspending
import app.db.entity.CaseDraftEntity
import com.peldavex.ai.db.AppDatabase_Impl

@Suppress("UNCHECKED_CAST")
class CaseDraftDaoImpl(
    __db: AppDatabase_Impl,
) : DraftDao {
    @JvmField
    val db: AppDatabase_Impl = __db

    @JvmField
    val listQuery: DraftInsertAdapter = DraftInsertAdapter(5)

    /**
     * Returns the row id that the insert adapter reports for the entity it just wrote.
     */
    override suspend fun insert(entity: CaseDraftEntity): Long =
        performSuspending(db, false, true) { listQuery.insertAndReturnId(it, entity) }

    override suspend fun insertNamed(draft: String): Long? =
        performSuspending(db, true, false, FindDraftIdByName(draft))

    override suspend fun getAll(): List<CaseDraftEntity> =
        performSuspending(db, true, false, ListDrafts())

    override suspend fun findById(id: Long): CaseDraftEntity? =
        performSuspending(db, true, false, SelectDraftAction(id)) as CaseDraftEntity?

    override suspend fun count(): Int =
        performSuspending(db, true, false, CountDrafts())

    override suspend fun countMatching(q: String): Int =
        performSuspending(db, true, false, CountDraftsNamed(q))

    override suspend fun delete(id: Long) {
        performSuspending(db, false, true, DeleteDraftAction(id))
    }
}
