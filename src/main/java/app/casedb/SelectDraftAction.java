/*
 * Loads at most one case_drafts row by id and maps it to a CaseDraftEntity, or returns null when
 * no row matches. Column positions are looked up by name before stepping, so the mapping does not
 * depend on the order SELECT * returns. Text columns are checked for NULL before reading, and the
 * integer columns privacy and stage are read as long and narrowed to int. The statement is closed
 * in a finally block on every path.
 */
package app.casedb;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import app.db.entity.CaseDraftEntity;

/** Loads the draft with the given id, or null if there is none. */
public final class SelectDraftAction implements Function1<Object, Object> {
    public final long draftId;

    public SelectDraftAction(long draftId) {
        this.draftId = draftId;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // LIMIT 1 stops after the first match, so a single step is enough to read the result.
        SQLiteStatement prepare = connection.prepare("SELECT * FROM case_drafts WHERE id = ? LIMIT 1");
        try {
            prepare.bindLong(1, this.draftId);
            // Each index is resolved by column name; a missing column throws here, before any row
            // is read, instead of yielding a wrong field.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
            int caseNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "caseName");
            int caseIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "caseId");
            int coverLocalUriIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "coverLocalUri");
            int coverShowUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "coverShowUrl");
            int coverBaseUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "coverBaseUrl");
            int coverResourceIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "coverResourceId");
            int coverKindIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "coverKind");
            int coverVideoShowUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "coverVideoShowUrl");
            int coverVideoBaseUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "coverVideoBaseUrl");
            int coverVideoResourceIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "coverVideoResourceId");
            int coverVideoTaskIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "coverVideoTaskId");

            // The remaining lookups follow the same rule; the order of these locals must match the
            // constructor arguments below, not the table layout.
            int tagsJsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "tagsJson");
            int synopsisIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "synopsis");
            int baseInfoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "baseInfo");
            int styleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "style");
            int privacyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "privacy");
            int bgmJsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bgmJson");
            int rolesJsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "rolesJson");
            int voicesJsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "voicesJson");
            int mapsJsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mapsJson");
            int stageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "stage");
            int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "updateTime");
            CaseDraftEntity draft;
            // step returns true only when a row exists; false means no draft has this id.
            if (prepare.step()) {
                // Arguments go in the constructor's positional order. A nullable text column reads
                // as null when SQL NULL and as text otherwise, while id and updateTime are read as
                // plain longs.
                draft = new CaseDraftEntity(
                        prepare.getLong(idIndex),
                        prepare.isNull(caseNameIndex) ? null : prepare.getText(caseNameIndex),
                        prepare.isNull(caseIdIndex) ? null : prepare.getText(caseIdIndex),
                        prepare.isNull(coverLocalUriIndex) ? null : prepare.getText(coverLocalUriIndex),
                        prepare.isNull(coverShowUrlIndex) ? null : prepare.getText(coverShowUrlIndex),
                        prepare.isNull(coverBaseUrlIndex) ? null : prepare.getText(coverBaseUrlIndex),
                        prepare.isNull(coverResourceIdIndex) ? null : prepare.getText(coverResourceIdIndex),
                        prepare.isNull(coverKindIndex) ? null : prepare.getText(coverKindIndex),
                        prepare.isNull(coverVideoShowUrlIndex) ? null : prepare.getText(coverVideoShowUrlIndex),
                        prepare.isNull(coverVideoBaseUrlIndex) ? null : prepare.getText(coverVideoBaseUrlIndex),
                        prepare.isNull(coverVideoResourceIdIndex) ? null : prepare.getText(coverVideoResourceIdIndex),
                        prepare.isNull(coverVideoTaskIdIndex) ? null : prepare.getText(coverVideoTaskIdIndex),
                        prepare.isNull(tagsJsonIndex) ? null : prepare.getText(tagsJsonIndex),
                        prepare.isNull(synopsisIndex) ? null : prepare.getText(synopsisIndex),
                        prepare.isNull(baseInfoIndex) ? null : prepare.getText(baseInfoIndex),
                        prepare.isNull(styleIndex) ? null : prepare.getText(styleIndex),
                        (int) prepare.getLong(privacyIndex),
                        prepare.isNull(bgmJsonIndex) ? null : prepare.getText(bgmJsonIndex),
                        prepare.isNull(rolesJsonIndex) ? null : prepare.getText(rolesJsonIndex),
                        prepare.isNull(voicesJsonIndex) ? null : prepare.getText(voicesJsonIndex),
                        prepare.isNull(mapsJsonIndex) ? null : prepare.getText(mapsJsonIndex),
                        (int) prepare.getLong(stageIndex),
                        prepare.getLong(updateTimeIndex)
                );
            } else {
                // No row produces null rather than an exception, so callers must check the result.
                draft = null;
            }
            return draft;
        } finally {
            // Closing in finally releases the statement whether the row was mapped, absent, or a
            // lookup threw.
            prepare.close();
        }
    }
}
