/*
 * Packs many unrelated one-argument functions into one callable type: the integer fixed at
 * construction picks a branch, and each call casts its argument to the type that branch expects.
 * Branch 0 reads every saved case draft from SQLite. Other branches rebuild lists through saver
 * functions, format a range, navigate back with a chosen track, register Koin bindings or build an
 * animation transition. Calls share no state beyond the fixed selector.
 */
package app.casedb

import androidx.compose.animation.a0_2
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.casefeature.navigation.BgmTrackNavType
import app.db.entity.CaseDraftEntity
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.core.navigation.NavCommand
import com.peldavex.ai.compose.feature.case.model.BgmTrack
import com.peldavex.ai.compose.feature.home.repository.CommentRepository
import com.peldavex.ai.compose.feature.home.repository.HomeRepository
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel
import com.peldavex.ai.compose.feature.home.viewmodel.CaseDetailViewModel
import com.peldavex.ai.compose.feature.home.viewmodel.HomeViewModel
import com.peldavex.ai.compose.feature.rank.model.RankEntry
import j1.m0_2
import j1.n_2
import j1.w_2
import org.koin.core.module.Module

// Selects the function body to run by [migrationId].
@Suppress("UNCHECKED_CAST")
class CaseLambdaDispatcher(@JvmField val migrationId: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 without checking, so an argument of the wrong type throws
     * ClassCastException; every selector above 11 falls through to the animation branch.
     */
    override fun invoke(p1: Any?): Any? = when (this.migrationId) {
        0 -> {
            // Branch 0 expects an open SQLiteConnection and returns all drafts as a new list, most
            // recently updated first; an empty table gives an empty list.
            val _connection = p1 as SQLiteConnection
            val _sql = "SELECT * FROM case_drafts ORDER BY updateTime DESC"
            val _stmt = _connection.prepare(_sql)
            try {
                // Column positions are looked up by name once, before any row is stepped, so the
                // column order of SELECT * does not matter; a missing column throws before any row
                // is read.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCaseName = getColumnIndexOrThrow(_stmt, "caseName")
                val _columnIndexOfCaseId = getColumnIndexOrThrow(_stmt, "caseId")
                val _columnIndexOfCoverLocalUri = getColumnIndexOrThrow(_stmt, "coverLocalUri")
                val _columnIndexOfCoverShowUrl = getColumnIndexOrThrow(_stmt, "coverShowUrl")
                val _columnIndexOfCoverBaseUrl = getColumnIndexOrThrow(_stmt, "coverBaseUrl")
                val _columnIndexOfCoverResourceId = getColumnIndexOrThrow(_stmt, "coverResourceId")
                val _columnIndexOfCoverKind = getColumnIndexOrThrow(_stmt, "coverKind")
                val _columnIndexOfCoverVideoShowUrl = getColumnIndexOrThrow(_stmt, "coverVideoShowUrl")
                val _columnIndexOfCoverVideoBaseUrl = getColumnIndexOrThrow(_stmt, "coverVideoBaseUrl")
                val _columnIndexOfCoverVideoResourceId = getColumnIndexOrThrow(_stmt, "coverVideoResourceId")
                val _columnIndexOfCoverVideoTaskId = getColumnIndexOrThrow(_stmt, "coverVideoTaskId")
                val _columnIndexOfTagsJson = getColumnIndexOrThrow(_stmt, "tagsJson")
                val _columnIndexOfSynopsis = getColumnIndexOrThrow(_stmt, "synopsis")
                val _columnIndexOfBaseInfo = getColumnIndexOrThrow(_stmt, "baseInfo")
                val _columnIndexOfStyle = getColumnIndexOrThrow(_stmt, "style")
                val _columnIndexOfPrivacy = getColumnIndexOrThrow(_stmt, "privacy")
                val _columnIndexOfBgmJson = getColumnIndexOrThrow(_stmt, "bgmJson")
                val _columnIndexOfRolesJson = getColumnIndexOrThrow(_stmt, "rolesJson")
                val _columnIndexOfVoicesJson = getColumnIndexOrThrow(_stmt, "voicesJson")
                val _columnIndexOfMapsJson = getColumnIndexOrThrow(_stmt, "mapsJson")
                val _columnIndexOfStage = getColumnIndexOrThrow(_stmt, "stage")
                val _columnIndexOfUpdateTime = getColumnIndexOrThrow(_stmt, "updateTime")
                val _result = mutableListOf<CaseDraftEntity>()
                // Each step moves to the next row; it returns false after the last row, which ends
                // the loop.
                while (_stmt.step()) {
                    val _item: CaseDraftEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    // Text columns are nullable, so each one is checked with isNull first and a
                    // SQL NULL becomes a Kotlin null instead of being read as text.
                    val _tmpCaseName: String?
                    if (_stmt.isNull(_columnIndexOfCaseName)) {
                        _tmpCaseName = null
                    } else {
                        _tmpCaseName = _stmt.getText(_columnIndexOfCaseName)
                    }
                    val _tmpCaseId: String?
                    if (_stmt.isNull(_columnIndexOfCaseId)) {
                        _tmpCaseId = null
                    } else {
                        _tmpCaseId = _stmt.getText(_columnIndexOfCaseId)
                    }
                    val _tmpCoverLocalUri: String?
                    if (_stmt.isNull(_columnIndexOfCoverLocalUri)) {
                        _tmpCoverLocalUri = null
                    } else {
                        _tmpCoverLocalUri = _stmt.getText(_columnIndexOfCoverLocalUri)
                    }
                    val _tmpCoverShowUrl: String?
                    if (_stmt.isNull(_columnIndexOfCoverShowUrl)) {
                        _tmpCoverShowUrl = null
                    } else {
                        _tmpCoverShowUrl = _stmt.getText(_columnIndexOfCoverShowUrl)
                    }
                    val _tmpCoverBaseUrl: String?
                    if (_stmt.isNull(_columnIndexOfCoverBaseUrl)) {
                        _tmpCoverBaseUrl = null
                    } else {
                        _tmpCoverBaseUrl = _stmt.getText(_columnIndexOfCoverBaseUrl)
                    }
                    val _tmpCoverResourceId: String?
                    if (_stmt.isNull(_columnIndexOfCoverResourceId)) {
                        _tmpCoverResourceId = null
                    } else {
                        _tmpCoverResourceId = _stmt.getText(_columnIndexOfCoverResourceId)
                    }
                    val _tmpCoverKind: String?
                    if (_stmt.isNull(_columnIndexOfCoverKind)) {
                        _tmpCoverKind = null
                    } else {
                        _tmpCoverKind = _stmt.getText(_columnIndexOfCoverKind)
                    }
                    val _tmpCoverVideoShowUrl: String?
                    if (_stmt.isNull(_columnIndexOfCoverVideoShowUrl)) {
                        _tmpCoverVideoShowUrl = null
                    } else {
                        _tmpCoverVideoShowUrl = _stmt.getText(_columnIndexOfCoverVideoShowUrl)
                    }
                    val _tmpCoverVideoBaseUrl: String?
                    if (_stmt.isNull(_columnIndexOfCoverVideoBaseUrl)) {
                        _tmpCoverVideoBaseUrl = null
                    } else {
                        _tmpCoverVideoBaseUrl = _stmt.getText(_columnIndexOfCoverVideoBaseUrl)
                    }
                    val _tmpCoverVideoResourceId: String?
                    if (_stmt.isNull(_columnIndexOfCoverVideoResourceId)) {
                        _tmpCoverVideoResourceId = null
                    } else {
                        _tmpCoverVideoResourceId = _stmt.getText(_columnIndexOfCoverVideoResourceId)
                    }
                    val _tmpCoverVideoTaskId: String?
                    if (_stmt.isNull(_columnIndexOfCoverVideoTaskId)) {
                        _tmpCoverVideoTaskId = null
                    } else {
                        _tmpCoverVideoTaskId = _stmt.getText(_columnIndexOfCoverVideoTaskId)
                    }
                    val _tmpTagsJson: String?
                    if (_stmt.isNull(_columnIndexOfTagsJson)) {
                        _tmpTagsJson = null
                    } else {
                        _tmpTagsJson = _stmt.getText(_columnIndexOfTagsJson)
                    }
                    val _tmpSynopsis: String?
                    if (_stmt.isNull(_columnIndexOfSynopsis)) {
                        _tmpSynopsis = null
                    } else {
                        _tmpSynopsis = _stmt.getText(_columnIndexOfSynopsis)
                    }
                    val _tmpBaseInfo: String?
                    if (_stmt.isNull(_columnIndexOfBaseInfo)) {
                        _tmpBaseInfo = null
                    } else {
                        _tmpBaseInfo = _stmt.getText(_columnIndexOfBaseInfo)
                    }
                    val _tmpStyle: String?
                    if (_stmt.isNull(_columnIndexOfStyle)) {
                        _tmpStyle = null
                    } else {
                        _tmpStyle = _stmt.getText(_columnIndexOfStyle)
                    }
                    val _tmpPrivacy: Int
                    // privacy is read as a Long and narrowed with toInt, which keeps only its low
                    // 32 bits; stage below is read the same way.
                    _tmpPrivacy = _stmt.getLong(_columnIndexOfPrivacy).toInt()
                    val _tmpBgmJson: String?
                    if (_stmt.isNull(_columnIndexOfBgmJson)) {
                        _tmpBgmJson = null
                    } else {
                        _tmpBgmJson = _stmt.getText(_columnIndexOfBgmJson)
                    }
                    val _tmpRolesJson: String?
                    if (_stmt.isNull(_columnIndexOfRolesJson)) {
                        _tmpRolesJson = null
                    } else {
                        _tmpRolesJson = _stmt.getText(_columnIndexOfRolesJson)
                    }
                    val _tmpVoicesJson: String?
                    if (_stmt.isNull(_columnIndexOfVoicesJson)) {
                        _tmpVoicesJson = null
                    } else {
                        _tmpVoicesJson = _stmt.getText(_columnIndexOfVoicesJson)
                    }
                    val _tmpMapsJson: String?
                    if (_stmt.isNull(_columnIndexOfMapsJson)) {
                        _tmpMapsJson = null
                    } else {
                        _tmpMapsJson = _stmt.getText(_columnIndexOfMapsJson)
                    }
                    val _tmpStage: Int
                    _tmpStage = _stmt.getLong(_columnIndexOfStage).toInt()
                    val _tmpUpdateTime: Long
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    // Arguments are positional, so their order must match the CaseDraftEntity
                    // constructor exactly; a new column needs an index lookup, a read and an
                    // argument in matching places.
                    _item = CaseDraftEntity(_tmpId,_tmpCaseName,_tmpCaseId,_tmpCoverLocalUri,_tmpCoverShowUrl,_tmpCoverBaseUrl,_tmpCoverResourceId,_tmpCoverKind,_tmpCoverVideoShowUrl,_tmpCoverVideoBaseUrl,_tmpCoverVideoResourceId,_tmpCoverVideoTaskId,_tmpTagsJson,_tmpSynopsis,
                        _tmpBaseInfo,
                        _tmpStyle,
                        _tmpPrivacy,
                        _tmpBgmJson,
                        _tmpRolesJson,
                        _tmpVoicesJson,
                        _tmpMapsJson,
                        _tmpStage,
                        _tmpUpdateTime)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a column lookup or a read
                // throws.
                _stmt.close()
            }
        }

        1 -> {
            // Branch 1 starts a builder with "[", appends range.b and ", ", then passes that
            // builder, range.c and ')' to a1.a_2.l and returns its result.
            val range = p1 as n_2
            a1.a_2.l(StringBuilder("[").append(range.b).append(", "), range.c, ')')
        }

        2 -> {
            // Branch 2 maps each element through the function held in w_2.b_3.b and keeps the
            // input order; the result list is sized to the input, so three elements give three
            // restored values.
            val list = p1 as List<*>
            val size = list.size
            val result = ArrayList<j1.b.c_2>(size)
            for (i in 0 until list.size) {
                val item = list[i]
                val saver = w_2.b_3
                // An element equal to false or null becomes null, and the !! below then throws
                // NullPointerException; the same happens if the saver returns null, so every
                // element must restore to a value.
                val restored: j1.b.c_2? = if (item == false || item == null) {
                    null
                } else {
                    (saver.b as (Any?) -> Any?).invoke(item) as j1.b.c_2?
                }
                result.add(restored!!)
            }
            result
        }

        3 -> {
            // Branch 3 restores each element the same way with the function in w_2.z, then passes
            // the finished list to o1.b and returns what that produces.
            val list = p1 as List<*>
            val size = list.size
            val result = ArrayList<o1.a_2>(size)
            for (i in 0 until list.size) {
                val item = list[i]
                val saver = w_2.z
                val restored: o1.a_2? = if (item == false || item == null) {
                    null
                } else {
                    (saver.b as (Any?) -> Any?).invoke(item) as o1.a_2?
                }
                result.add(restored!!)
            }
            o1.b(result)
        }

        4 -> {
            // Branch 4 casts to Float, so a boxed Double or Int argument throws; it passes the
            // value to s1.f_2.a_2.a, discards that result and returns s1.f_2.a_2 applied to the
            // same value.
            val floatValue = p1 as Float
            s1.f_2.a_2.a(floatValue)
            s1.f_2.a_2(floatValue)
        }

        // Branch 5 requires a non-null String, and a null argument throws NullPointerException
        // before m0_2 runs.
        5 -> m0_2((p1 as String?)!!)

        // Branch 6 returns the rank of the given RankEntry.
        6 -> (p1 as RankEntry).getRank()

        7 -> {
            // Branch 7 dispatches a PopBackStackWithResult command that carries the selected track
            // under BgmTrackNavType to the navigator from AppNavigator2, then returns Unit.
            val track: BgmTrack = p1 as BgmTrack
            val navigator: AppNavigator = AppNavigator2.getRequireNavigator()
            navigator.dispatch(NavCommand.PopBackStackWithResult(BgmTrackNavType, track))
            Unit
        }

        // Branch 8 is a predicate that is true only for the colon character, so ':' gives true and
        // 'a' gives false; branch 9 returns its argument unchanged.
        8 -> (p1 as Char) == ':'
        9 -> p1
        10 -> {
            // Branch 10 fills a Koin module. The two repositories use single, so one instance is
            // shared per Koin container, while the three view models use factory and are created
            // anew on each request. Each get() resolves a constructor argument from the same
            // container, so those dependencies must be declared in a loaded module.
            val module = p1 as Module
            module.single<HomeRepository> { HomeRepository(get()) }
            module.single<CommentRepository> { CommentRepository(get(), get()) }
            module.factory<HomeViewModel> { HomeViewModel(get()) }
            module.factory<CaseDetailViewModel> { CaseDetailViewModel(get()) }
            module.factory<CaseCommentViewModel> { CaseCommentViewModel(get(), get()) }
            Unit
        }

        // Branch 11 ignores its argument and returns Unit.
        11 -> Unit
        else -> {
            // Transition spec of an AnimatedContent
            p1 as androidx.compose.animation.h
            // Enter and exit are built from identical j_2.c arguments and the same second argument
            // 2; they differ only in using a0_2.b versus a0_2.c.
            val enter = a0_2.b(androidx.compose.animation.core.j_2.c(300, 0, null, 6), 2)
            val exit = a0_2.c(androidx.compose.animation.core.j_2.c(300, 0, null, 6), 2)
            androidx.compose.animation.c_2.b_3
            // The value built from enter and exit is the result of this branch.
            androidx.compose.animation.v_2(enter, exit)
        }
    }
}
