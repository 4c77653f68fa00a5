package app.casedb;

import app.db.entity.CaseDraftEntity;

/**
 * Binds a CaseDraftEntity to parameters 1 to 23 in field order, with id first and updateTime last.
 */
public final class DraftInsertAdapter extends a3.f_2 {

    /**
     * Positions must match the placeholder order of the statement being bound. A shifted number
     * silently stores a value in the wrong column. obj must be a CaseDraftEntity or the cast
     * throws.
     */
    public final void E0(m6.c_2 statement, Object obj) {
        CaseDraftEntity dataClass = (CaseDraftEntity) obj;
        statement.h(1, dataClass.id);
        String caseName = dataClass.caseName;
        // Every nullable text field takes a separate branch for null, so a null is never passed as
        // a string value.
        if (caseName == null) {
            statement.j(2);
        } else {
            statement.J(2, caseName);
        }
        String caseId = dataClass.caseId;
        if (caseId == null) {
            statement.j(3);
        } else {
            statement.J(3, caseId);
        }
        String coverLocalUri = dataClass.coverLocalUri;
        if (coverLocalUri == null) {
            statement.j(4);
        } else {
            statement.J(4, coverLocalUri);
        }
        String coverShowUrl = dataClass.coverShowUrl;
        if (coverShowUrl == null) {
            statement.j(5);
        } else {
            statement.J(5, coverShowUrl);
        }
        String coverBaseUrl = dataClass.coverBaseUrl;
        if (coverBaseUrl == null) {
            statement.j(6);
        } else {
            statement.J(6, coverBaseUrl);
        }
        String coverResourceId = dataClass.coverResourceId;
        if (coverResourceId == null) {
            statement.j(7);
        } else {
            statement.J(7, coverResourceId);
        }
        String coverKind = dataClass.coverKind;
        if (coverKind == null) {
            statement.j(8);
        } else {
            statement.J(8, coverKind);
        }
        String coverVideoShowUrl = dataClass.coverVideoShowUrl;
        if (coverVideoShowUrl == null) {
            statement.j(9);
        } else {
            statement.J(9, coverVideoShowUrl);
        }
        String coverVideoBaseUrl = dataClass.coverVideoBaseUrl;
        if (coverVideoBaseUrl == null) {
            statement.j(10);
        } else {
            statement.J(10, coverVideoBaseUrl);
        }
        String coverVideoResourceId = dataClass.coverVideoResourceId;
        if (coverVideoResourceId == null) {
            statement.j(11);
        } else {
            statement.J(11, coverVideoResourceId);
        }
        String coverVideoTaskId = dataClass.coverVideoTaskId;
        if (coverVideoTaskId == null) {
            statement.j(12);
        } else {
            statement.J(12, coverVideoTaskId);
        }
        String tagsJson = dataClass.tagsJson;
        if (tagsJson == null) {
            statement.j(13);
        } else {
            statement.J(13, tagsJson);
        }
        String synopsis = dataClass.synopsis;
        if (synopsis == null) {
            statement.j(14);
        } else {
            statement.J(14, synopsis);
        }
        String baseInfo = dataClass.baseInfo;
        if (baseInfo == null) {
            statement.j(15);
        } else {
            statement.J(15, baseInfo);
        }
        String style = dataClass.style;
        if (style == null) {
            statement.j(16);
        } else {
            statement.J(16, style);
        }
        // privacy and stage are ints with no null branch, bound directly at positions 17 and 22.
        statement.h(17, dataClass.privacy);
        String bgmJson = dataClass.bgmJson;
        if (bgmJson == null) {
            statement.j(18);
        } else {
            statement.J(18, bgmJson);
        }
        String rolesJson = dataClass.rolesJson;
        if (rolesJson == null) {
            statement.j(19);
        } else {
            statement.J(19, rolesJson);
        }
        String voicesJson = dataClass.voicesJson;
        if (voicesJson == null) {
            statement.j(20);
        } else {
            statement.J(20, voicesJson);
        }
        String mapsJson = dataClass.mapsJson;
        if (mapsJson == null) {
            statement.j(21);
        } else {
            statement.J(21, mapsJson);
        }
        statement.h(22, dataClass.stage);
        statement.h(23, dataClass.updateTime);
    }

    public DraftInsertAdapter(int i) {
        super(i);
    }
}
