/*
 * Used as a plain function value: per its mode, it stamps a case id onto a case map or runs a
 * count query on a SQLite connection.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import androidx.sqlite.SQLiteConnection
import com.peldavex.ai.compose.feature.case.model.CaseMap

// Mode 0 copies the value into a map; any other mode counts drafts with that case name.
class DraftCountMapper(
    private val value: String?,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (mode) {
            // Input must be a CaseMap here, or the cast throws; a null value sets caseId to null.
            0 -> (input as CaseMap).copy(caseId = value)
            else -> {
                val connection = input as SQLiteConnection
                val stmt = connection.prepare("SELECT COUNT(*) FROM case_drafts WHERE caseName = ?")
                try {
                    if (value == null) stmt.bindNull(1) else stmt.bindText(1, value)
                    // Null when no row comes back or the count is null; finally closes the
                    // statement even if binding or stepping throws.
                    if (!stmt.step() || stmt.isNull(0)) null else stmt.getLong(0).toInt()
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
