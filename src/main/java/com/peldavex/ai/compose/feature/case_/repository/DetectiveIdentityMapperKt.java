/*
 * Maps one protagonist record from UserDiyProtagonistListApi into a DetectiveIdentity, replacing
 * every null text field with "" so the result holds no null strings. avatarUrl falls back to the
 * avatar value when p_2.P holds for it, while avatar is still passed on separately. An avatarId of
 * "0", or one for which p_2.P holds, is passed as "". isAction becomes true only for a value of
 * exactly 1; null or any other number gives false.
 */
package com.peldavex.ai.compose.feature.case_.repository;

import com.peldavex.ai.compose.feature.case_.model.DetectiveIdentity;
import com.peldavex.ai.http.api.UserDiyProtagonistListApi;

public final class DetectiveIdentityMapperKt {
    public static final DetectiveIdentity toDetectiveIdentity(UserDiyProtagonistListApi.Data data) {
        String id = data.getId();
        if (id == null) {
            id = "";
        }
        String name = data.getName();
        if (name == null) {
            name = "";
        }
        String sex = data.getSex();
        if (sex == null) {
            sex = "";
        }
        String level = data.getLevel();
        if (level == null) {
            level = "";
        }
        String style = data.getStyle();
        if (style == null) {
            style = "";
        }
        String intro = data.getIntro();
        if (intro == null) {
            intro = "";
        }
        String avatarUrl = data.getAvatarUrl();
        if (avatarUrl == null) {
            avatarUrl = "";
        }
        if (kotlin.text.p_2.P(avatarUrl)) {
            String avatar = data.getAvatar();
            avatarUrl = avatar == null ? "" : avatar;
        }
        String avatar2 = data.getAvatar();
        String avatarValue = avatar2 == null ? "" : avatar2;
        String avatarId = data.getAvatarId();
        if (avatarId == null) {
            avatarId = "";
        }
        if (kotlin.text.p_2.P(avatarId) || avatarId.equals("0")) {
            avatarId = null;
        }
        String avatarId2 = avatarId == null ? "" : avatarId;
        Integer isAction = data.getIsAction();
        return new DetectiveIdentity(id, name, sex, level, style, intro, avatarUrl, avatarValue, avatarId2, isAction != null && isAction.intValue() == 1);
    }
}
