package app.casedb;

import fj.l_2;

import app.common.ArrayLists;
import app.db.entity.CaseDraftEntity;

/** Loads the draft with the given id, or null if there is none. */
public final class SelectDraftAction implements l_2 {
    public final long draftId;

    public SelectDraftAction(long draftId) {
        this.draftId = draftId;
    }

    @Override
    public final Object invoke(Object obj) {
        m6.a_2 connection = (m6.a_2) obj;
        m6.c_2 prepare = connection.H0("SELECT * FROM case_drafts WHERE id = ? LIMIT 1");
        try {
            prepare.h(1, this.draftId);
            // Every column index is looked up by name once, before any row is read, so the table's
            // column order does not matter here.
            int idIndex = ArrayLists.columnIndexOrThrow(prepare, "id");
            int caseNameIndex = ArrayLists.columnIndexOrThrow(prepare, "caseName");
            int caseIdIndex = ArrayLists.columnIndexOrThrow(prepare, "caseId");
            int coverLocalUriIndex = ArrayLists.columnIndexOrThrow(prepare, "coverLocalUri");
            int coverShowUrlIndex = ArrayLists.columnIndexOrThrow(prepare, "coverShowUrl");
            int coverBaseUrlIndex = ArrayLists.columnIndexOrThrow(prepare, "coverBaseUrl");
            int coverResourceIdIndex = ArrayLists.columnIndexOrThrow(prepare, "coverResourceId");
            int coverKindIndex = ArrayLists.columnIndexOrThrow(prepare, "coverKind");
            int coverVideoShowUrlIndex = ArrayLists.columnIndexOrThrow(prepare, "coverVideoShowUrl");
            int coverVideoBaseUrlIndex = ArrayLists.columnIndexOrThrow(prepare, "coverVideoBaseUrl");
            int coverVideoResourceIdIndex = ArrayLists.columnIndexOrThrow(prepare, "coverVideoResourceId");
            int coverVideoTaskIdIndex = ArrayLists.columnIndexOrThrow(prepare, "coverVideoTaskId");

            int tagsJsonIndex = ArrayLists.columnIndexOrThrow(prepare, "tagsJson");
            int synopsisIndex = ArrayLists.columnIndexOrThrow(prepare, "synopsis");
            int baseInfoIndex = ArrayLists.columnIndexOrThrow(prepare, "baseInfo");
            int styleIndex = ArrayLists.columnIndexOrThrow(prepare, "style");
            int privacyIndex = ArrayLists.columnIndexOrThrow(prepare, "privacy");
            int bgmJsonIndex = ArrayLists.columnIndexOrThrow(prepare, "bgmJson");
            int rolesJsonIndex = ArrayLists.columnIndexOrThrow(prepare, "rolesJson");
            int voicesJsonIndex = ArrayLists.columnIndexOrThrow(prepare, "voicesJson");
            int mapsJsonIndex = ArrayLists.columnIndexOrThrow(prepare, "mapsJson");
            int stageIndex = ArrayLists.columnIndexOrThrow(prepare, "stage");
            int updateTimeIndex = ArrayLists.columnIndexOrThrow(prepare, "updateTime");
            CaseDraftEntity draft;
            // An id matches at most one row (LIMIT 1), so one check is enough: a row maps to an
            // entity and no row gives null.
            if (prepare.A0()) {
                // Arguments must follow the entity constructor's order. Swapping two text columns
                // still compiles but fills the wrong fields. Each text column is checked with
                // isNull first, so SQL NULL becomes Java null. privacy and stage are narrowed from
                // long to int with no null check.
                draft = new CaseDraftEntity(
                        prepare.getLong(idIndex),
                        prepare.isNull(caseNameIndex) ? null : prepare.g0(caseNameIndex),
                        prepare.isNull(caseIdIndex) ? null : prepare.g0(caseIdIndex),
                        prepare.isNull(coverLocalUriIndex) ? null : prepare.g0(coverLocalUriIndex),
                        prepare.isNull(coverShowUrlIndex) ? null : prepare.g0(coverShowUrlIndex),
                        prepare.isNull(coverBaseUrlIndex) ? null : prepare.g0(coverBaseUrlIndex),
                        prepare.isNull(coverResourceIdIndex) ? null : prepare.g0(coverResourceIdIndex),
                        prepare.isNull(coverKindIndex) ? null : prepare.g0(coverKindIndex),
                        prepare.isNull(coverVideoShowUrlIndex) ? null : prepare.g0(coverVideoShowUrlIndex),
                        prepare.isNull(coverVideoBaseUrlIndex) ? null : prepare.g0(coverVideoBaseUrlIndex),
                        prepare.isNull(coverVideoResourceIdIndex) ? null : prepare.g0(coverVideoResourceIdIndex),
                        prepare.isNull(coverVideoTaskIdIndex) ? null : prepare.g0(coverVideoTaskIdIndex),
                        prepare.isNull(tagsJsonIndex) ? null : prepare.g0(tagsJsonIndex),
                        prepare.isNull(synopsisIndex) ? null : prepare.g0(synopsisIndex),
                        prepare.isNull(baseInfoIndex) ? null : prepare.g0(baseInfoIndex),
                        prepare.isNull(styleIndex) ? null : prepare.g0(styleIndex),
                        (int) prepare.getLong(privacyIndex),
                        prepare.isNull(bgmJsonIndex) ? null : prepare.g0(bgmJsonIndex),
                        prepare.isNull(rolesJsonIndex) ? null : prepare.g0(rolesJsonIndex),
                        prepare.isNull(voicesJsonIndex) ? null : prepare.g0(voicesJsonIndex),
                        prepare.isNull(mapsJsonIndex) ? null : prepare.g0(mapsJsonIndex),
                        (int) prepare.getLong(stageIndex),
                        prepare.getLong(updateTimeIndex)
                );
            } else {
                draft = null;
            }
            return draft;
        } finally {
            // Closed in finally, so an exception while mapping a row still releases the statement.
            prepare.close();
        }
    }
}
