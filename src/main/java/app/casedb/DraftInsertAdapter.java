package app.casedb;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.db.entity.CaseDraftEntity;

/**
 * Binds one CaseDraftEntity to the 23 placeholders of an INSERT OR REPLACE on case_drafts, in the
 * same column order as the statement text. Each nullable text field is checked first, so a null
 * goes in as SQL NULL rather than reaching bindText. Numeric fields are bound directly. Because of
 * OR REPLACE, writing an entity whose id already exists, for example 5, deletes the stored row 5
 * and inserts the new values in its place rather than failing on the key.
 */
public final class DraftInsertAdapter extends EntityInsertAdapter<Object> {

    /** The statement the entity is bound to; an id of 0 goes in as NULL so SQLite picks the key. */
    @Override
    public final String createQuery() {
        // The column list order is a contract with bind: placeholder n must receive the field
        // named in position n, so adding or moving a column means changing both places together.
        return "INSERT OR REPLACE INTO `case_drafts` (`id`,`caseName`,`caseId`,`coverLocalUri`,`coverShowUrl`,`coverBaseUrl`,`coverResourceId`,`coverKind`,`coverVideoShowUrl`,`coverVideoBaseUrl`,`coverVideoResourceId`,`coverVideoTaskId`,`tagsJson`,`synopsis`,`baseInfo`,`style`,`privacy`,`bgmJson`,`rolesJson`,`voicesJson`,`mapsJson`,`stage`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * The object must be a CaseDraftEntity; any other type fails with ClassCastException at the
     * cast.
     */
    public final void bind(SQLiteStatement statement, Object obj) {
        CaseDraftEntity dataClass = (CaseDraftEntity) obj;
        // Index 1 is the placeholder wrapped in nullif, so the id value bound here decides whether
        // SQLite assigns a new key or an existing row is replaced.
        statement.bindLong(1, dataClass.getId());
        String caseName = dataClass.getCaseName();
        // Every text field follows this pattern: a null getter result becomes SQL NULL, otherwise
        // the string is bound as text at the field's position.
        if (caseName == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, caseName);
        }
        String caseId = dataClass.getCaseId();
        if (caseId == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, caseId);
        }
        String coverLocalUri = dataClass.getCoverLocalUri();
        if (coverLocalUri == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, coverLocalUri);
        }
        String coverShowUrl = dataClass.getCoverShowUrl();
        if (coverShowUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, coverShowUrl);
        }
        String coverBaseUrl = dataClass.getCoverBaseUrl();
        if (coverBaseUrl == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, coverBaseUrl);
        }
        String coverResourceId = dataClass.getCoverResourceId();
        if (coverResourceId == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, coverResourceId);
        }
        String coverKind = dataClass.getCoverKind();
        if (coverKind == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, coverKind);
        }
        String coverVideoShowUrl = dataClass.getCoverVideoShowUrl();
        if (coverVideoShowUrl == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, coverVideoShowUrl);
        }
        String coverVideoBaseUrl = dataClass.getCoverVideoBaseUrl();
        if (coverVideoBaseUrl == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, coverVideoBaseUrl);
        }
        String coverVideoResourceId = dataClass.getCoverVideoResourceId();
        if (coverVideoResourceId == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, coverVideoResourceId);
        }
        String coverVideoTaskId = dataClass.getCoverVideoTaskId();
        if (coverVideoTaskId == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, coverVideoTaskId);
        }
        String tagsJson = dataClass.getTagsJson();
        if (tagsJson == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, tagsJson);
        }
        String synopsis = dataClass.getSynopsis();
        if (synopsis == null) {
            statement.bindNull(14);
        } else {
            statement.bindText(14, synopsis);
        }
        String baseInfo = dataClass.getBaseInfo();
        if (baseInfo == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, baseInfo);
        }
        String style = dataClass.getStyle();
        if (style == null) {
            statement.bindNull(16);
        } else {
            statement.bindText(16, style);
        }
        // Privacy is bound as an integer with no null branch, so it is stored as a number at
        // position 17.
        statement.bindLong(17, dataClass.getPrivacy());
        String bgmJson = dataClass.getBgmJson();
        if (bgmJson == null) {
            statement.bindNull(18);
        } else {
            statement.bindText(18, bgmJson);
        }
        String rolesJson = dataClass.getRolesJson();
        if (rolesJson == null) {
            statement.bindNull(19);
        } else {
            statement.bindText(19, rolesJson);
        }
        String voicesJson = dataClass.getVoicesJson();
        if (voicesJson == null) {
            statement.bindNull(20);
        } else {
            statement.bindText(20, voicesJson);
        }
        String mapsJson = dataClass.getMapsJson();
        if (mapsJson == null) {
            statement.bindNull(21);
        } else {
            statement.bindText(21, mapsJson);
        }
        // Stage and updateTime fill the last two placeholders, 22 and 23; a mismatch in count with
        // the query would leave a placeholder unbound or hit an out-of-range index.
        statement.bindLong(22, dataClass.getStage());
        statement.bindLong(23, dataClass.getUpdateTime());
    }

    public DraftInsertAdapter(int i) {
        super();
    }
}
