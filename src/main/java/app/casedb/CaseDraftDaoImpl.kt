package app.casedb

import androidx.compose.animation.core.t1_2
import androidx.compose.material3.e2_2
import androidx.room.util.performSuspending
import app.db.entity.CaseDraftEntity
import com.peldavex.ai.compose.feature.case_.viewmodel.DraftCountMapper
import com.peldavex.ai.compose.feature.mine.view.DispatchLambda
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
     * In Room's performSuspending, the flags are isReadOnly and inTransaction. insert and delete
     * use (false, true), so they run as writes inside a transaction. The queries use (true,
     * false).
     */
    override suspend fun insert(entity: CaseDraftEntity): Long =
        performSuspending(db, false, true, t1_2(this, 12, entity)) as Long

    override suspend fun insertNamed(draft: String): Long =
        performSuspending(db, true, false, e2_2(draft, 1)) as Long

    /**
     * Each cast depends on the branch returning exactly this type; a mismatch fails at runtime.
     */
    override suspend fun getAll(): List<CaseDraftEntity> =
        performSuspending(db, true, false, CaseLambdaDispatcher(0)) as List<CaseDraftEntity>

    override suspend fun findById(id: Long): CaseDraftEntity? =
        performSuspending(db, true, false, FindDraftById(id)) as CaseDraftEntity?

    override suspend fun count(): Int =
        performSuspending(db, true, false, DispatchLambda(7)) as Int

    override suspend fun countMatching(q: String): Int =
        performSuspending(db, true, false, DraftCountMapper(q, 1)) as Int

    override suspend fun delete(id: Long) {
        performSuspending(db, false, true, DeleteDraftById(id))
    }
}
