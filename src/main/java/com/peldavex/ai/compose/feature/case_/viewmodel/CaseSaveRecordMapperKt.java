/*
 * Converts one API save entry into a CaseSaveRecord, replacing each null text field with an empty
 * string and turning the win flag and round from text into ints, with 0 whenever the text is null
 * or not a valid integer.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel;

import com.peldavex.ai.compose.feature.case_.model.CaseSaveRecord;
import com.peldavex.ai.http.api.CaseStoryRecordApi;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class CaseSaveRecordMapperKt
{
    @NotNull
    public static final CaseSaveRecord toCaseSaveRecord(@NotNull CaseStoryRecordApi.Save save) {
        String safeId = save.getId();
        if (safeId == null) {
            safeId = "";
        }
        String isWinText = save.is_win();
        Integer parsedIsWin;
        // toIntOrNull yields null for non-numeric or out-of-range text, so "1" gives 1 while "yes"
        // or "99999999999" gives 0.
        int isWin = isWinText != null && (parsedIsWin = StringsKt.toIntOrNull(isWinText)) != null ? parsedIsWin.intValue() : 0;
        String safeWinRec = save.getWin_dec();
        if (safeWinRec == null) {
            safeWinRec = "";
        }
        String roundText = save.getRound();
        int round = 0;
        if (roundText != null) {
            Integer parsedRound = StringsKt.toIntOrNull(roundText);
            if (parsedRound != null) {
                round = parsedRound.intValue();
            }
        }
        String safeUpdatedAt = save.getUpdated_at();
        if (safeUpdatedAt == null) {
            safeUpdatedAt = "";
        }
        return new CaseSaveRecord(safeId, isWin, safeWinRec, round, safeUpdatedAt);
    }
}
