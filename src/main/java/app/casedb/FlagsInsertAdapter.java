package app.casedb;

import app.db.entity.CasePlaySettingsEntity;

public final class FlagsInsertAdapter extends a3.f_2 {

    /**
     * Binds parameters 1 to 8 in order; only caseId and bgLocalPath have a null branch.
     */
    public final void E0(m6.c_2 statement, Object obj) {
        CasePlaySettingsEntity flags = (CasePlaySettingsEntity) obj;
        String caseId = flags.caseId;
        if (caseId == null) {
            statement.j(1);
        } else {
            statement.J(1, caseId);
        }
        // Booleans are stored as 1 for true and 0 for false.
        statement.h(2, flags.voiceAutoPlay ? 1L : 0L);
        statement.h(3, flags.bgmEnabled ? 1L : 0L);
        statement.h(4, flags.bgmVolume);
        statement.h(5, flags.bgmMutedByHand ? 1L : 0L);
        statement.h(6, flags.bgDisabled ? 1L : 0L);
        String bgLocalPath = flags.bgLocalPath;
        if (bgLocalPath == null) {
            statement.j(7);
        } else {
            statement.J(7, bgLocalPath);
        }
        statement.h(8, flags.updateTime);
    }

    public FlagsInsertAdapter(int i) {
        super(i);
    }
}
