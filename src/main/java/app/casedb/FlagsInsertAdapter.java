/*
 * Binds one CasePlaySettingsEntity to the eight placeholders of an INSERT OR REPLACE on
 * case_play_settings. Booleans are written as 1 or 0, the volume and update time as integers, and
 * the caseId and background path as text or SQL NULL.
 */
package app.casedb;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.db.entity.CasePlaySettingsEntity;

public final class FlagsInsertAdapter extends EntityInsertAdapter<Object> {

    /** A row with the same caseId is replaced. */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `case_play_settings` (`caseId`,`voiceAutoPlay`,`bgmEnabled`,`bgmVolume`,`bgmMutedByHand`,`bgDisabled`,`bgLocalPath`,`updateTime`) VALUES (?,?,?,?,?,?,?,?)";
    }

    public final void bind(SQLiteStatement statement, Object obj) {
        CasePlaySettingsEntity flags = (CasePlaySettingsEntity) obj;
        // A null caseId is stored as SQL NULL rather than passed to bindText.
        String caseId = flags.getCaseId();
        if (caseId == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, caseId);
        }
        // Each boolean is mapped to 1L for true and 0L for false, so true for voice autoplay
        // stores 1.
        statement.bindLong(2, flags.getVoiceAutoPlay() ? 1L : 0L);
        statement.bindLong(3, flags.getBgmEnabled() ? 1L : 0L);
        statement.bindLong(4, flags.getBgmVolume());
        statement.bindLong(5, flags.getBgmMutedByHand() ? 1L : 0L);
        statement.bindLong(6, flags.getBgDisabled() ? 1L : 0L);
        String bgLocalPath = flags.getBgLocalPath();
        if (bgLocalPath == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, bgLocalPath);
        }
        statement.bindLong(8, flags.getUpdateTime());
    }

    public FlagsInsertAdapter(int i) {
        super();
    }
}
