package app.casedb

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.entity.CaseDraftEntity

/*
 * Queries of CaseDraftDaoImpl whose compiled form sits in multi-purpose lambda classes that stay out
 * of the build (getAll: CaseLambdaDispatcher branch 0; count: mine/view/DispatchLambda branch 7;
 * countMatching: case_/viewmodel/DraftCountMapper mode 1), or that no file holds (insertNamed: the id
 * of a draft already saved under a name).
 */

/** getAll: every draft, newest first by updateTime; columns are looked up by name. */
class ListDrafts : (SQLiteConnection) -> List<CaseDraftEntity> {
    override fun invoke(connection: SQLiteConnection): List<CaseDraftEntity> =
        connection.prepare("SELECT * FROM case_drafts ORDER BY updateTime DESC").use { stmt ->
            val result = mutableListOf<CaseDraftEntity>()
            while (stmt.step()) result.add(stmt.readDraft())
            result
        }
}

/** count: number of drafts. */
class CountDrafts : (SQLiteConnection) -> Int {
    override fun invoke(connection: SQLiteConnection): Int =
        connection.prepare("SELECT COUNT(*) FROM case_drafts").use { stmt ->
            if (stmt.step()) stmt.getLong(0).toInt() else 0
        }
}

/** countMatching: number of drafts saved under [caseName]. */
class CountDraftsNamed(private val caseName: String) : (SQLiteConnection) -> Int {
    override fun invoke(connection: SQLiteConnection): Int =
        connection.prepare("SELECT COUNT(*) FROM case_drafts WHERE caseName = ?").use { stmt ->
            stmt.bindText(1, caseName)
            if (stmt.step()) stmt.getLong(0).toInt() else 0
        }
}

/** insertNamed: id of the newest draft saved under [caseName], or null when there is none. */
class FindDraftIdByName(private val caseName: String) : (SQLiteConnection) -> Long? {
    override fun invoke(connection: SQLiteConnection): Long? =
        connection.prepare("SELECT id FROM case_drafts WHERE caseName = ? ORDER BY updateTime DESC LIMIT 1").use { stmt ->
            stmt.bindText(1, caseName)
            if (stmt.step()) stmt.getLong(0) else null
        }
}

/** One case_drafts row in CaseDraftEntity's constructor order (nullable columns may read null). */
private fun SQLiteStatement.readDraft(): CaseDraftEntity {
    fun col(name: String) = getColumnIndexOrThrow(this, name)
    fun text(name: String) = getText(col(name))
    fun textOrNull(name: String) = col(name).let { if (isNull(it)) null else getText(it) }
    return CaseDraftEntity(
        getLong(col("id")), text("caseName"), text("caseId"),
        textOrNull("coverLocalUri"), textOrNull("coverShowUrl"), textOrNull("coverBaseUrl"), textOrNull("coverResourceId"),
        text("coverKind"), textOrNull("coverVideoShowUrl"), textOrNull("coverVideoBaseUrl"),
        textOrNull("coverVideoResourceId"), textOrNull("coverVideoTaskId"),
        text("tagsJson"), text("synopsis"), text("baseInfo"), text("style"), getLong(col("privacy")).toInt(),
        textOrNull("bgmJson"), text("rolesJson"), text("voicesJson"), text("mapsJson"),
        getLong(col("stage")).toInt(), getLong(col("updateTime")),
    )
}
