/*
 * Maps one role from the play-role list API into a Suspect and turns every null string into an
 * empty one, so the Suspect gets no null argument. Two fields fall back to a second source when
 * the first is blank, and intro feeds two of the Suspect's arguments.
 */
package com.peldavex.ai.compose.feature.chat.data;

import com.peldavex.ai.compose.feature.chat.model.Suspect;
import com.peldavex.ai.http.api.CasePlayRoleListApi;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class RoleToSuspectKt
{
    @NotNull
    public static final Suspect toSuspect(@NotNull CasePlayRoleListApi.Role role) {
        String safeId = role.getId();
        if (safeId == null) {
            safeId = "";
        }
        String safeName = role.getName();
        if (safeName == null) {
            safeName = "";
        }
        String safeRole = role.getRole();
        if (safeRole == null) {
            safeRole = "";
        }
        String safeIntro = role.getIntro();
        if (safeIntro == null) {
            safeIntro = "";
        }
        String safeState = role.getState();
        if (safeState == null) {
            safeState = "";
        }
        String safeAvatar = role.getAvatar_url();
        if (safeAvatar == null) {
            safeAvatar = "";
        }
        String safeDesc;
        // Blank means empty or whitespace only; in that case avatar replaces avatar_url, so an
        // avatar_url of "  " with a null avatar gives "". The fallback value is not itself checked
        // for blankness.
        if (StringsKt.isBlank(safeAvatar)) {
            String safeImg = role.getAvatar();
            if (safeImg == null) {
                safeImg = "";
            }
            safeAvatar = safeImg;
        }
        String safeDesc2 = role.getIntro();
        if (safeDesc2 == null) {
            safeDesc = "";
        } else {
            safeDesc = safeDesc2;
        }
        String safePersonality = role.getSpeak_style();
        if (safePersonality == null) {
            safePersonality = "";
        }
        String safeRelation = role.getRelationship();
        if (safeRelation == null) {
            safeRelation = "";
        }
        String safeRelation2;
        // The relationship uses the same fallback: a blank relationship is replaced by
        // relationships, or by "" when that is null.
        if (StringsKt.isBlank(safeRelation)) {
            safeRelation2 = role.getRelationships();
            if (safeRelation2 == null) {
                safeRelation2 = "";
            }
            safeRelation = safeRelation2;
        }
        String safeBackstory = role.getSuspects();
        if (safeBackstory == null) {
            safeBackstory = "";
        }
        String safeSoundId = role.getRound();
        if (safeSoundId == null) {
            safeSoundId = "";
        }
        String safeName2 = role.getTimbre_id();
        if (safeName2 == null) {
            safeName2 = "";
        }
        // The mapping lives in argument order: suspects goes in the tenth slot, round in the
        // eleventh and timbre_id in the twelfth, and intro fills both the fourth and the seventh.
        return new Suspect(safeId, safeName, safeRole, safeIntro, safeState, safeAvatar, safeDesc, safePersonality, safeRelation, safeBackstory, safeSoundId, safeName2);
    }
}
